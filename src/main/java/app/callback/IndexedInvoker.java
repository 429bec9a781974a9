/*
 * Listener event that holds a payload, an int index and a kind choosing what to deliver. Kind 0
 * sends a timeline change with the index as reason, kind 1 a bare player event, and other kinds an
 * item change with the index and the item's state; the payload must fit the kind.
 */
package app.callback;

import com.applovin.impl.gc_2;

import app.session.SongItem;
import app.session.callback.PlayerEventListener;
import media.Player;
import util.ListenerSet;

public final class IndexedInvoker implements ListenerSet.Event, gc_2.a_2 {
   public final int kind;
   public final Object payload;
   public final int index;

   /**
    * Arguments are index, kind, then payload.
    */
   public IndexedInvoker(int index, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.index = index;
   }

   public final void invoke(Object listener) {
      switch(this.kind) {
      case 0:
         PlaybackSnapshot snapshot = (PlaybackSnapshot)this.payload;
         int reason = this.index;
         ((Player.Listener)listener).onTimelineChanged(snapshot.timeline, reason);
         break;
      case 1:
         ((PlayerEventListener)listener).onPlayerEvent();
         break;
      default:
         SongItem item = (SongItem)this.payload;
         int value = this.index;
         ((Player.Listener)listener).onItemChanged(value, item.info.state);
      }

   }

   public final void a(Object target) {
      com.applovin.impl.r0_2.H((com.applovin.impl.s0_2.a_2)this.payload, this.index, (com.applovin.impl.s0_2)target);
   }
}
