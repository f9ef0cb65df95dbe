package unnamed;

import java.util.Comparator;

/**
 * Sorts RadioEntity items by sortKey, and any other element type fails the cast.
 */
public final class ChannelOrderComparator2<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        RadioEntity firstEntity = (RadioEntity)first;
        RadioEntity secondEntity = (RadioEntity)second;
        return Modules.compareValues(firstEntity.sortKey, secondEntity.sortKey);
    }

}
