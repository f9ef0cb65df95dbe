/*
 * Tracks a pair of adjacent page indices for an indicator driven by a scroll position and offset.
 * setPositionOffset splits the fractional position into a left page, a right page and the fraction
 * between them. It passes these to updateIndicator and calls clearSelection for the pages passed
 * over since the previous pair. Subclasses supply the page count and the drawing and clearing.
 */
package unnamed;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public abstract class PageScroller {

    /**
     * Left page of the last accepted pair; -1 until the first accepted update.
     */
    public int currentIndex;

    /**
     * Right page of the last accepted pair; -1 until the first accepted update.
     */
    public int targetIndex;

    public PageScroller() {
        this.currentIndex = -1;
        this.targetIndex = -1;
    }

    public abstract void updateIndicator(int first, int second, float fraction);

    public abstract void clearSelection();

    public abstract int getCount();

    public final void setPositionOffset(int position, float offset) {
        float target = position + offset;
        float last = this.getCount() - 1;
        // Keeps the last page from pairing with a page past the end
        if (target == last) {
            // With 4 pages, position 3 and offset 0 give target 2.9999, so pages 2 and 3 are drawn
            // with a fraction near 1.
            target = last - 0.0001f;
        }
        // Truncation picks the left page: position 2 and offset 0.25 give target 2.25, pages 2 and
        // 3, fraction 0.25.
        int first = (int) target;
        int second = first + 1;
        // When the right page would be past the last page, or the left page is -1, nothing is
        // drawn and the stored pair stays as it was.
        if (!(second > last) && first != -1) {
            this.updateIndicator(first, second, target % 1);
            int current = this.currentIndex;
            if (current != -1) {
                // Moving forward calls clearSelection once for each index the iterator yields
                // between the old left page and the new one.
                if (first > current) {
                    IntIterator iterator = FlowNavigationUtils.INSTANCE.until(current, first).iterator();
                    while (iterator.hasNext()) {
                        iterator.nextInt();
                        this.clearSelection();
                    }
                }
                // Moving backward clears once, then once per index from second + 1 to the old
                // right page inclusive: old right 5 and new right 2 give 1 + 3 = 4 calls.
                if (second < this.targetIndex) {
                    this.clearSelection();
                    IntIterator iterator = new IntRange(second + 1, this.targetIndex).iterator();
                    while (iterator.hasNext()) {
                        iterator.nextInt();
                        this.clearSelection();
                    }
                }
            }
            this.currentIndex = first;
            this.targetIndex = second;
        }
    }
}
