/*
 * Packs a deferred action and three untyped arguments into a Runnable whose branch is picked by
 * kind when it runs. Kind 0 hands a period list and a period id onward, kind 2 routes a media
 * button key event, and kinds 3 and 4 delegate to static ad SDK helpers. Every other kind,
 * including 1, has a messaging service handle an intent and then completes a task.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.fc_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.compat.SessionCompat;
import app.messaging.MessagingService;
import app.session.CallbackHolder;
import app.session.MediaSession;
import app.session.SessionImpl;
import app.session.SessionStub;
import app.source.MediaSource;

public final class CommandRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CommandRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                androidx.media3.exoplayer.l_2 owner = (androidx.media3.exoplayer.l_2) first;
                com.google.common.collect.y_2.a_2 periods = (com.google.common.collect.y_2.a_2) second;
                MediaSource.PeriodId periodId = (MediaSource.PeriodId) third;
                owner.c.V(periods.f(), periodId);
                break;
            case 2:
                SessionImpl.MediaButtonHandler handler = (SessionImpl.MediaButtonHandler) first;
                MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) second;
                KeyEvent keyEvent = (KeyEvent) third;
                // Key events from the media notification's own controller are applied directly.
                // Those from any other controller are dispatched through the session stub as
                // command code 1, tagged with that controller's remote user info.
                if (handler.this$0.isMediaNotificationController(controller)) {
                    handler.this$0.applyMediaButtonKeyEvent(keyEvent, false);
                } else {
                    SessionStub stub = handler.this$0.sessionStub;
                    SessionCompat.RemoteUserInfo remoteUserInfo = controller.remoteUserInfo;
                    stub.dispatchCommand(1, new CallbackHolder(stub, 4), remoteUserInfo, true);
                }
                // Cleared after either path, so the handler no longer holds this finished
                // runnable.
                handler.pendingRunnable = null;
                return;
            case 3:
                fc_2.Q((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                break;
            case 4:
                ImageViewUtils.g((com.applovin.impl.sdk.j_2) this.first, (Bitmap) this.second, (ImageView) this.third);
                break;
            default:
                MessagingService service = (MessagingService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                // The finally block completes the task with null even when handleIntent throws, so
                // anything waiting on the task is released; the exception still propagates out of
                // run.
                try {
                    service.handleIntent(intent);
                } finally {
                    taskCompletionSource.setResult(null);
                }
                break;
        }
    }
}
