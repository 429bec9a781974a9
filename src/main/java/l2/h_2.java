/*
 * Orders files by name in reverse lexicographic order.
 */
package l2;

import java.io.File;
import java.util.Comparator;

/**
 * R8-merged comparator lambda; slot 3 is Crashlytics' latest-session-first order for report
 * files (CrashlyticsReportPersistence's LATEST_SESSION_ID_FIRST_COMPARATOR): names compare in
 * reverse, so the newest session id comes first. CrashlyticsEventStore is the only caller and
 * always passes 3.
 */
public final class h_2 implements Comparator<File> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        // Comparing second to first reverses the order: a file named b sorts before one named a,
        // and equal names compare as 0.
        return second.getName().compareTo(first.getName());
    }
}
