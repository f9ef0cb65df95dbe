/*
 * Stand-in for the pieces of bundled libraries that the merged helper classes (CommonUtils,
 * RandomProvider) name, grouped by library below. Nothing is loaded or sent anywhere.
 */
package unnamed;

import android.content.Context;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

// Kotlin runtime and kotlinx-coroutines: markers, calls with a thread state, completion.

interface BuilderFactory {
    Object createBuilder();
}

interface FailureCallback {
    void onFailure(Object obj);
}

/** A marker object known by its name. */
final class NamedMarker {
    final String name;

    NamedMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/** A handler for one case (by number) of a merged class. */
final class CaseHandler {
    CaseHandler(int id) {
    }
}

/** A listener for one case (by number) of a merged class. */
final class CaseListener {
    CaseListener(int id) {
    }
}

final class Container<T> {
}

interface Invokable2 {
    Object invoke(Object first, Object second);
}

final class TypeChecks {
    /** Only a two-argument function is taken for arity 2. */
    static void checkArity(Object function, int arity) {
        // Kotlin's runtime check lets null through and checks every arity. Here null fails for
        // arity 2, and other arities never throw.
        if (arity == 2 && !(function instanceof Invokable2)) {
            throw new ClassCastException(function + " cannot be cast to a function of arity 2");
        }
    }
}

interface CallContext {
}

interface Resumable {
}

final class FrameContinuation<T> {
    FrameContinuation(Resumable frame, CallContext context) {
    }
}

/** The thread state installed for a call, per thread. */
final class ThreadContextUtils {
    private static final ThreadLocal<Object> STATE = new ThreadLocal<>();

    /**
     * The context argument is ignored here. kotlinx-coroutines instead updates the thread-context
     * elements that the context holds.
     */
    static Object update(CallContext context, Object state) {
        Object previous = STATE.get();
        STATE.set(state);
        return previous;
    }

    static void restore(CallContext context, Object previous) {
        STATE.set(previous);
    }
}

interface ScopedCoroutine {
    Object completeWith(Object result);
}

final class FailureResult {
    final Throwable cause;

    FailureResult(Throwable cause) {
        this.cause = cause;
    }
}

final class SuspendState {
    static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}

final class JobStates {
    static final NamedMarker PENDING_MARKER = new NamedMarker("PENDING");

    static Object unwrap(Object state) {
        // kotlinx-coroutines unwraps a boxed incomplete state to its inner state. Here every state
        // comes back as given.
        return state;
    }
}

// kotlin-reflect: declarations and the override check.

interface Declaration {
    Declaration container();
}

interface ClassifierDecl extends Declaration {
    Object typeKey();
}

interface ClassDecl extends ClassifierDecl {
}

interface TypeParamDecl extends Declaration {
    int index();
}

interface PackageDecl extends Declaration {
    Object qualifiedName();
}

interface SourceRef {
}

interface CallableDecl extends Declaration {
    Object getName();

    SourceRef source();
}

interface MemberDecl extends CallableDecl {
    boolean isPlatformDeclaration();
}

interface MemberCallableDecl extends CallableDecl {
    enum Kind { DECLARATION, FAKE_OVERRIDE }

    Kind kind();

    Collection<?> overridden();
}

final class CallableMatchers {
    /** No two callables are taken as equivalent. */
    static final Invokable2 DEFAULT = (first, second) -> false;
}

final class DeclUtils {
    /** Nothing is excluded. */
    static boolean isExcluded(CallableDecl callable) {
        return false;
    }
}

abstract class TypeRefiner {
    static final class Basic extends TypeRefiner {
        static final Basic INSTANCE = new Basic();
    }
}

final class CallableMatcher {
    CallableMatcher(boolean compareOrigins, CallableDecl first, CallableDecl second) {
    }
}

/** Code 1 (overridable) for callables of the same name, else 0. */
final class OverrideChecker {
    OverrideChecker(CallableMatcher matcher, TypeRefiner refiner) {
    }

    Result check(CallableDecl superCallable, CallableDecl subCallable, Object subClass, boolean checkReturnType) {
        // kotlin-reflect's override check also compares receivers and value parameters. This stub
        // compares names only and ignores the matcher, the refiner, the subclass and the
        // return-type flag.
        return new Result(Checks.isEqual(superCallable.getName(), subCallable.getName()) ? 1 : 0);
    }

    static final class Result {
        private final int code;

        Result(int code) {
            this.code = code;
        }

        int code() {
            return code;
        }
    }
}

// The measurement library's tag script: named values in a context, strings, argument counts.

final class ScriptContext {
    final Map<String, ScriptValue> values = new HashMap<>();

    boolean has(String name) {
        return values.containsKey(name);
    }

    ScriptValue get(String name) {
        return values.get(name);
    }
}

final class StringValue extends ScriptValue {
    final String value;

    StringValue(String value) {
        super(value);
        this.value = value;
    }
}

final class Evaluator extends ScriptScope {
    Evaluator(Scope parent) {
        super(parent);
    }
}

final class ArgChecks {
    static void requireCount(String name, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s requires %d arguments", name, count));
        }
    }
}

// Mobile Ads: errors, app settings, typed flags and the app-open loader's parts.

final class AdErrors {
    static AdErrorInfo create(int code, String message, Object cause) {
        AdErrorInfo error = new AdErrorInfo();
        error.code = code;
        return error;
    }
}

interface FailureReceiver {
    void deliver(AdErrorInfo error);
}

final class BooleanFlag {
    final Boolean defaultValue;

    BooleanFlag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}

final class IntFlag {
    final Integer defaultValue;

    IntFlag(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}

final class AppInfo {
    boolean appOpenEnabled;
}

/** The app's ad settings: the app info, read under the lock. */
final class AppSettings {
    final Object lock = new Object();
    AppInfo appInfo;

    AppInfo latestInfo() {
        synchronized (lock) {
            return appInfo;
        }
    }
}

final class AdRuntime {
    static final AdRuntime INSTANCE = new AdRuntime();
    final AtomicReference<AppSettings> settingsHolder = new AtomicReference<>(new AppSettings());
}

enum AdFormat { AppOpen }

interface AdRequestInfo {
}

final class BoundCallback {
    BoundCallback(Object target, int id) {
    }
}

final class AdComponents {
    Object component;
    Object scheduler;
}

interface AdComponentFactory {
    AdComponents create(AdFormat format, Context context, AdRequestInfo request, BoundCallback callback);
}

final class AppOpenOptions {
}

final class AppOpenComponent {
    final Config config = new Config();

    static final class Config {
        long loadTimeout;
    }
}

interface ListeningExecutor extends ExecutorService {
}

interface AppOpenLoader {
}

/** Loads nothing. */
final class EmptyAppOpenLoader implements AppOpenLoader {
}

final class LoaderChain {
    LoaderChain(AppOpenLoader first) {
    }
}

final class ComponentLoader {
    ComponentLoader(Object component, ListeningExecutor executor) {
    }
}

final class CachingAppOpenLoader implements AppOpenLoader {
    CachingAppOpenLoader(LoaderChain chain, ComponentLoader loader, Object scheduler, long loadTimeout, ListeningExecutor executor) {
    }
}

// Firebase config and a native writer provider (RandomProvider).

/** A config source: current stays unset here; config gives an implementer's config. */
interface ConfigSource {
    Object current = null;

    ConfigValue config();
}

interface ConfigValue {
}

interface NativeWriter {
}

final class WriterDefaults {
    static final NativeWriter FALLBACK = new NativeWriter() {
    };
}

/** The writer source: its current source creates the fallback writer. */
final class WriterSource {
    static final WriterSource INSTANCE = new WriterSource();

    WriterSource current() {
        return this;
    }

    Object create() {
        return WriterDefaults.FALLBACK;
    }
}
