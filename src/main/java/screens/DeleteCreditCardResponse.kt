package screens

import com.dravirel.module.activities.MyPaymentMethodsFragment
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel

/** The backend's answer to deleting a saved card: once it confirms, the card leaves the list. */
class DeleteCreditCardResponse(
    private val item: SearchResultItem,
    private val fragment: MyPaymentMethodsFragment,
) : (ResponseBean?) -> Unit {
    override fun invoke(response: ResponseBean?) {
        if (response?.message.equals("Valid", ignoreCase = true)) {
            ServicesModel.instance().creditCards.removeAll { it.uid == item.uid }
            if (fragment.isAdded) fragment.refreshPaymentList()
        }
    }
}
