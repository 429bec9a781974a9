/*
 * Static one-line wrappers that forward to JobInfo.Builder.setRequiresBatteryNotLow and
 * AudioManager.abandonAudioFocusRequest so callers reach both through plain methods.
 */
package app.callback;

import android.app.job.JobInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioJobHelper {
   public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresBatteryNotLow(required);
   }

   public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
      manager.abandonAudioFocusRequest(request);
   }
}
