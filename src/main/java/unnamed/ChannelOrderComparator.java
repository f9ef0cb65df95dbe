/*
 * Orders GenreCount items by the rank that CategoryOrder.ORDER gives their caption, in ascending
 * order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class ChannelOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        GenreCount channelCategory = (GenreCount) first;
        Map<String, Integer> map = CategoryOrder.ORDER;
        Integer order = map.get(channelCategory.getCaption());
        // A caption absent from the map counts as rank 1000, and the second item gets the same
        // default.
        if (order == null) {
            order = 1000;
        }
        Integer firstOrder = order;
        Integer secondOrder = map.get(((GenreCount) second).getCaption());
        return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, secondOrder != null ? secondOrder : 1000);
    }
}
