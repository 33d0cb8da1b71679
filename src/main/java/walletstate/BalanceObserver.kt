package walletstate

import androidx.lifecycle.Observer
import com.dravirel.module.presentation.wallet.WalletFragment

/** Redraws the wallet screen, which binds the balance from the app state, when the balance changes. */
class BalanceObserver(private val fragment: WalletFragment) : Observer<Double> {
    override fun onChanged(value: Double) {
        fragment.binding.invalidateAll()
        fragment.binding.executePendingBindings()
    }
}
