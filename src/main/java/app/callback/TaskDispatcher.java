/*
 * Packages a target, a data object and an extra object for a later run(), which casts them by mode
 * and makes one call. Mode 0 reports a LoadData for an (Integer, PeriodId) pair. Mode 1 tells a
 * renderer listener about a new input format. Modes 2 and 3 pass their objects to static methods
 * of the owner types. Other modes start a Task from a Callable and link its outcome to a
 * TaskCompletionSource.
 */
package app.callback;

import android.app.Activity;
import android.util.Pair;

import com.applovin.impl.c5_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import concurrent.SharedExecutors;
import media.TrackFormat;
import mediasource.LoadData;
import mediasource.Source;
import mediautil.PlatformUtil;
import renderer.RendererListener;
import shared.AdResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Runs one of several deferred calls, selected by mode.
public final class TaskDispatcher implements Runnable {
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;

    public TaskDispatcher(int mode, Object target, Object data, Object extra) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                androidx.media3.exoplayer.m_2.a_2 owner = (androidx.media3.exoplayer.m_2.a_2) target;
                Pair token = (Pair) data;
                LoadData request = (LoadData) extra;
                owner.this$0.h.f0((Integer) token.first, (Source.PeriodId) token.second, request);
            }
            case 1 -> {
                RendererListener.Dispatcher owner = (RendererListener.Dispatcher) target;
                TrackFormat manifest = (TrackFormat) data;
                FormatReuseInfo session = (FormatReuseInfo) extra;
                RendererListener downloader = owner.listener;
                int sdkInt = PlatformUtil.sdkInt;
                // The listener is read from the dispatcher when run() executes, not when this
                // runnable was built.
                downloader.onInputFormatChanged(manifest, session);
            }
            case 2 -> {
                c5_2 owner = (c5_2) target;
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) data;
                AdResult ava = (AdResult) extra;
                c5_2.a(owner, ad, ava);
            }
            case 3 -> {
                com.applovin.impl.mediation.g_2 owner = (com.applovin.impl.mediation.g_2) target;
                MaxAdapterResponseParameters parameters = (MaxAdapterResponseParameters) data;
                Activity activity = (Activity) extra;
                com.applovin.impl.mediation.g_2.p(owner, parameters, activity);
            }
            // The Callable runs on the thread that runs this runnable. Only the continuation that
            // copies the Task's outcome into completionSource runs on the given executor, as mode
            // 9 of TaskContinuation.
            default -> {
                Callable callable = (Callable) target;
                Executor executor = (Executor) data;
                TaskCompletionSource completionSource = (TaskCompletionSource) extra;
                ExecutorService sharedExecutor = SharedExecutors.executor;
                try {
                    Task task = (Task) callable.call();
                    task.continueWith(executor, new TaskContinuation(completionSource, 9));
                } catch (Exception exception) {
                    completionSource.setException(exception);
                }
            }
        }
    }
}
