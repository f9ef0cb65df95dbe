/*
 * Places children in rows from the start edge, moving a child to a new row when it would pass the
 * end edge, unless singleLine is set. onMeasure walks the visible children to find the widest row
 * end and the bottom of the last placed child, then fits those to the parent's specs. onLayout
 * repeats the walk using start/end margins and mirrors positions for right-to-left layouts. It
 * also counts rows and tags each child with its zero-based row index under R.id.row_index_key.
 * itemSpacing separates children within a row and lineSpacing separates rows.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.sollevel.tvradio_gr.R;

import java.util.WeakHashMap;

public class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    /**
     * Set only by onLayout: 0 when there are no children, otherwise at least 1, even if every
     * child is GONE.
     */
    public int rowCount;
    /**
     * When true, neither pass wraps, so every visible child stays on row index 0.
     */
    public boolean singleLine;

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewAnimators = ViewCompatInternals.viewPropertyAnimatorMap;
        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int childBottom = getPaddingTop();
        // This end limit is measured from this view's own left edge; a child whose end passes it
        // moves to the next row.
        int maxChildEnd = right - left - paddingEnd;
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // A GONE child takes no space and its row tag is set to -1.
            if (childAt.getVisibility() == View.GONE) {
                childAt.setTag(R.id.row_index_key, -1);
            } else {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int startMargin;
                int endMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    startMargin = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams);
                    endMargin = MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams);
                } else {
                    endMargin = 0;
                    startMargin = 0;
                }
                int childEnd = childStart + startMargin + childAt.getMeasuredWidth();
                // Wrap onto a new row when the child would overflow the end edge
                if (!this.singleLine && childEnd > maxChildEnd) {
                    // The new row starts lineSpacing below the bottom of the previous child
                    // placed, not below the tallest child of that row.
                    childTop = this.lineSpacing + childBottom;
                    this.rowCount++;
                    childStart = paddingStart;
                }
                // Example: the third child that moves to a new row has just made rowCount 3, so
                // its tag is 2.
                childAt.setTag(R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                int childLeft = childStart + startMargin;
                int childRight = childAt.getMeasuredWidth() + childLeft;
                childBottom = childAt.getMeasuredHeight() + childTop;
                // Mirrors the box for RTL. With width 300, no padding or margin, childStart 0 and
                // a 100px child, left/right 0/100 become 200/300.
                if (isRtl) {
                    childLeft = maxChildEnd - childRight;
                    childRight = maxChildEnd - childStart - startMargin;
                }
                childAt.layout(childLeft, childTop, childRight, childBottom);
                // Advances past the child, both its margins and itemSpacing, so the next child
                // starts after the gap.
                childStart += childAt.getMeasuredWidth() + (startMargin + endMargin) + this.itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. Both bound rows by
        // the given width, while UNSPECIFIED lets a row grow without limit.
        int maxWidth = mode != Integer.MIN_VALUE && mode != 1073741824 ? Integer.MAX_VALUE : size;
        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                // Children are measured against this view's own specs, with no padding or spacing
                // taken off.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int leftMargin;
                int rightMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin + 0;
                    rightMargin = marginLayoutParams.rightMargin + 0;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                // Unlike onLayout, this pass uses left/right margins and paddingLeft regardless of
                // layout direction.
                if (childAt.getMeasuredWidth() + childLeft + leftMargin > maxRight && !isSingleLine()) {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + this.lineSpacing;
                }
                int childRight = childAt.getMeasuredWidth() + childLeft + leftMargin;
                childBottom = childAt.getMeasuredHeight() + childTop;
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                childLeft = childAt.getMeasuredWidth() + (leftMargin + rightMargin) + this.itemSpacing + childLeft;
                if (i == getChildCount() - 1) {
                    // Only the last child's right margin widens the result, and only when that
                    // last child is visible.
                    maxChildRight += rightMargin;
                }
            }
        }
        int desiredWidth = getPaddingRight() + maxChildRight;
        int desiredHeight = getPaddingBottom() + childBottom;
        // Example: AT_MOST 300 with a desired width of 180 gives 180, EXACTLY 300 gives 300, and
        // UNSPECIFIED gives 180.
        if (mode != Integer.MIN_VALUE) {
            if (mode != 1073741824) {
                size = desiredWidth;
            }
        } else {
            size = Math.min(desiredWidth, size);
        }
        if (mode2 != Integer.MIN_VALUE) {
            if (mode2 != 1073741824) {
                size2 = desiredHeight;
            }
        } else {
            size2 = Math.min(desiredHeight, size2);
        }
        setMeasuredDimension(size, size2);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.singleLine = false;
        // Style index 1 supplies lineSpacing and index 0 supplies itemSpacing, each defaulting to
        // 0 pixels when absent.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, MaterialStyleable.FlowLayout, 0, 0);
        this.lineSpacing = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        this.itemSpacing = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        obtainStyledAttributes.recycle();
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    /**
     * The setters only store the value and request no new layout, so the change shows at the next
     * measure and layout pass.
     */
    public void setItemSpacing(int i) {
        this.itemSpacing = i;
    }

    public void setLineSpacing(int i) {
        this.lineSpacing = i;
    }

    public void setSingleLine(boolean z) {
        this.singleLine = z;
    }
}
