/*
 * Stand-in for the Google Mobile Ads SDK's component wiring, which is not served here: the app
 * services and ad components the providers build, listener registrations and the executors they
 * run on, signal field writers, interstitial and player ad event reporting, and small keyed
 * holders. Nothing is loaded or sent; reported events are written to the device log.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The parts of the app services. */
interface DataSource {
}

interface UserRepository {
}

interface SessionManager {
}

interface CacheStore {
}

interface AccessManager {
}

interface StoreManager {
}

/** Holds the context location is read with. */
final class LocationContext {
    final Object context;

    LocationContext(Object context) {
        this.context = context;
    }
}

/** Provides the location context it holds. */
class LocationProvider implements DependencyProvider {
    final LocationContext holder;

    LocationProvider(LocationContext holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return holder;
    }
}

/** Reads the device location: nothing here asks for it. */
final class LocationClient {
    final Context context;

    LocationClient(Context context) {
        this.context = context;
    }
}

final class AppServices {
    final Object[] parts;

    AppServices(Context context, Settings settings, DataSource key, UserRepository user, SessionManager session,
            CacheStore cache, Clock clock, AccessManager access, GestureController gestureController,
            LocationClient location, StoreManager store, Dispatcher dispatcher) {
        this.parts = new Object[] {context, settings, key, user, session, cache, clock, access, gestureController,
                location, store, dispatcher};
    }
}

/** Ad components and the emitters bound to executors. */
interface AdComponent {
}

interface AdEventEmitter {
}

interface AdStateEmitter {
}

interface TimeSourceModule extends ProviderSource {
    Object provide();
}

final class TimedAdComponent {
    final AdComponent component;
    final Object timeSource;

    TimedAdComponent(AdComponent component, Object timeSource) {
        this.component = component;
        this.timeSource = timeSource;
    }
}

final class ExecutorBoundEmitter {
    final Object emitter;
    final Executor executor;

    ExecutorBoundEmitter(Object emitter, Executor executor) {
        this.emitter = emitter;
        this.executor = executor;
    }
}

interface AdExecutorService extends ListeningExecutor {
}

final class AdExecutors {
    static final AdExecutorService BACKGROUND = new Background();

    static final class Background extends java.util.concurrent.ThreadPoolExecutor implements AdExecutorService {
        Background() {
            super(1, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue<>());
        }
    }
}

/** Listeners and where they are called. */
interface AdEventListener {
}

interface AdStateListener {
}

interface ListenerSource {
}

interface ListenerSetFactory {
    Set create(ListenerSource source);
}

final class DefaultListenerModule {
}

final class ListenerModules {
    static final DefaultListenerModule INSTANCE = new DefaultListenerModule();
}

final class ListenerRegistration {
    final Object listener;
    final Object executor;

    ListenerRegistration(Object listener, Object executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

final class SharedExecutors {
    static final TaskExecutor DEFAULT_EXECUTOR = new TaskBuilder();
    static final Executor SECONDARY_EXECUTOR = Executors.newSingleThreadExecutor();
}

/** Writes one field of a signal message, through a method found by name. */
abstract class FieldWriter {
    final ProtoBuilder builder;
    final Method method;
    final int id;
    final int fieldId;

    FieldWriter(ReflectionContext context, String className, String methodName, SignalBuilder signals, int id, int fieldId) {
        this.builder = signals.builder;
        this.method = context.method(className, methodName);
        this.id = id;
        this.fieldId = fieldId;
    }

    abstract void writeField() throws IllegalAccessException, java.lang.reflect.InvocationTargetException;
}

/** Finds methods by class and name; null when there is none. */
final class ReflectionContext {
    Method method(String className, String methodName) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    return method;
                }
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}

final class SignalBuilder {
    final ProtoBuilder builder = new MessageBuilder(new SignalMessage());
}

final class SignalMessage {
    long timestamp;

    static void setTimestamp(SignalMessage message, long value) {
        message.timestamp = value;
    }
}

interface TimeSource {
    long getTime();

    long now();
}

/** Interstitial events, sent on the reporter's channel. */
abstract class AbstractInterstitialCallback {
    abstract void onAdClicked();

    abstract void onAdClosed();

    abstract void onAdLoaded();

    abstract void onAdOpened();

    abstract void onRewarded(AdErrorInfo info);

    abstract void onAdError(int errorCode);

    abstract void onVideoStart();

    abstract void onVideoEnd();
}

final class AdErrorInfo {
    int code;
}

final class AdSpec {
    long id;
}

class AdEvent {
    final String type;
    long id;
    String eventName;
    int errorCode;

    AdEvent(String type) {
        this.type = type;
    }

    /** A player ad event by its name; the subclass keeps the value it carries. */
    AdEvent(String eventName, String value) {
        this(eventName);
        this.eventName = eventName;
    }

    public String getOrigin() {
        return null;
    }

    public String getBreakId() {
        return null;
    }

    static String serialize(AdEvent event) {
        Map<String, Object> json = new HashMap<>();
        json.put("adType", event.type);
        json.put("adId", event.id);
        json.put("eventName", event.eventName);
        json.put("errorCode", event.errorCode);
        return new org.json.JSONObject(json).toString();
    }
}

/** Sends ad events on its channel (here: the device log). */
final class AdEventReporter {
    final Channel channel = new Channel();

    void report(AdEvent event) {
        channel.send(AdEvent.serialize(event));
    }

    void reportError(long adId, int errorCode) {
        AdEvent event = new AdEvent("interstitial");
        event.id = adId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        report(event);
    }

    static final class Channel {
        void send(String message) {
            Log.i("Ads", message);
        }
    }
}

/** Keyed holders. */
abstract class KeyBase {
}

final class Placement {
}

/** Message handlers by name. */
interface MapConsumer {
    void accept(Object target, Map map);
}

final class ListenerRegistry {
    final Map<String, List<MapConsumer>> handlers = new HashMap<>();
    final Object lock = new Object();
    final List<CompletionSource> pendingSources = new ArrayList<>();

    void remove(String key, MapConsumer consumer) {
        List<MapConsumer> list = handlers.get(key);
        if (list != null) {
            list.remove(consumer);
        }
    }
}

interface Registrant {
}

interface Registry {
    void register(String key, Registrant registrant);
}

final class ListStore {
    static final ArrayList items = new ArrayList();
}

/** The advertising id and whether ad tracking is limited. */
final class AdvertisingIdInfo {
    String id;
    boolean limitAdTracking;
}

/** The app's state: its clock. */
final class AppState {
    static final AppState instance = new AppState();
    final DefaultClock clock = new DefaultClock();
}

final class DefaultClock {
    long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}

interface ClockOwner {
    Object clock();
}

final class InfoParcel implements Parcelable {
    String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}

final class ParcelableInfoCreator implements Parcelable.Creator<ParcelableInfo> {
    @Override
    public ParcelableInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        InfoParcel info = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    info = SafeParcelReader.createParcelable(parcel, header, new Parcelable.Creator<InfoParcel>() {
                        @Override
                        public InfoParcel createFromParcel(Parcel source) {
                            InfoParcel value = new InfoParcel();
                            value.value = source.readString();
                            return value;
                        }

                        @Override
                        public InfoParcel[] newArray(int size) {
                            return new InfoParcel[size];
                        }
                    });
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInfo(info, label);
    }

    @Override
    public ParcelableInfo[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}

/** Told of a loaded view. */
interface LoadListener {
}
