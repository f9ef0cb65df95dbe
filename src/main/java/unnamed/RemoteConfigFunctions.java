/*
 * Registers a getValue function backed by the given RemoteConfigSource under the name
 * internal.remoteConfig. Calling the object itself returns ScriptValue.UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigFunctions extends NamedValue {
    public RemoteConfigFunctions(RemoteConfigSource remoteConfig) {
        super("internal.remoteConfig");
        this.functions.put("getValue", new GetValueFunction(remoteConfig));
    }

    @Override
    public final ScriptValue call(ScriptScope scope, List list) {
        return ScriptValue.UNDEFINED;
    }

}
