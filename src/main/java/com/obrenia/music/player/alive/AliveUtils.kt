/*
 * Starts three separate keep-alive mechanisms: a unique periodic WorkManager job, a JobScheduler
 * job through JobSchedulerUtil, and the self-restarting AlarmService. Each sits in its own try, so
 * a failure in one does not stop the others.
 */
package com.obrenia.music.player.alive

import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import keepalive.JobSchedulerUtil

object AliveUtils {
    fun keepAlive(context: Context) {
        try {
            scheduleKeepAliveWork(context)
        } catch (e: Exception) {
        }
        try {
            // The shared JobSchedulerUtil is created on the first call and reused on later ones.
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
        val wm = WorkManager.getInstance(context)
        // Runs every 15 minutes, which is WorkManager's minimum interval, with a 5-minute flex
        // window at the end of each period.
        val req = PeriodicWorkRequest.Builder(KeepAliveWork::class.java, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
            .build()
        // KEEP leaves an already enqueued "rm_work_alive" job alone, so repeated calls do not
        // reset its schedule.
        wm.enqueueUniquePeriodicWork(
            /* uniqueWorkName = */ "rm_work_alive",
            /* existingWorkPolicy = */ ExistingPeriodicWorkPolicy.KEEP,
            /* work = */ req
        )
    }

    class KeepAliveWork(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            // Does nothing and reports success, so only the periodic scheduling has any effect.
            return Result.Success()
        }
    }
}
