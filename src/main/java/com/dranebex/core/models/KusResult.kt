package com.dranebex.core.models

/**
 * Loading and Error use Nothing so that either can stand in for a result of any type.
 */
sealed class KusResult<out R> {

    data class Success<out T>(val data: T) : KusResult<T>()
    data class Error(val exception: Exception) : KusResult<Nothing>()
    object Loading : KusResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "KusResult - Success[data=$data]"
            is Error -> "KusResult - Failure[exception=$exception]"
            Loading -> "KusResult - Loading"
        }
    }

    private val succeeded: Boolean
        get() = this is Success

    /**
     * The cast holds because succeeded is true only for Success, whose data has type R by the
     * covariant declaration.
     */
    @Suppress("UNCHECKED_CAST")
    val dataOrNull: R?
        get() = if (succeeded) (this as Success<R>).data else null

    // Falls back when this is not a success or its data is null
    @Suppress("UNCHECKED_CAST")
    fun <T> successOr(fallback: T): T {
        // A failed safe cast or null data both yield fallback; for example Loading.successOr(0)
        // returns 0.
        return (this as? Success<T>)?.data ?: fallback
    }
}

/** Runs [action] with the data of a success and returns this result unchanged. */
inline fun <T> KusResult<T>.onSuccess(action: (T) -> Unit): KusResult<T> {
    if (this is KusResult.Success) action(data)
    return this
}
