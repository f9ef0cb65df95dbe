/*
 * Lays ads into a list before it reaches the differ, so one adapter shows content rows and ad rows
 * together. Both submit methods go through insertAds. insertAds copies the list, adds an AdItem
 * holding a fresh AdView at fixed steps, and hands the result first to the ads manager and then to
 * the differ. The row type tells ad rows apart, and bind moves each ad view into the ad container
 * of a banner or native binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdListAdapter<T> extends ListAdapterBase<T> {
    public final AdsManager adsLoader;
    public final AdListFrequency adListFrequency;
    public final String adId;
    public final boolean bigAds;
    public final boolean centerInsert;

    public AdListAdapter(AdsManager adsLoader, String adId, AdListFrequency adListFrequency, DiffUtil.ItemCallback diffCallback) {
        // The caller's diff callback is wrapped in AdDiffCallback before it reaches the base
        // class, since the lists the differ compares also hold AdItem rows.
        super((DiffUtil.ItemCallback<T>) (DiffUtil.ItemCallback) new AdDiffCallback(diffCallback));
        Intrinsics.checkNotNullParameter(adsLoader, "adsLoader");
        this.adsLoader = adsLoader;
        this.adId = adId;
        this.bigAds = false;
        this.centerInsert = false;
        this.adListFrequency = adListFrequency;
    }

    // Ad rows get their own view type
    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof AdItem ? 100 : 101;
    }

    /**
     * Final, so a subclass cannot submit a list that skips ad insertion; UnitCallback stands in as
     * a completion that does nothing.
     */
    @Override
    public final void submitList(List<? extends T> list) {
        insertAds(list, UnitCallback.INSTANCE);
    }

    @Override
    public final void submitListWithCallback(List<? extends T> data, Function0<Unit> completion) {
        Intrinsics.checkNotNullParameter(data, "data");
        insertAds(data, completion);
    }

    /**
     * A null list returns at once: nothing is submitted and completion never runs. With no context
     * in the ads manager, the list goes to the differ as given, with no ads.
     */
    public final void insertAds(List<? extends T> list, Function0<Unit> completion) {
        if (list == null) {
            return;
        }
        AdsManager adsLoader = this.adsLoader;
        boolean bigAds = this.bigAds;
        String adId = this.adId;
        AdListFrequency adListFrequency = this.adListFrequency;
        boolean centerInsert = this.centerInsert;

        Objects.requireNonNull(adsLoader);
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adListFrequency, "adListFrequency");

        if (adsLoader.context != null) {
            int firstPosition = adListFrequency.firstPosition;
            // One more than the stored period, since each inserted ad pushes later items along by
            // one. Example: firstPosition 2, stored period 3 and six items give ads at 2 and 6;
            // the next try at 10 is past size 8, so three content rows sit between the two ads.
            int inRowPeriod = adListFrequency.inRowPeriod + 1;

            // Ads are added to this copy, so the caller's list is left as it was.
            ArrayList itemList = new ArrayList<>();
            itemList.addAll(list);

            // A negative firstPosition turns insertion off. The zero check stops a stored period
            // of -1 from giving a step of 0, which would loop forever.
            if (firstPosition >= 0 && inRowPeriod != 0) {
                if (centerInsert && firstPosition > itemList.size()) {
                    firstPosition = itemList.size() / 2 + 1;
                }

                // Insert an ad item every inRowPeriod positions, starting at firstPosition
                int i = firstPosition;
                // Less-or-equal lets an ad land right after the last item. Size grows by one with
                // each insert, so the bound is read again on each pass.
                while (i <= itemList.size()) {
                    AdView adView = new AdView(adsLoader.context);
                    AdSize adSize = bigAds ? AdSize.MEDIUM_RECTANGLE : AdSize.LARGE_BANNER;
                    Intrinsics.checkNotNullExpressionValue(adSize, "if (bigAds) AdSize.MEDIU\u2026 else AdSize.LARGE_BANNER");
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(adId);
                    // The AdItem records the index it was placed at.
                    itemList.add(i, new AdItem(i, adView));
                    i += inRowPeriod;
                }
                // The ads manager gets the filled list with the same start and step used above.
                adsLoader.addAdsToList(itemList, firstPosition, inRowPeriod);
            }
            list = itemList;
        }
        // The ad-filled list, or the list as given when there is no context, goes to the base
        // class's differ along with completion.
        differ.submitList((List<T>) list, completion::invoke);
    }

    @Override
    public void bind(ViewDataBinding binding, T item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only banner and native bindings take this path, and in it the item must be an AdItem;
        // any other binding does nothing here.
        if (binding instanceof ListItemBannerBinding || binding instanceof ListItemNativeBinding) {
            View view = ((AdItem) item).view;

            ViewGroup adContainer;
            if (binding instanceof ListItemBannerBinding) {
                ListItemBannerBinding listItemBannerBinding = (ListItemBannerBinding) binding;
                // Pending bindings are run before adContainer is read.
                listItemBannerBinding.executePendingBindings();
                adContainer = listItemBannerBinding.adContainer;
            } else {
                ListItemNativeBinding listItemNativeBinding = (ListItemNativeBinding) binding;
                listItemNativeBinding.executePendingBindings();
                adContainer = listItemNativeBinding.adContainer;
            }
            Intrinsics.checkNotNullExpressionValue(adContainer, "if (binding is ListItemB\u2026adContainer\n            }");

            // A recycled row may still hold the ad view it showed before.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            // A View can have only one parent, and addView throws if it already has one, so the ad
            // view is first taken out of wherever it was shown last.
            ViewParent parent = view != null ? view.getParent() : null;
            ViewGroup viewParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewParent != null) {
                viewParent.removeView(view);
            }

            adContainer.addView(view);
        }
    }
}
