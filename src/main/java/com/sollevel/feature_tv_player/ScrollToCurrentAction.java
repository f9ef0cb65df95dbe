package com.sollevel.feature_tv_player;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ChannelEntry;
import unnamed.ChannelItem;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.TvShowAdapter;
import unnamed.Unit;

/**
 * Scrolls the EPG list toward the entry marked as current, once the adapter holds the new list.
 */
public final class ScrollToCurrentAction extends Lambda implements Function0 {
   public final List<ChannelEntry> items;
   public final TvPlayerFragment fragment;

   @Override
   public final Object invoke() {
      // The first entry with isCurrent wins. If none matches, currentIndex ends at -1 and is
      // clamped to 0 below.
      Iterator<ChannelEntry> iterator = this.items.iterator();
      int currentIndex = 0;
      while (true) {
         if (!iterator.hasNext()) {
            currentIndex = -1;
            break;
         }
         if (iterator.next().isCurrent()) {
            break;
         }
         currentIndex++;
      }

      int playerFocusedPosition = Math.max(0, currentIndex);
      Iterable currentList = ((TvShowAdapter) this.fragment.adapterDelegate.getValue(this.fragment, TvPlayerFragment.delegatedProperties[0])).differ.currentList;
      int firstVisiblePosition = TvPlayerFragment.getLayoutSettings(this.fragment).getFirstVisibleIndex();
      int spanCount = TvPlayerFragment.getLayoutSettings(this.fragment).getSpanCount();
      // Only whether any ChannelItem exists is used later; the collected items themselves are
      // never read.
      ArrayList<Object> channelItems = new ArrayList<>();
      for (Object item : currentList) {
         if (item instanceof ChannelItem) {
            channelItems.add(item);
         }
      }

      // shift the target position by the inserted items that come before it
      if (!channelItems.isEmpty() && firstVisiblePosition <= playerFocusedPosition) {
         // Example: with first visible 2, focused 7 and span 2, (7 - 2) / 2 + 1 = 3, so the target
         // becomes 10. spanCount must not be 0 here. With no current entry and first visible 0,
         // the target becomes 1.
         playerFocusedPosition += (playerFocusedPosition - firstVisiblePosition) / spanCount + 1;
      }

      // Position 0 never scrolls. A null RecyclerView or a layout manager that is not a
      // LinearLayoutManager also skips the scroll.
      if (playerFocusedPosition > 0) {
         RecyclerView recyclerView = (RecyclerView) this.fragment.epgRecyclerViewDelegate.getValue();
         LinearLayoutManager linearLayoutManager = null;
         RecyclerView.LayoutManager layoutManager;
         if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
         } else {
            layoutManager = null;
         }
         if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
         }
         if (linearLayoutManager != null) {
            linearLayoutManager.y0(playerFocusedPosition);
         }
      }

      return Unit.INSTANCE;
   }

   public ScrollToCurrentAction(List<ChannelEntry> items, TvPlayerFragment fragment) {
      super(0);
      this.items = items;
      this.fragment = fragment;
   }
}
