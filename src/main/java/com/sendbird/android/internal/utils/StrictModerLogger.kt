/*
 * Receives Android StrictMode thread and VM violations and logs each as an error unless its stack
 * trace text contains an allowList entry.
 */
package com.sendbird.android.internal.utils

import android.os.StrictMode
import android.os.strictmode.Violation
import com.sendbird.android.internal.log.Logger

internal object StrictModerLogger : StrictMode.OnThreadViolationListener, StrictMode.OnVmViolationListener {
    /**
     * Entries are matched as plain substrings of the whole stack trace string, so a match anywhere
     * in the trace silences the violation.
     */
    private val allowList = listOf(
        "com.android.commands.am.Instrument\$TextStatusReporter",
        "androidx.test.runner.AndroidJUnitRunner",
        "Untagged socket detected;"
    )

    override fun onThreadViolation(v: Violation) {
        val traces = v.stackTraceToString()
        if (allowList.any { traces.contains(it) }) {
            return
        }

        Logger.e("StrictMode policy violation:", v)
    }

    override fun onVmViolation(v: Violation) {
        val traces = v.stackTraceToString()
        if (allowList.any { traces.contains(it) }) {
            return
        }
        Logger.e("StrictMode policy violation:", v)
    }
}
