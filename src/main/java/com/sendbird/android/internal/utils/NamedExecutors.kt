/*
 * Wraps java.util.concurrent executor factories so each passes the given prefix to
 * NamedThreadFactory for the threads it creates. The cancelable variant instead hands the prefix
 * to CancelableExecutorService.
 */
package com.sendbird.android.internal.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object NamedExecutors {

    fun newSingleThreadScheduledExecutor(threadNamePrefix: String): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(threadNamePrefix))

    fun newSingleThreadExecutor(threadNamePrefix: String): ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix))

    fun newCancelableSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
        CancelableExecutorService.newSingleThreadExecutor(threadNamePrefix)

    fun newCachedThreadPool(threadNamePrefix: String): ExecutorService =
        Executors.newCachedThreadPool(NamedThreadFactory(threadNamePrefix))

    /**
     * nThreads must be positive, since Executors.newFixedThreadPool rejects zero or less.
     */
    fun newFixedThreadPool(nThreads: Int, threadNamePrefix: String): ExecutorService =
        Executors.newFixedThreadPool(nThreads, NamedThreadFactory(threadNamePrefix))
}
