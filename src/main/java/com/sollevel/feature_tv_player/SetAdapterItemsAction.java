package com.sollevel.feature_tv_player;

import java.util.List;

import unnamed.AdListAdapter;
import unnamed.ChannelEntry;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.TvShowAdapter;
import unnamed.Unit;

/**
 * Submits the entries to the EPG adapter and passes ScrollToCurrentAction as the callback, since
 * that action reads the adapter's current list rather than these items alone.
 */
public final class SetAdapterItemsAction extends Lambda implements Function0 {
   public final TvPlayerFragment fragment;
   public final List<ChannelEntry> items;

   @Override
   public final Object invoke() {
      AdListAdapter adapter = (TvShowAdapter) this.fragment.adapterDelegate.getValue(this.fragment, TvPlayerFragment.delegatedProperties[0]);
      List<ChannelEntry> list = this.items;
      adapter.submitListWithCallback(list, new ScrollToCurrentAction(list, this.fragment));
      return Unit.INSTANCE;
   }

   public SetAdapterItemsAction(TvPlayerFragment fragment, List<ChannelEntry> items) {
      super(0);
      this.fragment = fragment;
      this.items = items;
   }
}
