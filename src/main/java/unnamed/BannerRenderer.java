/*
 * Turns a loaded mediation adapter into a banner ad in two steps: load() picks an ad size and asks
 * the adapter to load either a plain banner or an interscroller ad, and render() later reads the
 * view back from the same adapter and builds the banner component around it. Both methods choose
 * the path from the same flag and response field, so a response takes the same path in both calls.
 * Adapter failures in either step are wrapped in AdRenderException.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Loads and renders a banner through an adapter. The AdFlagKeys.INTERSCROLLER_ENABLED flag together
 * with adResponseParams.isInterscroller chooses the interscroller path.
 */
public final class BannerRenderer implements AdRenderer {
    /**
     * Used in load() to build AdSizeParcel instances and as the context passed to the adapter,
     * wrapped in BinderObjectWrapper.
     */
    public final Context context;
    /**
     * Builds the BannerComponent in render() from the request, the response, the adapter id and
     * the adapter's view.
     */
    public final BannerComponentBuilder adLoader;
    /**
     * Runs the AdapterEventListener callbacks registered in render().
     */
    public final Executor executor;

    public BannerRenderer(Context context, BannerComponentBuilder adLoader, Executor executor) {
        this.context = context;
        this.adLoader = adLoader;
        this.executor = executor;
    }

    /**
     * Rendering ends by handing the component's controller to dc.listener, which must be an
     * AdControllerReceiver, and returning the component's ad. The view set on the view holder is
     * the same one given to BannerViewConfig.
     */
    @Override
    public final Object render(AdRequestParams adRequestParams, AdResponseInfo adResponseParams, LoadedAdapter dc) throws AdRenderException {
        View view;
        // This condition must stay the inverse of the one in load(). The interscroller ad is read
        // back only for ads loaded through loadInterscrollerAd.
        if (!(Boolean) AdFlagValues.INSTANCE.flags.get(AdFlagKeys.INTERSCROLLER_ENABLED) || !adResponseParams.isInterscroller) {
            // The plain banner path takes the view straight from the adapter delegate; any
            // Throwable from getView() or the unwrap becomes AdRenderException.
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.adapter;
            Objects.requireNonNull(adapter);
            try {
                view = (View) BinderObjectWrapper.unwrap(adapter.delegate.getView());
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
        } else {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.adapter;
            Objects.requireNonNull(adapter);
            InterscrollerAd interscrollerAd;
            try {
                interscrollerAd = adapter.delegate.getInterscrollerAd();
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
            // On the interscroller path, both the ad and its view must be non-null, or
            // AdRenderException is thrown.
            if (interscrollerAd == null) {
                AdsClientLog.error("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                Exception e = new Exception("getInterscrollerAd should not be null after loadInterscrollerAd loaded ad.");
                throw new AdRenderException((Throwable) e);
            }
            boolean wrapView;
            try {
                view = (View) BinderObjectWrapper.unwrap(interscrollerAd.getView());
                // shouldWrapView() is read in the same try block as the view, so a RemoteException
                // from either call stops rendering.
                wrapView = interscrollerAd.shouldWrapView();
            } catch (RemoteException e) {
                throw new AdRenderException(e);
            }
            if (view == null) {
                Exception e = new Exception("BannerAdapterWrapper interscrollerView should not be null");
                throw new AdRenderException(e);
            }
            // When the ad asks for wrapping, InterscrollerViewWrapper runs on MainThreadExecutors.UI and
            // this thread blocks on get() until the replacement view is ready.
            if (wrapView) {
                AdFuture viewFuture = AdFutures.transformAsync(AdFutures.immediateFuture(null), new InterscrollerViewWrapper(this, view, adResponseParams), MainThreadExecutors.UI);
                try {
                    view = (View) ((SettableAdFuture) viewFuture).get();
                } catch (InterruptedException | ExecutionException e2) {
                    throw new AdRenderException(e2);
                }
            }
        }
        // adSizes.get(0) needs the response to carry at least one size; the first one is the size
        // given to the component. AdapterBinding ties the same adapter into the component with the
        // fixed value 2.
        BannerComponent adComponent = this.adLoader.build(
            new BannerComponentRequest(adRequestParams, adResponseParams, dc.adapterId),
            new BannerViewConfig(view, null, new AdapterBinding((MediationAdapterWrapper) dc.adapter, 2), (ResponseAdSize) adResponseParams.adSizes.get(0)));
        adComponent.viewHolder().setView(view);
        // Adapter events reach the component's listeners on the executor given to the constructor.
        adComponent.listeners().addListener(new AdapterEventListener((MediationAdapterWrapper) dc.adapter), executor);
        ((AdControllerReceiver) dc.listener).setController(adComponent.controller());
        return adComponent.ad();
    }

    @Override
    public final void load(AdRequestParams adRequestParams, AdResponseInfo adResponseParams, LoadedAdapter dc) throws AdRenderException {
        // The request's server parameters must be BannerRequestParams. Each branch below replaces
        // this adSize before it is sent to the adapter.
        AdSizeParcel adSize = ((BannerRequestParams) adRequestParams.parameters.serverParameters).adSize;
        // Size precedence: first adSize.fitsContainer sets the inline height. Next, the interscroller
        // path sets the interscroller height. Otherwise the size is derived from
        // adResponseParams.adSizes.
        if (adSize.fitsContainer) {
            // Example: a 320 by 50 request that fits its container becomes an inline size of 320
            // by 50 with inlineHeight 50.
            InternalAdSize sizeOptions = new InternalAdSize(adSize.width, adSize.height);
            sizeOptions.inline = true;
            sizeOptions.inlineHeight = adSize.height;
            adSize = new AdSizeParcel(this.context, sizeOptions);
        } else if ((Boolean) AdFlagValues.INSTANCE.flags.get(AdFlagKeys.INTERSCROLLER_ENABLED) && adResponseParams.isInterscroller) {
            InternalAdSize sizeOptions = new InternalAdSize(adSize.width, adSize.height);
            sizeOptions.interscroller = true;
            sizeOptions.interscrollerHeight = adSize.height;
            adSize = new AdSizeParcel(this.context, sizeOptions);
        } else {
            // Neither the inline nor the interscroller case applies, so the requested size is
            // dropped and the size is built from the response's size list.
            adSize = AdSizes.fromResponseSizes(this.context, adResponseParams.adSizes);
        }

        // Must match the condition in render(): loadInterscrollerAd loads an interscroller ad, and
        // loadBannerAd loads a plain banner.
        if ((Boolean) AdFlagValues.INSTANCE.flags.get(AdFlagKeys.INTERSCROLLER_ENABLED) && adResponseParams.isInterscroller) {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.adapter;
            AdRequestData adRequest = ((BannerRequestParams) adRequestParams.parameters.serverParameters).adRequest;
            String responseJson = adResponseParams.serverResponse.toString();
            String extraJson = JsonText.toJson(adResponseParams.extras);
            BannerAdapterListener listener = (BannerAdapterListener) dc.listener;
            Objects.requireNonNull(adapter);
            try {
                // Both load calls get the same arguments: the wrapped context, the chosen size,
                // the request's ad request data, the server response as text, the extras as JSON
                // and dc.listener cast to BannerAdapterListener.
                adapter.delegate.loadInterscrollerAd(new BinderObjectWrapper<>(context), adSize, adRequest, responseJson, extraJson, listener);
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
        } else {
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) dc.adapter;
            AdRequestData adRequest = ((BannerRequestParams) adRequestParams.parameters.serverParameters).adRequest;
            String responseJson = adResponseParams.serverResponse.toString();
            String extraJson = JsonText.toJson(adResponseParams.extras);
            BannerAdapterListener listener = (BannerAdapterListener) dc.listener;
            Objects.requireNonNull(adapter);
            try {
                adapter.delegate.loadBannerAd(new BinderObjectWrapper<>(context), adSize, adRequest, responseJson, extraJson, listener);
            } catch (Throwable t) {
                throw new AdRenderException(t);
            }
        }
    }
}
