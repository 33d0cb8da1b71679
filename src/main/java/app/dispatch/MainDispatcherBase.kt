package app.dispatch

import coroutines.dispatch.b0_2
import coroutines.dispatch.f0_2
import coroutines.dispatch.x0_2

abstract class MainDispatcherBase : x0_2(), b0_2 {

    /**
     * Delayed scheduling is forwarded to b0_2.a_2 rather than handled here.
     */
    override fun c(timeMillis: Long, block: Runnable, context: kotlin.coroutines.a_2): f0_2 {
        return b0_2.a_2.a(timeMillis, block, context)
    }
}
