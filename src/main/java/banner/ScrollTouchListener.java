/*
 * Passes each touch event to the held gesture detector; the view's own touch handling is skipped
 * only when the detector reports the event consumed.
 */
package banner;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** @noinspection ALL*/
public final class ScrollTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public ScrollTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

}
