package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Loads and renders a banner through an adapter. The AdFlagKeys.W5 flag together with adResponseParams.i0
 * chooses the interscroller path.
 */
public final class BannerRenderer implements AdRenderer {
    public final Context context;
    public final BannerComponentBuilder adLoader;
    public final Executor executor;

    public BannerRenderer(Context context, BannerComponentBuilder adLoader, Executor executor) {
        this.context = context;
        this.adLoader = adLoader;
        this.executor = executor;
    }

    @Override
    public final Object a(AdRequestParams adRequestParams, AdResponseInfo adResponseParams, LoadedAdapter dc) throws AdRenderException {
        View view;
        // This condition must stay the inverse of the one in b(). The interscroller ad is read
        // back only for ads loaded through f5.
        if (!(Boolean) AdFlagValues.d.c.a(AdFlagKeys.W5) || !adResponseParams.i0) {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.b;
            Objects.requireNonNull(adapter);
            try {
                view = (View) BinderObjectWrapper.a1(adapter.a.k());
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
        } else {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.b;
            Objects.requireNonNull(adapter);
            InterscrollerAd interscrollerAd;
            try {
                interscrollerAd = adapter.a.i();
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
            // On the interscroller path, both the ad and its view must be non-null, or AdRenderException is
            // thrown.
            if (interscrollerAd == null) {
                AdsClientLog.d("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                Exception e = new Exception("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                throw new AdRenderException((Throwable) e);
            }
            boolean wrapView;
            try {
                view = (View) BinderObjectWrapper.a1(interscrollerAd.b());
                wrapView = interscrollerAd.d();
            } catch (RemoteException e) {
                throw new AdRenderException(e);
            }
            if (view == null) {
                Exception e = new Exception("BannerAdapterWrapper interscrollerView should not be null");
                throw new AdRenderException(e);
            }
            // When the ad asks for wrapping, InterscrollerViewWrapper runs on MainThreadExecutors.e and this thread blocks on get()
            // until the replacement view is ready.
            if (wrapView) {
                AdFuture viewFuture = AdFutures.s(AdFutures.p(null), new InterscrollerViewWrapper(this, view, adResponseParams), MainThreadExecutors.e);
                try {
                    view = (View) ((SettableAdFuture) viewFuture).get();
                } catch (InterruptedException | ExecutionException e2) {
                    throw new AdRenderException(e2);
                }
            }
        }
        BannerComponent adComponent = this.adLoader.a(
            new BannerComponentRequest(adRequestParams, adResponseParams, dc.a),
            new BannerViewConfig(view, null, new AdapterBinding((MediationAdapterWrapper) dc.b, 2), (ResponseAdSize) adResponseParams.v.get(0)));
        // The view is attached to the component before the listener is registered on executor.
        adComponent.K().P0(view);
        adComponent.C().M0(new AdapterEventListener((MediationAdapterWrapper) dc.b), executor);
        ((AdControllerReceiver) dc.c).j5(adComponent.G());
        return adComponent.I();
    }

    @Override
    public final void b(AdRequestParams adRequestParams, AdResponseInfo adResponseParams, LoadedAdapter dc) throws AdRenderException {
        AdSizeParcel adSize = ((BannerRequestParams) adRequestParams.a.A).e;
        // Size precedence: first adSize.N sets e and f. Next, the interscroller path sets g and h.
        // Otherwise the size is derived from adResponseParams.v.
        if (adSize.N) {
            InternalAdSize sizeOptions = new InternalAdSize(adSize.E, adSize.B);
            sizeOptions.e = true;
            sizeOptions.f = adSize.B;
            adSize = new AdSizeParcel(this.context, sizeOptions);
        } else if ((Boolean) AdFlagValues.d.c.a(AdFlagKeys.W5) && adResponseParams.i0) {
            InternalAdSize sizeOptions = new InternalAdSize(adSize.E, adSize.B);
            sizeOptions.g = true;
            sizeOptions.h = adSize.B;
            adSize = new AdSizeParcel(this.context, sizeOptions);
        } else {
            adSize = AdSizes.B(this.context, adResponseParams.v);
        }

        // Must match the condition in a(): f5 loads an interscroller ad, and c1 loads a plain
        // banner.
        if ((Boolean) AdFlagValues.d.c.a(AdFlagKeys.W5) && adResponseParams.i0) {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.b;
            AdRequestData adRequest = ((BannerRequestParams) adRequestParams.a.A).d;
            String responseJson = adResponseParams.w.toString();
            String extraJson = JsonText.j(adResponseParams.t);
            BannerAdapterListener listener = (BannerAdapterListener) dc.c;
            Objects.requireNonNull(adapter);
            try {
                adapter.a.f5(new BinderObjectWrapper<>(context), adSize, adRequest, responseJson, extraJson, listener);
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
        } else {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.b;
            AdRequestData adRequest = ((BannerRequestParams) adRequestParams.a.A).d;
            String responseJson = adResponseParams.w.toString();
            String extraJson = JsonText.j(adResponseParams.t);
            BannerAdapterListener listener = (BannerAdapterListener) dc.c;
            Objects.requireNonNull(adapter);
            try {
                adapter.a.c1(new BinderObjectWrapper<>(context), adSize, adRequest, responseJson, extraJson, listener);
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
        }
    }
}
