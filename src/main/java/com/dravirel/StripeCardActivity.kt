/*
 * Shows a multiline card entry form with the postal code field hidden, and builds a Stripe client
 * from the checkout key held in ServicesModel. The pay button's click listener and the token
 * callback both get the card widget and this activity. The stripe field is set in onCreate before
 * the listener is attached, so it exists by the first click.
 */
package com.dravirel

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.payment.stripe.CardTokenCallback
import app.payment.stripe.CardTokenClickListener
import com.ixvarel.R
import com.dravirel.module.ui.model.ServicesModel
import com.stripe.android.Stripe
import com.stripe.android.view.CardMultilineWidget

class StripeCardActivity : AppCompatActivity() {
    lateinit var stripe: Stripe
    var activity: StripeCardActivity = this

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stripe_card)
        val cardMultilineWidget = findViewById<CardMultilineWidget>(R.id.cardInputWidget)
        val payButton = findViewById<Button>(R.id.payButton)
        cardMultilineWidget.shouldShowPostalCode = false;
        // The checkout key must be set before this screen opens. If it is null, the !! throws and
        // onCreate fails.
        val publishableKey: String = ServicesModel.instance().checkoutProdKey!!
        stripe = Stripe(
            applicationContext,
            publishableKey
        )
        val cardTokenCallback = CardTokenCallback(cardMultilineWidget, this)
        payButton.setOnClickListener(CardTokenClickListener(cardMultilineWidget, this, cardTokenCallback))
    }
}
