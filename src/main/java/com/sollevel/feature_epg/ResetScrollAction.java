package com.sollevel.feature_epg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This is a zero-argument Kotlin function for EpgLeanbackFragment: it scrolls the channel list
 * back to the top.
 */
public final class ResetScrollAction extends Lambda implements Function0 {
    
    public final EpgLeanbackFragment fragment;
    
    @Override
    public final Object invoke() {
        this.fragment.getBinding().recyclerView.scrollToPosition(0);
        return Unit.INSTANCE;
    }
    
    
    public ResetScrollAction(final EpgLeanbackFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
