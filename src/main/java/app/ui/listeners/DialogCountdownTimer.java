/*
 * Drives a fixed countdown for the voice-and-image dialog. Once per second, while the dialog is
 * attached to an activity, it calls the supplied callback on the UI thread. When time runs out, it
 * clears the dialog's countdown and calls the callback a final time.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

// Counts down 15 seconds, ticking once per second.
public final class DialogCountdownTimer extends CountDownTimer {
    public final OrderVoiceAndImageDialog dialog;

    public final OrderVoiceAndImageDialog.DialogCallback listener;

    public DialogCountdownTimer(OrderVoiceAndImageDialog orderVoiceAndImageDialog,
                                OrderVoiceAndImageDialog.DialogCallback dialogCallback) {
        super(15000L, 1000L);
        this.dialog = orderVoiceAndImageDialog;
        this.listener = dialogCallback;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Both branches behave the same way. The callback is posted to the activity's UI thread,
        // and a tick is skipped whenever the dialog has no activity.
        if (Build.VERSION.SDK_INT >= 24) {
            Activity activity = this.dialog.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.listener.onCallback());
                return;
            }
            return;
        }
        Activity activity2 = this.dialog.getActivity();
        if (!(activity2 == null)) {
            activity2.runOnUiThread(() -> this.listener.onCallback());
        }
    }

    @Override
    public final void onFinish() {
        // Unlike onTick, the finish path calls the callback directly, with no activity check and
        // no posting to the UI thread.
        OrderVoiceAndImageDialog.clearCountdown(this.dialog);

        this.listener.onCallback();
    }
}
