/*
 * Sorts ScoredEntry objects by score, highest first, by subtracting their scores.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((ScoredEntry) second).score - ((ScoredEntry) first).score;
    }
}
