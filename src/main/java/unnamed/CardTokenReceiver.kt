/*
 * Broadcast receiver that turns a successful card result into a CreditCardParam and hands it to
 * onCard, but only while the shared flag is unset; otherwise it shows an error message.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.utils.Utilities
import kotlin.jvm.internal.Ref

class CardTokenReceiver(val cardAdded: Ref.BooleanRef, val onCard: (CreditCardParam) -> Unit) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val cardParam = CreditCardParam()
        val success = intent?.getBooleanExtra("keySuccess", false)
        // A null intent makes success null, so the !! throws. Once the flag is set, even a
        // successful broadcast falls through to the error branch.
        if (success!! && !cardAdded.element) {
            // Missing expiry extras default to 0, and missing string extras leave the field null.
            cardParam.expiryYear = intent!!.getIntExtra("keyExpiryYear", 0)
            cardParam.expiryMonth = intent.getIntExtra("keyExpiryMonth", 0)
            cardParam.cardNumber = intent.getStringExtra("keyCardNumber")
            cardParam.token = intent.getStringExtra("keyCardToken")
            cardParam.name = intent.getStringExtra("keyCardName")
            // The flag is set before onCard runs, so later broadcasts that share this flag are
            // turned away.
            cardAdded.element = true
            // The card goes to whoever opened the card screen.
            onCard(cardParam)
        } else {
            Utilities.showMessage("Error", "Add credit card failed, try again")
        }
    }
}
