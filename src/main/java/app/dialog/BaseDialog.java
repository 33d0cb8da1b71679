/*
 * Wraps an AppCompat AlertDialog around a layout that each subclass chooses, and gives it
 * chainable setters for title, message and cancelability. The constructor inflates getLayoutId(),
 * creates the dialog, styles its window and looks up the title and message views. Later setters
 * write to those views only where the layout has them. Setters return this cast to T, so a
 * subclass passes itself as T to chain its own methods. Showing and dismissing go through show2
 * and dismissDialog, which check that the activity is not finishing and log exceptions instead of
 * throwing them.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ixvarel.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog<T> {
    public int textColor;
    /**
     * Assigned as the last step of the constructor; getActivity throws until then.
     */
    public FragmentActivity context;
    /**
     * Root of the inflated layout; every findView lookup searches under it.
     */
    public View dialogView;
    public TextView messageView;
    public Dialog dialog;
    public TextView titleView;

    /**
     * Calls getLayoutId() while this base constructor runs, before subclass field initializers and
     * constructor bodies, so overrides must return a constant and not read subclass fields.
     */
    public BaseDialog(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialogView = LayoutInflater.from(builder.getContext()).inflate(getLayoutId(), null);
        builder.setView(dialogView);
        dialog = builder.create();
        if (getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Intrinsics.checkNotNull(window);
            // A color of 0 is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            Window window2 = getDialog().getWindow();
            Intrinsics.checkNotNull(window2);
            window2.requestFeature(1);
            Window window3 = getDialog().getWindow();
            Intrinsics.checkNotNull(window3);
            // Dims the activity behind the dialog to 75% of full dimming.
            window3.setDimAmount(0.75f);
        }
        // Both lookups return null when the layout lacks that id, and the setters below allow for
        // that.
        titleView = findView(R.id.dialog_title);
        if (textColor != 0) {
            TextView textView = titleView;
            Intrinsics.checkNotNull(textView);
            textView.setTextColor(textColor);
        }
        messageView = findView(R.id.dialog_message);
        context = activity;
    }

    /**
     * The return is an unchecked generic, so the caller's declared type decides the cast. A
     * mismatched view type fails with ClassCastException at the caller's assignment, and a missing
     * id yields null.
     */
    public final <ViewClass extends View> ViewClass findView(int id) {
        View view = dialogView;
        Intrinsics.checkNotNull(view);
        return view.findViewById(id);
    }

    /**
     * Throws UninitializedPropertyAccessException while context is still null, which is the case
     * only until the constructor has finished.
     */
    public final FragmentActivity getActivity() {
        FragmentActivity activity = context;
        if (activity != null) return activity;
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        return dialog;
    }

    public abstract int getLayoutId();

    public final boolean isShowing2() {
        return getDialog().isShowing();
    }

    /**
     * The back key and outside taps cancel the dialog only while this is true; ProgressDialog
     * passes false so that only code can close it.
     */
    public final T setCancelable2(boolean z) {
        getDialog().setCancelable(z);
        // The cast is unchecked and erased, so it never fails here; chaining is correctly typed
        // only when the subclass passes itself as T.
        return (T) this;
    }

    // The text "hide" hides the title instead of showing it
    public final T setTitle(CharSequence charSequence) {
        boolean z;
        // Uses the argument's own equals, so a String holding exactly "hide" matches; null falls
        // to the else branch and clears the text.
        if ((charSequence != null) && charSequence.equals("hide")) {
            z = true;
        } else z = false;
        if (z) {
            // Unlike the other branch, this one needs a title view in the layout, and a missing
            // one throws NullPointerException.
            View cl = titleView;
            Intrinsics.checkNotNull(cl);
            cl.setVisibility(View.GONE);
        } else {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(charSequence);
                View cl2 = titleView;
                Intrinsics.checkNotNull(cl2);
                // Re-shows the title, so a later call with normal text undoes an earlier "hide".
                cl2.setVisibility(View.VISIBLE);
            }
        }
        return (T) this;
    }

    /**
     * Resolves the string through the dialog view's context and passes it to setTitle, so a
     * resource whose text is "hide" also hides the title.
     */
    public final T setTitleRes(int resId) {
        View view = dialogView;
        Intrinsics.checkNotNull(view);
        Context context = view.getContext();
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "dialogView!!.context.getString(res)");
        setTitle(string);
        return (T) this;
    }

    /**
     * Resolves the string the same way as setTitleRes; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public final T setMessageRes(int resId) {
        View view = dialogView;
        Intrinsics.checkNotNull(view);
        Context context = view.getContext();
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "dialogView!!.context.getString(res)");
        setMessage(string);
        return (T) this;
    }

    /**
     * Makes the message visible on every call, even for null or empty text; layouts without a
     * message view ignore the call.
     */
    public final T setMessage(CharSequence charSequence) {
        TextView textView = messageView;
        if (textView != null) {
            Intrinsics.checkNotNull(textView);
            textView.setText(charSequence);
            TextView textView2 = messageView;
            Intrinsics.checkNotNull(textView2);
            textView2.setVisibility(View.VISIBLE);
        }
        return (T) this;
    }
    /**
     * Does nothing while the activity is finishing or the dialog is not showing; exceptions from
     * dismissing are logged with a fixed text, not rethrown.
     */
    public void dismissDialog() {
        getActivity();
        getActivity();
        if (getActivity().isFinishing()) {
            return;
        }
        if (isShowing2()) {
            try {
                getDialog().dismiss();
                getDialog().hide();
            } catch (Exception e) {
                String string = " Error removing dialog";
                logging.AppLogger.INSTANCE.a(string);
            }
        }
    }

    /**
     * Delegates to the overridable show2, so subclass overrides of show2 also run for show().
     */
    public Dialog show() {
        return show2();
    }

    /**
     * Hides a dialog that is already showing before showing it again, and skips showing while the
     * activity is finishing. It returns the dialog in both cases.
     */
    public Dialog show2() {
        try {
            if (getDialog().isShowing()) {
                getDialog().hide();
            }
            getActivity();
            if (!getActivity().isFinishing()) {
                getDialog().show();
            }
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                Intrinsics.checkNotNull(window);
                // Reapplies the transparent background once the dialog has been shown.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        } catch (Exception e) {
            // Any exception while showing is logged and swallowed; the returned dialog does not
            // tell callers whether it appeared.
            logging.AppLogger.INSTANCE.error(e.getLocalizedMessage());
        }
        return getDialog();
    }
}
