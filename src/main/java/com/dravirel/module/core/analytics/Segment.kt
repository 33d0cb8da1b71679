/*
 * Sends analytics events through one Segment client that stays null until initialize builds it, so
 * Segment calls made before then, or after an empty key, send nothing. identify records the user
 * id in IAnalytics and sends name, phone, email and two flags as traits. The named event methods
 * all pass their arguments to track, which turns them into positional string properties.
 */
package com.dravirel.module.core.analytics

import android.content.Context
import com.dravirel.module.pojos.UserInfo
import com.ixvarel.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

/**
 * The app's analytics events, sent through Segment once initialize() has built the client from
 * R.string.SEGMENT_API_KEY. Each event carries the values it is given as properties.
 */
object Segment {
    private var analytics: Analytics? = null

    @JvmStatic
    fun initialize(context: Context) {
        val key = context.getString(R.string.SEGMENT_API_KEY)
        // An empty key leaves the client null, and the null check keeps a repeated call from
        // building a second client.
        if (key.isNotEmpty() && analytics == null) {
            analytics = Analytics.Builder(context.applicationContext, key).build()
        }
    }

    /**
     * Each value becomes a string property keyed by its position: track("Coupon Applied",
     * arrayOf("SAVE10", 5)) sends value0 = "SAVE10" and value1 = "5", and a null value is put as
     * null.
     */
    private fun track(event: String, values: Array<out Any?>) {
        val properties = Properties()
        values.forEachIndexed { index, value ->
            properties.putValue("value$index", value?.toString())
        }
        analytics?.track(event, properties)
    }

    /**
     * Sends a screen view under the given name, or nothing while the client is null.
     */
    @JvmStatic
    fun screen(name: String?) {
        analytics?.screen(name)
    }

    /**
     * Uses the fields held in UserInfo, with isAdded passed as false.
     */
    @JvmStatic
    fun identify(context: Context) = identify(context, UserInfo.uid, UserInfo.name, UserInfo.phone, UserInfo.email, UserInfo.doubleOptIn, false)

    @JvmStatic
    fun identify(context: Context, userId: String?, name: String?, phone: String?, email: String?, doubleOptIn: Boolean, isAdded: Boolean?) {
        // This is set before the null-safe client call, so the id is recorded even when no client
        // exists.
        IAnalytics.uniqueId = userId
        val traits = Traits().putName(name).putPhone(phone).putEmail(email)
        // The opt-in flag and isAdded go in as custom traits, and isAdded may be null here.
        traits.putValue("doubleOptIn", doubleOptIn)
        traits.putValue("isAdded", isAdded)
        analytics?.identify(userId, traits, null)
    }

    /**
     * Only the exception's message is reported, as value0, so a null exception sends a null
     * value0.
     */
    @JvmStatic
    fun handleFailure(exception: Throwable?) = track("Failure", arrayOf(exception?.message))

    /**
     * Each method from here to the end sends one fixed event name and passes its arguments to
     * track in the order given, so value0 is always the first argument.
     */
    @JvmStatic fun firstAppOpen(vararg values: Any?) = track("First App Open", values)
    @JvmStatic fun activationStarted(vararg values: Any?) = track("Activation Started", values)
    @JvmStatic fun activationCompleted(vararg values: Any?) = track("Activation Completed", values)
    @JvmStatic fun accountConfirmationStarted(vararg values: Any?) = track("Account Confirmation Started", values)
    @JvmStatic fun accountConfirmationComplete(vararg values: Any?) = track("Account Confirmation Complete", values)
    @JvmStatic fun deleteAccount(vararg values: Any?) = track("Delete Account", values)
    @JvmStatic fun languageSelected(vararg values: Any?) = track("Language Selected", values)
    @JvmStatic fun bannerViewed(vararg values: Any?) = track("Banner Viewed", values)
    @JvmStatic fun addressCreated(vararg values: Any?) = track("Address Created", values)
    @JvmStatic fun creditCardAdded(vararg values: Any?) = track("Credit Card Added", values)
    @JvmStatic fun productNotifyMe(vararg values: Any?) = track("Product Notify Me", values)
    @JvmStatic fun productZoomed(vararg values: Any?) = track("Product Zoomed", values)
    @JvmStatic fun productAddedToWishList(vararg values: Any?) = track("Product Added to Wishlist", values)
    @JvmStatic fun productRemovedFromWishList(vararg values: Any?) = track("Product Removed from Wishlist", values)
    @JvmStatic fun productsSearched(vararg values: Any?) = track("Products Searched", values)
    @JvmStatic fun cartViewed(vararg values: Any?) = track("Cart Viewed", values)
    @JvmStatic fun checkoutStarted(vararg values: Any?) = track("Checkout Started", values)
    @JvmStatic fun couponEntered(vararg values: Any?) = track("Coupon Entered", values)
    @JvmStatic fun couponApplied(vararg values: Any?) = track("Coupon Applied", values)
    @JvmStatic fun couponDenied(vararg values: Any?) = track("Coupon Denied", values)
    @JvmStatic fun couponRemoved(vararg values: Any?) = track("Coupon Removed", values)
    @JvmStatic fun orderCompleted(vararg values: Any?) = track("Order Completed", values)
    @JvmStatic fun orderFailed(vararg values: Any?) = track("Order Failed", values)
    @JvmStatic fun orderCanceled(vararg values: Any?) = track("Order Canceled", values)
    @JvmStatic fun firstPurchase(vararg values: Any?) = track("First Purchase", values)
    @JvmStatic fun supportContacted(vararg values: Any?) = track("Support Contacted", values)
    @JvmStatic fun driverContacted(vararg values: Any?) = track("Driver Contacted", values)
}
