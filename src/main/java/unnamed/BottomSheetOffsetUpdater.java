package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetOffsetUpdater(BottomSheetBehavior bo) {
        this.bottomSheet = bo;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float animation = (Float)anim.getAnimatedValue();
        MaterialShapeDrawable callback = bottomSheet.getMaterialShapeDrawable();
        if (callback != null) {
            callback.setInterpolation(animation);
        }
    }
}
