package com.sollevel.feature_radio_list;

import unnamed.a91;
import unnamed.b84;
import unnamed.lx1;

public final class ConditionalScrollToFirstItem extends lx1 implements a91 {
   public final boolean plays;
   public final RadioListFragment fragment;

   public ConditionalScrollToFirstItem(boolean plays, RadioListFragment fragment) {
      super(0);
      this.plays = plays;
      this.fragment = fragment;
   }

   @Override
   public final Object l() {
      // Nothing runs unless plays is true. Any Throwable from the inner action is swallowed, and
      // b84.a is returned either way.
      if(plays) {
         try {
            (new ScrollToFirstItemAction(fragment)).l();
         } catch (Throwable e) {
            // a failed scroll is ignored
         }
      }

      return b84.a;
   }
}
