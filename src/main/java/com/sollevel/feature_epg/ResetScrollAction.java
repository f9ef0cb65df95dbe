package com.sollevel.feature_epg;

import unnamed.BindingFragment;
import unnamed.FragmentEpgLeanbackBinding;
import unnamed.Function0;
import unnamed.KProperty;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * This is a zero-argument Kotlin function for EpgLeanbackFragment. getBinding() must return a
 * FragmentEpgLeanbackBinding, or the cast throws ClassCastException.
 */
public final class ResetScrollAction extends Lambda implements Function0 {
    
    public final EpgLeanbackFragment fragment;
    
    @Override
    public final Object invoke() {
        final KProperty<Object>[] adapterDelegates = EpgLeanbackFragment.adapterDelegates;
        ((FragmentEpgLeanbackBinding)((BindingFragment)this.fragment).getBinding()).rvChannels.f0(0);
        return Unit.INSTANCE;
    }
    
    
    public ResetScrollAction(final EpgLeanbackFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
