/*
 * Serves as a single stateless adapter for many callback interfaces, with type choosing the
 * behaviour where a method has more than one. Some methods act on their own: resetting or filling
 * a PlayerHost, reporting a state change, passing an item straight to its target, or starting the
 * tracker. apply either forwards an object or joins the blobs of a cursor into one array. read
 * builds a BinaryImage from a JSON object. Methods that never read type behave the same for every
 * instance.
 */
package app.session;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.impl.a9_2;
import com.applovin.impl.fe_2;
import com.applovin.impl.fo;
import com.applovin.impl.gc_2;
import com.applovin.impl.j8_2;
import com.applovin.impl.jw;
import com.applovin.impl.l6_2;
import com.applovin.impl.lr;
import com.applovin.impl.n8_2;
import com.applovin.impl.tl;

import dispatch.Item;
import encoding.Encoder;
import format.Encoding;
import json.JsonCodec;
import player.PlayerEvents;
import report.BinaryImage;
import report.ReportText;
import safety.CrashGuard;
import storage.BlobStore;
import tracking.Tracker;
import transform.Transformer;
import util.Consumer;
import util.Dispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchingAdapter implements Dispatcher.Event, Consumer, SessionStub.PlayerTask, Item.Handler, Transformer, com.applovin.impl.o2_2.a_2, n8_2, gc_2.b_2, com.facebook.internal.e_2.a_2, BlobStore.CursorFunction, JsonCodec.ObjectReader {
   public final int type;

   public SwitchingAdapter(int type) {
      this.type = type;
   }

   @Override
   public void accept(Object target) {
      ((PlayerHost)target).reset();
   }

   @Override
   public void bindList(PlayerHost host, Session.ClientInfo client, List items) {
      int stubCount = SessionStub.stubCount;
      host.setItems(items);
   }

   @Override
   public Object apply(Object input) {
      switch(this.type) {
      case 4:
         return fe_2.z((tl)input);
      case 10:
         return com.applovin.impl.sdk.ad.b_2.M((tl)input);
      // Any type other than 4 or 10 treats the input as a Cursor.
      default:
         Cursor cursor = (Cursor)input;
         Encoding encoding = BlobStore.ENCODING;
         ArrayList chunks = new ArrayList();

         // Collects every blob of the cursor and joins them into one array
         int total = 0;
         // Reads column 0 of each row in cursor order and sums the sizes first, so the output
         // array is allocated once. For example, rows of 3 and 5 bytes give total 8. An empty
         // cursor gives a zero-length array.
         while(cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            total += blob.length;
         }

         byte[] result = new byte[total];
         int offset = 0;

         // Copies each chunk right after the previous one. With the 3- and 5-byte example, the
         // second chunk starts at offset 3.
         for(int index = 0; index < chunks.size(); ++index) {
            byte[] chunk = (byte[])chunks.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
         }

         return result;
      }
   }

   @Override
   public Object read(JsonReader reader) throws IOException {
      Encoder encoder = JsonCodec.ENCODER;
      BinaryImage.Builder builder = new BinaryImage.Builder();
      reader.beginObject();

      while(reader.hasNext()) {
         String key = reader.nextName();
         key.getClass();
         byte field = -1;
         // Key names map to field indexes 0 to 3. Any other key keeps -1 and its value is skipped,
         // so unknown fields don't break parsing.
         switch(key) {
         case "name":
            field = 0;
            break;
         case "uuid":
            field = 1;
            break;
         case "baseAddress":
            field = 2;
            break;
         case "size":
            field = 3;
            break;
         }

         String name;
         byte[] uuidBytes;
         switch(field) {
         case 0:
            name = reader.nextString();
            // A JSON null name is refused with this message before the builder is set.
            if (name == null) {
               throw new NullPointerException("Null name");
            }

            builder.name = name;
            break;
         case 1:
            // Flag 2 is Base64.NO_WRAP. The decoded bytes become the uuid text through
            // ReportText.CHARSET.
            uuidBytes = Base64.decode(reader.nextString(), 2);
            builder.uuid = new String(uuidBytes, ReportText.CHARSET);
            break;
         case 2:
            builder.baseAddress = reader.nextLong();
            break;
         case 3:
            builder.size = reader.nextLong();
            break;
         default:
            reader.skipValue();
         }
      }

      // The reader must be at the end of the object here, so the caller's reader can continue
      // after it.
      reader.endObject();
      return builder.build();
   }

   @Override
   public void g(boolean enabled) {
      // Only true starts the tracker; false does nothing, and nothing here stops it.
      if (enabled) {
         Tracker tracker = Tracker.INSTANCE;
         // Nothing is done when CrashGuard has disabled Tracker. Any Throwable from start is
         // handed to CrashGuard instead of being thrown.
         if (!CrashGuard.isDisabled(Tracker.class)) {
            try {
               Tracker.enabled = true;
               Tracker.INSTANCE.start();
            } catch (Throwable error) {
               CrashGuard.handle(Tracker.class, error);
            }
         }
      }

   }

   @Override
   public void dispatchItem(Item.Target target, Item item) {
      target.receive(item);
   }

   @Override
   public void invoke(Object listener) {
      ((PlayerEvents.Listener)listener).onStateChanged(1);
   }

   @Override
   public com.applovin.impl.o2_2 a(Bundle bundle) {
      // Type 5 and type 6 choose their own Bundle factory; every other type uses the default one.
      switch(this.type) {
      case 5:
         return fo.b_2.b(bundle);
      case 6:
         return l6_2.d_2.d(bundle);
      default:
         return com.applovin.impl.u_2.b(bundle);
      }
   }

   @Override
   public void a(Object target, a9_2 value) {
      com.applovin.impl.r0_2.t((com.applovin.impl.s0_2)target, value);
   }

   @Override
   public j8_2[] a() {
      switch(this.type) {
      case 7:
         return lr.d();
      default:
         return com.applovin.impl.q0_2.e();
      }
   }

   @Override
   public j8_2[] a(Uri uri, Map headers) {
      switch(this.type) {
      case 7:
         // The adapter passes itself along with the uri and headers.
         return jw.a(this, uri, headers);
      default:
         return jw.a(this, uri, headers);
      }
   }
}
