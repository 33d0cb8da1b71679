package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dravirel.StripeCardActivity
import com.dravirel.module.activities.IPaymentGateway
import com.dravirel.module.api.Api
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.ixvarel.R
import com.dravirel.module.pojos.services.CreditCardParam
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.Unit

class PaymentGateway : IPaymentGateway {
    override fun setUpForFragment(fm: Fragment?) {
    }

    override fun setUp(context: Activity) {
        /* no_op */
    }

    /** The receiver of the card screen opened last. */
    private var receiver: CardTokenReceiver? = null

    /**
     * Opens the card screen and listens for the "tokenizeCard" broadcast. The shared flag lets the
     * receiver accept only the first successful card. The receiver of an earlier opening (a declined
     * or left card screen) stops listening, so a card entered once is saved once.
     */
    override fun tearDown(context: Activity) {
        val cardAdded = Ref.BooleanRef()
        val i = Intent(context, StripeCardActivity::class.java)
        context.startActivity(i)
        val broadcasts = LocalBroadcastManager.getInstance(context)
        receiver?.let { broadcasts.unregisterReceiver(it) }
        // The card screen closes before the save returns: the checkout that opened it shows the saved card as its payment then.
        val opener = ((context as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? CheckoutFragment
        receiver = CardTokenReceiver(cardAdded) { card ->
            Api.instance.saveCreditCard(context, card) { opener?.takeIf { it.isResumed }?.updatePaymentSection() }
        }
        val registered = receiver!!
        broadcasts.registerReceiver(registered, IntentFilter("tokenizeCard"))
        (context as? FragmentActivity)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                broadcasts.unregisterReceiver(registered)
                if (receiver === registered) receiver = null
            }
        })
    }

    override fun submitCard(
        context: Activity,
        frag: Context,
        params: CreditCardParam,
        callback: (CreditCardParam) -> Unit,
    ) {
        /* no_op */
    }
}
