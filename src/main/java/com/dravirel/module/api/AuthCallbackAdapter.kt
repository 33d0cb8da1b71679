/*
 * Handles several callbacks through one object that holds a single untyped target. Each callback
 * casts that target to a different type, so an instance works only for the callback that matches
 * its target, and any other callback throws ClassCastException. onInitFinished reads the Branch
 * link data into the analytics campaign, builds a DifferedLink, stores it, and signals
 * EventManager. If it has no usable data, it falls back to the activity's normal deep-link
 * handling. The permission and network callbacks only pass their result on.
 */
package com.dravirel.module.api

import androidx.activity.result.ActivityResultCallback

import com.android.volley.Response
import com.ixvarel.R
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.utils.permission.PermissionHelper
import com.segment.analytics.Analytics
import com.segment.analytics.AnalyticsContext

import com.google.gson.Gson
import io.branch.referral.Branch
import io.branch.referral.BranchError

import org.json.JSONObject
import preferences.AppPreferences

/**
 * Shared callback that forwards each interface call to the wrapped [target].
 */
class AuthCallbackAdapter(
    val target: Any,
) :
    Response.Listener<Any?>,
    Branch.BranchReferralInitListener,
    ActivityResultCallback<Any?> {

    override fun onInitFinished(jsonObject: JSONObject?, branchError: BranchError?) {
        val activity = target as AuthActivity
        // A Branch error or missing data skips all parsing and goes straight to the activity's own
        // deep-link handling.
        if (branchError != null || jsonObject == null) {
            activity.handleDeepLink()
        } else {
            try {
                val campaign = AnalyticsContext.Campaign()
                if (jsonObject.has("\$marketing_title")) {
                    // A value that is not a String throws ClassCastException here, and the outer
                    // catch then falls back to handleDeepLink.
                    campaign.putContent(jsonObject["\$marketing_title"] as String)
                }
                if (jsonObject.has("~channel")) {
                    campaign.putSource(jsonObject["~channel"] as String)
                }
                if (jsonObject.has("~feature")) {
                    campaign.putMedium(jsonObject["~feature"] as String)
                }
                if (jsonObject.has("~campaign")) {
                    campaign.putName(jsonObject["~campaign"] as String)
                }
                try {
                    // Analytics failures are swallowed so that the link is still processed.
                    Analytics.with(activity.applicationContext).analyticsContext.putCampaign(campaign)
                } catch (_: Exception) {
                }
                // A referral uid wins over type. Its preset title and id can still be overwritten
                // by the title and identifier keys below.
                val differedLink: DifferedLink? = if (jsonObject.has("referringUserUid")) {
                    DifferedLink(DifferedLink.DifferedLinkType.REFERRAL).also {
                        it.title = activity.getString(R.string.referral_promo)
                        it.id = jsonObject.getString("referringUserUid")
                    }
                } else if (jsonObject.has("type")) {
                    val deduced = try {
                        // The value is uppercased to match the enum constant names, so for example
                        // "referral" gives REFERRAL.
                        DifferedLink.DifferedLinkType.valueOf(
                            jsonObject["type"].toString().uppercase()
                        )
                    } catch (_: Exception) {
                        // An unrecognised type leaves onInitFinished at once, without calling
                        // handleDeepLink.
                        return
                    }
                    DifferedLink(deduced)
                } else {
                    null
                }
                if (differedLink != null) {
                    if (jsonObject.has("identifier")) {
                        differedLink.id = jsonObject.getString("identifier")
                    }
                    if (jsonObject.has("title")) {
                        differedLink.title = jsonObject.getString("title")
                    }
                    if (jsonObject.has("description")) {
                        differedLink.text = jsonObject.getString("description")
                    }
                    if (jsonObject.has("imageUrl")) {
                        differedLink.imageUrl = jsonObject.getString("imageUrl")
                    }
                    if (jsonObject.has("promoCode")) {
                        differedLink.promoCode = jsonObject.getString("promoCode")
                    }
                    if (jsonObject.has("actionLabel")) {
                        differedLink.actionLabel = jsonObject.getString("actionLabel")
                    }
                    if (jsonObject.has("url")) {
                        differedLink.actionUrl = jsonObject.getString("url")
                    }
                    // The link is kept in services and saved as Gson JSON under "differedLink"
                    // before EventManager is told to consume it.
                    activity.services.setDifferedLink(differedLink)
                    val json = Gson().toJson(differedLink)
                    AppPreferences.putString("differedLink", json)
                    EventManager.getInstance().consumeDifferedLink()
                } else {
                    // Data with neither referringUserUid nor type is treated as an ordinary deep
                    // link.
                    activity.handleDeepLink()
                }
            } catch (_: Exception) {
                // Any JSON lookup or cast failure during parsing ends up here.
                activity.handleDeepLink()
            }
        }
    }

    override fun onActivityResult(any: Any?) {
        val helper = target as PermissionHelper
        // The result must be a Boolean. It is reported together with the permission the helper
        // holds.
        helper.callback.onPermissionResult(any as Boolean, helper.permission)
    }

    override fun onResponse(response: Any?) {
        // Rest.handleResponse receives both the target, cast to Rest, and the raw response.
        Rest.handleResponse(target as Rest, response)
    }
}
