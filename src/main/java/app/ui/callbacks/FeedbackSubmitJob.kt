/*
 * Sends the feedback form to the server and reports the outcome. The job reads the email and
 * detail fields from the activity binding, then posts them as JSON together with the locale
 * country, device model, SDK level and whether a cookie is stored. It then waits for the string
 * response. The launch extension runs the job in an ErrorScope bound to a lifecycle owner.
 */
package app.ui.callbacks

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import app.feedback.ErrorScope
import tasks.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import app.discover.PrefsStore
import app.util.toast
import com.drake.net.Post
import com.obrenia.music.databinding.ActivityFeedbackBinding
import com.obrenia.music.ui.activity.FeedbackActivity
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.Locale

class FeedbackSubmitJob(
    val activity: FeedbackActivity,
    ) {
    suspend fun invoke(scope: CoroutineScope){
        val email = (activity.binding as ActivityFeedbackBinding).editEmail.editableText.toString()
        val feedback =  (activity.binding as ActivityFeedbackBinding).editDetail.editableText.toString()
        val result = scope.Post<String>("head/feedback") {
            json(
                "packageName" to "com.pulsemusicplayer.app",
                "mailbox" to email,
                "nationName" to Locale.getDefault().country,
                "subject" to if (PrefsStore.ytbCookie.isNotEmpty()) "yes" else "no",
                "depicted" to feedback,
                "phoneModel" to Build.MODEL,
                "clientVersion" to "1.1.6",
                "phoneVersion" to Build.VERSION.SDK_INT.toString()
            )
        }.await()

        // Only a returnCode of 200 closes the form, and the activity finishes before the success
        // toast; a body that is not JSON or lacks returnCode makes JSONObject throw.
        val json = JSONObject(result)
        if (json.getInt("returnCode") == 200) {
            activity.finish()
            activity.getString(R.string.feedback_successful).toast(0)
        } else {
            activity.getString(R.string.feedback_failed).toast(0)
        }
    }
}

/** Runs the submission job in an ErrorScope of owner (on the main thread; the request itself runs on IO). */
fun CoroutineLauncher.launch(owner: LifecycleOwner, context: CoroutineContext?, job: FeedbackSubmitJob): ErrorScope =
    ErrorScope(owner).apply { launch { job.invoke(this) } }
