/*
 * Base for main-thread coroutine dispatchers that also implement Delay: dispatching is left to
 * subclasses, and timeout scheduling goes to the Delay interface's own implementation.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcherBase : MainCoroutineDispatcher(), Delay {

    /**
     * Delayed scheduling is forwarded to Delay's default rather than handled here.
     */
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // The super<Delay> qualifier picks the interface's implementation over any inherited from
        // the dispatcher side.
        return super<Delay>.invokeOnTimeout(timeMillis, block, context)

    }
}
