/*
 * Runs one deferred session step chosen by kind, with the untyped fields cast to the types that
 * kind needs. Kind 0 answers a library request for a client: after a permission check, it fetches
 * from the library callback and pipes the outcome through CallbackDispatcher into a completer.
 * Kind 1 cleans up after a load and drops a client's registration for a key when the load did not
 * succeed. The four-argument constructor always selects kind 1.
 */
package app.session;

import java.io.File;

import app.session.callback.CallbackDispatcher;
import completion.CompletionAdapter;
import futures.AbstractResult;
import futures.AsyncResult;
import futures.CompletableResult;
import futures.DirectExecutor;
import listeners.ResultForwarder;
import tasks.DeferredTask;
import util.Helpers;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object owner;
   public final Object callback;
   public final Object track;
   public final Object name;

   /**
    * The argument order (owner, track, callback, name) differs from the field order, and kind must
    * match the types passed.
    */
   public TaskRunnable(Object owner, Object track, Object callback, Object name, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.track = track;
      this.callback = callback;
      this.name = name;
   }

   public TaskRunnable(SessionImpl owner, AsyncResult callback, Session.ClientInfo track, String name) {
      this.kind = 1;
      this.owner = owner;
      this.callback = callback;
      this.track = track;
      this.name = name;
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0:
         SessionHandler handler = (SessionHandler)this.owner;
         Session.ClientInfo client = (Session.ClientInfo)this.track;
         CompletionAdapter.Completer completer = (CompletionAdapter.Completer)this.callback;
         // 50004 is the command the client must be allowed to run
         if (!handler.permissions.isAllowed(50004, client)) {
            // A refused client gets a null completion, and the library is not touched.
            completer.set(null);
         } else {
            SessionImpl impl = handler.impl;
            LibraryService.LibrarySession.Callback libraryCallback = impl.libraryCallback;
            // The client is prepared before the fetch starts.
            impl.prepareFor(client);
            CompletableResult pending = libraryCallback.fetch();
            // DeferredTask runs on this session's executor once the fetch finishes.
            pending.addListener(new DeferredTask(1, impl, pending, client), new SessionExecutor(impl, 1));
            AbstractResult.Chained chained = Helpers.transformAsync(pending, new CallbackDispatcher(handler, 6));
            // The completer is filled on the direct executor, on whichever thread finishes the
            // chained result.
            chained.addListener(new ResultForwarder(chained, 4, completer), DirectExecutor.INSTANCE);
         }
         break;
      case 1:
         SessionImpl sessionImpl = (SessionImpl)this.owner;
         AsyncResult loadResult = (AsyncResult)this.callback;
         Session.ClientInfo clientInfo = (Session.ClientInfo)this.track;
         String key = (String)this.name;
         int implCount = SessionImpl.implCount;
         // resultOrNull gives null when no Result is available from the load.
         Result result = (Result)SessionImpl.resultOrNull(loadResult);
         // A failed or missing result drops the client's registration for this key
         if (result == null || result.code != 0) {
            Session.ClientCallback clientCallback = clientInfo.callback;
            clientCallback.getClass();
            // Both maps are cleared, key to client and client callback to key, so neither one
            // keeps a stale link. A successful load leaves both entries in place.
            sessionImpl.clientsByKey.remove(key, clientInfo);
            sessionImpl.keysByCallback.remove(clientCallback, key);
         }
         break;
      default:
         com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2)this.owner, (File)this.track, (com.applovin.impl.sdk.c_2.c_3)this.callback, (com.applovin.impl.sdk.c_2.a_2)this.name);
      }

   }
}
