/*
 * Orders files by the first EVENT_NAME_LENGTH characters of their names and ignores anything after
 * them.
 */
package l2;

import java.io.File;
import java.util.Comparator;

/**
 * R8-merged comparator lambda; slot 3 is Crashlytics' oldest-event-first order (the
 * oldestEventFileFirst of CrashlyticsReportPersistence): event files compare by their name without
 * the "_" high-priority suffix, i.e. "event" plus the 10-digit counter, so priority does not change
 * the order. CrashlyticsEventStore is the only caller and always passes 3.
 */
public final class g_2 implements Comparator<File> {
    /** Length of "event" plus the 10-digit zero-padded counter. */
    public static final int EVENT_NAME_LENGTH = "event".length() + 10;

    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return eventName(first).compareTo(eventName(second));
    }

    private static String eventName(File file) {
        String name = file.getName();
        // EVENT_NAME_LENGTH is 15, so event0000000012_ is cut to event0000000012 and ties with the
        // same name without the suffix; names of 15 characters or fewer compare whole.
        return name.length() > EVENT_NAME_LENGTH ? name.substring(0, EVENT_NAME_LENGTH) : name;
    }
}
