// Stand-in for the rating bar library's ScaleRatingBar (com.willy.ratingbar is not served on Maven Central):
// the star bar of BaseRatingBar that pops briefly when the user changes the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onUserRating() {
        animate().scaleX(1.1f).scaleY(1.1f).setDuration(100)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(100)).start();
    }
}
