/*
 * Binds the wallet screen layout: it shows the user's name, the currency label and symbol, and the
 * formatted wallet balance, and it routes taps on three layouts to the fragment. Each setter
 * records which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the views whose inputs changed. The click
 * listeners look up the callback at tap time, so they work whatever order the setters run in.
 */
package com.dravirel.module.databinding

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.ixvarel.R
import com.dravirel.module.presentation.wallet.PromoCodeApplyListener
import com.dravirel.module.presentation.wallet.WalletFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.android.material.appbar.MaterialToolbar
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import storage.PreferenceManager
import app.dialog.PromoCodePopup

class FragmentWalletBindingImpl : FragmentWalletBinding, ClickCallback.Listener {

    /**
     * Bits: 0x1 is the model, 0x2 the callback, 0x4 the context and 0x8 a full refresh. Starting
     * at -1 marks every bit dirty until the constructor's invalidateAll replaces the value with
     * 0x8.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: ConstraintLayout

    /**
     * Marks the model bit and notifies listeners of variable id 6, the same id setVariable maps to
     * this setter. The rebind refreshes the currency texts and the balance.
     */
    override fun setModel(Model: ServicesModel?) {
        this.mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Setting the callback dirties bit 0x2, which no mask in executeBindings tests, so no view is
     * redrawn. The click handlers read mCallback when a tap arrives.
     */
    override fun setCallback(callback: WalletFragment?) {
        this.mCallback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * The context only feeds the currency format, so its bit 0x4 recomputes just the balance text.
     */
    override fun setContext(Context: Context?) {
        this.mContext = Context
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Unknown ids return false so the caller knows this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> setModel(variable as ServicesModel?)
            1 -> setCallback(variable as WalletFragment?)
            2 -> setContext(variable as Context?)
            else -> return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the value instead of OR-ing it in. 0x8 falls inside every mask
            // executeBindings checks, so it alone redraws all bound views, including the name and
            // the click listeners.
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }



    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copy and clear under the lock so that setters called during binding mark a new pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = mModel
        val context = mContext

        var labelCurrency: String? = null
        var tenantCurrencySymbol: String? = null
        var userName: String? = null
        var totalBalance: String? = null

        // 0xd covers the model, context and full-refresh bits. Example: after only setContext the
        // flags are 0x4, so 0x4 and 0xd is nonzero and the balance is rebuilt, while 0x4 and 0x9
        // is zero and the currency texts stay as they are.
        if ((dirtyFlags and 0xdL) != 0L) {

            if ((dirtyFlags and 0x9L) != 0L && model != null) {
                tenantCurrencySymbol = model.tenantCurrencySymbol
            }

            // With a null model the balance formats 0.0, with decimals shown and a null currency
            // label.
            val amountInWallet = model?.amountInWallet ?: 0.0
            val tenantCurrencyHideDecimals = model?.tenantCurrencyHideDecimals ?: false
            labelCurrency = model?.tenantCurrency

            val currencyFormat = Utilities.getCurrencyFormat(context, labelCurrency, tenantCurrencyHideDecimals, true)

            totalBalance = currencyFormat.format(amountInWallet) ?: ""
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The name comes from stored preferences, not from the model, and is reread only on a
            // full refresh.
            userName = PreferenceManager.getString(UserKeys.NAME.key)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Listeners are attached once per full refresh. mCallback19, mCallback20 and
            // mCallback21 carry source ids 1, 2 and 3.
            this.constraintLayout.setOnClickListener(this.mCallback19)
            TextViewBindingAdapter.setText(this.name, userName)
            this.promoLayout.setOnClickListener(this.mCallback21)
            this.shareAppLayout.setOnClickListener(this.mCallback20)
        }
        if ((dirtyFlags and 0x9L) != 0L) {

            TextViewBindingAdapter.setText(this.labelCurrency, labelCurrency)
            TextViewBindingAdapter.setText(this.symbolCurrency, tenantCurrencySymbol)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.valueTotal, totalBalance)
        }
    }


    // callback impls
    private val mCallback21: View.OnClickListener
    private val mCallback19: View.OnClickListener
    private val mCallback20: View.OnClickListener

    /**
     * Dispatches by the source id given when each ClickCallback was built. With no callback set, a
     * tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when(sourceId) {
            // Id 1, the top constraintLayout: shows a snackbar with the wallet info text, filled
            // in with the app name.
            1 -> {
                val callback = mCallback

                callback?.let { frag ->
                    ViewRouter.getInstance().showSnack(
                        frag.activity,
                        frag.getString(
                            R.string.wallet_info_popup,
                            frag.getString(R.string.app_name)
                        )
                    )
                }
            }
            // Id 2, shareAppLayout: starts app sharing from the host activity.
            2 -> {
                val callback = mCallback

                callback?.let { walletFragment ->
                    ShareIntentHelper.shareApp(walletFragment.requireActivity())


                }
            }
            // Id 3, promoLayout: creates a new popup on each tap, stores it on the fragment,
            // attaches the apply listener and shows it.
            3 -> {
                val callback = mCallback

                callback?.let { walletFragment ->
                    walletFragment.promoCodeLayout = PromoCodePopup(
                        walletFragment.requireActivity())
                    walletFragment.promoCodeLayout.setOnApplyListener(PromoCodeApplyListener(walletFragment))
                    walletFragment.promoCodeLayout.show2()
                }
            }
        }
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps views that have no binding expressions to fixed slots 8 to 12 of the bindings
         * array, so mapBindings can still find them.
         */
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray()

        init {
            sViewsWithIds!!.put(
                R.id.toolbar,
                8
            )
            sViewsWithIds.put(
                R.id.header,
                9
            )
            sViewsWithIds.put(
                R.id.label_total,
                10
            )
            sViewsWithIds.put(
                R.id.shareAppImage,
                11
            )
            sViewsWithIds.put(
                R.id.promoImage,
                12
            )
        }
    }

    /**
     * mapBindings fills a 13-slot array. Slots 0 to 7 hold the tagged views and slots 8 to 12 the
     * id-mapped ones.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            13,
            sIncludes,
            sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[1] as ConstraintLayout,
        bindings[9] as TextView,
        bindings[5] as TextView,
        bindings[10] as TextView,
        bindings[2] as TextView,
        bindings[12] as ImageView,
        bindings[7] as RelativeLayout,
        bindings[11] as ImageView,
        bindings[6] as RelativeLayout,
        bindings[3] as TextView,
        bindings[8] as MaterialToolbar,
        bindings[4] as TextView
    ) {
        // Tags on the bound views are cleared once the views have been mapped.
        this.constraintLayout.setTag(null)
        this.labelCurrency.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.name.setTag(null)
        this.promoLayout.setTag(null)
        this.shareAppLayout.setTag(null)
        this.symbolCurrency.setTag(null)
        this.valueTotal.setTag(null)
        setRootTag(root)
        // listeners
        mCallback21 = ClickCallback((this as ClickCallback.Listener), 3)
        mCallback19 = ClickCallback((this as ClickCallback.Listener), 1)
        mCallback20 = ClickCallback((this as ClickCallback.Listener), 2)
        // Runs last, after the listeners exist, so the first binding pass attaches them instead of
        // nulls.
        invalidateAll()
    }

}
