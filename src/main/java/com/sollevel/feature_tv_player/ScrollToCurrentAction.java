package com.sollevel.feature_tv_player;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.AdItem;
import unnamed.AdListFrequency;
import unnamed.TvShow;

/**
 * Scrolls the EPG list toward the entry marked as current, once the adapter holds the new list.
 */
public final class ScrollToCurrentAction extends Lambda<Unit> implements Function0<Unit> {
   public final List<TvShow> items;
   public final TvPlayerFragment fragment;

   @Override
   public final Unit invoke() {
      // The first entry airing now wins. If none matches, currentIndex ends at -1 and is
      // clamped to 0 below.
      Iterator<TvShow> iterator = this.items.iterator();
      int currentIndex = 0;
      while (true) {
         if (!iterator.hasNext()) {
            currentIndex = -1;
            break;
         }
         if (iterator.next().isAiringNow()) {
            break;
         }
         currentIndex++;
      }

      int targetPosition = Math.max(0, currentIndex);
      Iterable currentList = this.fragment.getAdapter().differ.getCurrentList();
      AdListFrequency adFrequency = this.fragment.getAdapter().adListFrequency;
      int firstAdPosition = adFrequency.firstPosition;
      int adInterval = adFrequency.inRowPeriod;
      // Only whether any AdItem exists is used later; the collected items themselves are
      // never read.
      ArrayList<Object> adItems = new ArrayList<>();
      for (Object item : currentList) {
         if (item instanceof AdItem) {
            adItems.add(item);
         }
      }

      // shift the target position by the inserted items that come before it
      if (!adItems.isEmpty() && firstAdPosition <= targetPosition) {
         // Example: with first ad at 2, focused 7 and interval 2, (7 - 2) / 2 + 1 = 3, so the target
         // becomes 10. adInterval must not be 0 here. With no current entry and first ad at 0,
         // the target becomes 1.
         targetPosition += (targetPosition - firstAdPosition) / adInterval + 1;
      }

      // Position 0 never scrolls. A null RecyclerView or a layout manager that is not a
      // LinearLayoutManager also skips the scroll.
      if (targetPosition > 0) {
         RecyclerView recyclerView = this.fragment.getEpgRecyclerView();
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
            linearLayoutManager.scrollToPositionWithOffset(targetPosition, 0);
         }
      }

      return Unit.INSTANCE;
   }

   public ScrollToCurrentAction(List<TvShow> items, TvPlayerFragment fragment) {
      super(0);
      this.items = items;
      this.fragment = fragment;
   }
}
