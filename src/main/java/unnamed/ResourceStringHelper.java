/*
 * Serves three separate roles, chosen by constructor and recorded in kind. It can look up strings
 * by name in a package's resources, forward task results to an owner's callbacks, or hold the adds
 * and removes of an in-app message tag read from JSON. first and second hold different types per
 * role. Each method casts them, so it works only for the role that stored the matching types.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.sollevel.tvradio_gr.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceStringHelper implements ResultListener {
    // 0: resource lookup, 1: result forwarding, 2: in-app message tags
    public final int kind;
    /**
     * Resources, Listener or the adds JSONObject, depending on kind.
     */
    public Object first;
    /**
     * Resource package name, Owner or the removes JSONArray, depending on kind.
     */
    public Object second;

    public ResourceStringHelper(Context context) {
        this.kind = 0;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.first = resources;
        // The package name comes from a known string resource, so getString searches the package
        // that defines that resource.
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public ResourceStringHelper(JSONObject object) throws JSONException {
        this.kind = 2;
        // A missing key leaves the field null, which toString then prints as "null".
        this.first = object.has("adds") ? object.getJSONObject("adds") : null;
        this.second = object.has("removes") ? object.getJSONArray("removes") : null;
    }

    public ResourceStringHelper(Owner owner, Listener listener) {
        this.kind = 1;
        this.second = owner;
        this.first = listener;
    }

    @Override
    public final void onFailure(Throwable error) {
        ((Owner) this.second).state.callbacks.onFailed((Listener) this.first, error);
    }

    @Override
    public final void onSuccess(Object result) {
        ((Owner) this.second).state.callbacks.onCompleted((Listener) this.first);
    }

    @Override
    public final String toString() {
        // Only the tag role has custom text; kinds 0 and 1 use Object.toString.
        switch (this.kind) {
            case 2:
                return StringBuilderFactoryKt.createBuilder("OSInAppMessageTag{adds=").append((JSONObject) this.first).append(", removes=")
                        .append((JSONArray) this.second).append('}').toString();
            default:
                return super.toString();
        }
    }

    public final String getString(String name) {
        int identifier = ((Resources) this.first).getIdentifier(name, "string", (String) this.second);
        // getIdentifier returns 0 when no string of that name exists, so an unknown name yields
        // null instead of throwing.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }
}
