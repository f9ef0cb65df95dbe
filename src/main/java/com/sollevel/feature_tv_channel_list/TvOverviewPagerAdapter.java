/*
 * Supplies the ViewPager2 pages of the TV overview: one page more than there are genre entries,
 * with a custom-stream list first and a channel list for each genre after it.
 */
package com.sollevel.feature_tv_channel_list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import unnamed.CustomStreamListFragment;
import unnamed.GenreCount;
import unnamed.TvChannelListFragment;

public final class TvOverviewPagerAdapter extends FragmentStateAdapter {
   public final List<GenreCount> types;

   @Override
   public final int getItemCount() {
      return this.types.size() + 1;
   }

   @Override
   public final Fragment createFragment(int position) {
      Fragment fragment;
      // Page indices are offset by one against types. With three genres there are four pages, and
      // page 2 shows types.get(1), whose caption goes into the "type" argument.
      if (position == 0) {
         fragment = new CustomStreamListFragment();
      } else {
         String type = this.types.get(position - 1).getCaption();
         fragment = new TvChannelListFragment();
         fragment.setArguments(BundleKt.bundleOf(new Pair<>("type", type)));
      }

      return fragment;
   }

   public TvOverviewPagerAdapter(TvOverviewFragment fragment, List<GenreCount> types) {
      super(fragment);
      this.types = types;
   }
}
