/*
 * Stand-in for the Google Mobile Ads SDK's internals, which are not served here: futures
 * (AdFuture, SettableAdFuture, TransformingAdFuture, AdFutures), the banner adapter pieces the
 * banner renderer calls, suppliers, and the remote service connection. Nothing loads or sends anything.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import org.json.JSONException;
import org.json.JSONObject;

/** A future value. */
interface AdFuture extends Future<Object> {
}

/** A future set once with g. */
class SettableAdFuture extends CompletableFuture<Object> implements AdFuture {
    final boolean g(Object value) {
        return complete(value);
    }
}

/** A future that maps another future's value with transform, then sets it with setResult. */
abstract class TransformingAdFuture extends SettableAdFuture {
    TransformingAdFuture(AdFuture input, Object mapper) {
        ((CompletableFuture<?>) input).whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
                return;
            }
            try {
                setResult(transform(mapper, value));
            } catch (Exception e) {
                completeExceptionally(e);
            }
        });
    }

    abstract void setResult(Object value);

    abstract Object transform(Object mapper, Object input) throws Exception;
}

/** A plain function. */
interface AdFunction {
    Object apply(Object input);
}

/** A function giving a future. */
interface AsyncAdFunction {
    AdFuture apply(Object input) throws Exception;
}

/** Future helpers: an immediate future (p) and an asynchronous transform (s). */
final class AdFutures {
    static AdFuture immediateFuture(Object value) {
        SettableAdFuture future = new SettableAdFuture();
        future.g(value);
        return future;
    }

    static AdFuture transformAsync(AdFuture input, AsyncAdFunction function, Executor executor) {
        SettableAdFuture result = new SettableAdFuture();
        ((CompletableFuture<?>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                ((CompletableFuture<?>) function.apply(value)).whenComplete((mapped, failure) -> {
                    if (failure != null) {
                        result.completeExceptionally(failure);
                    } else {
                        result.g(mapped);
                    }
                });
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }
}

/** The SDK's executors: UI runs on the main thread. */
final class MainThreadExecutors {
    static final Executor UI = runnable -> new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
}

/** A supplier. */
interface AdSupplier {
    Object get();
}

/** Supplier helpers: memoize remembers the first value, checkNotNull checks a value is there. */
final class AdSuppliers {
    static AdSupplier memoize(AdSupplier supplier) {
        return new AdSupplier() {
            Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = supplier.get();
                }
                return value;
            }
        };
    }

    static <T> T checkNotNull(T value) {
        return ArgumentChecks.checkNotNull(value);
    }
}

final class SuppliedInstance {
}

final class NewInstanceSupplier implements AdSupplier {
    @Override
    public Object get() {
        return new SuppliedInstance();
    }
}

final class DelegatingSupplier implements AdSupplier {
    final AdSupplier source;

    DelegatingSupplier(AdSupplier source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}

/** A provider. */
interface AdProvider {
    Object get();
}

/** Turns a bundle into JSON (BundleJsonHelper.INSTANCE.bundleJson.toJson). */
final class BundleJsonHelper {
    static final BundleJsonHelper INSTANCE = new BundleJsonHelper();
    final BundleJson bundleJson = new BundleJson();

    static final class BundleJson {
        JSONObject toJson(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            }
            return json;
        }
    }
}

/** Converts JSON into a future result. */
interface JsonResultConverter {
    AdFuture convert(JSONObject json);
}

/** Renders an ad from a request and a response. */
interface AdRenderer {
    Object render(AdRequestParams request, AdResponseInfo response, LoadedAdapter adapter) throws AdRenderException;

    void load(AdRequestParams request, AdResponseInfo response, LoadedAdapter adapter) throws AdRenderException;
}

/** A rendering failure. */
final class AdRenderException extends Exception {
    AdRenderException(Throwable cause) {
        super(cause);
    }
}

/** An ad request: its server parameters (a BannerRequestParams). */
final class AdRequestParams {
    final Parameters parameters = new Parameters();

    static final class Parameters {
        Object serverParameters;
    }
}

/** Banner request parameters: the request and the size. */
final class BannerRequestParams {
    AdRequestData adRequest;
    AdSizeParcel adSize;
}

/** An ad request. */
final class AdRequestData {
}

/** Ad sizes: fromResponseSizes picks the first size of the response's list. */
final class AdSizes {
    static AdSizeParcel fromResponseSizes(Context context, List<?> sizes) {
        if (!sizes.isEmpty() && sizes.get(0) instanceof ResponseAdSize) {
            ResponseAdSize size = (ResponseAdSize) sizes.get(0);
            return new AdSizeParcel(context, new InternalAdSize(size.width, size.height));
        }
        return new AdSizeParcel();
    }
}

/** An ad response: sizes, server response (JSON), extras, interscroller flag, reward (m, k, l). */
final class AdResponseInfo {
    List<Object> adSizes;
    Object serverResponse;
    Object extras;
    boolean isInterscroller;
    RewardBalance m;
    String k;
    String l;
}

/** JSON helpers: toJson writes an object as JSON text. */
final class JsonText {
    static String toJson(Object value) {
        return value == null ? "{}" : JSONObject.wrap(value).toString();
    }
}

/** A loaded adapter: its id, the adapter and its listener. */
final class LoadedAdapter {
    Object adapterId;
    Object adapter;
    Object listener;
}

/** A mediation adapter wrapper: the adapter it wraps. */
final class MediationAdapterWrapper {
    Adapter delegate;

    interface Adapter {
        IObjectWrapper getView() throws RemoteException;

        InterscrollerAd getInterscrollerAd() throws RemoteException;

        void loadInterscrollerAd(BinderObjectWrapper<?> context, AdSizeParcel size, AdRequestData request, String response, String extras, BannerAdapterListener listener) throws RemoteException;

        void loadBannerAd(BinderObjectWrapper<?> context, AdSizeParcel size, AdRequestData request, String response, String extras, BannerAdapterListener listener) throws RemoteException;
    }
}

/** An interscroller ad: its view and whether it wants wrapping. */
interface InterscrollerAd {
    IObjectWrapper getView() throws RemoteException;

    boolean shouldWrapView() throws RemoteException;
}

/** A banner adapter's listener. */
interface BannerAdapterListener {
}

/** Takes the rendered ad's controller. */
interface AdControllerReceiver {
    void setController(Object controller);
}

/** Wraps a banner view for the interscroller. */
final class InterscrollerViewWrapper implements AsyncAdFunction {
    final BannerRenderer renderer;
    final View view;
    final AdResponseInfo response;

    InterscrollerViewWrapper(BannerRenderer renderer, View view, AdResponseInfo response) {
        this.renderer = renderer;
        this.view = view;
        this.response = response;
    }

    @Override
    public AdFuture apply(Object input) {
        return AdFutures.immediateFuture(view);
    }
}

/** Builds an ad component. */
interface BannerComponentBuilder {
    BannerComponent build(BannerComponentRequest request, BannerViewConfig view);
}

/** An ad component: its view holder, listeners, controller and ad. */
interface BannerComponent {
    ViewHolder viewHolder();

    Listeners listeners();

    Object controller();

    Object ad();

    interface ViewHolder {
        void setView(View view);
    }

    interface Listeners {
        void addListener(Object listener, Executor executor);
    }
}

final class BannerComponentRequest {
    final AdRequestParams request;
    final AdResponseInfo response;
    final Object adapterId;

    BannerComponentRequest(AdRequestParams request, AdResponseInfo response, Object adapterId) {
        this.request = request;
        this.response = response;
        this.adapterId = adapterId;
    }
}

final class BannerViewConfig {
    final View view;
    final Object webView;
    final AdapterBinding adapter;
    final ResponseAdSize size;

    BannerViewConfig(View view, Object webView, AdapterBinding adapter, ResponseAdSize size) {
        this.view = view;
        this.webView = webView;
        this.adapter = adapter;
        this.size = size;
    }
}

final class AdapterBinding {
    final MediationAdapterWrapper adapter;
    final int kind;

    AdapterBinding(MediationAdapterWrapper adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}

final class AdapterEventListener {
    final MediationAdapterWrapper adapter;

    AdapterEventListener(MediationAdapterWrapper adapter) {
        this.adapter = adapter;
    }
}

/** A full-screen ad's events: closed (FullScreenAdEvents). */
interface FullScreenAdEvents {
    void onClosed();

    void onFailed();

    void onItemChanged(RewardBalance reward);
}

/** Takes ad events: b closed, N0 an event. */
interface AdEventSink {
    void b();

    void N0(Object event);
}

/** The ad errors: I is the internal error. */
final class AdErrorCodes {
    static final Object I = new Object();
}

/** A reward event: the reward item, URL and title. */
final class RewardEvent {
    final RewardItem item;
    final String url;
    final String title;

    RewardEvent(RewardItem item, String url, String title) {
        this.item = item;
        this.url = url;
        this.title = title;
    }
}

/** A reward item: type and amount. */
final class RewardItem {
    final String type;
    final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}

/** The Play services client's connection callbacks: suspended and failed. */
final class GmsClientCallbacks {
    interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);
    }

    interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}

/** A connection result. */
final class ConnectionResult {
    final int errorCode;

    ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}

/** The remote ad request service. */
interface AdRequestService {
}

/** The service client: connected (a), connecting (e), disconnect (h). */
interface AdServiceClient {
    boolean a();

    boolean e();

    void h();
}

/** A future the connection fails with b. */
final class ServiceResultFuture extends SettableAdFuture {
    void b(Throwable error) {
        completeExceptionally(error);
    }
}

/** A failure with an error code. */
final class AdServiceException extends Exception {
    final int code;

    AdServiceException(int code) {
        super("Ad request service error " + code);
        this.code = code;
    }
}

/** A key template. */
final class KeyTemplate {
}

/** Registers the key managers. */
final class KeyManagerRegistration {
    static boolean registered;

    void b() {
        registered = true;
    }
}
