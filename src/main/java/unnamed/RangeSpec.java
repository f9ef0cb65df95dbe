/*
 * Holds an optional start and end as Long values, kept in a map under key 0 (start) and key 1
 * (end) for AbstractPreferenceMap.
 */
package unnamed;

import java.util.HashMap;

public final class RangeSpec extends AbstractPreferenceMap {
    public Long end;
    public Long start;

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.start);
        hashMap.put(1, this.end);
        return hashMap;
    }

    public RangeSpec(String str) {
        HashMap map = AbstractPreferenceMap.parse(str);
        // A null parse result leaves both bounds null.
        if (map != null) {
            this.start = (Long) map.get(0);
            this.end = (Long) map.get(1);
        }
    }
}
