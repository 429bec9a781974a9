/*
 * Turns a finished library lookup into a follow-up result for one client. A successful lookup
 * whose entry is browsable may start a LoadTask for that client, and then yields an immediate
 * success. Any other lookup yields an immediate error. The client, library session, key and loader
 * are fixed at construction, so apply only reads them and can run for each incoming result without
 * other setup.
 */
package app.session;

import android.os.SystemClock;
import android.text.TextUtils;

import futures.AsyncFunction;
import futures.AsyncResult;
import futures.Results;
import player.MediaEntry;

public final class AdLoadMapper implements AsyncFunction {
   public final Session.ClientInfo track;
   public final LibraryService.LibrarySession cache;
   public final String key;
   public final LibraryService.Loader loader;

   public AdLoadMapper(LibraryService.Loader loader, LibraryService.LibrarySession cache, Session.ClientInfo track, String key) {
      this.track = track;
      this.cache = cache;
      this.key = key;
      this.loader = loader;
   }

   @Override
   public AsyncResult apply(Object input) {
      Session.ClientInfo client = this.track;
      Session session = this.cache;
      String key = this.key;
      LibraryService.Loader loader = this.loader;
      Result result = (Result)input;
      // Only code 0 with a non-null MediaEntry whose details mark it browsable takes the load
      // path. A null or false browsable flag falls through to the error return.
      if (result.code == 0) {
         Object value = result.value;
         if (value != null) {
            Boolean browsable = ((MediaEntry)value).details.browsable;
            if (browsable != null && browsable) {
               relay: {
                  // A client whose version is 0 skips dispatching but still gets the success
                  // result below.
                  if (client.version != 0) {
                     int index = 0;
                     SessionImpl impl = (SessionImpl)session.impl;
                     // An empty or null key is rejected only for clients that would be dispatched.
                     if (TextUtils.isEmpty(key)) {
                        throw new IllegalArgumentException();
                     }

                     // A relayed client is replaced by the first connected client that can take the load
                     if (impl.relayEnabled && impl.isRelayed(client)) {
                        com.google.common.collect.y_2<Session.ClientInfo> clients = impl.stub.connections.getClients();
                        // Scans clients in list order and stops at the first one that passes
                        // canRelay. If none passes, client becomes null and the labelled break
                        // skips the dispatch.
                        while(true) {
                           if (index < clients.size()) {
                              client = clients.get(index);
                              if (!BaseSessionImpl.canRelay(client)) {
                                 ++index;
                                 continue;
                              }
                           } else {
                              client = null;
                           }

                           if (client == null) {
                              break relay;
                           }

                           break;
                        }
                     }

                     // The task goes to the original client, or to the chosen relay client when
                     // the original is relayed.
                     impl.dispatch(client, new LoadTask(impl, key, loader));
                  }
               }

               // The success result carries the current elapsedRealtime timestamp.
               return Results.immediate(new Result<>(0, SystemClock.elapsedRealtime(), null, null, null, 1));
            }
         }
      }

      // A lookup that succeeded but had no value, or a non-browsable one, still has code 0, so it
      // is reported as -3. Any other code passes through unchanged; for example -2 stays -2.
      int code = result.code;
      return Results.immediate(Result.ofError(code == 0 ? -3 : code));
   }
}
