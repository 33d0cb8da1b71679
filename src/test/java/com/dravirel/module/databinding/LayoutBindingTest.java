package com.dravirel.module.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixvarel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each binding kind gets its views from its layout: the ids and binding tags that its Impl maps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Fresco.initialize(ApplicationProvider.getApplicationContext());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.MaterialAppTheme);
        inflater = LayoutInflater.from(activity);
    }

    private View inflate(int layout) {
        return inflater.inflate(layout, null, false);
    }

    @Test
    public void fragmentLayoutBindsItsViewsByIdAndByTag() {
        View root = inflate(R.layout.fragment_settings);
        FragmentSettingsBindingImpl binding = new FragmentSettingsBindingImpl(null, root);

        assertNotNull(binding.language);
        assertNotNull(binding.deleteAccount);
        // the root's "layout/..._0" tag is cleared once the binding owns the views
        assertNull(root.getTag());
    }

    @Test
    public void listItemRowSitsInARelativeLayoutAsItsAdapterExpects() {
        View root = inflate(R.layout.checkout_row_item);
        CheckoutRowItemBindingImpl binding = new CheckoutRowItemBindingImpl(null, root);

        // CheckoutItemsAdapter casts the row's layout params to RelativeLayout's
        assertTrue(binding.layout.getLayoutParams() instanceof RelativeLayout.LayoutParams);
    }

    @Test
    public void includedProgressLayoutStartsHidden() {
        View root = inflate(R.layout.progress_layout);
        ProgressLayoutBindingImpl binding = new ProgressLayoutBindingImpl(null, root);

        // screens show the overlay while they load and hide it after
        assertSame(root, binding.getRoot());
        assertEquals(View.GONE, binding.getRoot().getVisibility());
    }
}
