/*
 * Holds a title and a list of items. The constructor stores the given list reference as is, so
 * later changes to that list show through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TitledList {
    public static final int DEFAULT_FLAGS = 0;
    public final String title;
    public final List<TitledListItem> items;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public TitledList(String title, List<TitledListItem> items) {
        this.title = title;
        this.items = items;
    }
}
