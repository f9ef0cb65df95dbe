/*
 * Draws an action bar container's backgrounds as a single drawable, and reads the container's
 * fields again on every draw and outline query. In split mode only the split background is
 * painted. Otherwise the main background is painted first, then the stacked background on top when
 * the container is stacked. Alpha and colour filter calls are ignored.
 */
package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // Only one branch runs, so a split bar never shows the main or stacked backgrounds, even
        // when they are set.
        if (actionBarContainer.mIsSplit) {
            Drawable splitBackground = actionBarContainer.mSplitBackground;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
            }
        } else {
            Drawable background = actionBarContainer.mBackground;
            if (background != null) {
                background.draw(canvas);
            }
            Drawable stackedBackground = actionBarContainer.mStackedBackground;
            // The stacked layer needs both a drawable and the stacked flag, and it is drawn after
            // the main one so it sits on top.
            if (stackedBackground != null && actionBarContainer.mIsStacked) {
                stackedBackground.draw(canvas);
            }
        }
    }

    @Override
    public final void getOutline(Outline outline) {
        Drawable drawable;
        ActionBarContainer actionBarContainer = this.container;
        // The outline comes from the split or main background only, never the stacked one; when
        // that drawable is null the outline is left untouched.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground == null) {
                return;
            }
            drawable = actionBarContainer.mSplitBackground;
        } else {
            drawable = actionBarContainer.mBackground;
            if (drawable == null) {
                return;
            }
        }
        drawable.getOutline(outline);
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, because the real opacity depends on which container drawables
        // are painted.
        return 0;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
