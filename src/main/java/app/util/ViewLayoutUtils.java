/*
 * Layout helpers: a shared match-parent params object with zero margins, a recursive check for
 * running layout transitions, and a holder for a LinearLayoutManager.
 */
package app.util;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ViewLayoutUtils {
    /**
     * -1 by -1 is MATCH_PARENT for width and height; the single static instance is shared by every
     * user.
     */
    public static final ViewGroup.MarginLayoutParams MATCH_PARENT_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);
    public LinearLayoutManager layoutManager;

    static {
        MATCH_PARENT_MARGINS.setMargins(0, 0, 0, 0);
    }

    /**
     * Depth-first: returns true at the first group whose LayoutTransition is changing layout;
     * non-group views and groups with no such descendant give false.
     */
    public static boolean isAnyChildChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isAnyChildChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public ViewLayoutUtils(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }
}
