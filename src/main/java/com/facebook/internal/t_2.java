/*
 * The result depends only on the file name; the directory is never read. For example, event0001 is
 * accepted, while event0001_ and log0001 are rejected.
 */
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/**
 * R8-merged filename-filter lambda; slot 2 is Crashlytics' normal-priority event filter (the
 * isNormalPriorityEventFile of CrashlyticsReportPersistence): names that start with "event" and do
 * not end with the "_" high-priority suffix. CrashlyticsEventStore is the only caller and always
 * passes 2.
 */
public final class t_2 implements FilenameFilter {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
