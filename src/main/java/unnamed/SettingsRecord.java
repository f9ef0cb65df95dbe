/*
 * Settings record of delay, repeat and autoplay values, read from and written to a map keyed 0, 1
 * and 2 in that order. If parsing the string yields null, all three fields stay null.
 */
package unnamed;

import java.util.HashMap;

public final class SettingsRecord extends AbstractPreferenceMap {
    public Long delayMillis;
    public Boolean repeat;
    public Boolean autoplay;

    public SettingsRecord(String stringValue) {
        super();
        final HashMap map = AbstractPreferenceMap.parse(stringValue);
        if (map != null) {
            delayMillis = (Long) map.get(0);
            repeat = (Boolean) map.get(1);
            autoplay = (Boolean) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        final HashMap<Object, Object> map = new HashMap<>();
        map.put(0, delayMillis);
        map.put(1, repeat);
        map.put(2, autoplay);
        return map;
    }
}
