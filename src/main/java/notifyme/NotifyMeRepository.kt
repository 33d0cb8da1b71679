package notifyme

import com.dravirel.module.domain.model.request.AddToNotifyParam

/** Asks for, or cancels, a notice when a product is back in stock; the answer is 0 on failure. */
interface NotifyMeRepository {
    suspend fun addToNotify(addToNotifyParam: AddToNotifyParam): Number
}
