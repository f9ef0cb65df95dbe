package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevel.feature_tv_channel_list.TvOverviewFragment;
import com.sollevel.tvradio_gr.R;

import java.util.Arrays;
import java.util.List;

/**
 * The two untyped fields depend on the interface in use. For track selection they are the params
 * and the per-renderer mixed support. For tab setup they are the fragment and the genre list.
 */
public final class GenreTabSetup implements TrackChooser.Candidate.Factory, TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final Object extra;

    public GenreTabSetup(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // unnamed.TrackChooser.Candidate.Factory
    public final List create(int rendererIndex, FormatGroup group, int[] formatSupport) {
        TrackChooser.Params params = (TrackChooser.Params) this.owner;
        // Mixed-type support for this renderer, indexed by renderer.
        int mixedSupport = ((int[]) this.extra)[rendererIndex];
        final int viewportWidth = params.viewportWidth;
        final int viewportHeight = params.viewportHeight;
        boolean orientationMayChange = params.viewportOrientationMayChange;
        int maxPixels;
        // An unbounded viewport means no pixel limit, so every format counts as within it.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                TrackFormat format = group.formats[index];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int fitHeight;
                        int fitWidth;
                        // Swap the viewport sides when the format's orientation differs and rotation is allowed.
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            fitHeight = viewportWidth;
                            fitWidth = viewportHeight;
                        } else {
                            fitWidth = viewportWidth;
                            fitHeight = viewportHeight;
                        }
                        // Fits the format's aspect ratio inside the viewport and rounds the other
                        // side up. For example, 1920x1080 in a 1280x1280 viewport gives 1280x720.
                        int scaledWidth = width * fitHeight;
                        int scaledHeight = height * fitWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(fitWidth, (scaledHeight + width - 1) / width);
                        } else {
                            point = new Point((scaledWidth + height - 1) / height, fitHeight);
                        }
                        int formatWidth = format.width;
                        int formatHeight = format.height;
                        int pixels = formatWidth * formatHeight;
                        // Keeps the smallest format that still covers at least 98% of the fitted
                        // size on both sides; its pixel count becomes the limit.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        }
        // The array starts with room for 4 and grows on demand; the list holds exactly count
        // entries.
        CountChecks.checkNonNegative(4, "initialCapacity");
        Object[] entries = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.length) {
            TrackFormat format = group.formats[index];
            int width = format.width;
            int height;
            int pixelCount;
            // An unknown width or height (-1) gives an unknown pixel count, which fails any real
            // limit.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = formatSupport[index];
            // Every format becomes a candidate; withinViewport only flags it.
            TrackChooser.VideoCandidate candidate = new TrackChooser.VideoCandidate(rendererIndex, group, index, params, support, mixedSupport, withinViewport);
            int newCount = count + 1;
            if (entries.length < newCount) {
                entries = Arrays.copyOf(entries, FrozenCollection.Builder.expandedCapacity(entries.length, newCount));
            }
            entries[count] = candidate;
            index++;
            count = newCount;
        }
        return FrozenList.fromArray(entries, count);
    }


    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // In tab mode, owner is the overview fragment and extra is the genre list.
        androidx.fragment.app.l owner1 = (TvOverviewFragment) owner;
        List<RadioTag> genres2 = (List<RadioTag>) extra;
        Intrinsics.checkNotNullParameter(owner1, "this$0");
        Intrinsics.checkNotNullParameter(genres2, "$genres");
        // Tab 0 is the user's own streams and genre tabs follow, so position n shows genre n - 1.
        if (position == 0) {
            tab.b(owner1.Z(R.string.text_my_streams));
            Context attCont = owner1.Z0();
            tab.a(ContextDrawables.getDrawableRes(attCont, R.drawable.ic_url));
        } else {
            RadioTag genre = genres2.get(position - 1);
            Context context = owner1.Z0();
            Intrinsics.checkNotNullParameter(genre, "<this>");
            String str = genre.key;
            int m = 0;
            switch (str) {
                case "cinema":
                    m = R.string.format_genre_cinema;
                    break;
                case "cyprus":
                    m = R.string.format_genre_cyprus;
                    break;
                case "favorites":
                    m = R.string.text_favorites;
                    break;
                case "greece":
                    m = R.string.format_genre_greece;
                    break;
                case "international":
                    m = R.string.format_genre_international;
                    break;
                case "kids":
                    m = R.string.format_genre_kids;
                    break;
                case "live_camera":
                    m = R.string.format_genre_live_camera;
                    break;
                case "music":
                    m = R.string.format_genre_music;
                    break;
                case "perifereiaka":
                    m = R.string.format_genre_perifereiaka;
                    break;
                case "premium":
                    m = R.string.format_genre_premium;
                    break;
                case "webtv":
                    m = R.string.format_genre_webtv;
                    break;
                default:
                    // Unknown keys fall back to the generic genre label.
                    m = R.string.format_genre_other;
                    break;
            }
            // The count fills the format argument; a string without a placeholder ignores it.
            String string = context.getString(m, Integer.valueOf(genre.count));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(genreRes, count)");
            tab.b(string);

            int intCont = 1;

            // The first genre tab gets the first_focusable_item id, which is also set on the view
            // when one exists, plus the filled star icon.
            if (position == intCont) {
                tab.h = R.id.first_focusable_item;

                View view = tab.g;
                if (view != null) {
                    view.setId(R.id.first_focusable_item);
                }

                Context context1 = owner1.Z0();

                int icICon = R.drawable.ic_star_filled;
                tab.a(ContextDrawables.getDrawableRes(context1, icICon));
            }
        }

    }
}
