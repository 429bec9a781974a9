/*
 * Persists Crashlytics session events as UTF-8 JSON files and lists stored report files.
 * persistEvent encodes an event with the shared JSON encoder and writes it under a numbered name
 * in the session's directory from the FileStore. It then trims that session's event files to a
 * limit read from the synchronous settings. The static helpers read, write and delete plain files,
 * and listSessionFiles orders report files for processing.
 */
package crashlytics;

import android.util.Log;

import com.facebook.internal.t_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import l2.g_2;
import l2.h_2;

public final class CrashlyticsEventStore {
  public static final int MAX_EVENTS_PER_SESSION = 15;
  public static final Charset UTF8 = Charset.forName("UTF-8");
  public final FileStore fileStore;
  public final SettingsProvider settings;
  public final CrashlyticsAppQualitySessionsSubscriber sessionsSubscriber;
  /**
   * Numbers the events written by this instance, starting at zero. It lives only in memory, so a
   * new instance starts again at zero.
   */
  public final AtomicInteger counter = new AtomicInteger(0);
  public static final CrashlyticsReportJsonTransform serializer =
      new CrashlyticsReportJsonTransform();
  public static final h_2 comparator = new h_2(3);
  /** The JSON encoder CrashlyticsReportJsonTransform builds for its own use (it keeps it private). */
  private static final DataEncoder EVENT_ENCODER =
      new JsonDataEncoderBuilder()
          .configureWith(AutoCrashlyticsReportEncoder.CONFIG)
          .ignoreNullValues(true)
          .build();

  public CrashlyticsEventStore(
      FileStore fileStore,
      SettingsProvider settings,
      CrashlyticsAppQualitySessionsSubscriber sessionsSubscriber) {
    this.fileStore = fileStore;
    this.settings = settings;
    this.sessionsSubscriber = sessionsSubscriber;
  }

  public static void deleteFiles(List<File> files) {
    for (File file : files) {
      file.delete();
    }
  }

  /**
   * Reads the file in chunks of up to 8192 bytes until read returns zero or less, then decodes the
   * collected bytes as UTF-8. An empty file yields an empty string.
   */
  public static String readFile(File file) throws IOException {
    byte[] buffer = new byte[8192];
    ByteArrayOutputStream output = new ByteArrayOutputStream();

    try (FileInputStream inputStream = new FileInputStream(file)) {
      int count;
      while ((count = inputStream.read(buffer)) > 0) {
        output.write(buffer, 0, count);
      }
      return new String(output.toByteArray(), UTF8);
    }
  }

  /**
   * Writes the string as UTF-8 and replaces any existing content. The writer is closed even if the
   * write throws.
   */
  public static void writeFile(File file, String str) throws IOException {
    try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
      output.write(str);
    }
  }

  /**
   * Priority and native reports are merged and sorted together, while regular reports are sorted
   * on their own and appended. Every priority or native file therefore comes before every regular
   * one, whatever the comparator decides.
   */
  public ArrayList<File> listSessionFiles() {
    ArrayList<File> list = new ArrayList<>();
    List<File> priorityFiles = this.fileStore.getPriorityReports();
    list.addAll(priorityFiles);

    List<File> nativeFiles = this.fileStore.getNativeReports();
    list.addAll(nativeFiles);

    Collections.sort(list, comparator);
    List<File> openSessions = this.fileStore.getReports();
    Collections.sort(openSessions, comparator);
    list.addAll(openSessions);
    return list;
  }

  public void persistEvent(
      CrashlyticsReport.Session.Event event, String sessionId, boolean isHighPriority) {
    // The event limit is taken from the settings available synchronously at call time.
    int maxEventsToKeep = this.settings.getSettingsSync().sessionData.maxCustomExceptionEvents;
    DataEncoder encoder = EVENT_ENCODER;
    StringWriter writer = new StringWriter();
    try {
      encoder.encode(event, writer);
    } catch (IOException ignored) {
      // the event is serialized into memory; failures are ignored
    }
    String eventJson = writer.toString();
    int eventNumber = this.counter.getAndIncrement();
    // Ten-digit zero-padding gives equal-length names for non-negative counters, and a trailing
    // underscore marks high priority. For example, counter 42 with high priority gives
    // event0000000042_.
    String fileName =
        "event"
            + String.format(Locale.US, "%010d", Integer.valueOf(eventNumber))
            + (isHighPriority ? "_" : "");
    try {
      writeFile(this.fileStore.getSessionFile(sessionId, fileName), eventJson);
    } catch (IOException e) {
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
    }

    // Trim the session's event files down to the configured limit.
    t_2 fileFilter = new t_2(2);
    File eventsDir = this.fileStore.getSessionFile(sessionId, fileName).getParentFile();
    eventsDir.mkdirs();
    List<File> eventFiles = this.fileStore.getSessionFiles(sessionId, fileFilter);

    Collections.sort(eventFiles, new g_2(3));
    // Files are deleted from the front of the sorted list until no more than the limit remain.
    // With 18 files and a limit of 15, the first three in sorted order are removed.
    int filesToKeep = eventFiles.size();

    for (File file : eventFiles) {
      if (filesToKeep <= maxEventsToKeep) {
        break;
      }
      file.delete();
      filesToKeep--;
    }
  }
}
