/*
 * Tracks active event-loop users by packing two counts into one Long, where each unconfined user
 * adds 2^32 and each other user adds 1. Unconfined tasks go into a queue that is created on first
 * use, and processUnconfinedQueue runs one of them per call, returning false once the queue is
 * empty or absent. decrementUseCount calls shutdown only when the count falls to zero or below and
 * a non-unconfined user has registered at some point.
 */
package coroutines.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import queue.ArrayQueue

internal abstract class CoroutineDispatchLoop : CoroutineDispatcher() {
    private var useCount = 0L
    private var shutdownRequested = false
    private var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

    fun processUnconfinedQueue(): Boolean = unconfinedQueue?.removeFirstOrNull()?.run {
        run()
        true
    } ?: false

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        // Shutdown is requested and there is no longer anything to do, so shutdown
        if (shutdownRequested) {
            shutdown()
        }
    }

    fun enqueueUnconfined(task: DispatchedTask<*>) =
        (unconfinedQueue ?: ArrayQueue<DispatchedTask<*>>().also { unconfinedQueue = it }).addLast(task)

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) {
            shutdownRequested = true // monotonic
        }
    }

    val isUnconfinedLoopActive: Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    open val nextTime: Long
        get() {
            val queue = unconfinedQueue ?: return Long.MAX_VALUE
            return if (queue.isEmpty) Long.MAX_VALUE else 0L
        }

    open fun shutdown() {}

    /**
     * Example: one unconfined user and two other users give a count of 2^32 + 2.
     */
    private fun useCountDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    companion object {
        const val UNSET = 0
    }
}
