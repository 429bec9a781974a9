/*
 * Concrete combined timeline built from child timelines and their uids, holding the offset arrays
 * and uid lookup the base class reads. The constructor walks the children once, recording for each
 * the running window and period totals before it and mapping its uid to its position. The list
 * constructor first pulls a timeline and a uid from each ResultSource in list order.
 */
package app.callback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {
   public final Timeline[] timelines;
   public final int[] windowIndexOffsets;
   public final int[] periodOffsets;
   public final Object[] uids;
   public final HashMap<Object, Integer> uidToIndex;
   public final int periodCount;
   public final int windowCount2;

   public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
      super(shuffleOrder);
      // uids needs at least as many entries as timelines, and the base class takes the shuffle
      // order's length as the child count.
      int length = timelines.length;
      this.timelines = timelines;
      this.windowIndexOffsets = new int[length];
      this.periodOffsets = new int[length];
      this.uids = uids;
      this.uidToIndex = new HashMap<>();
      int windowTotal = 0;
      int periodTotal = 0;
      int childIndex = 0;
      for (Timeline timeline : timelines) {
         this.timelines[childIndex] = timeline;
         // periodOffsets gets the running window total and windowIndexOffsets the running period
         // total. Example: window counts 2 and 3 give periodOffsets [0, 2].
         this.periodOffsets[childIndex] = windowTotal;
         this.windowIndexOffsets[childIndex] = periodTotal;
         windowTotal += timeline.getWindowCount();
         periodTotal += this.timelines[childIndex].getPeriodCount();
         // A duplicate uid overwrites the earlier mapping, so lookups by that uid reach the later
         // child.
         this.uidToIndex.put(uids[childIndex], childIndex);
         ++childIndex;
      }

      // periodCount ends as the total windows and windowCount2 as the total periods;
      // getWindowCount and getPeriodCount return them crosswise to match.
      this.periodCount = windowTotal;
      this.windowCount2 = periodTotal;
   }

   public ConcatenatedTimeline(List sources, ShuffleOrder shuffleOrder) {
      this(timelinesOf(sources), uidsOf(sources), shuffleOrder);
   }

   private static Timeline[] timelinesOf(List sources) {
      Timeline[] timelines = new Timeline[sources.size()];
      int position = 0;

      Iterator iterator;
      for(iterator = sources.iterator(); iterator.hasNext(); ++position) {
         ResultSource source = (ResultSource)iterator.next();
         timelines[position] = source.getMetadata();
      }

      return timelines;
   }

   private static Object[] uidsOf(List sources) {
      Object[] uids = new Object[sources.size()];
      int position = 0;

      Iterator iterator;
      for(iterator = sources.iterator(); iterator.hasNext(); ++position) {
         ResultSource source = (ResultSource)iterator.next();
         uids[position] = source.getValue();
      }

      return uids;
   }

   public final int getPeriodCount() {
      return this.windowCount2;
   }

   public final int getWindowCount() {
      return this.periodCount;
   }
}
