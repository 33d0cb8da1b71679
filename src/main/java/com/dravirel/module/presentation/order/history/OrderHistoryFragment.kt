/*
 * Shows the user's order history in a vertical list. onViewCreated may swap the title label for a
 * toolbar, asks OrderHistoryViewModel to load orders, then collects its uiState for the life of
 * the view. Each LoadedState builds a new OrderHistoryAdapter from the purchaseOrders of the state
 * object read earlier. Message and error states go to showMessage and showError, and the loading
 * state changes nothing.
 */
package com.dravirel.module.presentation.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.OrderHistoryFragmentBinding
import app.orderhistory.OrderHistoryAdapter
import listeners.ToolbarNavigationListener
import states.OrderHistoryViewState
import states.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderHistoryFragment : OrderHistoryFragmentBase(
    FragmentTypes.ORDER_HISTORY
) {
    /**
     * Set in onCreateView, so it can only be used from onViewCreated onward.
     */
    private lateinit var binding: OrderHistoryFragmentBinding
    private lateinit var viewModelState: OrderHistoryViewState
    private val viewModel: OrderHistoryViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        setHasToolbar(false)
        setMenuResId(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_history_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When checkProvider() returns true, the header, load and collection below are all
        // skipped.
        if (checkProvider()) return

        if (resources.getBoolean(R.bool.showCustomHeaderInOrderHistoryScreen)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(
                ToolbarNavigationListener(
                    this,
                    5
                )
            )

            // Mirrors the back arrow when the default locale is Arabic, which reads right to left.
            if (appConfig.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.setAutoMirrored(true)
            }
        }

        // Read once before loading; later orders still show because a successful load writes
        // purchaseOrders into this same object before emitting LoadedState.
        viewModelState = viewModel.viewModelState.value

        viewModel.loadOrderHistory()

        // uiState is a StateFlow, so the current LoadingState arrives first and falls to the empty
        // branch; collection stops when the view's lifecycle ends.
        viewModel.uiState.onEach { uiState ->
            when (uiState) {
                is ViewState.LoadedState -> {
                    // A fresh adapter and LiveData are made on every LoadedState, replacing the
                    // list's previous adapter.
                    val adapter = OrderHistoryAdapter(
                        requireActivity(),
                        this,
                        MutableLiveData(viewModelState.purchaseOrders)
                    )
                    val list = binding.list
                    val layout = AppRecyclerViewAdapter.Layout.VERTICAL
                    list.adapter = adapter
                    // Only the vertical layout is supported for this list
                    when (layout) {
                        AppRecyclerViewAdapter.Layout.HORIZONTAL -> TODO()
                        AppRecyclerViewAdapter.Layout.VERTICAL -> list.layoutManager = LinearLayoutManager(list.context)
                        AppRecyclerViewAdapter.Layout.GRID -> TODO()
                    }
                }

                is ViewState.MessageState -> showMessage(uiState.message, null)

                is ViewState.ErrorState -> showError(uiState.message, uiState.exception)

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getTitle() = "Order History"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
