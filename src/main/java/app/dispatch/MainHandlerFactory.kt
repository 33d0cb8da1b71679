/*
 * Builds Handlers for a Looper whose messages are posted as asynchronous where the platform
 * allows, and falls back to an ordinary Handler otherwise. Initialization also tries to wrap a
 * main-looper Handler as a coroutine dispatcher.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread dispatcher; any failure leaves it null
        val mainDispatcher = kotlin.runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull() as HandlerDispatcher?

    }

    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so it is invoked reflectively with a null receiver.
            val invoke = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return invoke as Handler
        }

        var declaredConstructor: java.lang.reflect.Constructor<Handler>
        try {
            // Below that level, this looks up the (Looper, Callback, boolean) constructor; if it
            // is absent, a plain synchronous Handler is returned instead.
            declaredConstructor = Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }

        // Passes a null callback and true for the async flag.
        return declaredConstructor.newInstance(looper, null, true)
    }
}
