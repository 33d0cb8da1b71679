package contract

import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject

/** The address being edited (changed in place by the form), whether it changed, and what was saved. */
data class EditAddressState(
    @JvmField var address: AddressObject? = null,
    @JvmField var dirty: Boolean = false,
    val savedAddress: Address? = null
)
