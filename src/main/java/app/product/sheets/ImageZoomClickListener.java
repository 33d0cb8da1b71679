/*
 * Opens a full-screen view of one product image with a shared-element transition when the image is
 * tapped. The url, the pager adapter and the tapped view are captured at construction; on click
 * the adapter supplies the host activity, the product and its source collection.
 */
package app.product.sheets;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dravirel.module.activities.SharedElementLaunchedActivity;
import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.CollectionData;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

public final class ImageZoomClickListener implements View.OnClickListener {

    public final String url;
    public final ProductImagePagerAdapter activity;
    public final ImageView image;

    public ImageZoomClickListener(String str, ProductImagePagerAdapter productImagePagerAdapter, ImageView imageView) {
        this.url = str;
        this.activity = productImagePagerAdapter;
        this.image = imageView;
    }

    @Override
    public final void onClick(View view) {
        String str = this.url;
        ProductImagePagerAdapter productImagePagerAdapter = this.activity;
        ImageView imageView = this.image;
        Intrinsics.checkNotNullParameter(productImagePagerAdapter, "this$0");
        // With no url the tap does nothing.
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(imageView, "image");
            // The same name is passed to makeSceneTransitionAnimation below, so the tapped view is
            // the element carried into the new activity.
            ViewCompat.setTransitionName(imageView, "SHARED_ELEMENT_NAME");
            MyAppCompatActivity hostActivity = productImagePagerAdapter.getActivity();
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(hostActivity, imageView, "SHARED_ELEMENT_NAME");
            SharedImageCallback sharedImageCallback = new SharedImageCallback();
            // Set on the host activity before the launch, so the callback is in place for this
            // transition.
            ActivityCompat.setExitSharedElementCallback(hostActivity, sharedImageCallback);
            Intent intent = new Intent(hostActivity, SharedElementLaunchedActivity.class);
            intent.putExtra("imageUrl", str);
            CollectionData collectionData = productImagePagerAdapter.getSourceCollection();
            // The zoom event is logged only when the adapter knows the source collection; the
            // launch happens either way.
            if (collectionData != null) {
                Segment.productZoomed(productImagePagerAdapter.getProduct(), collectionData);
            }
            ContextCompat.startActivity(hostActivity, intent, options.toBundle());
        }
    }
}
