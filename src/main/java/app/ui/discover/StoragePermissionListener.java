/*
 * Handles the storage permission result for a LocalMusicFragment. When permission is granted, it
 * hides the fragment's no-permission layout, starts a local file scan, and then reports an
 * allow_storage_IM event with the device id to Firebase Analytics. When a matching token is
 * configured, the same event also goes to Adjust. Analytics failures are caught and logged, so
 * they cannot undo the layout change or the scan, which run first.
 */
package app.ui.discover;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrenia.music.databinding.FragmentLocalBinding;

import app.media.ext.EventCodes;
import app.config.ConfigManager;
import app.startup.AppState;
import kotlin.jvm.internal.Intrinsics;
import app.session.ErrorLogger;
import permission.PermissionCallback;
import app.discover.LocalFileManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class StoragePermissionListener implements PermissionCallback {

    public final LocalMusicFragment fragment;

    public StoragePermissionListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted(ArrayList arrayList, boolean all) {
        LocalMusicFragment fragment = this.fragment;
        int flag = LocalMusicFragment.DEFAULT_FLAG;
        // Throws if the fragment is null, before the binding is touched. The hide and the scan run
        // outside the try block, so any failure there propagates to the caller.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = ((FragmentLocalBinding) fragment.getBinding()).noPermissionLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.noPermissionLayout");
        // 8 is View.GONE, so the layout takes no space and is already hidden when startScan(true)
        // runs.
        view.setVisibility(8);
        LocalFileManager.startScan(true);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
            FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("allow_storage_IM", bundle);
            // The Adjust token is looked up by event name. Every key in the Firebase bundle is
            // copied into the Adjust event as a string callback parameter, so both services
            // receive the same device id.
            String str = EventCodes.eventCodes.get("allow_storage_IM");
            if (str != null) {
                AdjustEvent adjustEvent = new AdjustEvent(str);
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    adjustEvent.addCallbackParameter(next, String.valueOf(bundle.get(next)));
                }
                Adjust.trackEvent(adjustEvent);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            // A missing token is itself reported to Firebase as adjust_null with the event name,
            // which makes unmapped events visible.
            if (str == null) {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(application)");
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", "allow_storage_IM");
                instance.logEvent("adjust_null", bundle2);
            }
            String bundle3 = bundle.toString();
            Intrinsics.checkNotNullExpressionValue(bundle3, "bundle.toString()");
            // Removes the word Bundle from the bundle's text, so the log line shows only the
            // braces and the key-value pairs.
            Log.i("logEvent", "allow_storage_IM   " + bundle3.replace("Bundle", ""));
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("logEvent: "), "AudioPlayer");
        }
    }

    @Override
    public final void onDenied(ArrayList arrayList) {
    }
}
