/*
 * Formats log messages and routes them by level. Each call to log writes to logcat under a lazily
 * resolved tag when that level is loggable. Warn and higher levels are also wrapped in a LogTask
 * and handed to the context's task scheduler. The static helpers build the text from a message and
 * up to three extra values, and in enhanced mode they mask numbers as magnitude ranges, print
 * unknown objects as "-" and cut throwables down to one in-package stack frame. Nine
 * LogLevelLogger fields bind this logger to fixed priority levels.
 */
package app.measurement2;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Writes log messages to logcat and passes warnings and errors on to the scheduler.
 */
public final class Logger extends MeasurementComponent {

    /**
     * Joins the message and the non-empty strings of the three values as "message: a, b, c"; a
     * null or empty message leaves no leading "message: ". Example: message "Failed", obj1 5, obj2
     * null, obj3 "x" with wrap false gives "Failed: 5, x", because the null value becomes "" and
     * is skipped.
     */
    public static String formatMessage(boolean wrap, String message, Object obj1, Object obj2, Object obj3) {
        if (message == null) {
            message = "";
        }
        String str1 = stringify(wrap, obj1);
        String str2 = stringify(wrap, obj2);
        String str3 = stringify(wrap, obj3);

        StringBuilder sb = new StringBuilder();
        // sep starts empty so nothing comes before the first non-empty piece; after that each
        // piece is preceded by ": " (after the message) or ", ".
        String sep = "";
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            sep = ": ";
        }
        if (!TextUtils.isEmpty(str1)) {
            sb.append(sep);
            sb.append(str1);
            sep = ", ";
        }
        if (!TextUtils.isEmpty(str2)) {
            sb.append(sep);
            sb.append(str2);
            sep = ", ";
        }
        if (!TextUtils.isEmpty(str3)) {
            sb.append(sep);
            sb.append(str3);
        }
        return sb.toString();
    }

    /**
     * Null yields "", which formatMessage then skips. In enhanced mode numbers become ranges,
     * throwables show only their class name, and objects other than Integer, Long, Boolean,
     * Throwable and RedactedValue print as "-"; otherwise plain toString is used.
     */
    public static String stringify(boolean enhancedStringify, Object obj) {
        if (obj == null) {
            return "";
        }
        // Integers are widened so they share the Long path, including range masking.
        if (obj instanceof Integer) {
            obj = Long.valueOf(((Integer) obj).intValue());
        }
        if (obj instanceof Long) {
            if (!enhancedStringify) {
                return obj.toString();
            }
            return formatLong((Long) obj);
        }
        if (obj instanceof Boolean) {
            return obj.toString();
        }
        if (obj instanceof Throwable) {
            Throwable throwable = (Throwable) obj;
            StringBuilder sb = new StringBuilder(enhancedStringify ? throwable.getClass()
                    .getName() : throwable.toString());
            // Only frames of classes in MeasurementContext's own package are considered; the first
            // such non-native frame is appended, as in "java.io.IOException:
            // pkg.Foo.run(Foo.java:12)".
            String classname = dropLastSegment(MeasurementContext.class.getCanonicalName());
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                if (!element.isNativeMethod()) {
                    String currentClassname = element.getClassName();
                    if (currentClassname != null &&
                            dropLastSegment(currentClassname).equals(classname)) {
                        sb.append(": ");
                        sb.append(element);
                        break;
                    }
                }
            }
            return sb.toString();
        }
        // A RedactedValue prints as its stored text in both modes, so wrapping text with redact
        // keeps it visible where enhanced mode would print "-".
        if (obj instanceof RedactedValue) {
            return ((RedactedValue) obj).value;
        } else if (enhancedStringify) {
            return "-";
        } else {
            return obj.toString();
        }
    }

    /**
     * Cuts the text at its last period: "a.b.Foo" gives "a.b". Text with no period is returned
     * whole, and null or empty text gives "".
     */
    public static String dropLastSegment(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int periodIndex = text.lastIndexOf('.');
        return periodIndex == -1 ? text : text.substring(0, periodIndex);
    }

    // Values of 100 and more are replaced by the range of their magnitude, such as 100...999.
    private static String formatLong(Long data) {
        String dotString = data.toString();
        if (Math.abs(data.longValue()) < 100) {
            return dotString;
        }
        // The sign is kept apart and applied to both bounds. Example: -4567 has four digits, so j
        // = 10^3 = 1000 and j2 = 10^4 - 1 = 9999, giving "-1000...-9999".
        String str = dotString.charAt(0) == '-' ? "-" : "";
        String dotString2 = String.valueOf(Math.abs(data.longValue()));
        long j = Math.round(Math.pow(10.0d, dotString2.length() - 1));
        long j2 = Math.round(Math.pow(10.0d, dotString2.length()) - 1);
        return new StringBuilder(str.length() + 43 + str.length()).append(str)
                .append(j)
                .append("...")
                .append(str)
                .append(j2)
                .toString();
    }
    /**
     * Resolved once by getLogTag, then kept even if the override changes later.
     */
    private String logTag;

    /**
     * Stored and read only through the static setSeparator and getSeparator; stays '\0' until set.
     */
    private char separator = '\0';

    /**
     * Stays -1 until initTimeoutMs sets it to 46000.
     */
    private long timeoutMs = -1L;
    /**
     * Each of the nine loggers pairs this Logger with an Android priority, from 6 (error) down to
     * 2 (verbose). The first boolean is set only on the summary variants and the second only on
     * the raw variants.
     */
    private final LogLevelLogger errorLogger =
            new LogLevelLogger(this,
                6 /* error */,
                false,
                false);
    private final LogLevelLogger errorSummaryLogger =
            new LogLevelLogger(this,
                6 /* error */,
                true,
                false);
    private final LogLevelLogger errorRawLogger =
            new LogLevelLogger(this,
                6 /* error */,
                false,
                true);
    private final LogLevelLogger warnLogger =
            new LogLevelLogger(this,
                5 /* warn */,
                false,
                false);
    private final LogLevelLogger warnSummaryLogger =
            new LogLevelLogger(this,
                5 /* warn */,
                true,
                false);
    private final LogLevelLogger warnRawLogger =
            new LogLevelLogger(this,
                5 /* warn */,
                false,
                true);
    private final LogLevelLogger infoLogger =
            new LogLevelLogger(this,
                4 /* info */,
                false,
                false);
    private final LogLevelLogger debugLogger =
            new LogLevelLogger(this,
                3 /* debug */,
                false,
                false);
    private final LogLevelLogger verboseLogger =
            new LogLevelLogger(this,
                2 /* verbose */,
                false,
                false);

    public Logger(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    public static void initTimeoutMs(Logger logger) {
        logger.timeoutMs = 46000L;
    }

    public static void setSeparator(Logger logger, char separator) {
        logger.separator = separator;
    }

    public static char getSeparator(Logger logger) {
        return logger.separator;
    }

    public static long getTimeoutMs(Logger logger) {
        return logger.timeoutMs;
    }

    @Override
    public final boolean shouldSkipLogging() {
        return false;
    }


    /**
     * Null stays null, so stringify renders it as ""; other text is wrapped so that stringify
     * prints it even in enhanced mode.
     */
    public static Object redact(String text) {
        if (text == null) {
            return null;
        }
        return new RedactedValue(text);
    }

    public final LogLevelLogger getDebugLogger() {
        return debugLogger;
    }

    public final LogLevelLogger getErrorLogger() {
        return errorLogger;
    }

    public final LogLevelLogger getErrorRawLogger() {
        return errorRawLogger;
    }

    public final LogLevelLogger getErrorSummaryLogger() {
        return errorSummaryLogger;
    }

    public final LogLevelLogger getInfoLogger() {
        return infoLogger;
    }

    public final LogLevelLogger getVerboseLogger() {
        return verboseLogger;
    }

    public final LogLevelLogger getWarnLogger() {
        return warnLogger;
    }

    public final LogLevelLogger getWarnRawLogger() {
        return warnRawLogger;
    }

    public final LogLevelLogger getWarnSummaryLogger() {
        return warnSummaryLogger;
    }

    @EnsuresNonNull("logTagDoNotUseDirectly")
    public final String getLogTag() {
        // The lock makes the first resolution happen once when several threads log at the same
        // time.
        synchronized (this) {
            if (this.logTag == null) {
                // A log tag override from the context takes precedence; otherwise the config's
                // context must be non-null and the tag falls back to "FA".
                if (measurementContext.getLogTagOverride() != null) {
                    this.logTag = measurementContext.getLogTagOverride();
                } else {
                    Objects.requireNonNull(measurementContext.getConfig().measurementContext);
                    this.logTag = "FA";
                }
            }
            Preconditions.checkNotNull(this.logTag);
            return this.logTag;
        }
    }

    /**
     * Main logging function.
     * @param logLevel      Android Log.x level.
     * @param skipLogcat    true to not write the message to logcat.
     * @param skipDataPlane true to not pass WARN and higher levels on to the scheduler.
     * @param msg           message.
     * @param v0            extra value to log at the end of the message.
     * @param v1            extra value to log at the end of the message.
     * @param v2            extra value to log at the end of the message.
     */
    public final void log(int logLevel, boolean skipLogcat, boolean skipDataPlane, String msg,
            Object v0, Object v1, Object v2) {
        // Logcat gets the full text: wrap is false, so numbers and objects print through toString
        // instead of being masked.
        if (!skipLogcat && Log.isLoggable(getLogTag(), logLevel)) {
            String strftime = formatMessage(false, msg, v0, v1, v2);
            Log.println(logLevel, getLogTag(), strftime);
        }
        // Only warn (5), error (6) and higher priorities reach the scheduler. msg must be non-null
        // here, so a null message at such a level throws NullPointerException.
        if (!skipDataPlane && logLevel >= 5) {
            Objects.requireNonNull(msg, "null reference");
            TaskScheduler taskScheduler = measurementContext.getSchedulerOrNull();
            // Without a usable scheduler the entry is dropped after one error line to logcat,
            // whatever skipLogcat says.
            if (taskScheduler == null) {
                Log.println(6 /* error */, getLogTag(), "Scheduler not set. Not logging error/warn");
                return;
            }
            if (!taskScheduler.isInitialized()) {
                Log.println(6 /* error */, getLogTag(), "Scheduler not initialized. Not logging error/warn");
                return;
            }
            // Priorities above 8 are capped at 8 before scheduling; for example, 12 becomes 8.
            if (logLevel >= 9) {
                logLevel = 8;
            }
            // The unformatted message and values are passed on; the text built for logcat is not
            // reused here.
            taskScheduler.schedule(new LogTask(this, logLevel, msg, v0, v1, v2));
        }
    }
}
