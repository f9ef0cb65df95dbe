/*
 * Labels each tab for a TabLayoutMediator. Position 0 is a fixed "my streams" tab with a URL icon.
 * Each later position n shows genre n−1 of the list, labelled by a string resource picked from its
 * caption and formatted with its count. Position 1 also gets the first-focusable id on both the
 * tab and its view, plus a filled star icon. Both fields are cast on every call, so owner must be
 * a TvOverviewFragment and extra a List<GenreCount>.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevel.feature_tv_channel_list.TvOverviewFragment;
import com.sollevel.tvradio_gr.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets up the TV overview's tabs: owner is the overview fragment and extra the genre list.
 */
public final class GenreTabSetup implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Stored untyped and cast to the fragment in onConfigureTab.
     */
    public final Object owner;
    /**
     * Stored untyped and cast to List<GenreCount> in onConfigureTab.
     */
    public final Object extra;

    public GenreTabSetup(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // If either field holds another type, the casts throw ClassCastException.
        androidx.fragment.app.Fragment owner1 = (TvOverviewFragment) owner;
        List<GenreCount> genres2 = (List<GenreCount>) extra;
        Intrinsics.checkNotNullParameter(owner1, "this$0");
        Intrinsics.checkNotNullParameter(genres2, "$genres");
        if (position == 0) {
            tab.setText(owner1.getString(R.string.text_my_streams));
            Context attCont = owner1.requireContext();
            tab.setIcon(ContextDrawables.getDrawableRes(attCont, R.drawable.ic_url));
        } else {
            // Position 0 is the fixed tab, so genres are shifted by one; a list with fewer than
            // position elements throws IndexOutOfBoundsException.
            GenreCount genre = genres2.get(position - 1);
            Context context = owner1.requireContext();
            Intrinsics.checkNotNullParameter(genre, "<this>");
            String str = genre.getCaption();
            int m = 0;
            // Switching on a string throws NullPointerException for a null caption; any caption
            // not listed falls to the generic "other" format.
            switch (str) {
                case "cinema":
                    m = R.string.format_genre_cinema;
                    break;
                case "cyprus":
                    m = R.string.format_genre_cyprus;
                    break;
                case "favorites":
                    // This resource is given the count too; String formatting ignores arguments
                    // that the text has no placeholder for.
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
                    m = R.string.format_genre_other;
                    break;
            }
            // The count is the single format argument: a "music" genre with count 12 fills the
            // music format with 12.
            String string = context.getString(m, Integer.valueOf(genre.getCount()));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(genreRes, count)");
            tab.setText(string);

            int intCont = 1;

            // Only the first genre tab gets the focus id and the star icon; the other genre tabs
            // get no icon here.
            if (position == intCont) {
                tab.setId(R.id.first_focusable_item);

                View view = tab.view;
                // The tab's view may not exist yet, so its id is set only when present.
                if (view != null) {
                    view.setId(R.id.first_focusable_item);
                }

                Context context1 = owner1.requireContext();

                int icICon = R.drawable.ic_star_filled;
                tab.setIcon(ContextDrawables.getDrawableRes(context1, icICon));
            }
        }

    }
}
