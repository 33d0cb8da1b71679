// Stand-in for Anko's Context.runOnUiThread (org.jetbrains.anko:anko-commons), which Maven Central does not
// serve: runs the block on the main thread, at once when called there, else posted to it.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else mainHandler.post { f() }
}
