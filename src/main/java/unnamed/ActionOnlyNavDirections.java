/*
 * Navigation directions that carry only an action id and an empty argument Bundle. Equality and
 * hashing depend on the action id alone, so two instances with the same id act as the same key.
 */
package unnamed;

import android.os.Bundle;

public final class ActionOnlyNavDirections implements NavigationDirections {
    public final int actionId;
    public final Bundle arguments;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
        // A new, empty Bundle is made for each instance, and nothing here ever adds to it.
        this.arguments = new Bundle();
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        return this.arguments;
    }

    @Override
    public final String toString() {
        return IntFieldEnd.finish(StringBuilders.create("ActionOnlyNavDirections(actionId="), actionId, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && KotlinIntrinsics.a(ActionOnlyNavDirections.class, o.getClass())) {
            ActionOnlyNavDirections other = (ActionOnlyNavDirections) o;
            return actionId == other.actionId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arguments are left out, matching equals; for example, actionId 5 hashes to 36.
        return 31 + actionId;
    }
}
