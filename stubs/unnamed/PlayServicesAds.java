/*
 * Stand-in for the Google Mobile Ads SDK's internal classes the library files name, which are not
 * served here: overlay and callback binder interfaces, the active-view and measurement pieces,
 * native ad data, the settings manager base, flags, loaders and their futures. Nothing is loaded,
 * measured or sent; logging goes to the device log.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

final class AdLog {
    static void error(String message) {
        Log.e("Ads", message);
    }

    static void warn(String message) {
        Log.w("Ads", message);
    }
}

final class AdLogger {
    static void error(String message) {
        AdLog.error(message);
    }

    static void warn(String message) {
        AdLog.warn(message);
    }
}

/** Reports an uncaught error. */
interface ErrorReporter {
    void report(Throwable error);
}

/** Handles a message ("gmsg") sent from an ad's web view. */
interface GmsgHandler {
    void onGmsgEvent(Object source, Map params);
}

/** An ad web view that message handlers are registered on. */
class ProviderResult {
    final Map<String, GmsgHandler> handlers = new HashMap<>();

    void registerGmsgHandler(String path, GmsgHandler handler) {
        handlers.put(path, handler);
    }
}

/** Tracks the views whose visibility is measured, and the handlers they get. */
final class ActiveViewTracker {
    final Set<ProviderResult> trackedViews = new HashSet<>();
    final ActiveViewHandlers handlers = new ActiveViewHandlers();
}

final class ActiveViewHandlers {
    GmsgHandler updateActiveViewHandler;
    GmsgHandler untrackActiveViewUnitHandler;
}

final class ActiveViewOwner {
    final ActiveViewTracker activeViewTracker = new ActiveViewTracker();
}

/** Creates the full-screen ad overlay. */
interface AdOverlayCreator extends IInterface {
    IBinder createAdOverlay(DynamicWrapper wrapper);
}

/** The full-screen ad overlay, driven by its activity's lifecycle. */
interface AdOverlayInterface extends IInterface {
    boolean isFinishing();

    void onAttachedToWindow(WrappedObject wrapper);

    void onBackPressed();

    void onCreate(Bundle bundle);

    void onDestroy();

    void onNewIntent();

    void onPause();

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    void onUserLeaveHint();

    void onActivityResult(int requestCode, int resultCode, Intent intent);
}

/** Told when the ad's view is ready. */
interface ViewEventListener {
    void onViewReady();
}

/** The ad's web view. */
interface AdWebView {
    View getWebView();

    void setMeasurementSession(MeasurementSession session);

    void dispatchEvent(String name, Map params);
}

/** An Open Measurement session. */
interface MeasurementSession extends WrappedObject {
}

/** The ad's measurement settings. */
final class AdConfiguration {
    boolean measurementEnabled;
    MeasurementConfig measurementConfig = new MeasurementConfig();
    int formatType;
    String sessionExtra;

    static final class MeasurementConfig {
        int mode;

        int getMode() {
            return mode;
        }
    }
}

/** The SDK's version. */
final class VersionInfo {
    int major;
    int minor;
}

final class ParamMap<K, V> extends HashMap<K, V> {
}

/** The SDK's services: Open Measurement is not available here, so no session is made. */
final class AdServices {
    static final AdServices INSTANCE = new AdServices();
    final Measurement measurement = new Measurement();

    static final class Measurement {
        boolean isInitialized(Context context) {
            return false;
        }

        WrappedObject createSession(String version, View webView, String apiFramework, int vendorType,
                int impressionType, String extra) {
            return null;
        }

        void registerView(WrappedObject session, View view) {
        }

        void startSession(MeasurementSession session) {
        }
    }
}

/** What a full-screen ad's callback is told. */
final class CallbackInfo implements Parcelable {
    int code;
    String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}

abstract class CallbackInfoReceiver {
    abstract void onCallbackInfo(CallbackInfo info);
}

/** A full-screen ad's callbacks: dismissed, shown, impression, clicked, failed to show. */
interface IFullScreenContentCallback extends IInterface {
    void a();

    void b();

    void c();

    void d();

    void onAdFailedToShowFullScreenContent(CallbackInfo info);
}

/** Handles a gesture the ad reports. */
interface GestureListener {
    void handleGesture(Map map);
}

enum GestureType {
    FLICK, SHAKE, NONE
}

/** Keeps the last gesture. */
class GestureController {
    GestureType gesture = GestureType.NONE;
    boolean fromAd;

    void setGesture(GestureType gesture, boolean fromAd) {
        this.gesture = gesture;
        this.fromAd = fromAd;
    }
}

/** Native ad parts. */
interface VideoControllerProxy {
}

interface MediaContentProxy {
}

interface AdImageProxy {
}

interface AdResponse {
}

interface PaidEventHandler {
}

interface PaidEventListenerProxy {
}

interface NativeAdCallbackHandler {
}

interface AdViewDelegate {
}

interface ContainerAdViewDelegate extends AdViewDelegate {
}

/** A native ad as the app sees it. */
abstract class NativeAdBase {
    abstract VideoControllerProxy getVideoController();

    abstract MediaContentProxy getMediaContent();

    abstract double getStarRating();

    abstract String getAdvertiser();

    abstract String getBody();

    abstract String getCallToAction();

    abstract DynamicWrapper getAdChoicesView();

    abstract List getAdChoicesInfo();

    abstract String getHeadline();

    abstract List getImages();

    abstract String getStore();

    abstract String getPrice();

    abstract AdImageProxy getIcon();
}

/** A native ad's assets, by key. */
class NativeAdData {
    final Map<String, Object> assets = new HashMap<>();
    final List<Object> images = new ArrayList<>();
    double starRating;
    AdImageProxy icon;
    Object imageSource;

    String getString(String key) {
        return (String) assets.get(key);
    }

    String getBody() {
        return getString("body");
    }

    String getCallToAction() {
        return getString("call_to_action");
    }

    String getHeadline() {
        return getString("headline");
    }

    VideoControllerProxy getVideoController() {
        return (VideoControllerProxy) assets.get("video_controller");
    }

    MediaContentProxy getMediaContent() {
        return (MediaContentProxy) assets.get("media_content");
    }

    DynamicWrapper getAdChoicesView() {
        return (DynamicWrapper) assets.get("ad_choices_view");
    }

    List getAdChoicesInfo() {
        return Collections.emptyList();
    }

    List getImages() {
        return images;
    }

    Object getImageSource() {
        return imageSource;
    }
}

/** A native ad's controller, its response and attached view. */
class NativeAdInternal {
    final Controller controller = new Controller();
    final ResponseHolder responseHolder = new ResponseHolder();
    final Executor executor = TaskExecutors.direct;
    AdViewDelegate adView;

    static final class ResponseHolder {
        final AtomicReference<AdResponse> response = new AtomicReference<>();
    }

    static class Controller {
        boolean loaded;
        boolean paused;
        PaidEventHandler paidEvent;
        NativeAdCallbackHandler callback;
        PaidEventListenerProxy paidEventListener;

        void destroy() {
            loaded = false;
        }

        boolean isLoaded() {
            return loaded;
        }

        void pause() {
            paused = true;
        }

        void setOnPaidEvent(PaidEventHandler handler) {
            paidEvent = handler;
        }

        void setNativeAdCallback(NativeAdCallbackHandler handler) {
            callback = handler;
        }

        void setPaidEventListener(PaidEventListenerProxy listener) {
            paidEventListener = listener;
        }
    }
}

/** Records a custom click on the ad. */
final class RecordCustomClickTask implements Runnable {
    final NativeAdInternal ad;
    final boolean containerView;

    RecordCustomClickTask(NativeAdInternal ad, boolean containerView) {
        this.ad = ad;
        this.containerView = containerView;
    }

    @Override
    public void run() {
        Log.i("Ads", "custom click recorded");
    }
}

/** The Mobile Ads settings manager. */
abstract class AdSettingsManagerBase {
    abstract void setVersion(String version);

    abstract void initializeLater();

    abstract void setAppVolume(float volume);

    abstract void setImmersiveMode(boolean immersive);

    abstract void setStatusListener(StatusListener listener);

    abstract void reset();

    abstract void setUserId(String userId);

    abstract void setRequestConfiguration(RequestConfig configuration);

    abstract void setListener(SettingsListener listener);

    abstract void attach(WrappedObject appContext, String appId);

    abstract void registerCallback(String name, WrappedObject callback);

    abstract float getAppVolume();

    abstract boolean isAppMuted();

    abstract String getVersionString();

    abstract List getStatusList();

    abstract void setHandler(AdapterHandler handler);
}

interface StatusListener {
}

interface AdapterHandler {
}

/** Told when initialization ends, with the adapters' statuses. */
interface SettingsListener {
    void onInitializationComplete(List statuses);
}

/** Tells the listener initialization failed: no adapter statuses. */
final class InitFailureNotifier implements Runnable {
    final NoOpAdService service;
    final int kind;

    InitFailureNotifier(NoOpAdService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (service.listener != null) {
            service.listener.onInitializationComplete(Collections.emptyList());
        }
    }
}

final class MainThread {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());
}

/** The offline-click utilities' binder interfaces. */
interface OfflineUtils extends IInterface {
}

interface OfflineCallback extends IInterface {
    final class Stub {
        static OfflineCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineCallback");
            // A binder from another process comes back as a bare lambda whose only method is
            // asBinder, returning that binder. A generated AIDL Stub.asInterface instead wraps it
            // in a Proxy that forwards each interface call through transact.
            return local instanceof OfflineCallback ? (OfflineCallback) local : () -> binder;
        }
    }
}

/** Handles offline clicks: records the intent and requests it is given. */
class OfflineUtilsImpl extends OfflineUtilsStub {
    final EventDispatcher dispatcher = new EventDispatcher();
    final Object session = new Object();
    final List<Object> handled = new ArrayList<>();

    void handleIntent(Intent intent) {
        handled.add(intent);
    }

    void handleRequest(OfflineCallback callback, String url, String extra) {
        handled.add(url);
    }

    static final class EventDispatcher {
        final List<Object> events = new ArrayList<>();

        void dispatch(Object event) {
            events.add(event);
        }
    }
}

final class SessionEvent {
    final Object session;

    SessionEvent(Object session) {
        this.session = session;
    }
}

/** A flag with its key and default value. */
final class Flag {
    final String key;
    final Object defaultValue;

    private Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    static Flag create(String key, Object defaultValue) {
        return new Flag(key, defaultValue);
    }
}

final class AdFlags {
    static final Flag REQUEST_ID_SOURCE = Flag.create("gads:request_id_source:enabled", false);
    static final BooleanFlag APP_OPEN_READ_LATEST = new BooleanFlag(false);
    static final BooleanFlag APP_OPEN_REQUIRE_ENABLED = new BooleanFlag(true);
    static final IntFlag APP_OPEN_CACHE_SIZE = new IntFlag(0);
}

/** Applies values to a bundle. */
interface BundleApplier {
    void applyTo(Object bundle);
}

/** An ad request's settings. */
class RequestConfig {
    boolean interactive;
    Dimensions dimensions = new Dimensions();
    String label;
    long timeoutMillis;
    String responseId;
}

final class Dimensions {
    int width;
    int height;
}

final class EqualityUtils {
    static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

final class RewardBalanceCreator implements Parcelable.Creator<RewardBalance> {
    @Override
    public RewardBalance createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String type = null;
        int amount = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    amount = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RewardBalance(type, amount);
    }

    @Override
    public RewardBalance[] newArray(int size) {
        return new RewardBalance[size];
    }
}

/** Told of a streamed ad response. */
interface StreamingResponseListener extends IInterface {
    void onFileDescriptor(ParcelFileDescriptor descriptor);

    void onResponseMetadata(ResponseMetadata metadata);
}

final class ResponseMetadata implements Parcelable {
    String json;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(json);
    }
}

/** The ad pipeline's task timing. */
final class PipelineTask {
}

final class TaskLabel {
    PipelineTask startTask;
    PipelineTask endTask;
    String label;
}

final class TimingRecorder {
    final Map<String, String> timings = new HashMap<>();
}

interface TaskExecutionListener {
    void onCancelled(String name);

    void onTaskFailed(PipelineTask task, String name, Throwable error);

    void onTaskStarted(PipelineTask task, String name);

    void onTaskSucceeded(PipelineTask task, String name);
}

/** The pipeline's clock, in milliseconds. */
final class TaskClock {
    long now() {
        return System.currentTimeMillis();
    }
}

/** Loads a URL; told of a failure. */
interface LoadErrorListener {
    void onError(LoadError error);
}

final class LoadError {
    final String message;

    LoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

interface LoadCallback {
    void onResult(Object result);
}

/** The parts an ad view is built with. */
interface SignalCollector {
}

final class ClickListenerSet {
    final Set listeners;

    ClickListenerSet(Set listeners) {
        this.listeners = listeners;
    }
}

/** A future an ad load gives. */
class PendingResult extends SettableAdFuture {
}

final class TaskExecutors {
    static final Executor direct = Runnable::run;
}

/** Future helpers over PendingResult. */
final class FutureUtils {
    static PendingResult transform(PendingResult input, AdFunction function, Executor executor) {
        PendingResult result = new PendingResult();
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.g(function.apply(value));
            }
        }, executor);
        return result;
    }

    static PendingResult withTimeout(PendingResult input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        scheduler.schedule(() -> input.completeExceptionally(new TimeoutException()), timeout, unit);
        return input;
    }

    static void addCallback(PendingResult input, Callback callback, Executor executor) {
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(value);
            }
        }, executor);
    }

    interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }
}

/** Transforms a value into a future ad load. */
interface AsyncTransform {
    default PendingResult apply(Object input) throws LoadException {
        return toSingleResult(input);
    }

    /** The same call under the other spelling the files use. */
    default PendingResult toSingleResult(Object input) throws LoadException {
        return apply(input);
    }
}

final class LoadException extends Exception {
}

/** An ad load: its response so far. */
final class Session {
    final State state = new State();

    static final class State {
        Object responseInfo;
    }
}

final class ResponseInfo {
}

/** A view hosting an ad. */
interface HostedView {
}

interface HostedViewImpl extends HostedView {
    void setInteractive(boolean interactive);
}

/** Loads ad views: the parts ViewLoadTask builds a view and its controller with. */
final class ViewLoader {
    Context context;
    Object settings;
    Environment environment = new Environment();
    ViewFactory viewFactory;
    ControllerFactory controllerFactory;
    boolean forwardEvents;
    Object eventSink;
    Executor executor = TaskExecutors.direct;

    static final class Environment {
        Object displayConfig;
    }

    interface ViewFactory {
        HostedView create(Object displayConfig, RequestConfig request, ResponseInfo responseInfo);
    }
}

final class ListenerHolder {
    Controller controller;

    void attach(Controller controller) {
        this.controller = controller;
    }
}

interface ControllerFactory {
    Controller create(ControllerArgs args, ViewModule module);
}

final class ControllerArgs {
    final Session session;
    final RequestConfig request;
    final Object extra;

    ControllerArgs(Session session, RequestConfig request, Object extra) {
        this.session = session;
        this.request = request;
        this.extra = extra;
    }
}

final class ViewCallbacks {
    final Object[] parts;

    ViewCallbacks(Context context, Object settings, ListenerHolder holder, RequestConfig request, HostedView view,
            ViewLoader.Environment environment, boolean forwardEvents, Object eventSink) {
        this.parts = new Object[] {context, settings, holder, request, view, environment, forwardEvents, eventSink};
    }
}

final class ViewModule {
    final ViewCallbacks callbacks;
    final HostedView view;

    ViewModule(ViewCallbacks callbacks, HostedView view) {
        this.callbacks = callbacks;
        this.view = view;
    }
}

/** An ad's controller: its event listeners and its view tracker. */
interface Controller {
    Events events();

    Tracker tracker();

    interface Events {
        void addListener(Runnable listener, Executor executor);
    }

    interface Tracker {
        void attach(HostedView view, boolean track, Object eventSink);
    }
}

/** Releases the hosted view when the ad goes. */
final class ViewReleaseListener implements Runnable {
    final HostedView view;

    ViewReleaseListener(HostedView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view instanceof View && ((View) view).getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) ((View) view).getParent()).removeView((View) view);
        }
    }
}

/** Completes once the view is laid out (here: at once). */
final class ViewReadiness {
    static PendingResult whenReady(HostedView view, int height, int width) {
        PendingResult result = new PendingResult();
        result.g(view);
        return result;
    }
}

/** Gives the loaded ad: the view, its request and controller. */
final class ViewResultFunction implements AdFunction {
    final HostedView view;
    final RequestConfig request;
    final Controller controller;

    ViewResultFunction(HostedView view, RequestConfig request, Controller controller) {
        this.view = view;
        this.request = request;
        this.controller = controller;
    }

    @Override
    public Object apply(Object input) {
        return controller;
    }
}

/** Loads a fallback ad. */
final class FallbackLoader {
    Object traceContext;
    LatencyReporter latencyReporter = new LatencyReporter();
    EventQueue eventQueue = new EventQueue();
    ScheduledExecutorService scheduler;
    Object spanSink;
}

interface RequestLoader {
    PendingResult load(Session session, RequestConfig request);
}

/** A traced span of work. */
final class TraceSpan {
    final int kind;
    String label;
    long start;

    TraceSpan(int kind) {
        this.kind = kind;
    }

    void setLabel(String label) {
        this.label = label;
    }

    void begin() {
        start = System.currentTimeMillis();
    }
}

final class Traces {
    static TraceSpan create(Object context, int kind) {
        return new TraceSpan(kind);
    }
}

/** Records a span when the result completes. */
final class SpanRecorder {
    static void recordOnComplete(PendingResult result, Object sink, TraceSpan span, boolean keep) {
        result.whenComplete((value, error) -> Log.d("Ads", "span " + span.label + " "
                + (System.currentTimeMillis() - span.start) + " ms"));
    }
}

final class LatencyReporter {
    final AdClock clock = new AdClock();

    static final class AdClock {
        long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}

final class EventQueue {
    final List<Object> events = new ArrayList<>();
}

/** Reports how long a response took. */
final class LatencyCallback implements FutureUtils.Callback {
    final LatencyReporter reporter;
    final long startTime;
    final String responseId;
    final EventQueue queue;

    LatencyCallback(LatencyReporter reporter, long startTime, String responseId, RequestConfig request,
            ResponseInfo responseInfo, EventQueue queue, Session session) {
        this.reporter = reporter;
        this.startTime = startTime;
        this.responseId = responseId;
        this.queue = queue;
    }

    @Override
    public void onSuccess(Object value) {
        queue.events.add(responseId + ":" + (reporter.clock.currentTimeMillis() - startTime));
    }

    @Override
    public void onFailure(Throwable error) {
        queue.events.add(responseId + ":failed");
    }
}
