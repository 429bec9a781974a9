/*
 * Packages a position and count as a remote task that sends that range with the caller-assigned
 * sequence number to a session binder.
 */
package app.session;

import android.os.RemoteException;

public final class ParamInvoker implements SongItem.RemoteTask {
   public final SongItem host;
   public final int position;
   public final int count;

   public ParamInvoker(SongItem host, int position, int count) {
      this.host = host;
      this.position = position;
      this.count = count;
   }

   @Override
   public void execute(RemoteSessionBinder binder, int sequence) throws RemoteException {
      SongItem item = this.host;
      int position = this.position;
      int count = this.count;
      // The stored position and count are sent unchanged. A RemoteException from the binder
      // reaches the caller.
      binder.sendRange(item.controllerStub, sequence, position, count);
   }
}
