/*
 * Job that finishes through a Handler on the thread that created the service. onStartJob posts
 * message 10001 carrying the parameters, and the handler then calls jobFinished and asks for a
 * reschedule.
 */
package com.obrenia.music.player.alive

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build
import android.os.Handler
import android.os.Message

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class JobSchedulerService : JobService() {
    private val handler: Handler = Handler { msg -> handleMessage(msg) }

    companion object {

        var isRunning = false
    }
    override fun onStartJob(params: JobParameters): Boolean {
        isRunning = true
        val message = Message()
        message.obj = params
        message.what = 10001
        handler.sendMessage(message)
        // Returning true tells the system the job keeps running until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        handler.removeMessages(10001)
        // Drops the pending message, and returning false asks for no retry.
        return false
    }

    private fun handleMessage(msg: Message): Boolean {
        val jobParameters: JobParameters = msg.obj as JobParameters

        if (msg.what == 10001) {
            jobFinished(jobParameters, true)
        }

        return false
    }
}
