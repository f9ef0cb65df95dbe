/*
 * Stand-in for the dependency-injection provider interfaces (Dagger-style, as the Play services
 * and Firebase libraries bundle them) under the names the library files use, which are not served
 * here. Each gives its value on get; create and provide are the same call under the other
 * spellings the files use.
 */
package unnamed;

import android.content.Context;

interface Provider {
    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }
}

interface DependencyProvider {
    Object get();

    default Object create() {
        return get();
    }

    default Object provide() {
        return get();
    }
}

interface ProviderSource {
    Object get();
}

interface InstanceProvider {
    Object get();
}

interface InstanceFactory<T> {
    default Object get() {
        return construct();
    }

    /** The same call under the name Gson's object constructors use. */
    @SuppressWarnings("unchecked")
    default T construct() {
        return (T) get();
    }
}

interface ValueProvider {
    Object get();
}

/** Providers that give a typed value. */
interface ContextProvider {
    Context getContext();
}

interface ContextFactory extends InstanceProvider {
    Context getContext();
}

interface TokenProvider extends DependencyProvider {
    @Override
    String create();
}

interface DispatcherProvider extends DependencyProvider {
    @Override
    Dispatcher get();
}

interface TaskProvider extends ProviderSource {
    @Override
    TaskExecutor get();
}

interface ComponentDependencyProvider extends DependencyProvider {
    Object component();
}

final class Checks {
    static void requireParam(Object value, String name) {
        NullChecks.checkParameter(value, name);
    }

    static void requireValue(Object value, String expression) {
        NullChecks.checkValue(value, expression);
    }

    static boolean isEqual(Object a, Object b) {
        return NullChecks.areEqual(a, b);
    }

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}

final class ProvisionChecks {
    static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }
}
