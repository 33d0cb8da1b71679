/*
 * Shows the user's saved credit cards in a list, with an empty-state message when there are none.
 * Tapping a card either opens the add-card dialog or asks for confirmation and posts a delete
 * request. The fragment owns paymentItems and passes the same list object to the adapter.
 * refreshPaymentList clears and refills that list in place and then notifies the adapter. The
 * binding is inflated in onCreateView, so onViewCreated and onResume can use it; the list is
 * rebuilt on each resume.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.homeblock.ThrottledPositionClick
import com.ixvarel.R
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentMyPaymentMethodsBinding
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.PaymentService
import app.dialog.NokAlertDialog
import list.ListItemAdapter
import screens.DeleteCreditCardResponse

class MyPaymentMethodsFragment : BaseHiltFragment(FragmentTypes.PAYMENT_METHODS) {
    /**
     * Stays null until onViewCreated, so the safe call in refreshPaymentList skips the notify if
     * the adapter does not exist yet.
     */
    private var adapter: ListItemAdapter? = null
    private lateinit var binding: FragmentMyPaymentMethodsBinding
    /**
     * This is the exact list the adapter displays, so it is mutated in place and never replaced.
     */
    private val paymentItems: ArrayList<IListItem> = ArrayList()

    init {
        showHeader = false
        headerIconRes = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attaching to the parent leaves it to the fragment manager to add the
        // returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_payment_methods,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list each time the fragment returns to the foreground, so changes to
        // model.creditCards show up.
        refreshPaymentList()
    }

    fun refreshPaymentList() {
        // Clearing first means repeated calls (onViewCreated, then onResume) do not duplicate
        // rows.
        paymentItems.clear()
        // If cards are disabled or creditCards is null, the list stays empty and the not-found
        // message is shown.
        if (model.creditCardsEnabled) {
            val creditCards = model.creditCards
            if (creditCards != null) {
                for (creditCardBean in creditCards) {
                    val item = SearchResultItem()
                    item.label = creditCardBean.cardNumber.toCreditCardLabel(context)
                    item.description = creditCardBean.expiryDateText
                    item.icon = R.drawable.creditcard_icon
                    // The click handler only acts on rows of type "CARD".
                    item.type = "CARD"
                    // The uid becomes the path segment of the delete request.
                    item.uid = creditCardBean.uid
                    item.colorizeIcon = true
                    paymentItems.add(item)

                }
            }
        }

        // Exactly one of the list and the empty message is visible at a time.
        if (paymentItems.isEmpty()){
            binding.paymentMethodsList.visibility = View.GONE
            binding.paymentMethodNotFoundMessage.visibility = View.VISIBLE

        } else {
            binding.paymentMethodsList.visibility = View.VISIBLE
            binding.paymentMethodNotFoundMessage.visibility = View.GONE
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentMethodsList.layoutManager = LinearLayoutManager(requireActivity())
        adapter = ListItemAdapter(requireActivity(), paymentItems, false, false)
        // The listener is built around the adapter, and clicks arrive with the tapped item and its
        // index.
        adapter!!.clickListener = object : ThrottledPositionClick<Any?>(adapter!!) {
            override fun onItemSelected(`object`: Any?, index: Int?) {


                // The cast holds because refreshPaymentList only adds SearchResultItem rows; any
                // other type would throw ClassCastException.
                val searchResultItem = `object` as SearchResultItem
                if ("CARD".equals(searchResultItem.type, ignoreCase = true)) {
                    // A row whose label equals the new_card string, ignoring case, opens the
                    // add-card flow instead of deletion.
                    if (getString(R.string.new_card).equals(
                            searchResultItem.label,
                            ignoreCase = true
                        )
                    ) {
                        // A gateway chosen in the dialog is launched from this fragment's activity
                        // through PaymentGatewayLauncher.
                        PaymentService.creditCardDialog(requireActivity(), PaymentGatewayLauncher(this@MyPaymentMethodsFragment))
                    } else {
                        val deleteCardDialog = NokAlertDialog(requireActivity())
                        deleteCardDialog.setTitle(getString(R.string.title_delete_credit_card))
                        // Reads as the prompt, the card label and a question mark, for example "…
                        // ****1234?"; a null label would throw here.
                        deleteCardDialog.setMessage(
                            getString(R.string.are_you_sure_to_delete_card) + " " + searchResultItem.label!! + "?"
                        )
                        deleteCardDialog.setCancelText(getString(R.string.nevermind))
                        deleteCardDialog.setConfirmText(getString(R.string.confirm_yes_delete_it))
                        deleteCardDialog.setConfirmAction {
                            // Runs only on confirm and posts to deleteCreditCard/<uid>, so a uid
                            // of 42 gives "deleteCreditCard/42". The reply is parsed as
                            // ResponseBean and handed to DeleteCreditCardResponse with the row and
                            // this fragment.
                            Rest.request()
                                .uri("deleteCreditCard/" + searchResultItem.uid)
                                .showLoader(getString(R.string.loading_text_deleting))
                                .response(
                                    ResponseBean::class.java,
                                    DeleteCreditCardResponse(searchResultItem,
                                        this@MyPaymentMethodsFragment
                                    )
                                ).post()

                        }
                        deleteCardDialog.show2()
                    }

                }
            }
        }
        // The adapter is attached before the refresh, so the first fill is followed by a notify.
        binding.paymentMethodsList.adapter = adapter
        refreshPaymentList()
        // The add-card button is hidden but is still given a click handler.
        binding.addCreditCard.setVisibility(View.GONE)
        binding.addCreditCard.setOnClickListener(ClickHandler(this, 0))
        // A resource flag chooses between the plain title and a toolbar whose navigation button
        // acts as back.
        if (resources.getBoolean(R.bool.showCustomHeaderInPaymentMethodScreen)) {
            binding.titleText.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
          binding.toolbar.setNavigationOnClickListener {
              requireActivity().onBackPressed()
          }

            // In Arabic, auto-mirroring flips the back icon for right-to-left layout. If there is
            // no icon, the safe call skips this.
            if (model.defaultLocale.language=="ar"){
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }

    override fun getScreenName(): String {
        return "Payment List"
    }
}
