/*
 * Holds one deferred action chosen by kind and runs it when posted. Kind 0 makes sure a
 * notification controller is connected for a media session and hooks the service's listener into
 * that session. The other kinds forward their stored arguments to external helpers. The three
 * untyped fields are cast according to kind, so the constructor arguments must match the kind they
 * are used with.
 */
package app.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import handlers.PostedTask;
import legacy.LegacyBinder;
import util.Helpers;

import java.util.Objects;

public final class MediaNotificationTask implements Runnable {
   public final int kind;
   public final Object owner;
   public final Object session;
   public final Object context;

   public MediaNotificationTask(int kind, Object owner, Object session, Object context) {
      this.kind = kind;
      this.owner = owner;
      this.session = session;
      this.context = context;
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0:
         SessionService service = (SessionService)this.owner;
         NotificationController controller = (NotificationController)this.session;
         Session mediaSession = (Session)this.context;
         service.getClass();
         // Connects a controller for the session once and keeps its future
         if (!controller.controllerFutures.containsKey(mediaSession)) {
            NotificationController.ControllerListener listener = new NotificationController.ControllerListener(controller.service, mediaSession);
            Bundle hints = new Bundle();
            // This hint is set to true and copied into the hints of the connection below.
            hints.putBoolean("androidx.media3.session.MediaNotificationManager", true);
            LegacyConnector noConnector = null;
            SessionService controllerService = controller.service;
            SessionToken token = mediaSession.impl.token;
            Objects.requireNonNull(controllerService);
            Objects.requireNonNull(token);
            Bundle emptyHints = Bundle.EMPTY;
            if (Looper.myLooper() == null) {
               Looper.getMainLooper();
            }

            Bundle connectionHints = new Bundle(hints);
            // The controller future, the connection and its start-up all run on the main looper,
            // whatever thread runs this task.
            Looper mainLooper = Looper.getMainLooper();
            Objects.requireNonNull(mainLooper);
            ControllerFuture future = new ControllerFuture(mainLooper);
            LegacyConnector connector = noConnector;
            // Only a token whose info reports legacy gets a LegacyConnector built from the
            // service; other tokens connect with a null connector.
            if (token.info.isLegacy()) {
               connector = new LegacyConnector(new LegacyBinder(controllerService));
            }

            ControllerConnection connection = new ControllerConnection(controllerService, token, connectionHints, listener, mainLooper, future, connector);
            // Starting the connection is posted to the main-thread handler instead of running
            // inline.
            Helpers.post(new Handler(mainLooper), new PostedTask(future, 2, connection));
            // The future is stored before its listener is attached, so a later run for the same
            // session sees it in the map and does not connect a second time.
            controller.controllerFutures.put(mediaSession, future);
            // ControllerReadyTask runs on the controller's main executor once the connection
            // future completes.
            future.addListener(new ControllerReadyTask(controller, future, listener, mediaSession, 0), controller.mainExecutor);
         }

         // This runs on every kind-0 run, even when a controller already existed, so the session
         // always gets a fresh service listener.
         SessionService.ServiceListener serviceListener = service.new ServiceListener();
         mediaSession.impl.serviceListener = serviceListener;
         break;
      case 1:
         com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2)this.owner, (String)this.session, (String)this.context);
         break;
      default:
         com.applovin.impl.sdk.l_2.a((com.applovin.impl.sdk.l_2)this.owner, (com.applovin.impl.sdk.ad.b_2)this.session, (Context)this.context);
      }

   }
}
