/*
 * Logs to Logcat under one tag and mirrors each line into Crashlytics, prefixing it with the
 * caller's file, method and line taken from the current stack trace. The four public levels funnel
 * into log, which formats, writes and forwards. Any exception while doing so is swallowed and
 * reported as a warning instead.
 */
package com.lannozo.commons.logger

import android.util.Log
import com.lannozo.commons.crashlytics.Crashlytics
import java.util.Locale

object Logger {

    private const val TAG = "LannoZo"

    /**
     * Fixed stack depth assumed to reach the code that called i, d, w or e; adding or removing a
     * frame between them shifts which frame is reported.
     */
    private const val CALLER_INDEX = 7

    private const val TRACE_FORMAT = "(%s::%s:%d)"

    private val element: StackTraceElement
        get() = Thread.currentThread().stackTrace[CALLER_INDEX]

    @JvmStatic
    fun i(message: String?, vararg arguments: Any?) = log(LogType.I, message, arguments)

    @JvmStatic
    fun d(message: String?, vararg arguments: Any?) = log(LogType.D, message, arguments)

    @JvmStatic
    fun w(message: String?, vararg arguments: Any?) = log(LogType.W, message, arguments)

    @JvmStatic
    fun e(message: String?, vararg arguments: Any?) = log(LogType.E, message, arguments)

    private fun log(type: LogType, message: String?, arguments: Array<out Any?>) {
        try {
            val formatMessage = format(message, arguments)
            type.action(formatMessage)
            Crashlytics.log(formatMessage)
        } catch (cause: Throwable) {
            Log.w(TAG, "Failure when logging: ${cause.message}")
        }
    }

    private fun format(message: String?, arguments: Array<out Any?>): String = when {
        arguments.isEmpty() -> "${trace()} $message"
        else -> "${trace()} $message ${arguments.toList()}"
    }

    private fun trace(): String = String.format(
        Locale.ENGLISH,
        TRACE_FORMAT,
        element.normalizedFileName,
        element.methodName,
        element.lineNumber
    )

    private val StackTraceElement.normalizedFileName
        get() = with(fileName) {
            // Cuts at the first dot, so Logger.kt becomes Logger; a name with no dot gives -1 and
            // substring throws, which log catches.
            val dotIndex = fileName.indexOf('.')
            fileName.substring(0, dotIndex)
        }

    private enum class LogType(val action: (String) -> Unit) {

        I({ message -> Log.i(TAG, message) }),

        D({ message -> Log.d(TAG, message) }),

        W({ message -> Log.w(TAG, message) }),

        E({ message -> Log.e(TAG, message) })
    }
}
