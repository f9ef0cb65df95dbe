package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.sollevel.tvradio_gr.R;

/**
 * Binding helpers for radio views. Image paths are appended straight to getBaseUrl() with no
 * separator, so the base or the path must supply the slash.
 */
public final class RadioViewBindingsKt {
    public static final au3 baseUrl$delegate = new au3<>(BaseUrlSupplier.INSTANCE);

    /**
     * A null or empty path returns at once and leaves the current background unchanged.
     */
    public static final void loadCardBackground(ViewGroup viewGroup, String str) {
        hm1.f(viewGroup, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        String baseUrl = getBaseUrl();
        String str2 = baseUrl + str;
        Context context = viewGroup.getContext();
        hm1.e(context, "context");
        ni1 imageLoader = de1.c(context);
        Context context2 = viewGroup.getContext();
        hm1.e(context2, "context");
        ri1.a builder = new ri1.a(context2);
        builder.c = str2;
        builder.r = Boolean.FALSE;
        builder.g(new av3() {
            @Override
            public void h(Drawable drawable) {
            }

            @Override
            public void i(Drawable drawable) {
            }

            @Override
            public void g(Drawable drawable) {
                // Tint the card with a palette swatch picked from the loaded image
                us2 palette = new us2.b(ResultHelpers.toBitmap(drawable)).a();
                Context context3 = viewGroup.getContext();
                hm1.e(context3, "context");
                // Night mode picks the bv3.i swatch and day mode the bv3.g swatch. If that swatch
                // is absent, the theme's colorSurface is kept.
                boolean nightMode = ContextDrawables.getBoolean(context3, R.bool.nightMode);
                Context context4 = viewGroup.getContext();
                hm1.e(context4, "context");
                int color = ContextDrawables.getThemeColor(context4, R.attr.colorSurface);
                if (nightMode) {
                    bv3 target = bv3.i;
                    us2.d swatch = (us2.d) palette.c.getOrDefault(target, null);
                    if (swatch != null) {
                        color = swatch.d;
                    }
                } else {
                    bv3 target2 = bv3.g;
                    us2.d swatch2 = (us2.d) palette.c.getOrDefault(target2, null);
                    if (swatch2 != null) {
                        color = swatch2.d;
                    }
                }
                ViewGroup viewGroup2 = viewGroup;
                // MaterialCardView takes the colour through setCardBackgroundColor, so its own
                // card background drawable is kept rather than replaced.
                if (viewGroup2 instanceof MaterialCardView) {
                    ((MaterialCardView) viewGroup2).setCardBackgroundColor(color);
                } else {
                    viewGroup2.setBackgroundColor(color);
                }
            }
        });
        ((t43) imageLoader).a(builder.a());
    }

    /**
     * A null entity returns without touching the view, so it keeps its previous text. Arguments
     * reach the format string in genre, bitrate order.
     */
    public static final void setGenreBitrateText(TextView textView, RadioEntity radioEntity) {
        hm1.f(textView, "<this>");
        if (radioEntity == null) {
            return;
        }
        Context context = textView.getContext();
        hm1.e(context, "context");
        String genre = d20.m(radioEntity.genre, context);
        int bitrate = radioEntity.bitrate;
        String string = context.getString(R.string.format_genre_bitrate, genre, Integer.valueOf(bitrate));
        hm1.e(string, "context.getString(\n     \u2026t),\n        bitrate\n    )");
        textView.setText(string);
    }

    /**
     * Same as setGenreBitrateText, with region between genre and bitrate. The order must match
     * format_genre_region_bitrate.
     */
    public static final void setGenreRegionBitrateText(TextView textView, RadioEntity radioEntity) {
        hm1.f(textView, "<this>");
        if (radioEntity == null) {
            return;
        }
        Context context = textView.getContext();
        hm1.e(context, "context");
        String genre = d20.m(radioEntity.genre, context);
        String str = radioEntity.region;
        int bitrate = radioEntity.bitrate;
        String string = context.getString(R.string.format_genre_region_bitrate, genre, str, Integer.valueOf(bitrate));
        hm1.e(string, "context.getString(\n     \u2026on,\n        bitrate\n    )");
        textView.setText(string);
    }

    /**
     * Null leaves the icon as it is. True shows ic_pause and false shows ic_play_outline.
     */
    public static final void setPlayPauseIcon(ImageView imageView, Boolean bool) {
        hm1.f(imageView, "<this>");
        if (bool == null) {
            return;
        }
        Integer valueOf = bool.booleanValue() ? Integer.valueOf((int) R.drawable.ic_pause) : Integer.valueOf((int) R.drawable.ic_play_outline);
        ni1 imageLoader = sw.d(imageView.getContext());
        ri1.a builder = new ri1.a(imageView.getContext());
        builder.c = valueOf;
        builder.h(imageView);
        builder.L = 2;
        builder.b();
        imageLoader.a(builder.a());
    }

    public static final void loadRadioIcon(ImageView imageView, String str) {
        hm1.f(imageView, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        String baseUrl = getBaseUrl();
        String str2 = baseUrl + str;
        ni1 imageLoader = sw.d(imageView.getContext());
        ri1.a builder = new ri1.a(imageView.getContext());
        builder.c = str2;
        builder.h(imageView);
        builder.c(200);
        builder.d(R.drawable.ic_radio_icon_placeholder);
        builder.e(R.drawable.ic_radio_icon_placeholder);
        builder.f(R.drawable.ic_radio_icon_placeholder);
        // The same pixel value from dpToPx(16) goes into all four yb3 arguments.
        float dpToPx = ContextDrawables.dpToPx(16);
        builder.m = c86.I(uc.R(new vz3[]{new yb3(dpToPx, dpToPx, dpToPx, dpToPx)}));
        builder.L = 2;
        imageLoader.a(builder.a());
    }

    /**
     * Same request as loadRadioIcon without the yb3 transformation list.
     */
    public static final void loadRadioIconPlain(ImageView imageView, String str) {
        hm1.f(imageView, "<this>");
        if (str == null || str.length() == 0) {
            return;
        }
        String baseUrl = getBaseUrl();
        String str2 = baseUrl + str;
        ni1 imageLoader = sw.d(imageView.getContext());
        ri1.a builder = new ri1.a(imageView.getContext());
        builder.c = str2;
        builder.h(imageView);
        builder.c(200);
        builder.d(R.drawable.ic_radio_icon_placeholder);
        builder.e(R.drawable.ic_radio_icon_placeholder);
        builder.f(R.drawable.ic_radio_icon_placeholder);
        builder.L = 2;
        imageLoader.a(builder.a());
    }

    /**
     * Takes no state argument, so ic_stop is always loaded.
     */
    public static final void setStopIcon(ImageView imageView) {
        hm1.f(imageView, "<this>");
        Integer valueOf = Integer.valueOf((int) R.drawable.ic_stop);
        ni1 imageLoader = sw.d(imageView.getContext());
        ri1.a builder = new ri1.a(imageView.getContext());
        builder.c = valueOf;
        builder.h(imageView);
        builder.L = 2;
        builder.b();
        imageLoader.a(builder.a());
    }

    /**
     * Reads the value held by baseUrl$delegate, which was built from BaseUrlSupplier.INSTANCE.
     */
    public static final String getBaseUrl() {
        return (String) baseUrl$delegate.getValue();
    }
}
