/*
 * Maps a JSONObject to its "nas" value read with optString, so a missing key does not throw. Input
 * that is not a JSONObject fails the cast.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NasJsonMapper implements ValueMapper {
    public static final NasJsonMapper INSTANCE = new NasJsonMapper();

    @Override
    public final Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        ArrayList items = ListStore.items;
        return json.optString("nas");
    }
}
