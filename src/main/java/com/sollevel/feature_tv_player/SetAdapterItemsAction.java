/*
 * Defers a list update for the TV player. Invoking it submits the given shows to the fragment's
 * adapter and passes, as the callback, a ScrollToCurrentAction built from the same list and
 * fragment. That action scrolls the EPG list to the first show airing now, with the position
 * adjusted for ad rows.
 */
package com.sollevel.feature_tv_player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.AdListAdapter;
import unnamed.TvShow;

public final class SetAdapterItemsAction extends Lambda<Unit> implements Function0<Unit> {
   public final TvPlayerFragment fragment;
   public final List<TvShow> items;

   @Override
   public final Unit invoke() {
      AdListAdapter adapter = this.fragment.getAdapter();
      List<TvShow> list = this.items;
      adapter.submitListWithCallback(list, new ScrollToCurrentAction(list, this.fragment));
      return Unit.INSTANCE;
   }

   public SetAdapterItemsAction(TvPlayerFragment fragment, List<TvShow> items) {
      super(0);
      this.fragment = fragment;
      this.items = items;
   }
}
