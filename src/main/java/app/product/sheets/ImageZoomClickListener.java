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

import java.util.WeakHashMap;

import t0.f0_2;
import t0.m0_2;

/**
 * Opens the tapped product image full screen with a shared-element transition.
 */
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
        // A null URL does nothing: no transition and no analytics.
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(imageView, "image");
            WeakHashMap<View, m0_2> weakHashMap = f0_2.a;
            // The transition name must match the one the launched activity uses, or the image will
            // not animate between screens.
            f0_2.i_2.v(imageView, "SHARED_ELEMENT_NAME");
            ActivityOptions options = h0.c_2.a(productImagePagerAdapter.activity, imageView, "SHARED_ELEMENT_NAME");
            MyAppCompatActivity hostActivity = productImagePagerAdapter.activity;
            SharedImageCallback sharedImageCallback = new SharedImageCallback();
            int i = h0.a_2.c;
            // Registers the exit callback before starting the activity, so the shared image views
            // are visible again when they return.
            h0.a_2.c_2.d(hostActivity, new h0.a_2.g_2(sharedImageCallback));
            Intent intent = new Intent(productImagePagerAdapter.activity, SharedElementLaunchedActivity.class);
            intent.putExtra("imageUrl", str);
            CollectionData collectionData = productImagePagerAdapter.collection;
            // The zoom is only reported when the pager has a collection.
            if (collectionData != null) {
                Segment.INSTANCE.productZoomed(productImagePagerAdapter.product, collectionData);
            }
            i0.a_2.a_3.b(productImagePagerAdapter.activity, intent, options.toBundle());
        }
    }
}
