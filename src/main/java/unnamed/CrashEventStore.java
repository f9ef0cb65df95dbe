/*
 * Stores crash report data as UTF-8 files through a FileStore. persistEvent serializes a session
 * event to JSON, writes it under the session as a numbered event file, then trims that session's
 * event files to the limit from current settings. Other members list session ids in reverse string
 * order, gather report files with priority and native reports first, and read or write whole
 * files. Event numbers come from one counter per store, shared by all sessions.
 */
package unnamed;

import android.util.Log;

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
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {
    public static final int MAX_FILES_TO_KEEP = 15;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final ReportJsonSerializer DEFAULT_SERIALIZER = new ReportJsonSerializer();
    public static final FileNameComparator FILE_COMPARATOR = FileNameComparator.INSTANCE;
    public static final ReportFileFilter FILTER = ReportFileFilter.INSTANCE;
    /**
     * Starts at 0 for each store instance; getAndIncrement keeps numbers unique across threads
     * within that instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final SettingsProvider sessionProvider;

    public CrashEventStore(FileStore fileStore, SettingsProvider sessionProvider) {
        this.fileStore = fileStore;
        this.sessionProvider = sessionProvider;
    }

    public final SortedSet<String> getSessionIds() {
        // Directory names sorted descending by natural string order; duplicates collapse, and the
        // result is a view backed by the TreeSet.
        return new TreeSet(FileStore.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8; the loop ends at
     * the first read returning no bytes, which is -1 at end of file. An empty file yields an empty
     * string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    return new String(byteArrayOutputStream.toByteArray(), UTF_8);
                }
            }
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        // Opens without append, so existing content is replaced; the writer is closed even when
        // write throws.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            outputStreamWriter.write(content);
        }
    }

    public final void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    public final void persistEvent(CrashReport.Session.Event event, String sessionId, boolean isHighPriority) {
        int maxEvents = ((SettingsController) this.sessionProvider).getSettings().sessionData.maxEventCount;
        Objects.requireNonNull(DEFAULT_SERIALIZER);
        JsonDataEncoder encoder = ReportJsonSerializer.EVENT_ENCODER;
        Objects.requireNonNull(encoder);
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(event, stringWriter);
        } catch (IOException e) {
            // Encoding errors are ignored
        }
        String eventJson = stringWriter.toString();
        int eventIndex = this.eventCounter.getAndIncrement();
        // Zero-pads the index to ten digits: index 7 gives event0000000007, and a high-priority
        // event becomes event0000000007_.
        String format = String.format(Locale.US, "%010d", new Object[]{Integer.valueOf(eventIndex)});
        StringBuilder stringBuilder = new StringBuilder("event");
        stringBuilder.append(format);
        stringBuilder.append(isHighPriority ? "_" : "");
        try {
            writeFile(this.fileStore.getSessionFile(sessionId, stringBuilder.toString()), eventJson);
        } catch (IOException e) {
            // A write failure is only logged; the trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        FileStore store = this.fileStore;
        EventFileFilter eventFilter = EventFileFilter.INSTANCE;
        List eventFiles = FileStore.toList(store.getSessionDir(sessionId).listFiles(eventFilter));
        Collections.sort(eventFiles, EventFileComparator.INSTANCE);
        // Example: with maxEvents 8 and 10 files, the first 2 in comparator order are deleted and
        // the loop stops once 8 remain.
        int size = eventFiles.size();
        // Oldest events beyond the limit are removed
        for (File file : (List<File>) eventFiles) {
            if (size <= maxEvents) {
                break;
            }
            FileStore.recursiveDelete(file);
            size--;
        }
    }

    /**
     * Priority and native reports are sorted together by FILE_COMPARATOR and placed first;
     * ordinary reports are sorted separately and appended, so they never come before the other two
     * kinds whatever their names.
     */
    public final List<File> getAllFiles() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.fileStore.getPriorityReports());
        arrayList.addAll(this.fileStore.getNativeReports());
        FileNameComparator comparator = FILE_COMPARATOR;
        Collections.sort(arrayList, comparator);
        List reports = this.fileStore.getReports();
        Collections.sort(reports, comparator);
        arrayList.addAll(reports);
        return arrayList;
    }
}
