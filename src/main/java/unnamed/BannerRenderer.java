package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Loads and renders a banner through an adapter. The wn5.W5 flag together with adResponseParams.i0
 * chooses the interscroller path.
 */
public final class BannerRenderer implements gc7 {
    public final Context context;
    public final gm6 adLoader;
    public final Executor executor;

    public BannerRenderer(Context context, gm6 adLoader, Executor executor) {
        this.context = context;
        this.adLoader = adLoader;
        this.executor = executor;
    }

    @Override
    public final Object a(au7 adRequestParams, pt7 adResponseParams, dc7 dc) throws fu7 {
        View view;
        // This condition must stay the inverse of the one in b(). The interscroller ad is read
        // back only for ads loaded through f5.
        if (!(Boolean) gd5.d.c.a(wn5.W5) || !adResponseParams.i0) {
            tu7 adapter = (tu7) dc.b;
            Objects.requireNonNull(adapter);
            try {
                view = (View) mn2.a1(adapter.a.k());
            } catch (Throwable t) {
                throw new fu7(t);
            }
        } else {
            tu7 adapter = (tu7) dc.b;
            Objects.requireNonNull(adapter);
            fz5 interscrollerAd;
            try {
                interscrollerAd = adapter.a.i();
            } catch (Throwable t) {
                throw new fu7(t);
            }
            // On the interscroller path, both the ad and its view must be non-null, or fu7 is
            // thrown.
            if (interscrollerAd == null) {
                g96.d("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                Exception e = new Exception("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                throw new fu7((Throwable) e);
            }
            boolean wrapView;
            try {
                view = (View) mn2.a1(interscrollerAd.b());
                wrapView = interscrollerAd.d();
            } catch (RemoteException e) {
                throw new fu7(e);
            }
            if (view == null) {
                Exception e = new Exception("BannerAdapterWrapper interscrollerView should not be null");
                throw new fu7(e);
            }
            // When the ad asks for wrapping, cd7 runs on t96.e and this thread blocks on get()
            // until the replacement view is ready.
            if (wrapView) {
                oa8 viewFuture = lw.s(lw.p(null), new cd7(this, view, adResponseParams), t96.e);
                try {
                    view = (View) ((h98) viewFuture).get();
                } catch (InterruptedException | ExecutionException e2) {
                    throw new fu7(e2);
                }
            }
        }
        tk6 adComponent = this.adLoader.a(
            new nh6(adRequestParams, adResponseParams, dc.a),
            new vl6(view, null, new yb1((tu7) dc.b, 2), (qt7) adResponseParams.v.get(0)));
        // The view is attached to the component before the listener is registered on executor.
        adComponent.K().P0(view);
        adComponent.C().M0(new uj6((tu7) dc.b), executor);
        ((ud7) dc.c).j5(adComponent.G());
        return adComponent.I();
    }

    @Override
    public final void b(au7 adRequestParams, pt7 adResponseParams, dc7 dc) throws fu7 {
        tb9 adSize = ((eu7) adRequestParams.a.A).e;
        // Size precedence: first adSize.N sets e and f. Next, the interscroller path sets g and h.
        // Otherwise the size is derived from adResponseParams.v.
        if (adSize.N) {
            o4 sizeOptions = new o4(adSize.E, adSize.B);
            sizeOptions.e = true;
            sizeOptions.f = adSize.B;
            adSize = new tb9(this.context, sizeOptions);
        } else if ((Boolean) gd5.d.c.a(wn5.W5) && adResponseParams.i0) {
            o4 sizeOptions = new o4(adSize.E, adSize.B);
            sizeOptions.g = true;
            sizeOptions.h = adSize.B;
            adSize = new tb9(this.context, sizeOptions);
        } else {
            adSize = g20.B(this.context, adResponseParams.v);
        }

        // Must match the condition in a(): f5 loads an interscroller ad, and c1 loads a plain
        // banner.
        if ((Boolean) gd5.d.c.a(wn5.W5) && adResponseParams.i0) {
            tu7 adapter = (tu7) dc.b;
            m29 adRequest = ((eu7) adRequestParams.a.A).d;
            String responseJson = adResponseParams.w.toString();
            String extraJson = ay5.j(adResponseParams.t);
            dz5 listener = (dz5) dc.c;
            Objects.requireNonNull(adapter);
            try {
                adapter.a.f5(new mn2<>(context), adSize, adRequest, responseJson, extraJson, listener);
            } catch (Throwable t) {
                throw new fu7(t);
            }
        } else {
            tu7 adapter = (tu7) dc.b;
            m29 adRequest = ((eu7) adRequestParams.a.A).d;
            String responseJson = adResponseParams.w.toString();
            String extraJson = ay5.j(adResponseParams.t);
            dz5 listener = (dz5) dc.c;
            Objects.requireNonNull(adapter);
            try {
                adapter.a.c1(new mn2<>(context), adSize, adRequest, responseJson, extraJson, listener);
            } catch (Throwable t) {
                throw new fu7(t);
            }
        }
    }
}
