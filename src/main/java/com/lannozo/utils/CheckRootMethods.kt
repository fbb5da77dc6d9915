/*
 * Reports whether the device looks rooted by running three separate heuristics and returning true
 * as soon as one of them hits. The build-tag check runs first, then the file probes, and only then
 * is a process spawned, so an earlier hit skips the later checks.
 */
package com.lannozo.utils

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class CheckRootMethods {
    companion object {
        fun isDeviceRooted(): Boolean {
            return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
        }

        internal fun checkRootMethod1(): Boolean {
            val buildTags: String? = Build.TAGS
            // Build.TAGS can be null, and then this check reports not rooted.
            return buildTags != null && buildTags.contains("test-keys")
        }

        internal fun checkRootMethod2(): Boolean {
            val paths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )

            // Stops at the first listed path that exists.
            return paths.any { File(it).exists() }
        }

        internal fun checkRootMethod3(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                // A single line of output from which counts as rooted, and empty output counts as
                // not rooted.
                BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() != null }
            } catch (t: Throwable) {
                // Any failure to start or read the process, such as a missing which binary, counts
                // as not rooted.
                false
            } finally {
                // The process is destroyed on every path, including after an exception.
                process?.destroy()
            }
        }
    }
}
