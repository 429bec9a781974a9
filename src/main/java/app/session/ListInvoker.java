/*
 * Packages one "send items at a position" request as a remote task, so it can run later against a
 * session binder with the sequence number assigned at that time.
 */
package app.session;

import android.os.RemoteException;

import player.ParcelableList;
import util.BundleUtil;

import java.util.List;

public final class ListInvoker implements SongItem.RemoteTask {
   public final SongItem host;
   public final int position;
   public final List items;

   public ListInvoker(int position, SongItem host, List items) {
      this.host = host;
      this.position = position;
      this.items = items;
   }

   @Override
   public void execute(RemoteSessionBinder binder, int sequence) throws RemoteException {
      SongItem item = this.host;
      int position = this.position;
      List items = this.items;
      // Each item is converted to a Bundle through BundleMapper(2) and wrapped in a ParcelableList
      // so it can cross the binder. A RemoteException from sendItems propagates to the caller.
      binder.sendItems(item.controllerStub, sequence, position, new ParcelableList(BundleUtil.toBundleList(new BundleMapper(2), items)));
   }
}
