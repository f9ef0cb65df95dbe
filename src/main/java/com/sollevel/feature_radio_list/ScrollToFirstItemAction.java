package com.sollevel.feature_radio_list;

import unnamed.a91;
import unnamed.b84;
import unnamed.lx1;

public final class ScrollToFirstItemAction extends lx1 implements a91 {
   public final RadioListFragment fragment;

   public ScrollToFirstItemAction(RadioListFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object l() {
      // The binding is fetched at call time, not at construction, and f0 receives position 0.
      RadioListFragment.getBinding(this.fragment).radioList.f0(0);
      return b84.a;
   }
}
