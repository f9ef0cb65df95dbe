package com.sollevel.feature_radio_list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalScrollToFirstItem extends Lambda implements Function0 {
   public final boolean plays;
   public final RadioListFragment fragment;

   public ConditionalScrollToFirstItem(boolean plays, RadioListFragment fragment) {
      super(0);
      this.plays = plays;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Nothing runs unless plays is true. Any Throwable from the inner action is swallowed, and
      // Unit is returned either way.
      if(plays) {
         try {
            (new ScrollToFirstItemAction(fragment)).invoke();
         } catch (Throwable e) {
            // a failed scroll is ignored
         }
      }

      return Unit.INSTANCE;
   }
}
