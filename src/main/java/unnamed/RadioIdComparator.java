/*
 * Orders radio stations by ascending numeric id; Integer.compare gives the sign without the
 * overflow that subtracting ids could cause.
 */
package unnamed;

import java.util.Comparator;

/**
 * Sorts RadioEntity items by id, and any other element type fails the cast.
 */
public final class RadioIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        RadioEntity firstEntity = (RadioEntity)first;
        RadioEntity secondEntity = (RadioEntity)second;
        return Integer.compare(firstEntity.id, secondEntity.id);
    }

}
