/*
 * Registers one periodic job for JobSchedulerService under JOB_ID, and keeps only the application
 * context so an Activity passed in is not held.
 */
package keepalive

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.obrenia.music.player.alive.JobSchedulerService
import java.util.concurrent.TimeUnit

/**
 * Schedules the keep-alive job run by [JobSchedulerService]; the service finishes each run with
 * a reschedule request, so one schedule keeps it coming back.
 */
class JobSchedulerUtil(context: Context) {

    private val appContext = context.applicationContext
    private val scheduler = appContext.getSystemService(JobScheduler::class.java)

    fun schedule() {
        // A job already queued under the id is left as it is.
        if (scheduler.getPendingJob(JOB_ID) != null) return
        val job = JobInfo.Builder(JOB_ID, ComponentName(appContext, JobSchedulerService::class.java))
            .setPeriodic(TimeUnit.MINUTES.toMillis(15))
            .build()
        scheduler.schedule(job)
    }

    companion object {
        const val JOB_ID = 10001

        var instance: JobSchedulerUtil? = null
    }
}
