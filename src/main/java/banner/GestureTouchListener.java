/*
 * Forwards every touch on the view it is set on to the held gesture detector and returns the
 * detector's answer as whether the touch was consumed.
 */
package banner;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** @noinspection ALL*/
public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

}
