/*
 * Wraps a TvPlayerLeanbackFragment in a no-argument Kotlin function that, each time it is invoked,
 * hides the system UI through the fragment's BindingFragment method and returns Unit.
 */
package com.sollevel.feature_tv_player;

import unnamed.BindingFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshLeanbackAction extends Lambda implements Function0 {
   public final TvPlayerLeanbackFragment fragment;

   @Override
   public final Object invoke() {
      BindingFragment bindingFragment = this.fragment;
      bindingFragment.hideSystemUi();
      return Unit.INSTANCE;
   }

   public RefreshLeanbackAction(TvPlayerLeanbackFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
