/*
 * The constructor stores a target and a kind, and each interface method casts the target to the
 * type it serves. onResponse uses the kind to choose between loading a card-payment checkout page
 * and forwarding a purchase order to the checkout screen. The breadcrumb and Task continuation
 * methods ignore the kind. One registers crash breadcrumb handlers, and the other deletes a crash
 * report file once the report has been enqueued.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import com.android.volley.Response;
import com.ixvarel.R;
import com.dravirel.module.activities.AddCreditCardMPGSActivity;
import com.dravirel.module.activities.AddCreditCardMPGSActivity$loadCheckoutFile$2;
import com.dravirel.module.databinding.ActivityAddCardBobBinding;
import com.dravirel.module.pojos.PurchaseOrderResponseBean;
import com.dravirel.module.pojos.ResponseBean;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.facebook.login.LoginClient;

import java.io.File;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import requests.ApiCall;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;


import android.webkit.WebChromeClient;

public final class TaskDispatcher implements Response.Listener, ApiCall.Callback, ActionListener, LoginClient.OnCompletedListener, BreadcrumbSource, Continuation {
    /**
     * Only read by onResponse: 1 loads the card checkout, and any other value forwards to
     * CheckoutFragment.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;
        // Locking the proxy makes the check and both registrations one step for any other code
        // that also synchronizes on it.
        synchronized (proxy) {
            // While breadcrumbs are disabled the handler is remembered as well
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlerList.add(handler);
            }
            // The handler is registered with the deferred source in every case, not only when
            // breadcrumbs are disabled.
            proxy.getDeferredBreadcrumbSource().registerBreadcrumbHandler(handler);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (kind) {
            case 1:
                AddCreditCardMPGSActivity activity = (AddCreditCardMPGSActivity) target;
                ResponseBean bean = (ResponseBean) obj;
                // Nothing happens unless the response and its data are present, the activity is
                // not finishing and a payment gateway is configured.
                if (bean != null) {
                    Object data = bean.data;
                    if (data != null) {
                        // Any data object is turned into text with String.valueOf for the page
                        // client.
                        String checkoutData = String.valueOf(data);
                        if (!activity.isFinishing() && ServicesModel.Companion.instance().getPaymentGateway() != null) {
                            Context context = activity.getContext();
                            String color = context.getResources().getString(R.color.buttonColor);
                            // Drop the leading "#" and alpha digits of the color value
                            String colorDigits = color.substring(3);
                            String buttonColor = "#" + colorDigits;
                            ActivityAddCardBobBinding binding = activity.binding;
                            if (binding == null) {
                                // A null lateinit binding throws
                                // UninitializedPropertyAccessException here instead of continuing.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.webView.loadUrl("file:///android_asset/mpgs_checkout.html");
                            ActivityAddCardBobBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.webView.setWebChromeClient(new WebChromeClient());
                            ActivityAddCardBobBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The WebViewClient carries the checkout data and button color to the
                            // page loaded above.
                            binding2.webView.setWebViewClient(new AddCreditCardMPGSActivity$loadCheckoutFile$2(activity, checkoutData, buttonColor));
                        }
                    }
                }
                return;
            default:
                CheckoutFragment.onPurchaseOrderResponse((CheckoutFragment) target, (PurchaseOrderResponseBean) obj);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            // A successful task holds the enqueued report; its file is deleted, and the result is
            // true even when deletion fails, which only logs a warning.
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            report.getSessionId();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = report.getReportFile();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                Log.w("FirebaseCrashlytics",
                        new StringBuilder("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
            }
            enqueued = true;
        } else {
            // A failed task logs the cause and yields false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }
}
