package extensions

import androidx.fragment.app.Fragment

/** Tells the user what is wrong with their input. */
fun Fragment.showError(message: String) = showToast(message)
