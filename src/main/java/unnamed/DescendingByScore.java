/*
 * Comparator that orders ScoreTable entries by score from highest to lowest.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingByScore implements Comparator {
    public static final DescendingByScore INSTANCE = new DescendingByScore();

    @Override
    public final int compare(Object first, Object second) {
        ScoreTable.Entry entry = (ScoreTable.Entry) first;
        // The arguments are swapped to reverse the order: scores 5 and 9 give Integer.compare(9,
        // 5) > 0, so 9 sorts first.
        return Integer.compare(((ScoreTable.Entry) second).score, entry.score);
    }
}
