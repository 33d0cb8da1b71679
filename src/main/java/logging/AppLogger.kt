package logging

import timber.log.Timber

/**
 * The app's log, written through Timber under the last tag set. Kotlin callers use the
 * companion's methods; Java callers reach the same logger as INSTANCE, instance, logger or a.
 */
class AppLogger {

    open class Logger {
        private var currentTag: String? = null

        fun setTag(tag: String?): Logger {
            currentTag = tag
            return this
        }

        fun tag(tag: String?) = setTag(tag)

        private fun tree(): Timber.Tree = currentTag?.let { Timber.tag(it) } ?: Timber.asTree()

        fun log(message: String?) = tree().d(message)

        fun log(message: String?, vararg args: Any?) = tree().d(message, *args)

        fun d(message: String?) = tree().d(message)

        fun debug(message: String?) = tree().d(message)

        fun a(message: String?) = tree().d(message)

        fun info(message: String? = null) = tree().i(message)

        fun info(tag: String, message: String?) = Timber.tag(tag).i(message)

        fun error(message: String?) = tree().e(message)

        fun error(throwable: Throwable?) = tree().e(throwable)

        fun exception(throwable: Throwable?) = tree().e(throwable)

        fun error(tag: String, message: String?, throwable: Throwable?) = Timber.tag(tag).e(throwable, message)
    }

    companion object : Logger() {
        @JvmField
        val INSTANCE: Logger = this

        @JvmField
        val instance: Logger = this

        @JvmField
        val logger: Logger = this

        @JvmField
        val a: Logger = this
    }
}
