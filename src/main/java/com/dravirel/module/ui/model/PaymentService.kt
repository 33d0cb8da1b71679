/*
 * Picks a payment gateway for credit-card payments and keeps one gateway SDK shared through the
 * companion object. creditCardDialog first calls init, then reads the non-express payment options
 * of the active or cart service, or the model's stored gateway names when that yields nothing. It
 * then resolves one gateway name: "DEFAULT" when none exist, the only one directly, or the user's
 * choice from a popup list. The chosen name reaches the caller only through the callback.
 */
package com.dravirel.module.ui.model

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ixvarel.R
import com.dravirel.module.activities.IPaymentGateway
import com.dravirel.module.pojos.PaymentGatewayObject
import app.dialog.ListPopupDialog
import logging.AppLogger
import unnamed.PaymentGateway

class PaymentService {

    companion object {

        var gatewaySdk: IPaymentGateway? = null
        val model = ServicesModel.instance()

        /**
         * Creates the gateway by reflection only while the field is null; if creation fails the
         * field stays null and the next call tries again. Returns Unit after an attempt, otherwise
         * the string NO_PAYMENT_GATEWAYS.
         */
        fun init(activity: Activity): Any = if (gatewaySdk == null) {
            gatewaySdk = try {
                PaymentGateway::class.java.newInstance() as IPaymentGateway
            } catch (e: Exception) {
                // the gateway implementation could not be instantiated
                e.toString()
                null
            }?.apply {
                setUp(activity)
            }
            Unit
        } else "NO_PAYMENT_GATEWAYS"

        private fun getCreditCardBasedPaymentGateways(): Map<String, String>? {
            val activeService = model.getActiveService() ?: model.getCartService()
            if(activeService == null){
                AppLogger.info()
            }

            val creditCardOptions = activeService?.paymentOptions?.filter {
                // A null isExpress counts as express, so such options are left out.
                !(it.isExpress ?: true)
            }

            // Keys are display messages and values are gateway names; missing fields become
            // IS_NULL, and options with the same display message collapse to the last one.
            val map = creditCardOptions?.associate {
                val inAppGatewayDisplayMessage = (it.inAppGatewayDisplayMessage ?: "IS_NULL")
                val gatewayName = it.gatewayName ?: "IS_NULL"
                inAppGatewayDisplayMessage to gatewayName
            }

            return if(map.isNullOrEmpty()) model.paymentGatewayNames else map
        }

        fun creditCardDialog(activity: FragmentActivity, callback: (String) -> Unit) {
            PaymentService.init(activity)
            val paymentGatewayNames = PaymentService.getCreditCardBasedPaymentGateways()

            when {
                paymentGatewayNames.isNullOrEmpty() -> {
                    callback("DEFAULT")
                }

                paymentGatewayNames.size == 1 -> {
                    paymentGatewayNames.entries.first().run {
                        callback(value)
                    }
                }

                paymentGatewayNames.size > 1 -> {
                    // Only display texts go into the popup; the click maps the chosen text back to
                    // its gateway name through the same map.
                    val list = paymentGatewayNames.map { (key) ->
                        PaymentGatewayObject().apply {
                            paymentGatewayDisplayText = key
                        }
                    }

                    ListPopupDialog<PaymentGatewayObject>(activity).apply {
                        setTitle(activity.getString(R.string.add_payment_method))
                        setItems(list.toMutableList())
                        setOnItemClick { paymentGatewayObject ->
                            callback(paymentGatewayNames[paymentGatewayObject.paymentGatewayDisplayText] ?: "DEFAULT")
                        }
                    }.showPopup()
                }
            }

        }

        fun launchPaymentGateway(activity: Activity, source: String?) {
            // Without details the user is sent to log in and no gateway call is made.
            if(!ServicesModel.instance().hasDetails()) {
                EventManager.getInstance().login(false)
                return
            }

            gatewaySdk?.tearDown(activity)
        }

    }
}
