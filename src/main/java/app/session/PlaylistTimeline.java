/*
 * Immutable timeline built from a list of window entries plus an optional trailing ghost window,
 * with each window mapped to exactly one period at the same index. Window and period lookups both
 * go through getWindowEntry, so index windows.size() resolves to the ghost entry when one exists.
 * insertWindows returns a new instance instead of changing this one. Period lookup by object and
 * period UIDs are not supported and throw.
 */
package app.session;

import core.MathUtils;
import media.MediaItem;
import media.Timeline;
import util.Util;

import java.util.Arrays;
import java.util.List;

/**
 * The custom timeline.
 */
public final class PlaylistTimeline extends Timeline
{
    // region: Fields and Constant

    public static final PlaylistTimeline EMPTY;
    /**
     * Shared uid set on every window that getWindow returns, so windows from this timeline cannot
     * be told apart by uid.
     */
    public static final Object sentinelUid;

    public final com.google.common.collect.y_2<WindowEntry> windows;
    /**
     * Optional extra window placed after the entries. Null means there is none, and the window
     * count then equals windows.size().
     */
    public final WindowEntry ghostWindow;


    static {
        com.google.common.collect.y_2.b_2 empty = com.google.common.collect.y_2.c;
        // The empty timeline has no entries and no ghost window, giving a window count of zero.
        EMPTY = new PlaylistTimeline(com.google.common.collect.o0_2.g, null);
        sentinelUid = new Object();
    }

    // endregion


    // region: Constructors

    public PlaylistTimeline(com.google.common.collect.y_2<WindowEntry> entries, WindowEntry windowentry)
    {
        windows = entries;
        ghostWindow = windowentry;
    }

    // endregion


    // region: Methods

    @Override
    public final int getIndexOfPeriod(Object obj)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof PlaylistTimeline))
        {
            return false;
        } else
        {
            PlaylistTimeline playlisttimeline = (PlaylistTimeline) obj;
            // Compares the entry lists and the ghost windows, the same two fields hashCode
            // combines, so equal timelines hash alike.
            return MathUtils.areEqual(windows, playlisttimeline.windows) && MathUtils.areEqual(ghostWindow, playlisttimeline.ghostWindow);
        }
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean flag)
    {
        WindowEntry windowentry = getWindowEntry(i);
        // The period id is the entry's queue id, and its duration is the entry's millisecond
        // duration converted to microseconds. The flag argument is ignored.
        period.set(windowentry.queueId, null, i,
                Util.msToUs(windowentry.durationMs), 0L);
        return period;
    }

    @Override
    public final int getPeriodCount()
    {
        return getWindowCount();
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            windows, ghostWindow
        });
    }

    @Override
    public final Object getUidOfPeriod(int i)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Window getWindow(int i, Window window, long l)
    {
        WindowEntry windowentry = getWindowEntry(i);
        // Every window gets the shared uid and the same constant in its three leading time fields.
        // Both period index arguments are i, which matches the one-to-one mapping between windows
        // and periods.
        window.set(sentinelUid, windowentry.mediaItem, null,
                0x8000000000000001L, 0x8000000000000001L,
                0x8000000000000001L, true, false, null,
                0L, Util.msToUs(windowentry.durationMs), i, i, 0L);
        return window;
    }

    @Override
    public final int getWindowCount()
    {
        // Three entries plus a ghost window give a count of 4; without the ghost window the count
        // is 3.
        return windows.size() + (ghostWindow != null ? 1 : 0);
    }

    // endregion


    //region: Utility

    /**
     * Returns a new instance with the given media items inserted at the given index.
     */
    public final PlaylistTimeline insertWindows(int firstIndex, List<MediaItem> mediaItems)
    {
        com.google.common.collect.y_2.a_2 arraybuilder = new com.google.common.collect.y_2.a_2();
        // firstIndex is expected to lie in 0..windows.size(). The entries before it are copied,
        // then the new items, then the rest, so inserting x and y at 1 into [A,B] gives [A,x,y,B].
        arraybuilder.d(windows.subList(0, firstIndex));
        for (int i = 0; i < mediaItems.size(); i++)
        {
            // New entries get queue id -1 and the same fixed duration constant.
            arraybuilder.c(new WindowEntry(mediaItems.get(i), -1L, 0x8000000000000001L));
        }

        arraybuilder.d(windows.subList(firstIndex, windows.size()));
        // The ghost window carries over unchanged and stays after all inserted entries.
        return new PlaylistTimeline(arraybuilder.f(), ghostWindow);
    }

    public final long getQueueId(int i)
    {
        // Out-of-range indexes, including the ghost window's index, return -1, the same queue id
        // that newly inserted entries carry.
        return i >= 0 && i < windows.size() ? windows.get(i).queueId : -1L;
    }

    public final WindowEntry getWindowEntry(int i)
    {
        // Index windows.size() maps to the ghost window only when one exists; otherwise the index
        // is passed to windows.get unchanged.
        return i == windows.size() && ghostWindow != null ? ghostWindow : windows.get(i);
    }

    // endregion

    /**
     * Holds all necessary player data for a window.
     */
    public static final class WindowEntry
    {
        public final MediaItem mediaItem;
        public final long queueId;
        public final long durationMs;

        public WindowEntry(MediaItem item, long l, long l1) {
            mediaItem = item;
            queueId = l;
            durationMs = l1;
        }

        @Override
        public final boolean equals(Object obj)
        {
            if (this != obj) {
                if (!(obj instanceof WindowEntry)) {
                    return false;
                }
                WindowEntry windowEntry = (WindowEntry) obj;
                // Entries are equal only when queue id, media item and duration all match.
                // mediaItem is dereferenced here, so every entry is expected to hold a non-null
                // item.
                if (queueId != windowEntry.queueId ||
                        !mediaItem.equals(windowEntry.mediaItem) ||
                        durationMs != windowEntry.durationMs) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode()
        {
            long l = queueId;
            // Combines the same three fields that equals compares, folding each long into an int
            // by xoring its high and low halves.
            return (mediaItem.hashCode() + ((int)(l ^ l >>> 32) + 217) * 31) * 31 + (int)(durationMs >>> 32 ^ durationMs);
        }
    }
}
