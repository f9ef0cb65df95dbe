/*
 * Runs ResetScrollAction for the held EpgLeanbackFragment as a zero-argument Kotlin function, so
 * the caller always gets Unit back even if scrolling to position 0 throws.
 */
package com.sollevel.feature_epg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SafeResetScrollAction extends Lambda implements Function0 {
    
    public final EpgLeanbackFragment fragment;
    
    @Override
    public final Object invoke() {
        // A fresh ResetScrollAction is made on each call, bound to the same fragment.
        final ResetScrollAction resetScrollAction = new ResetScrollAction(this.fragment);
        try {
            resetScrollAction.invoke();
        }
        catch (Throwable e) {
            // Failures while resetting the scroll position are ignored.
        }
        return Unit.INSTANCE;
    }
    
    
    public SafeResetScrollAction(final EpgLeanbackFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
