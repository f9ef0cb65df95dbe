package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior bottomSheet;

    public BottomSheetOffsetUpdater(BottomSheetBehavior bo) {
        this.bottomSheet = bo;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float animation = (Float)anim.getAnimatedValue();
        InterpolatingDrawable callback = bottomSheet.h;
        if (callback != null) {
            callback.setInterpolation(animation);
        }
    }
}
