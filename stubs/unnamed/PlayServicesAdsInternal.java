/*
 * Stand-in for the Google Mobile Ads SDK's internals under their short names, which are not
 * served here: futures (oa8, h98, n98, lw), the banner adapter pieces the banner renderer calls,
 * suppliers, and the remote service connection. Nothing loads or sends anything.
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
interface oa8 extends Future<Object> {
}

/** A future set once with g. */
class h98 extends CompletableFuture<Object> implements oa8 {
    final boolean g(Object value) {
        return complete(value);
    }
}

/** A future that maps another future's value with t, then sets it with u. */
abstract class n98 extends h98 {
    n98(oa8 input, Object mapper) {
        ((CompletableFuture<?>) input).whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
                return;
            }
            try {
                u(t(mapper, value));
            } catch (Exception e) {
                completeExceptionally(e);
            }
        });
    }

    abstract void u(Object value);

    abstract Object t(Object mapper, Object input) throws Exception;
}

/** A plain function. */
interface f48 {
    Object apply(Object input);
}

/** A function giving a future. */
interface u98 {
    oa8 d(Object input) throws Exception;
}

/** Future helpers: an immediate future (p) and an asynchronous transform (s). */
final class lw {
    static oa8 p(Object value) {
        h98 future = new h98();
        future.g(value);
        return future;
    }

    static oa8 s(oa8 input, u98 function, Executor executor) {
        h98 result = new h98();
        ((CompletableFuture<?>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                ((CompletableFuture<?>) function.d(value)).whenComplete((mapped, failure) -> {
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

/** The SDK's executors: e is the UI thread. */
final class t96 {
    static final Executor e = runnable -> new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
}

/** A supplier. */
interface fw8 {
    Object zza();
}

/** Supplier helpers: f remembers the first value, j checks a value is there. */
final class u13 {
    static fw8 f(fw8 supplier) {
        return new fw8() {
            Object value;

            @Override
            public synchronized Object zza() {
                if (value == null) {
                    value = supplier.zza();
                }
                return value;
            }
        };
    }

    static <T> T j(T value) {
        return ArgumentChecks.checkNotNull(value);
    }
}

final class n99 {
}

final class p99 implements fw8 {
    @Override
    public Object zza() {
        return new n99();
    }
}

final class lw8 implements fw8 {
    final fw8 source;

    lw8(fw8 source) {
        this.source = source;
    }

    @Override
    public Object zza() {
        return source.zza();
    }
}

/** A provider. */
interface ms8 {
    Object a();
}

/** Turns a bundle into JSON (ib5.f.a.e). */
final class ib5 {
    static final ib5 f = new ib5();
    final BundleJson a = new BundleJson();

    static final class BundleJson {
        JSONObject e(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            }
            return json;
        }
    }
}

/** Converts JSON into a future result. */
interface tn7 {
    oa8 a(JSONObject json);
}

/** Renders an ad from a request and a response. */
interface gc7 {
    Object a(au7 request, pt7 response, dc7 adapter) throws fu7;

    void b(au7 request, pt7 response, dc7 adapter) throws fu7;
}

/** A rendering failure. */
final class fu7 extends Exception {
    fu7(Throwable cause) {
        super(cause);
    }
}

/** An ad request: its server parameters (a.A, an eu7). */
final class au7 {
    final Parameters a = new Parameters();

    static final class Parameters {
        Object A;
    }
}

/** Banner request parameters: the request (d) and the size (e). */
final class eu7 {
    m29 d;
    tb9 e;
}

/** An ad request. */
final class m29 {
}

/** An ad size: width (E), height (B), and whether it fits the container (N). */
final class tb9 {
    boolean N;
    int E;
    int B;

    tb9(Context context, o4 options) {
        this.E = options.a;
        this.B = options.b;
    }

    tb9() {
    }
}

/** Ad size options: a width and height, and the inline (e, f) or interscroller (g, h) heights. */
final class o4 {
    final int a;
    final int b;
    boolean e;
    int f;
    boolean g;
    int h;

    o4(int width, int height) {
        this.a = width;
        this.b = height;
    }
}

/** Ad sizes: B picks the first size of the response's list. */
final class g20 {
    static tb9 B(Context context, List<?> sizes) {
        if (!sizes.isEmpty() && sizes.get(0) instanceof qt7) {
            qt7 size = (qt7) sizes.get(0);
            return new tb9(context, new o4(size.width, size.height));
        }
        return new tb9();
    }
}

/** One ad size of a response. */
final class qt7 {
    int width;
    int height;
}

/** An ad response: sizes (v), JSON (w), extras (t), interscroller flag (i0), reward (m, k, l). */
final class pt7 {
    List<Object> v;
    Object w;
    Object t;
    boolean i0;
    RewardBalance m;
    String k;
    String l;
}

/** JSON helpers: j writes an object as JSON text. */
final class ay5 {
    static String j(Object value) {
        return value == null ? "{}" : JSONObject.wrap(value).toString();
    }
}

/** A loaded adapter: its id (a), the adapter (b) and its listener (c). */
final class dc7 {
    Object a;
    Object b;
    Object c;
}

/** A mediation adapter wrapper (a). */
final class tu7 {
    Adapter a;

    interface Adapter {
        lh1 k() throws RemoteException;

        fz5 i() throws RemoteException;

        void f5(mn2<?> context, tb9 size, m29 request, String response, String extras, dz5 listener) throws RemoteException;

        void c1(mn2<?> context, tb9 size, m29 request, String response, String extras, dz5 listener) throws RemoteException;
    }
}

/** An interscroller ad: its view (b) and whether it wants wrapping (d). */
interface fz5 {
    lh1 b() throws RemoteException;

    boolean d() throws RemoteException;
}

/** A banner adapter's listener. */
interface dz5 {
}

/** Takes the rendered ad's controller. */
interface ud7 {
    void j5(Object controller);
}

/** Wraps a banner view for the interscroller. */
final class cd7 implements u98 {
    final BannerRenderer renderer;
    final View view;
    final pt7 response;

    cd7(BannerRenderer renderer, View view, pt7 response) {
        this.renderer = renderer;
        this.view = view;
        this.response = response;
    }

    @Override
    public oa8 d(Object input) {
        return lw.p(view);
    }
}

/** Builds an ad component. */
interface gm6 {
    tk6 a(nh6 request, vl6 view);
}

/** An ad component: its view holder (K), listeners (C), controller (G) and ad (I). */
interface tk6 {
    ViewHolder K();

    Listeners C();

    Object G();

    Object I();

    interface ViewHolder {
        void P0(View view);
    }

    interface Listeners {
        void M0(Object listener, Executor executor);
    }
}

final class nh6 {
    final au7 request;
    final pt7 response;
    final Object adapterId;

    nh6(au7 request, pt7 response, Object adapterId) {
        this.request = request;
        this.response = response;
        this.adapterId = adapterId;
    }
}

final class vl6 {
    final View view;
    final Object webView;
    final yb1 adapter;
    final qt7 size;

    vl6(View view, Object webView, yb1 adapter, qt7 size) {
        this.view = view;
        this.webView = webView;
        this.adapter = adapter;
        this.size = size;
    }
}

final class yb1 {
    final tu7 adapter;
    final int kind;

    yb1(tu7 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}

final class uj6 {
    final tu7 adapter;

    uj6(tu7 adapter) {
        this.adapter = adapter;
    }
}

/** A full-screen ad's events: closed (hv5). */
interface hv5 {
    void onClosed();

    void onFailed();

    void onItemChanged(RewardBalance reward);
}

/** Takes ad events: b closed, N0 an event. */
interface zr6 {
    void b();

    void N0(Object event);
}

/** The ad errors: I is the internal error. */
final class w78 {
    static final Object I = new Object();
}

/** A reward event: the reward item, URL and title. */
final class vr6 {
    final y46 item;
    final String url;
    final String title;

    vr6(y46 item, String url, String title) {
        this.item = item;
        this.url = url;
        this.title = title;
    }
}

/** A reward item: type and amount. */
final class y46 {
    final String type;
    final int amount;

    y46(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}

/** The Play services client's connection callbacks: suspended (a.q0), failed (b.F). */
final class ij {
    interface a {
        void q0(int cause);
    }

    interface b {
        void F(q00 result);
    }
}

/** A connection result. */
final class q00 {
    final int errorCode;

    q00(int errorCode) {
        this.errorCode = errorCode;
    }
}

/** The remote ad request service. */
interface p46 {
}

/** The service client: connected (a), connecting (e), disconnect (h). */
interface w36 {
    boolean a();

    boolean e();

    void h();
}

/** A future the connection fails with b. */
final class v96 extends h98 {
    void b(Throwable error) {
        completeExceptionally(error);
    }
}

/** A failure with an error code. */
final class x87 extends Exception {
    final int code;

    x87(int code) {
        super("Ad request service error " + code);
        this.code = code;
    }
}

/** A key template. */
final class rq4 {
}

/** Registers the key managers. */
final class pk9 {
    static boolean registered;

    void b() {
        registered = true;
    }
}
