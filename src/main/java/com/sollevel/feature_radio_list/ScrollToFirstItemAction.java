package com.sollevel.feature_radio_list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToFirstItemAction extends Lambda implements Function0 {
   public final RadioListFragment fragment;

   public ScrollToFirstItemAction(RadioListFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The binding is fetched at call time, not at construction, and the list scrolls to position 0.
      this.fragment.getBinding().recyclerView.scrollToPosition(0);
      return Unit.INSTANCE;
   }
}
