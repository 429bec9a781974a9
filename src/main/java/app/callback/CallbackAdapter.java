/*
 * Single object that implements many unrelated callback interfaces and serves each from one stored
 * payload. The interface method that is called decides how the payload is cast, so an instance
 * works only through the interface its payload fits; a mismatched payload fails with
 * ClassCastException. Most methods hand straight off to the payload: logging an analytics event,
 * notifying a session's player wrapper, applying items through a controller, running pending
 * uploads, or telling a remote session binder to stop. invoke alone also switches on kind to
 * choose a Player.Listener notification.
 */
package app.callback;

import android.os.Bundle;
import android.os.RemoteException;

import com.applovin.impl.tl;
import com.applovin.impl.ub_2;

import analyticsevents.EventLogger;
import analyticsproxy.AnalyticsProxy;
import app.session.ControllerImpl;
import app.session.SessionContract;
import app.session.SessionImpl;
import app.session.SessionService;
import app.session.SongItem;
import concurrent.PendingResult;
import function.Mapper;
import media.DeviceInfo;
import media.Player;
import synchronization.SyncGuard;
import uploader.UploadScheduler;
import util.ListenerSet;

import java.util.List;

public final class CallbackAdapter implements ListenerSet.Event, ControllerImpl.RemoteTask, SessionImpl.ControllerAction, SessionService.ControllerCall, ub_2.a_2, Mapper, SyncGuard.CriticalSection, EventLogger {
   public final int kind;
   public final Object payload;

   /**
    * Arguments are payload first, then kind; kind only matters for invoke.
    */
   public CallbackAdapter(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   public final Object a() {
      return com.applovin.impl.adview.a_2.u((com.applovin.impl.adview.a_2)this.payload);
   }

   public final void run(SessionContract.SessionBinder binder, int sequence) throws RemoteException {
      DeviceInfo deviceInfo = ((ControllerImpl)this.payload).state.deviceInfo;
      binder.stop();
   }

   public final Object apply(Object ad) {
      return com.applovin.impl.sdk.ad.b_2.Y((com.applovin.impl.sdk.ad.b_2)this.payload, (tl)ad);
   }

   public final void logEvent(Bundle params) {
      ((AnalyticsProxy)this.payload).eventLogger.logEvent(params);
   }

   public final void perform(SessionContract.ControllerInfo controller) {
      ((SessionImpl)this.payload).host.playerWrapper.notifyChanged();
   }

   /**
    * Passes the stored item list to the controller implementation for the given controller and
    * returns its pending result.
    */
   public final PendingResult call(ControllerImpl controllerImpl, SessionContract.ControllerInfo controller, int sequence) {
      List items = (List)this.payload;
      int version = SessionService.version;
      return controllerImpl.applyItems(controller, items);
   }

   public final Object execute() {
      return ((UploadScheduler)this.payload).runPending();
   }

   public final void invoke(Object listener) {
      // Kind 0 reports a play-state change from a PlaybackSnapshot, kind 1 a volume change read
      // from the player payload, and any other kind a SongItem's enabled flag; the payload must
      // match the kind or the cast throws.
      switch(this.kind) {
      case 0:
         PlaybackSnapshot snapshot = (PlaybackSnapshot)this.payload;
         Player.Listener playerListener = (Player.Listener)listener;
         boolean playWhenReady = snapshot.playWhenReady;
         playerListener.onPlayStateChanged(snapshot.changeReason, playWhenReady);
         break;
      case 1:
         androidx.media3.exoplayer.f_2 player = (androidx.media3.exoplayer.f_2)this.payload;
         ((Player.Listener)listener).onVolumeChanged(player.N);
         break;
      default:
         SongItem item = (SongItem)this.payload;
         ((Player.Listener)listener).onEnabledChanged(item.enabled);
      }

   }
}
