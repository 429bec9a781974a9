/*
 * Carries one Parameters value along two paths: accept applies it to a PlayerHost, and invoke
 * reports it to a player event listener.
 */
package app.session;

import player.Parameters;
import player.PlayerEvents;
import util.Consumer;
import util.Dispatcher;

public final class ParamBinder implements Dispatcher.Event, Consumer {
   public final Parameters value;

   public ParamBinder(Parameters parameters) {
      this.value = parameters;
   }

   @Override
   public void accept(Object target) {
      Parameters parameters = this.value;
      PlayerHost host = (PlayerHost)target;
      int stubCount = SessionStub.stubCount;
      // The host receives the very Parameters instance given at construction.
      host.setParameters(parameters);
   }

   @Override
   public void invoke(Object listener) {
      // Listeners are notified with the same instance that was applied to the host.
      Parameters parameters = this.value;
      ((PlayerEvents.Listener)listener).onParametersChanged(parameters);
   }
}
