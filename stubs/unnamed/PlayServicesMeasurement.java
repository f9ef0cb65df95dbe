/*
 * Stand-in for the Google Analytics for Firebase measurement library's internals, which are not
 * served here: the tag-script values and scopes, a flag read from its defaults, the activity
 * lifecycle forwarding, and the key-to-value maps kept as strings.
 */
package unnamed;

import android.net.Uri;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

/** A script value. */
class ScriptValue {
    static final ScriptValue UNDEFINED = new ScriptValue("undefined");
    static final ScriptValue TRUE_VALUE = new ScriptValue("true");
    static final ScriptValue FALSE_VALUE = new ScriptValue("false");
    final String text;

    ScriptValue(String text) {
        this.text = text;
    }

    String asString() {
        return text;
    }

    ScriptValue copy() {
        return this;
    }
}

/** A value given back by a return statement. */
final class ReturnValue extends ScriptValue {
    final ScriptValue value;

    ReturnValue(ScriptValue value) {
        super("return");
        this.value = value;
    }
}

/** A named function value, with the functions it holds by name. */
class NamedValue extends ScriptValue {
    final String name;
    final Map<String, ScriptValue> functions = new HashMap<>();

    NamedValue(String name) {
        super(name);
        this.name = name;
    }

    ScriptValue evaluate(Scope scope, List list) {
        return UNDEFINED;
    }

    ScriptValue call(ScriptScope scope, List list) {
        return UNDEFINED;
    }
}

/** Variables by name, falling back to the parent scope; evaluate gives a value's value. */
class Scope {
    final Scope parent;
    final Map<String, ScriptValue> variables = new HashMap<>();

    Scope(Scope parent) {
        this.parent = parent;
    }

    Scope createChild() {
        return new Scope(this);
    }

    void assign(String name, ScriptValue value) {
        variables.put(name, value);
    }

    ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}

class ScriptScope extends Scope {
    ScriptScope(Scope parent) {
        super(parent);
    }
}

/** Remote Config values by key. */
interface RemoteConfigSource {
    String getValue(String key);
}

/** getValue(key): the Remote Config value of that key. */
final class GetValueFunction extends NamedValue {
    final RemoteConfigSource source;

    GetValueFunction(RemoteConfigSource source) {
        super("getValue");
        this.source = source;
    }

    @Override
    ScriptValue call(ScriptScope scope, List list) {
        String value = list.isEmpty() ? null : source.getValue(((ScriptValue) list.get(0)).asString());
        return value == null ? UNDEFINED : new ScriptValue(value);
    }
}

/** A flag. */
interface MeasurementFlag {
    boolean a();

    void zza();
}

/** The measurement flags' content URI. */
final class PhenotypeUris {
    static Uri a() {
        return Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");
    }
}

/** Flags of a URI: c makes a boolean flag with its default. */
final class PhenotypeFlagFactory {
    final Uri uri;

    PhenotypeFlagFactory(Uri uri, boolean preferGservices, boolean disableBypassPhenotype) {
        this.uri = uri;
    }

    Object c(String name, boolean defaultValue) {
        return new PhenotypeFlag(name, defaultValue);
    }
}

/** A flag value: nothing is read from the service, so b gives the default. */
final class PhenotypeFlag {
    final String name;
    final Object defaultValue;

    PhenotypeFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    Object b() {
        return defaultValue;
    }
}

/** A task run on the measurement service; B is when it was made. */
abstract class MeasurementTask implements Runnable {
    final long B = System.currentTimeMillis();
    final Object owner;
    final boolean flag;

    MeasurementTask(Object owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    abstract void a();

    @Override
    public void run() {
        a();
    }
}

/** The measurement service: told of activity resumes. */
interface MeasurementService {
    void onActivityResumed(IObjectWrapper activity, long timestamp);
}

/** Holds the measurement client (A) and its service (A.i). */
final class MeasurementClientHolder {
    final Client A = new Client();

    static final class Client {
        MeasurementService i;
    }
}

/** A map of index to value kept as a JSON array string; numbers come back as Long. */
abstract class AbstractPreferenceMap {
    static HashMap parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            HashMap<Object, Object> map = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.isNull(i) ? null : array.get(i);
                map.put(i, item instanceof Number ? Long.valueOf(((Number) item).longValue()) : item);
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    abstract HashMap toMap();
}

