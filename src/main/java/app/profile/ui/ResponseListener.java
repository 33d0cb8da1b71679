/*
 * Bundles unrelated callbacks: a Volley error listener, a Volley success listener, a function
 * selected by id, and a runnable. Only apply reads the id. The other methods rely solely on how
 * context and argument were cast. In apply, id 2 delegates to a database step and id 4 attaches an
 * input to a copy of an event. Id 5 builds a reactive chain that yields the campaign content
 * either directly or after a storage check. Any other id builds a chain that records an
 * impression.
 */
package app.profile.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixvarel.R;
import com.dravirel.module.MainActivity;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.ui.model.ModelLambdas;
import com.dravirel.module.ui.model.ViewRouter;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;

import splash.ActionCallback;

import vi.e0;
import vi.g0;
import vi.s0_2;
import vi.t0_2;
import vi.u0_2;
import vi.y_2;

public final class ResponseListener implements Response.ErrorListener, Response.Listener, lc.p_2.a_2, fo.a_2, fo.c_2 {
    // Selects which callback body runs.
    public final int id;
    /**
     * First constructor argument. Each role casts it differently: a Context for errors, a
     * MainActivity for responses, the owning object in apply, and the vi.r_2 in run.
     */
    public final Object context;
    /**
     * Second constructor argument, cast per role the same way, for example the AccountInfoSheet
     * for errors or the campaign in the default apply branch.
     */
    public final Object argument;

    @Override
    public final Object apply(Object obj) {
        // Only ids 2, 4 and 5 have their own branches. Every other id falls into the default
        // impression chain.
        switch (this.id) {
            case 2:
                // Passes the stored pair and the SQLiteDatabase given to apply straight to the
                // static helper and returns its result unchanged.
                return lc.p_2.d((lc.p_2) this.context, (dc.m_2) this.argument, (SQLiteDatabase) obj);
            case 4:
                {
                    y_2 this$0 = (y_2) this.context;
                    tj.a_2 input = (tj.a_2) this.argument;
                    tj.b_2 requestEventWithCurrentContext = (tj.b_2) obj;
                    tj.b_2 defaultEvent = y_2.c;
                    // Throws NullPointerException up front if the owning object was never set,
                    // before any event is built.
                    Objects.requireNonNull(this$0);
                    // The incoming event is copied into a builder rather than edited. m() runs,
                    // the input is written onto the builder's instance, and k() produces the
                    // updated event.
                    GeneratedMessageLite.Builder builder = tj.b_2.C(requestEventWithCurrentContext);
                    builder.m();
                    tj.b_2.y((tj.b_2) builder.instance, input);
                    tj.b_2 updatedEvent = (tj.b_2) builder.k();
                    // The updated event goes to the owner's a field, and the result is chained
                    // with a callback that carries the same updated event.
                    return this$0.a.b(updatedEvent).d(new z8.c_2(this$0, updatedEvent));
                }
            case 5:
                {
                    g0 this$0 = (g0) this.context;
                    String event = (String) this.argument;
                    CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj;
                    Objects.requireNonNull(this$0);
                    bo.h_2 result;
                    // Takes the storage path only when B() is false on the content and the event
                    // is exactly "ON_FOREGROUND". For example, "ON_FOREGROUND" with B() true takes
                    // the else branch and emits the content unchanged.
                    if (!content.B() && event.equals("ON_FOREGROUND")) {
                        u0_2 storageClient = this$0.h;
                        zi.n_2 campaign = this$0.i;
                        bo.h_2 stored = storageClient.a();
                        bo.h_2 fallback = bo.h_2.g(t0_2.z());
                        // Reads stored impressions and switches to the value built from t0_2.z()
                        // when storage yields nothing.
                        MaybeSwitchIfEmpty switched = new MaybeSwitchIfEmpty<>(stored, fallback);
                        kh.r_2 mapper = new kh.r_2(storageClient, campaign);
                        io.reactivex.internal.operators.maybe.a_2 mapped = new io.reactivex.internal.operators.maybe.a_2<>(switched,
                                mapper);
                        qb.f_2 checker = new qb.f_2(storageClient, campaign);
                        mo.c_2 checked = new mo.c_2<>(mapped, checker);
                        mo.h_2 single = new mo.h_2<>(checked);
                        e0 consumer = e0.b;
                        oo.b_2 withConsumer = new oo.b_2<>(single, consumer);
                        Objects.requireNonNull(Boolean.FALSE, "value is null");
                        oo.c_2 fallbackSingle = new oo.c_2<>();
                        ho.a_2.g_2 resumeFunction = new ho.a_2.g_2<>(fallbackSingle);
                        // The chain becomes a single with the consumer e0.b attached, and on error
                        // it resumes with fallbackSingle instead of failing.
                        SingleResumeNext next = new SingleResumeNext<>(withConsumer, resumeFunction);
                        ModelLambdas booleanFilter = ModelLambdas.booleanFilter;
                        // Values pass booleanFilter, and then ActionCallback with code 3 maps
                        // whatever passes back to the original content, so the result emits
                        // content or nothing.
                        mo.d_2 filtered = new mo.d_2<>(next, booleanFilter);
                        ActionCallback toContent = new ActionCallback(content, 3);
                        result = new io.reactivex.internal.operators.maybe.a_2<>(filtered, toContent);
                    } else {
                        result = bo.h_2.g(content);
                    }
                    return result;
                }
            default:
                {
                    u0_2 this$0 = (u0_2) this.context;
                    zi.n_2 campaign = (zi.n_2) this.argument;
                    t0_2 impressions = (t0_2) obj;
                    t0_2 defaultList = u0_2.d;
                    Objects.requireNonNull(this$0);
                    // Looks up the entry for campaign.b() using the owner's c() value.
                    // requireNonNull then throws "The item is null" if the lookup returned
                    // nothing.
                    s0_2 entry = impressions.A(campaign.b(), this$0.c());
                    Objects.requireNonNull(entry, "The item is null");
                    no.g_2 entrySource = new no.g_2<>(entry);
                    o8.k_2 entryAction = new o8.k_2(this$0, campaign, 7);
                    no.e_2 withAction = new no.e_2<>(entrySource, entryAction);
                    s0_2 extra = this$0.c();
                    no.g_2 extraSource = new no.g_2<>(extra);
                    // Wraps the entry in a source with side action o8.k_2 code 7 and joins it with
                    // a second source built from a fresh c() call.
                    no.j combined = new no.j<>(withAction, extraSource);
                    n7.e_2 mapper = new n7.e_2(impressions, campaign);
                    no.h_2 mapped = new no.h_2<>(combined, mapper);
                    z7.f_2 completion = new z7.f_2(this$0);
                    // Each mapped item becomes a completable through z7.f_2, and the whole chain
                    // is returned as one completable.
                    return new ObservableFlatMapCompletableCompletable<>(mapped, completion);
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Context context2 = (Context) this.context;
        AccountInfoSheet this$0 = (AccountInfoSheet) this.argument;
        AccountInfoSheet.Companion companion = AccountInfoSheet.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Logs the error text and its class before the user is told.
        ux.a_2.a.c(volleyError.toString(), volleyError.getClass());
        // Duration 1 is Toast.LENGTH_LONG. The message string is resolved through the sheet, and
        // the toast is shown on context2.
        Toast.makeText(context2, this$0.getString(R.string.failed_update_birthday), 1).show();
    }

    /**
     * Argument order differs from the field order: the first argument becomes context, the second
     * becomes argument, and the int becomes id.
     */
    public ResponseListener(Object obj, Object obj2, int i) {
        this.id = i;
        this.context = obj;
        this.argument = obj2;
    }

    @Override
    public final void onResponse(Object p0) {
        // Ignores id and hands the loaded purchase order to the router along with the activity.
        ViewRouter.onPurchaseOrderLoaded((MainActivity) this.context, (ViewRouter) this.argument, (PurchaseOrderObject) p0);
    }

    @Override
    public final void run() {
        // Ignores id and passes the stored error reason to vi.r_2.b on the stored receiver.
        vi.r_2.b((vi.r_2) this.context, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.argument);
    }
}
