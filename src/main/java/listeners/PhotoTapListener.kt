package listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import me.relex.photodraweeview.OnPhotoTapListener

/** Closes the zoomed product image, back through its shared-element transition, on a tap. */
class PhotoTapListener(private val activity: AppCompatActivity) : OnPhotoTapListener {
    override fun onPhotoTap(view: View, x: Float, y: Float) {
        activity.supportFinishAfterTransition()
    }
}
