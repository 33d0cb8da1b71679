/*
 * Drives StripeCardActivity under Robolectric by typing a card number, expiry and CVC into the
 * card form and clicking the pay button. It then checks what the activity broadcasts locally under
 * the "tokenizeCard" action. A receiver registered in setUp collects each such intent into
 * results, and each test reads that list only after the main looper has run.
 * Stripe.setApproveCards chooses whether a valid card is approved. tearDown sets it back to false,
 * so a test that never sets it gets the decline path.
 */
package com.dravirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.dravirel.module.start.AppRunner;
import com.dravirel.module.ui.model.ServicesModel;
import com.ixvarel.R;
import com.stripe.android.Stripe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Adding a card through the Stripe form: the card's token, or the decline, goes out to the payment flow. */
@RunWith(AppRunner.class)
public class StripeCardTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in each test and
     * the counts asserted below are per test.
     */
    private final List<Intent> results = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            results.add(intent);
        }
    };

    @Before
    public void setUp() {
        // Set on the shared ServicesModel singleton before enterCard builds any activity.
        ServicesModel.instance().checkoutProdKey = "pk_test_local";
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
                .registerReceiver(receiver, new IntentFilter("tokenizeCard"));
    }

    @After
    public void tearDown() {
        Stripe.setApproveCards(false);
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).unregisterReceiver(receiver);
    }

    private StripeCardActivity enterCard(String number) {
        StripeCardActivity activity = Robolectric.buildActivity(StripeCardActivity.class).setup().get();
        // The form's first three child fields take the number, the expiry as "MM/YY" and the CVC,
        // in that order. "12/40" comes back in the approved broadcast as month 12 and year 2040.
        ViewGroup form = activity.findViewById(R.id.cardInputWidget);
        ((EditText) form.getChildAt(0)).setText(number);
        ((EditText) form.getChildAt(1)).setText("12/40");
        ((EditText) form.getChildAt(2)).setText("123");
        activity.findViewById(R.id.payButton).performClick();
        // LocalBroadcastManager.sendBroadcast delivers through a handler on the main thread.
        // Without idling the looper, results would still be empty when the assertions run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void approvedCardIsHandedOnWithItsToken() {
        Stripe.setApproveCards(true);
        StripeCardActivity activity = enterCard("4242 4242 4242 4242");

        assertEquals(1, results.size());
        Intent card = results.get(0);
        assertTrue(card.getBooleanExtra("keySuccess", false));
        assertEquals("4242", card.getStringExtra("keyCardNumber"));
        assertEquals(12, card.getIntExtra("keyExpiryMonth", 0));
        assertEquals(2040, card.getIntExtra("keyExpiryYear", 0));
        assertTrue(card.getStringExtra("keyCardToken").startsWith("tok_"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedCardReportsTheFailureAndAnInvalidNumberSendsNothing() {
        // This number differs from the approved one only in its last digit. It yields no broadcast
        // at all, rather than a broadcast that reports a failure.
        enterCard("4242 4242 4242 4241");
        assertTrue(results.isEmpty());

        // With approval left off, the number that the other test gets approved comes back as
        // exactly one broadcast with keySuccess false.
        enterCard("4242 4242 4242 4242");
        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("keySuccess", true));
    }
}
