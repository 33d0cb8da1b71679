/*
 * Watches for flings on the banner and pops the fragment's parent back stack when a swipe is
 * classed as downward; other directions have no effect. The direction comes from the angle between
 * the fling's first and last touch points.
 */
package banner;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dravirel.module.presentation.banner.BannerFragment;

public final class BannerFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final BannerFragment fragment;

    public BannerFlingListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        float x = e1.getX();
        float y = e1.getY();
        float x1 = e2.getX();
        float y1 = e2.getY();
        // swipe angle in degrees, 0..360
        double radians = Math.atan2((double) y - y1, (double) x1 - x) + Math.PI;
        double halfTurn = 180;
        double angle = (radians * halfTurn / Math.PI + halfTurn) % 360;
        BannerFragment.Direction.Companion companion = BannerFragment.Direction.Companion;
        // Ranges are tested in the order up, right, down, with left as the fallback, so a boundary
        // angle such as 45 goes to the first range that accepts it.
        if ((companion.inRange(angle, 45.0F, 135.0F) ? BannerFragment.Direction.up
                : !companion.inRange(angle, 0.0F, 45.0F) && !companion.inRange(angle, 315.0F, 360.0F)
                ? companion.inRange(angle, 225.0F, 315.0F) ? BannerFragment.Direction.down : BannerFragment.Direction.left
                : BannerFragment.Direction.right) == BannerFragment.Direction.down) {
            this.fragment.getParentFragmentManager().popBackStack();
        }
        // The superclass result is returned, so the fling is not reported as consumed even when
        // the back stack is popped.
        return super.onFling(e1, e2, vX, vY);
    }


}
