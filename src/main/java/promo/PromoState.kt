package promo

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.pojos.services.PromoResultBean

/** Where the wallet's promo code entry stands: nothing pending, a code applied, or a code refused. */
sealed class PromoState {
    object Idle : PromoState()

    class Applied(val result: PromoResultBean) : PromoState()

    class Denied(val message: DialogState?, val code: ErrorType?) : PromoState()
}
