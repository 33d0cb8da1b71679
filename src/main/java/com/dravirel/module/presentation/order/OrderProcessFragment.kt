/*
 * Lets the user choose whether orders are delivered, then applies the choice and goes to the home
 * screen. The layout gets this fragment as its callback, so its controls call applyDeliveryChoice
 * with true or false.
 */
package com.dravirel.module.presentation.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.OrderProcessFragmentBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import preferences.AppPreferences

class OrderProcessFragment : MainFragment(FragmentTypes.ORDER_PROCESS) {

    lateinit var binding: OrderProcessFragmentBinding

    init {
        setToolbarVisible(false)
        setStatusBarColor(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The parent container is only found once the fragment already has a view
        val mainContainer = view?.findViewById<LinearLayout>(com.dranebex.ui.R.id.parent)
        // When no container is found the layout is inflated without a parent. attachToRoot is
        // false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_order_process, mainContainer, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
    }

    override fun getScreenName(): String {
        return "OrderProcess"
    }

    /**
     * Sets the choice on the shared ServicesModel before navigating home. It also saves both the
     * choice and the hasSelectedOrderProcess flag in preferences, so the app records that a choice
     * was made.
     */
    fun applyDeliveryChoice(isDelivery: Boolean) {
        ServicesModel.instance().delivery = isDelivery
        ViewRouter.instance.goHome(requireActivity())
        AppPreferences.putBoolean(context, "hasSelectedOrderProcess", true)
        AppPreferences.putBoolean(context, "isDelivery", isDelivery)
    }
}
