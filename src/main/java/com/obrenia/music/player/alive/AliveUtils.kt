package com.obrenia.music.player.alive

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import h5.l_2
import h5.p_2
import i5.g_2
import i5.k_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import keepalive.JobSchedulerUtil

object AliveUtils {
    /**
     * Each scheduler has its own try, so a failure in one still lets the others run. Exceptions
     * are dropped.
     */
    fun keepAlive(context: Context) {
        try {
            scheduleKeepAliveWork(context)
        } catch (e: Exception) {
        }
        try {
            // Creates the shared scheduler once and reuses it on later calls.
            if (JobSchedulerUtil.instance == null) {
                JobSchedulerUtil.instance = JobSchedulerUtil(context)
            }
            (JobSchedulerUtil.instance as JobSchedulerUtil).schedule()
        } catch (e: Exception) {
        }
        try {
            context.startService(Intent(context, AlarmService::class.java))
        } catch (e: Exception) {
        }
    }

    fun scheduleKeepAliveWork(context: Context) {
        val wm = k_2.b(context)
        val req: p_2 = l_2.a_2(TimeUnit.MINUTES, TimeUnit.MINUTES)
            .a()
        // Uses a fixed unique name, so repeated calls resolve against the same work entry under
        // the given policy.
        g_2(
            wm,
            /* uniqueWorkName = */ "rm_work_alive",
            /* existingWorkPolicy = */ 2,
            /* work = */ Collections.singletonList(req as l_2)
        ).a()
    }

    class KeepAliveWork(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        /**
         * The work does nothing and always reports success.
         */
        override fun doWork(): Result {
            return Result.Success()
        }
    }
}
