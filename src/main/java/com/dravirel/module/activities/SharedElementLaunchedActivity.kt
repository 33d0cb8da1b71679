/*
 * Shows one photo, taken from the imageUrl intent extra, as the target of a shared-element
 * transition. Content transitions are requested and configured on the window before
 * setContentView, because Android rejects requestFeature once content has been added. The same
 * AutoTransition drives both enter and exit of the shared element. The photo view is tagged
 * "SHARED_ELEMENT_NAME" so the transition can map it, and SharedElementHelper is registered as the
 * enter callback. Photo taps go to a PhotoTapListener built with this activity.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.transition.AutoTransition
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.ixvarel.R
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivitySharedElementLaunchedBinding
import listeners.PhotoTapListener
import screens.SharedElementHelper
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import app.services.UriUtils

class SharedElementLaunchedActivity : MyAppCompatActivity() {

    private lateinit var binding: ActivitySharedElementLaunchedBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // One transition instance is reused for both the enter and exit directions.
        val transition1 = AutoTransition()
        window.sharedElementEnterTransition = transition1
        window.sharedElementExitTransition = transition1

        // Register the shared element callback with the activity
        ActivityCompat.setEnterSharedElementCallback(this, SharedElementHelper())



        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_shared_element_launched)
        // Tag the photo view as the shared element of the transition
        ViewCompat.setTransitionName(binding.photoDraweeView, "SHARED_ELEMENT_NAME")
        val intent = intent
        // The value is null if the launching intent did not include the extra.
        val imageUrl = intent.getStringExtra("imageUrl")
        binding.photoDraweeView.setPhotoUri(UriUtils.parseUri(imageUrl))
        binding.photoDraweeView.setOnPhotoTapListener(PhotoTapListener(this))




    }

    override fun getScreenName(): String {
        return "Product Image"
    }
}
