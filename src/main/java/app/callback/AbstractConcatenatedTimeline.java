/*
 * Maps flat window and period indices of a combined timeline onto a sequence of child timelines.
 * Each lookup binary-searches the subclass's start-offset arrays to find the owning child, asks
 * that child with a local index, then shifts the answer back by the child's offset. Navigation
 * crosses child boundaries in plain child order or in the shuffle order, and passes over children
 * that have no windows. Period and window uids are paired with the child's uid so they stay
 * distinct across children. All child data is read through a cast to ConcatenatedTimeline.
 */
package app.callback;

import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.common.util.Util;

public abstract class AbstractConcatenatedTimeline extends Timeline {
   public static final int ZERO_INDEX = 0;

   public final boolean skipPeriods;
   public final ShuffleOrder shuffleOrder;
   /**
    * Taken from the shuffle order's length, so it counts children, not flat windows; the
    * navigation methods below treat it as the child count.
    */
   public final int windowCount;

   public AbstractConcatenatedTimeline(ShuffleOrder shuffleOrder) {
      this.skipPeriods = false;
      this.shuffleOrder = shuffleOrder;
      this.windowCount = shuffleOrder.getLength();
   }

   public final int getFirstWindowIndex(boolean shuffled) {
      // With no children there are no windows, and -1 is the Timeline value for no index.
      if (this.windowCount == 0) {
         return -1;
      } else {
         boolean skip = this.skipPeriods;
         int childIndex = 0;
         if (skip) {
            shuffled = false;
         }

         if (shuffled) {
            childIndex = this.shuffleOrder.getFirstIndex();
         }

         // Skip empty child timelines.
         while(((ConcatenatedTimeline)this).timelines[childIndex].isEmpty()) {
            // Advances one child at a time, not one window; if every remaining child is empty the
            // walk reaches -1.
            childIndex = this.getNextWindowIndex(childIndex, shuffled);
            if (childIndex == -1) {
               return -1;
            }
         }

         // periodOffsets holds each child's first flat window index, so adding it turns the
         // child's local first window into a flat index.
         int offset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
         return ((ConcatenatedTimeline)this).timelines[childIndex].getFirstWindowIndex(shuffled) + offset;
      }
   }

   public final int getIndexOfPeriod(Object uid) {
      if (!(uid instanceof Pair)) {
         return -1;
      } else {
         // uids built by getUidOfPeriod are Pair(childUid, childPeriodUid): the first part picks
         // the child, and that child resolves the second.
         Pair pair = (Pair)uid;
         Object childUid = pair.first;
         Object periodUid = pair.second;
         Integer boxedIndex = ((ConcatenatedTimeline)this).uidToIndex.get(childUid);
         int childIndex;
         if (boxedIndex == null) {
            childIndex = -1;
         } else {
            childIndex = boxedIndex;
         }

         if (childIndex == -1) {
            return -1;
         } else {
            // windowIndexOffsets holds each child's first flat period index. Example: children
            // with 2 and 3 periods give [0, 2], so local period 1 of child 1 becomes 2 + 1 = 3.
            int offset = ((ConcatenatedTimeline)this).windowIndexOffsets[childIndex];
            int periodIndex = ((ConcatenatedTimeline)this).timelines[childIndex].getIndexOfPeriod(periodUid);
            return periodIndex == -1 ? -1 : offset + periodIndex;
         }
      }
   }

   public final int getLastWindowIndex(boolean shuffled) {
      int count = this.windowCount;
      if (count == 0) {
         return -1;
      } else {
         if (this.skipPeriods) {
            shuffled = false;
         }

         int childIndex;
         if (shuffled) {
            childIndex = this.shuffleOrder.getLastIndex();
         } else {
            // Unshuffled, the search starts at the last child and walks down past empty ones until
            // child 0.
            childIndex = count - 1;
         }

         while(((ConcatenatedTimeline)this).timelines[childIndex].isEmpty()) {
            if (shuffled) {
               childIndex = this.shuffleOrder.getPreviousIndex(childIndex);
            } else if (childIndex > 0) {
               --childIndex;
            } else {
               childIndex = -1;
            }

            if (childIndex == -1) {
               return -1;
            }
         }

         int offset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
         return ((ConcatenatedTimeline)this).timelines[childIndex].getLastWindowIndex(shuffled) + offset;
      }
   }

   public final int getFollowingWindowIndex(int windowIndex, int repeatMode, boolean shuffled) {
      int mode = repeatMode;
      if (this.skipPeriods) {
         if (repeatMode == 1) {
            mode = 2;
         }

         shuffled = false;
      }

      // When the mode is 2 the child gets mode 0, so it stops at its own end and the wrap to the
      // start is done here across all children; mode 1 is passed through, so the child repeats its
      // own window.
      int childMode = ZERO_INDEX;
      // Finds the last child whose first window index is at most windowIndex, so empty children
      // sharing that offset are passed over. Example: window counts [2, 0, 3] give offsets [0, 2,
      // 2]; windowIndex 2 searches for 3 and lands on child 2, local window 0.
      int childIndex = Util.binarySearchFloor(((ConcatenatedTimeline)this).periodOffsets, windowIndex + 1, false, false);
      int offset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
      if (mode != 2) {
         childMode = mode;
      }

      // The child answers first with a local index; -1 means the next window lies outside this
      // child.
      int next = ((ConcatenatedTimeline)this).timelines[childIndex].getNextWindowIndex(windowIndex - offset, childMode, shuffled);
      if (next != -1) {
         return offset + next;
      } else {
         // Moves to the following child in child or shuffle order and takes its first window,
         // passing over empty children.
         int nextChild = this.getNextWindowIndex(childIndex, shuffled);

         while(nextChild != -1 && ((ConcatenatedTimeline)this).timelines[nextChild].isEmpty()) {
            nextChild = this.getNextWindowIndex(nextChild, shuffled);
         }

         if (nextChild != -1) {
            int nextOffset = ((ConcatenatedTimeline)this).periodOffsets[nextChild];
            return nextOffset + ((ConcatenatedTimeline)this).timelines[nextChild].getFirstWindowIndex(shuffled);
         } else {
            // Mode 2 wraps to the first window of the whole timeline; any other mode ends with -1.
            return mode == 2 ? this.getFirstWindowIndex(shuffled) : -1;
         }
      }
   }

   public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
      // The lookup uses the period-start array, unlike the window methods that use the
      // window-start array.
      int childIndex = Util.binarySearchFloor(((ConcatenatedTimeline)this).windowIndexOffsets, periodIndex + 1, false, false);
      int windowOffset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
      int periodOffset = ((ConcatenatedTimeline)this).windowIndexOffsets[childIndex];
      ((ConcatenatedTimeline)this).timelines[childIndex].getPeriod(periodIndex - periodOffset, period, setIds);
      // The child reports its own window index, which must be moved into flat window numbering.
      period.windowIndex += windowOffset;
      if (setIds) {
         Object childUid = ((ConcatenatedTimeline)this).uids[childIndex];
         Object periodUid = period.uid;
         // Throws NullPointerException if the child left no uid, before the pair is built.
         periodUid.getClass();
         period.uid = Pair.create(childUid, periodUid);
      }

      return period;
   }

   public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
      Pair pair = (Pair)uid;
      Object childUid = pair.first;
      Object periodUid = pair.second;
      // uid must be a Pair whose first element is a known child uid; otherwise the cast fails or
      // index -1 throws on the array read below.
      Integer boxedIndex = ((ConcatenatedTimeline)this).uidToIndex.get(childUid);
      int childIndex;
      if (boxedIndex == null) {
         childIndex = -1;
      } else {
         childIndex = boxedIndex;
      }

      int windowOffset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
      ((ConcatenatedTimeline)this).timelines[childIndex].getPeriodByUid(periodUid, period);
      period.windowIndex += windowOffset;
      // Puts back the combined uid the caller passed, replacing the child's own uid written by the
      // call above.
      period.uid = uid;
      return period;
   }

   public final int getPrecedingWindowIndex(int windowIndex, int repeatMode, boolean shuffled) {
      int mode = repeatMode;
      if (this.skipPeriods) {
         if (repeatMode == 1) {
            mode = 2;
         }

         shuffled = false;
      }

      int childMode = ZERO_INDEX;
      int childIndex = Util.binarySearchFloor(((ConcatenatedTimeline)this).periodOffsets, windowIndex + 1, false, false);
      int offset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
      if (mode != 2) {
         childMode = mode;
      }

      int previous = ((ConcatenatedTimeline)this).timelines[childIndex].getPreviousWindowIndex(windowIndex - offset, childMode, shuffled);
      if (previous != -1) {
         return offset + previous;
      } else {
         int previousChild;
         // Unshuffled, the previous child is childIndex - 1, and there is none before child 0.
         if (shuffled) {
            previousChild = this.shuffleOrder.getPreviousIndex(childIndex);
         } else {
            previousChild = -1;
            if (childIndex > 0) {
               previousChild = childIndex - 1;
            }
         }

         while(previousChild != -1 && ((ConcatenatedTimeline)this).timelines[previousChild].isEmpty()) {
            if (shuffled) {
               previousChild = this.shuffleOrder.getPreviousIndex(previousChild);
            } else {
               if (previousChild > 0) {
                  --previousChild;
               } else {
                  previousChild = -1;
               }
            }
         }

         if (previousChild != -1) {
            int previousOffset = ((ConcatenatedTimeline)this).periodOffsets[previousChild];
            return previousOffset + ((ConcatenatedTimeline)this).timelines[previousChild].getLastWindowIndex(shuffled);
         } else {
            // Mode 2 wraps to the last window of the whole timeline; any other mode ends with -1.
            return mode == 2 ? this.getLastWindowIndex(shuffled) : -1;
         }
      }
   }

   public final Object getUidOfPeriod(int periodIndex) {
      int childIndex = Util.binarySearchFloor(((ConcatenatedTimeline)this).windowIndexOffsets, periodIndex + 1, false, false);
      int periodOffset = ((ConcatenatedTimeline)this).windowIndexOffsets[childIndex];
      Object periodUid = ((ConcatenatedTimeline)this).timelines[childIndex].getUidOfPeriod(periodIndex - periodOffset);
      // Produces the pair that getIndexOfPeriod and getPeriodByUid split again.
      return Pair.create(((ConcatenatedTimeline)this).uids[childIndex], periodUid);
   }

   public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long positionProjection) {
      int childIndex = Util.binarySearchFloor(((ConcatenatedTimeline)this).periodOffsets, windowIndex + 1, false, false);
      int windowOffset = ((ConcatenatedTimeline)this).periodOffsets[childIndex];
      int periodOffset = ((ConcatenatedTimeline)this).windowIndexOffsets[childIndex];
      ((ConcatenatedTimeline)this).timelines[childIndex].getWindow(windowIndex - windowOffset, window, positionProjection);
      Object childUid = ((ConcatenatedTimeline)this).uids[childIndex];
      // A single-window child keeps the plain child uid; others are paired with it.
      window.uid = !Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid) ? Pair.create(childUid, window.uid) : childUid;
      // The window's period range is moved into flat period numbering with the period offset.
      window.firstPeriodIndex += periodOffset;
      window.lastPeriodIndex += periodOffset;
      return window;
   }

   public final int getNextWindowIndex(int childIndex, boolean shuffled) {
      // Returns the following child index, not a window index: unshuffled it is -1 after the last
      // child, shuffled it follows the shuffle order.
      return shuffled ? this.shuffleOrder.getNextIndex(childIndex) : childIndex < this.windowCount - 1 ? childIndex + 1 : -1;
   }
}
