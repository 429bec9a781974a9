/*
 * Copies a dataset id, endpoint and access key from a map into a private SharedPreferences file,
 * as strings. It reaches that file through the Facebook SDK's application context.
 */
package app.jalrinia

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

object JalriNiaCredentials {
    private val TAG = JalriNiaCredentials::class.java.canonicalName

    var enabled = false


    fun saveCredentials(credentialsUpdate: HashMap<String, Any>) {
        val jalriNiaPrefs = FacebookSdk.getApplicationContext()
            .getSharedPreferences(
                "com.facebook.sdk.JalriNiaSavedCredentials",
                Context.MODE_PRIVATE
            ) ?: return
        val datasetId =
            credentialsUpdate["dataset_id"]
        val url =
            credentialsUpdate["endpoint"]
        val accessKey =
            credentialsUpdate["access_key"]
        // All three keys must be present, or nothing is written, so a partial map never overwrites
        // some stored values while leaving others.
        if (datasetId == null || url == null || accessKey == null) {
            return
        }
        val editor = jalriNiaPrefs.edit()
        editor.putString("dataset_id", datasetId.toString())
        editor.putString("endpoint", url.toString())
        editor.putString("access_key", accessKey.toString())
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller does not block.
        editor.apply()
        // The logging check's result is unused: the log line it guarded is gone.
        FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)
    }
}
