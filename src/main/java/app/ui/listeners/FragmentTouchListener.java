/*
 * Routes touch events from a view to one of two fragment handlers, chosen by an action id. One
 * handles recording touches for the voice-and-image dialog, the other hides the keyboard for the
 * edit fragment.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int actionId;
    public final Fragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (actionId) {
            case 0:
                // Returning true consumes the event, so the view's own touch handling does not run
                // and this listener keeps receiving the rest of the gesture.
                OrderVoiceAndImageDialog.onRecordTouch((OrderVoiceAndImageDialog) fragment, event);
                return true;
            default:
                // Hides the keyboard on touch without consuming the event.
                EditDravirelFragment editFragment = (EditDravirelFragment) fragment;
                FragmentActivity activity = editFragment.requireActivity();
                editFragment.hideKeyboard(activity);
                return false;
        }
    }

    public FragmentTouchListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
