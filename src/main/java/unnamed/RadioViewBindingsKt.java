/*
 * Static view-binding helpers for radio screens. The icon and card-background loaders add a path
 * to a base URL that is fetched lazily once, then queue a Coil request. The card loader tints its
 * view from a Palette swatch instead of showing the image. The text helpers fill in localized
 * genre, region and bitrate strings. The icon helpers load play, pause or stop drawables. Every
 * helper returns at once, doing nothing, when its input is null or empty, so the view keeps
 * whatever it showed before.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.google.android.material.card.MaterialCardView;
import com.sollevel.tvradio_gr.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RadioViewBindingsKt {
    /**
     * Kotlin lazy calls BaseUrlSupplier on the first getBaseUrl call and reuses that string
     * afterwards, so the native lookup runs at most once.
     */
    public static final Lazy baseUrl$delegate = LazyKt.lazy(BaseUrlSupplier.INSTANCE);

    public static final void loadCardBackground(ViewGroup viewGroup, String str) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        String baseUrl = getBaseUrl();
        // Plain concatenation with no separator added, so the path must fit the base URL's own
        // trailing form.
        String str2 = baseUrl + str;
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(str2);
        // Hardware bitmaps are turned off so the decoded pixels stay readable when Palette samples
        // them.
        builder.allowHardware(false);
        // A custom target means the image is never drawn. Only its colors are used, and on error
        // or while loading the background is left unchanged.
        builder.target(new coil.target.Target() {
            @Override
            public void onStart(Drawable drawable) {
            }

            @Override
            public void onError(Drawable drawable) {
            }

            @Override
            public void onSuccess(Drawable drawable) {
                // Tint the card with a palette swatch picked from the loaded image
                Palette palette = Palette.from(androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null)).generate();
                Context context3 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                // Night mode picks the muted swatch and day mode the dark vibrant swatch. If that
                // swatch is absent, the theme's colorSurface is kept.
                boolean nightMode = ContextDrawables.getBooleanRes(context3, R.bool.nightMode);
                Context context4 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                int color = ContextDrawables.resolveThemeColor(context4, R.attr.colorSurface);
                if (nightMode) {
                    Target target = Target.MUTED;
                    Palette.Swatch swatch = palette.getSwatchForTarget(target);
                    if (swatch != null) {
                        color = swatch.getRgb();
                    }
                } else {
                    Target target2 = Target.DARK_VIBRANT;
                    Palette.Swatch swatch2 = palette.getSwatchForTarget(target2);
                    if (swatch2 != null) {
                        color = swatch2.getRgb();
                    }
                }
                // A MaterialCardView needs setCardBackgroundColor; a plain background would be
                // covered by the card's own background.
                ViewGroup viewGroup2 = viewGroup;
                if (viewGroup2 instanceof MaterialCardView) {
                    ((MaterialCardView) viewGroup2).setCardBackgroundColor(color);
                } else {
                    viewGroup2.setBackgroundColor(color);
                }
            }
        });
        imageLoader.enqueue(builder.build());
    }

    public static final void setGenreBitrateText(TextView textView, RadioEntity radioEntity) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (radioEntity == null) {
            return;
        }
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The genre code is turned into a localized name before formatting.
        String genre = RadioGenres.displayName(radioEntity.genre, context);
        int bitrate = radioEntity.bitrate;
        // Format arguments go in order: genre name, then bitrate as an Integer.
        String string = context.getString(R.string.format_genre_bitrate, genre, Integer.valueOf(bitrate));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026t),\n        bitrate\n    )");
        textView.setText(string);
    }

    public static final void setGenreRegionBitrateText(TextView textView, RadioEntity radioEntity) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (radioEntity == null) {
            return;
        }
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String genre = RadioGenres.displayName(radioEntity.genre, context);
        String str = radioEntity.region;
        int bitrate = radioEntity.bitrate;
        // Arguments go in order: genre name, region, then bitrate.
        String string = context.getString(R.string.format_genre_region_bitrate, genre, str, Integer.valueOf(bitrate));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026on,\n        bitrate\n    )");
        textView.setText(string);
    }

    public static final void setPlayPauseIcon(ImageView imageView, Boolean bool) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (bool == null) {
            return;
        }
        // true shows the pause drawable and false shows the play outline, so the icon shows the
        // action a tap would take.
        Integer valueOf = bool.booleanValue() ? Integer.valueOf((int) R.drawable.ic_pause) : Integer.valueOf((int) R.drawable.ic_play_outline);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(valueOf);
        builder.target(imageView);
        builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
        // Crossfade is off so the play/pause swap shows at once.
        builder.crossfade(false);
        imageLoader.enqueue(builder.build());
    }

    public static final void loadRadioIcon(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        String baseUrl = getBaseUrl();
        String str2 = baseUrl + str;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(str2);
        builder.target(imageView);
        // Fades the loaded icon in over 200 milliseconds.
        builder.crossfade(200);
        // The same placeholder covers loading, a failed load and null request data.
        builder.placeholder(R.drawable.ic_radio_icon_placeholder);
        builder.error(R.drawable.ic_radio_icon_placeholder);
        builder.fallback(R.drawable.ic_radio_icon_placeholder);
        // The same pixel value from dpToPx(16) goes into all four corners.
        float dpToPx = ContextDrawables.dpToPx(16);
        builder.transformations(new RoundedCornersTransformation(dpToPx, dpToPx, dpToPx, dpToPx));
        // Memory caching lets repeated binds of the same URL, for example when list rows are
        // recycled, reuse the decoded image.
        builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
        imageLoader.enqueue(builder.build());
    }

    /**
     * Same request as loadRadioIcon without the rounded corners.
     */
    public static final void loadRadioIconPlain(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        String baseUrl = getBaseUrl();
        String str2 = baseUrl + str;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(str2);
        builder.target(imageView);
        builder.crossfade(200);
        builder.placeholder(R.drawable.ic_radio_icon_placeholder);
        builder.error(R.drawable.ic_radio_icon_placeholder);
        builder.fallback(R.drawable.ic_radio_icon_placeholder);
        builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
        imageLoader.enqueue(builder.build());
    }

    /**
     * Loads the stop drawable the same way as setPlayPauseIcon, with no crossfade, but takes no
     * state argument.
     */
    public static final void setStopIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Integer valueOf = Integer.valueOf((int) R.drawable.ic_stop);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(valueOf);
        builder.target(imageView);
        builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
        builder.crossfade(false);
        imageLoader.enqueue(builder.build());
    }

    public static final String getBaseUrl() {
        // The first call triggers the native lookup through the lazy delegate.
        return (String) baseUrl$delegate.getValue();
    }
}
