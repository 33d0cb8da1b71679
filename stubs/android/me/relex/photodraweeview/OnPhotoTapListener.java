// Stand-in for the photo view library's tap listener (me.relex:photodraweeview is not served on Maven
// Central): a single tap on the photo, with its place as fractions of the view's width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
