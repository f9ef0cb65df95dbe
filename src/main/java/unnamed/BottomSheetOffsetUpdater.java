/*
 * Copies each animation frame's float value onto the bottom sheet's shape drawable as its
 * interpolation.
 */
package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetOffsetUpdater(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // Assumes the animator produces Float values; any other value type throws
        // ClassCastException.
        float interpolation = (Float)anim.getAnimatedValue();
        MaterialShapeDrawable shapeDrawable = bottomSheet.getMaterialShapeDrawable();
        // Frames are dropped while the sheet has no shape drawable.
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(interpolation);
        }
    }
}
