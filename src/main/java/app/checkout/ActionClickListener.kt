/*
 * Dispatches one click listener to four actions picked by caseIndex, casting target and secondary
 * to the types that branch needs. A mismatched pair throws ClassCastException. The last two
 * branches forward the holder's bindingAdapterPosition to a list listener.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.homeblock.HomePageBlockAdapter
import app.homeblock.ThrottledPositionClick
import com.ixvarel.R
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.setting.SettingsFragment
import kotlin.jvm.internal.Ref
import list.ListItemAdapter

class ActionClickListener(val target: Any, val secondary: Any, val caseIndex: Int) : View.OnClickListener {
  override fun onClick(p0: View) {
    when (caseIndex) {
      // Toggles paying with the wallet balance and updates the button text.
      0 -> {
        val b = target as CheckoutFragment
        val c = secondary as TextView
        if (b.model.isPayWithWallet) {
          b.model.isPayWithWallet = false
          c.text = c.resources.getString(R.string.use_wallet_amount)
        } else if (!b.model.isPayWithWallet) {
          b.model.isPayWithWallet = true
          c.text = c.resources.getString(R.string.dont_use_wallet_amount)
        }
        // initializeBasket runs after either branch, so it always sees the updated wallet flag.
        b.initializeBasket()
      }
      1 -> {
        val b = target as SettingsFragment
        val c = secondary as Ref.ObjectRef<*>
        // The ObjectRef must hold a String, which is parsed as the URI for the view intent.
        b.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((c.element as String))))
      }
      2 -> {
        val b = target as ListItemAdapter
        val c = secondary as ListItemAdapter.ItemHolder
        // actionListener must be set or this throws. The position is passed as is, even when
        // RecyclerView reports NO_POSITION (-1) for a detached holder.
        b.actionListener!!.dispatchClickAt(c.bindingAdapterPosition)
      }
      else -> {
        val b = target as ThrottledPositionClick<*>
        val c = secondary as HomePageBlockAdapter.BlockViewHolder
        b.dispatchClickAt(c.bindingAdapterPosition)
      }
    }
  }
}
