/*
 * Builds ThreadPoolExecutors whose threads all carry the given name, sized from the processor
 * count read once at object init. Each pool uses a bounded queue and CallerRunsPolicy, so a
 * saturated pool runs the task on the submitting thread instead of rejecting it.
 */
package com.belnevan.ihk.common.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorsHelp {

    private val NUMBER_OF_CORES: Int

    private const val KEEP_ALIVE_TIME = 1L

    private val KEEP_ALIVE_TIME_UNIT: TimeUnit = TimeUnit.SECONDS

    private const val SINGLE_CORE_NUMBER = 1

    init {
        NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors()
    }

    fun getExecutorService(
            threadName: String,
            maximumPoolSize: Int = NUMBER_OF_CORES * 2
    ): ExecutorService {
        // ThreadPoolExecutor adds threads beyond the core count only once the queue is full. It
        // throws IllegalArgumentException if maximumPoolSize is below NUMBER_OF_CORES.
        return ThreadPoolExecutor(
                NUMBER_OF_CORES, maximumPoolSize,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                // Each executor gets its own queue of capacity 10000.
                LinkedBlockingQueue<Runnable>(10000), ThreadFactory { r ->
                    val thread = Thread(r)
                    thread.name = threadName
                    thread
                }, ThreadPoolExecutor.CallerRunsPolicy()
        )
    }

    fun getSingleExecutorService(
            threadName: String,
            maximumPoolSize: Int = NUMBER_OF_CORES * 2
    ): ExecutorService {
        // With one core thread, tasks run one at a time until 10000 are queued.
        return ThreadPoolExecutor(
                SINGLE_CORE_NUMBER, maximumPoolSize,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
                LinkedBlockingQueue<Runnable>(10000), ThreadFactory {r ->
                    val thread = Thread(r)
                    thread.name = threadName
                    thread
                }, ThreadPoolExecutor.CallerRunsPolicy()
        )
    }

}
