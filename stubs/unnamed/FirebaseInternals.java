/*
 * Stand-in for Firebase and Play services internals the library files name, which are not served
 * here: the Crashlytics event file store, the component holders the providers build, the config
 * client message and loader, deferred values and task chains. Nothing is sent anywhere.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.json.JSONObject;

/** A Crashlytics report; an event of a session. */
final class CrashReport {
    static final class Session {
        static final class Event {
            long timestamp;
            String type;
        }
    }
}

/** Writes a report part as JSON. */
interface JsonDataEncoder {
    void encode(Object value, Writer writer) throws IOException;
}

final class ReportJsonSerializer {
    static final JsonDataEncoder EVENT_ENCODER = (value, writer) -> {
        CrashReport.Session.Event event = (CrashReport.Session.Event) value;
        Map<String, Object> json = new HashMap<>();
        json.put("timestamp", event.timestamp);
        json.put("type", event.type);
        writer.write(new JSONObject(json).toString());
    };
}

/** Orders report files by name. */
final class FileNameComparator implements Comparator<File> {
    static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}

/** Orders event files by name, the event counter being zero-padded. */
final class EventFileComparator implements Comparator<File> {
    static final EventFileComparator INSTANCE = new EventFileComparator();

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}

/** Accepts event files. */
final class EventFileFilter implements FilenameFilter {
    static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}

/** Accepts report files. */
final class ReportFileFilter implements FilenameFilter {
    static final ReportFileFilter INSTANCE = new ReportFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return !name.startsWith(".");
    }
}

/** The Crashlytics folders: sessions, and priority, native and regular reports. */
final class FileStore {
    final File root;
    final File sessionsDir;

    /**
     * No folder is created, whereas Crashlytics' FileStore makes its sessions and report folders
     * when built; here a report folder that does not exist lists as empty.
     */
    FileStore(File root) {
        this.root = root;
        this.sessionsDir = new File(root, "sessions");
    }

    static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    File getSessionDir(String sessionId) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return dir;
    }

    File getSessionFile(String sessionId, String name) {
        return new File(getSessionDir(sessionId), name);
    }

    List<File> getPriorityReports() {
        return toList(new File(root, "priority-reports").listFiles());
    }

    List<File> getNativeReports() {
        return toList(new File(root, "native-reports").listFiles());
    }

    List<File> getReports() {
        return toList(new File(root, "reports").listFiles());
    }

    static void recursiveDelete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        file.delete();
    }
}

/** The settings in force. */
class Settings {
    final SessionData sessionData = new SessionData();

    static final class SessionData {
        int maxEventCount = 64;
    }
}

interface SettingsProvider {
    Settings getSettings();
}

/** Keeps the Crashlytics settings (here the defaults; nothing is fetched). */
class SettingsController implements SettingsProvider {
    final Settings settings = new Settings();

    @Override
    public Settings getSettings() {
        return settings;
    }
}

/** Keeps the settings, written on the executor. */
final class SettingsStore {
    final Settings settings;
    final Executor executor;

    SettingsStore(Settings settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}

/** A source of ticks. */
interface TickSource {
    long ticks();
}

final class TickSources {
    static final TickSource DEFAULT = System::currentTimeMillis;
}

final class ClockConfig {
}

final class ClockedComponent {
    final TickSource tickSource;
    final ClockConfig config;

    ClockedComponent(TickSource tickSource, ClockConfig config) {
        this.tickSource = tickSource;
        this.config = config;
    }
}

/** The parts of the in-app messaging channel module. */
interface TaskScheduler {
}

interface DataStorage {
}

interface DataStorageFactory {
    DataStorage getDataStorage();
}

final class EventsRegistry {
    private static final EventsRegistry INSTANCE = new EventsRegistry();

    static EventsRegistry getInstance() {
        return INSTANCE;
    }
}

final class SecondaryPreferences {
}

interface NetworkClient {
}

interface PreferenceStore {
}

interface AnalyticsTracker {
}

final class ChannelModule {
    final Object[] parts;

    ChannelModule(Context context, Executor executor, TaskScheduler scheduler, DataStorage dataStore,
            EventsRegistry events, SecondaryPreferences preferences2, NetworkClient network, AppSettings settings,
            PreferenceStore preferences, AnalyticsTracker analytics) {
        this.parts = new Object[] {context, executor, scheduler, dataStore, events, preferences2, network, settings,
                preferences, analytics};
    }
}

/** The config client's version and message. */
final class ClientVersionInfo {
    int majorVersion;
    int minorVersion;
    boolean isClientJar;
}

interface VersionInfoProvider {
    ClientVersionInfo getVersionInfo();
}

final class ClientInfoMessage {
    int majorVersion;
    int minorVersion;
    int mode;

    static MessageBuilder newBuilder() {
        return new MessageBuilder(new ClientInfoMessage());
    }

    static void setMajorVersion(ClientInfoMessage message, int value) {
        message.majorVersion = value;
    }

    static void setMinorVersion(ClientInfoMessage message, int value) {
        message.minorVersion = value;
    }

    static void setMode(ClientInfoMessage message, int value) {
        message.mode = value;
    }
}

interface ConfigClient {
}

/** Keeps a context for the config loader. */
final class ContextSource {
    final Context context;

    ContextSource(Context context) {
        this.context = context;
    }
}

/** Queues config load tasks. */
final class ConfigLoader {
    final ContextSource source;
    final List<Object> tasks = new ArrayList<>();

    ConfigLoader(ContextSource source) {
        this.source = source;
    }

    ConfigLoader() {
        this(null);
    }

    void addTask(Object task) {
        tasks.add(task);
    }
}

final class ConfigLoadTask {
    final ConfigClient client;
    final String token;
    final ClientInfoMessage message;
    final String name;

    ConfigLoadTask(ConfigClient client, String token, ClientInfoMessage message, String name) {
        this.client = client;
        this.token = token;
        this.message = message;
        this.name = name;
    }
}

interface SettingsReader {
}

interface StorageHelper {
}

final class ConfigValues {
}

final class ContextService {
    final Object[] parts;

    ContextService(Context context, Executor executor, SettingsReader settings, TaskExecutor taskExecutor,
            StorageHelper storage, ConfigLoader config, ConfigValues values) {
        this.parts = new Object[] {context, executor, settings, taskExecutor, storage, config, values};
    }
}

final class ConfigResult {
}

/** Wraps a provided component. */
final class ProvidedResult {
    final Object component;

    ProvidedResult(Object component) {
        this.component = component;
    }
}

final class SessionProvider {
    final ProviderResult source;

    SessionProvider(ProviderResult source) {
        this.source = source;
    }
}

/** A value that may come later; handlers are told once it is there. */
interface DeferredValue<T> {
}

final class DeferredValueImpl<T> implements DeferredValue<T> {
    T value;
    final List<DeferredHandler<T>> handlers = new ArrayList<>();

    synchronized void whenAvailable(DeferredHandler<T> handler) {
        if (value != null) {
            handler.handle(this);
        } else {
            handlers.add(handler);
        }
    }

    void set(T value) {
        List<DeferredHandler<T>> waiting;
        synchronized (this) {
            this.value = value;
            waiting = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (DeferredHandler<T> handler : waiting) {
            handler.handle(this);
        }
    }

    interface DeferredHandler<T> {
        void handle(DeferredValueImpl<T> deferred);
    }
}

/** Connects the result store to its backend once one is there. */
interface StoreConnector {
    StoreBackend backend();

    StoreState state();
}

interface StoreBackend {
}

interface StoreState {
}

final class DefaultStoreBackend implements StoreBackend {
}

final class DefaultStoreState implements StoreState {
}

/** Puts the connected backend and state in place of the defaults. */
final class ResultStoreReadyHandler implements DeferredValueImpl.DeferredHandler<StoreConnector> {
    final ResultStore store;

    ResultStoreReadyHandler(ResultStore store) {
        this.store = store;
    }

    @Override
    public void handle(DeferredValueImpl<StoreConnector> deferred) {
        store.store = deferred.value.backend();
        store.state = deferred.value.state();
    }
}

/** The Play services config service: execute calls it with a request and its options. */
abstract class ConfigService {
    abstract void execute(
            Object request, Object options, ConfigListener listener, ConfigCallback callback);

    static final class Request {
        Object request;
        Object options;
    }
}

interface ConfigListener {
}

interface ConfigCallback {
}

/** Runs tasks and gives their results. */
interface TaskExecutor {
    Object getResult();

    PendingResult execute(TaskRequest request, TaskScope scope);
}

/** The dispatcher the app services post on. */
interface Dispatcher extends Executor {
}

final class TaskRequest {
    Object key;
}

interface TaskScope {
    TaskHolder newTask(Object key);
}

interface TaskHolder {
    void addListener(TaskListener listener);

    Object build();
}

/** Told when a task ends. */
class TaskListener {
}

interface TaskResult {
    TaskHandle getHandle();
}

interface TaskHandle {
    Future<?> getFuture();
}

/** Keeps the value a task chain produced. */
final class ResultHolder {
    Object value;
}

/** A chain of futures started from one. */
final class FutureChain extends PendingResult {
    static FutureChain from(Future<?> future) {
        FutureChain chain = new FutureChain();
        ((java.util.concurrent.CompletableFuture<?>) future).whenComplete((value, error) -> {
            if (error != null) {
                chain.completeExceptionally(error);
            } else {
                chain.g(value);
            }
        });
        return chain;
    }
}

/** Keeps the value in the holder and goes on with the handle's future. */
final class HandleTransform implements AsyncAdFunction {
    final ResultHolder holder;
    final TaskHandle handle;

    HandleTransform(ResultHolder holder, TaskHandle handle) {
        this.holder = holder;
        this.handle = handle;
    }

    @Override
    public AdFuture apply(Object input) {
        holder.value = input;
        return FutureChain.from(handle.getFuture());
    }
}

/** Gives the kept value once the chain ends. */
final class ResultCallback implements AdFunction {
    final ResultHolder holder;

    ResultCallback(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object apply(Object input) {
        return holder.value;
    }
}

final class DirectExecutor implements Executor {
    static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}

final class FutureOps {
    static AdFuture transformAsync(AdFuture input, AsyncAdFunction function, Executor executor) {
        return AdFutures.transformAsync(input, function, executor);
    }

    static PendingResult transform(AdFuture input, AdFunction function, Executor executor) {
        PendingResult result = new PendingResult();
        ((java.util.concurrent.CompletableFuture<?>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.g(function.apply(value));
            }
        }, executor);
        return result;
    }
}

/** A function giving a future result; apply and create are the same call. */
interface Function {
    default Result apply(Object input) {
        return create(input);
    }

    default Result create(Object input) {
        return apply(input);
    }

    class Result extends SettableAdFuture {
    }
}

final class Results {
    static Function.Result of(Object value) {
        Function.Result result = new Function.Result();
        result.g(value);
        return result;
    }
}

final class FutureChains {
    static Function.Result transformAsync(AdFuture input, Function function, Executor executor) {
        Function.Result result = new Function.Result();
        ((java.util.concurrent.CompletableFuture<?>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            function.apply(value).whenComplete((mapped, failure) -> {
                if (failure != null) {
                    result.completeExceptionally(failure);
                } else {
                    result.g(mapped);
                }
            });
        }, executor);
        return result;
    }
}

/** Builds a future from a source. */
interface Factory {
    AdFuture create(Source source);
}

interface Source {
}

final class Input {
}

/** The executor a chain runs on. */
final class ChainContext {
    Executor executor = Executors.newSingleThreadExecutor();
}

final class StringSource {
    final String value;

    StringSource(String value) {
        this.value = value;
    }
}

final class UriHelper {
    static Uri appendQueryParameter(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }
}
