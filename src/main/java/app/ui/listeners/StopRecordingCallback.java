/*
 * Adapts the voice-and-image dialog's callback interface so that when its countdown finishes, the
 * same dialog stops recording. The dialog is fixed at construction.
 */
package app.ui.listeners;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class StopRecordingCallback implements OrderVoiceAndImageDialog.DialogCallback {
    public final OrderVoiceAndImageDialog dialog;

    public StopRecordingCallback(OrderVoiceAndImageDialog orderVoiceAndImageDialog) {
        this.dialog = orderVoiceAndImageDialog;
    }

    @Override
    public final void onCountdownFinished() {
        this.dialog.stopRecording();
    }
}
