package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short message over the screen, when the screen still has its activity. */
fun Fragment.showToast(message: String?) {
    val context = activity ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
