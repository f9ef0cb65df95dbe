/*
 * Spaces and draws dividers between the cells of a RecyclerView grid. getItemOffsets() gives each
 * cell a share of the gap so columns stay even and the outer rows get no outer gap, and onDraw()
 * paints a bar inside the gap after each child, beside it and toward the next row. Both read the
 * column count from spanCountProvider on each call, and shouldDecorate() gates every bar. Factory
 * builds a vertical grid with sizes from dimension resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.tvradio_gr.R;

import kotlin.jvm.functions.Function0;

public final class GridDividerDecoration extends BaseItemDecoration {

  /**
   * Shared instance behind the static create() shortcut.
   */
  public static final Factory Factory = new Factory();

  /**
   * Asked for the column count on every offset and draw pass; the count must be positive, since
   * zero makes pos % spanCount throw ArithmeticException.
   */
  public final ColumnCountProvider spanCountProvider;

  /** 1 for a vertical grid, any other value for a horizontal one. */
  public int orientation;

  /**
   * When true, the first and last rows swap which side loses its outer gap, and row dividers point
   * toward the previous row instead of the next.
   */
  public boolean reverseLayout;

  public Paint dividerPaint;

  /**
   * Shortens each bar at both ends, measured in from the child's edges.
   */
  public int insetMargin;

  public int dividerSize;

  /**
   * Gap between a child's edge and its bar; each gap between cells is dividerSize plus spacing on
   * both sides.
   */
  public int spacing;

  /** When set, its result decides whether dividers are drawn. */
  public Function0<Boolean> visibilityPredicate;

  public GridDividerDecoration(
    Paint dividerPaint, int dividerSize, int spacing,
    int insetMargin, ColumnCountProvider spanCountProvider, int orientation,
    boolean reverseLayout
  ) {
    this.dividerPaint = dividerPaint;
    this.dividerSize = dividerSize;
    this.spacing = spacing;
    this.insetMargin = insetMargin;
    this.spanCountProvider = spanCountProvider;
    this.orientation = orientation;
    this.reverseLayout = reverseLayout;
    // No predicate at first, so every divider whose position is not -1 is drawn.
    this.visibilityPredicate = null;
  }

  public static GridDividerDecoration create(Context context, int spanCount, int spacing) {
    return Factory.create(context, spanCount, spacing);
  }

  public static final class Factory {

    /**
     * Always builds a vertical (orientation 1), non-reversed grid. spacing is a dimension resource
     * id, resolved like the other sizes through ContextDrawables.dimensionOf.
     */
    public static GridDividerDecoration create(Context context, int spanCount, int spacing) {
      int dividerColor = ContextCompat.getColor(context, R.color.color_chip);
      Paint dividerPaint = new Paint();
      dividerPaint.setAntiAlias(true);
      dividerPaint.setDither(true);
      dividerPaint.setColor(dividerColor);

      // Divider thickness and inset margin come from fixed dimension resources, truncated to whole
      // pixels.
      return new GridDividerDecoration(
        dividerPaint,
        (int) ContextDrawables.dimensionOf(context, R.dimen.size_divider),
        (int) ContextDrawables.dimensionOf(context, spacing),
        (int) ContextDrawables.dimensionOf(context, R.dimen.margin_view),
        new ColumnCountProvider(spanCount),
        1,
        false
      );
    }
  }

  /**
   * Example for a vertical grid with 3 columns, dividerSize 2 and spacing 4: itemSize is 10 and
   * itemSizeTop 5. Column 0 gets left 10 and right 3, column 1 gets 6 and 6, column 2 gets 3 and
   * 10 after truncation. With 7 items there are 3 rows, so pos 4 (row 1) gets top 5 and bottom 5,
   * row 0 gets top 0 and row 2 gets bottom 0.
   */
  @Override
  public final void getItemOffsets(
    Rect outRect,
    View view,
    int pos,
    RecyclerView parent,
    RecyclerView.State state,
    RecyclerView.LayoutManager manager
  ) {
    int spanCount = spanCountProvider.getSpanCount();
    int itemCount = manager.getItemCount();
    if (orientation == 1) {
      int column = pos % spanCount;
      // Here row is the number of rows and inset is the row index of pos.
      int row = (int) Math.ceil(itemCount / (double) spanCount);
      int inset = pos / spanCount;
      double itemSize = dividerSize + 2 * spacing;
      int itemSizeTop = (int) Math.ceil(itemSize / 2.0);
      double filloutLeft = itemSize * ((spanCount - column) / (double) spanCount);
      double filloutRight = itemSize * ((column + 1) / (double) spanCount);
      outRect.left = (int) filloutLeft;
      outRect.right = (int) filloutRight;

      int outRectTop;
      int outRectBottom;
      if (!reverseLayout) {
        outRectTop = inset != 0 ? itemSizeTop : 0;
        outRectBottom = inset != row - 1 ? itemSizeTop : 0;
      } else {
        outRectTop = inset != row - 1 ? itemSizeTop : 0;
        outRectBottom = inset != 0 ? itemSizeTop : 0;
      }
      outRect.top = outRectTop;
      outRect.bottom = outRectBottom;
    } else {
      int column = pos % spanCount;
      int row = (int) Math.ceil(itemCount / (double) spanCount);
      int inset = pos / spanCount;
      double itemSize = dividerSize + 2 * spacing;
      int itemSizeTop = (int) Math.ceil(itemSize / 2.0);
      double filloutTop = itemSize * ((spanCount - column) / (double) spanCount);
      double filloutBottom = itemSize * ((column + 1) / (double) spanCount);
      outRect.top = (int) filloutTop;
      outRect.bottom = (int) filloutBottom;

      int outRectLeft;
      int outRectRight;
      if (!reverseLayout) {
        outRectLeft = inset != 0 ? itemSizeTop : 0;
        outRectRight = inset != row - 1 ? itemSizeTop : 0;
      } else {
        outRectLeft = inset != row - 1 ? itemSizeTop : 0;
        outRectRight = inset != 0 ? itemSizeTop : 0;
      }
      outRect.left = outRectLeft;
      outRect.right = outRectRight;
    }
  }

  @Override
  public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager == null) return;

    int spanCount = spanCountProvider.getSpanCount();
    int itemCount = layoutManager.getItemCount();
    int childCount = parent.getChildCount();

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
      // A child without a holder gets position -1, which shouldDecorate rejects.
      int adapterPosition = holder != null ? holder.getAdapterPosition() : -1;
      Integer dividerAboveChildPos;
      Integer dividerBelowChildPos;

      if (!shouldDecorate(adapterPosition, itemCount)) continue;

      // position in the next row, or in the previous one for a reversed layout
      if (!reverseLayout) {
        int nextRowPosition = adapterPosition + spanCount;
        dividerBelowChildPos = nextRowPosition < itemCount ? nextRowPosition : null;
      } else {
        int previousRowPosition = adapterPosition - spanCount;
        dividerBelowChildPos = previousRowPosition >= 0 ? previousRowPosition : null;
      }

      // position of the following item in the same row, if any
      if (adapterPosition % spanCount + 1 != spanCount && adapterPosition + 1 < itemCount) {
        dividerAboveChildPos = adapterPosition + 1;
      } else {
        dividerAboveChildPos = null;
      }

      // In a vertical grid the row bar lies under the child and the in-row bar to its right; a
      // horizontal grid draws them the other way round.
      if (orientation == 1) {
        if (dividerBelowChildPos != null && shouldDecorate(dividerBelowChildPos, itemCount)) {
          int left = child.getLeft() + insetMargin;
          // Example: a child with bottom 100, spacing 4 and dividerSize 2 gets a bar from y 104 to
          // 106.
          int top = child.getBottom() + spacing;
          int right = child.getRight() - insetMargin;
          int bottom = child.getBottom() + dividerSize + spacing;
          c.drawRect((float) left, (float) top, (float) right, (float) bottom, dividerPaint);
        }

        if (dividerAboveChildPos != null && shouldDecorate(dividerAboveChildPos, itemCount)) {
          int left = child.getRight() + spacing;
          int top = child.getTop() + insetMargin;
          int right = child.getRight() + spacing + dividerSize;
          int bottom = child.getBottom() - insetMargin;
          c.drawRect((float) left, (float) top, (float) right, (float) bottom, dividerPaint);
        }
      } else {
        if (dividerBelowChildPos != null && shouldDecorate(dividerBelowChildPos, itemCount)) {
          int left = child.getRight() + spacing;
          int top = child.getTop() + insetMargin;
          int right = child.getRight() + dividerSize + spacing;
          int bottom = child.getBottom() - insetMargin;
          c.drawRect((float) left, (float) top, (float) right, (float) bottom, dividerPaint);
        }

        if (dividerAboveChildPos != null && shouldDecorate(dividerAboveChildPos, itemCount)) {
          int left = child.getLeft() + insetMargin;
          int top = child.getBottom() + spacing;
          int right = child.getRight() - insetMargin;
          int bottom = child.getBottom() + dividerSize + spacing;
          c.drawRect((float) left, (float) top, (float) right, (float) bottom, dividerPaint);
        }
      }
    }
  }

  /**
   * Returns false only for position -1; otherwise the predicate's answer, or true without one. The
   * predicate receives no position, so it turns all dividers on or off together.
   */
  public final boolean shouldDecorate(int position, int itemCount) {
    if (position == -1) return false;

    Function0<Boolean> predicate = visibilityPredicate;
    if (predicate == null) return true;
    return predicate.invoke();
  }
}
