/*
 * View, context, time and LiveData helpers used across the UI. The combine functions merge
 * LiveData sources through a MediatorLiveData that recomputes on any source change but emits only
 * when every source holds a non-null value; the view models' error and reconnect flags are built
 * this way.
 */
package com.dranebex.ui.utils.extensions

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's space in the layout; remove() frees it.
    visibility = View.INVISIBLE
}

fun View.remove() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focus comes first because the input method is shown for the focused view.
 */
fun View.forceShowKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, references are followed to the final value; if the attribute does not
    // resolve, data stays at its default of 0.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/** A message time: the time of day for today, else the date and time, in the device's format. */
fun Long.asMessageTimestampText(context: Context): String {
    // For example, a time earlier today shows only the time, while one from yesterday adds the
    // abbreviated month and day.
    val flags = if (DateUtils.isToday(this)) DateUtils.FORMAT_SHOW_TIME
    else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
    return DateUtils.formatDateTime(context, this, flags)
}

/** Shows spanned text on a single line, cut with an ellipsis. */
fun TextView.ellipsizeSpannableTextView() {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
}

/** The latest pair of values of both sources, once each has one. */
@JvmName("combineBoth")
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A, B) -> R): LiveData<R> = first.combine(second, block)

/**
 * A null in either source, including one not yet set, skips the update, so result keeps its last
 * value.
 */
fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, block: (A, B) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Reads both current values on every change, so a change in either source gives the same
    // recomputation.
    val update = {
        val a = value
        val b = other.value
        if (a != null && b != null) result.value = block(a, b)
    }
    result.addSource(this) { update() }
    result.addSource(other) { update() }
    return result
}

/**
 * Same rule with three sources: nothing is emitted until all three are non-null.
 */
fun <A, B, C, R> LiveData<A>.combine(second: LiveData<B>, third: LiveData<C>, block: (A, B, C) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = {
        val a = value
        val b = second.value
        val c = third.value
        if (a != null && b != null && c != null) result.value = block(a, b, c)
    }
    result.addSource(this) { update() }
    result.addSource(second) { update() }
    result.addSource(third) { update() }
    return result
}
