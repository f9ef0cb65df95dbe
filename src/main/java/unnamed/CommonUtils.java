/*
 * Static helpers used across the app, plus two instances that serve as a builder factory and a
 * failure callback. The helpers map radio records between stored, network and domain forms, and
 * run two-argument blocks as coroutine steps: one with a thread context swapped in, one completing
 * a scoped coroutine. They also decide whether two declarations are equivalent, dispatch a method
 * call on a script object, and build an app-open ad loader from feature flags. Smaller helpers
 * parse a long from a map and set a fragment's status bar color. The only shared state is the
 * static instances, markers and limiter created once in the static initializer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.sollevel.network.model.RadioNetworkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CommonUtils implements BuilderFactory, FailureCallback {
    public static final CommonUtils INSTANCE;
    public static final NamedMarker REMOVED_TASK_MARKER;
    public static final NamedMarker CLOSED_EMPTY_MARKER;
    public static final CommonUtils SHARED_INSTANCE;
    public static final CaseHandler DISPATCHER_LIMITER;

    static {
        INSTANCE = new CommonUtils();
        REMOVED_TASK_MARKER = new NamedMarker("REMOVED_TASK");
        CLOSED_EMPTY_MARKER = new NamedMarker("CLOSED_EMPTY");
        SHARED_INSTANCE = new CommonUtils();
        DISPATCHER_LIMITER = new CaseHandler(3);
    }

    /**
     * obj must be a FailureReceiver; it receives an error built with code 11 and no further
     * details.
     */
    @Override
    public void onFailure(Object obj) {
        ((FailureReceiver) obj).deliver(AdErrors.create(11, null, null));
    }

    @Override
    public Object createBuilder() {
        // Each call returns a new, empty Container.
        return new Container<>();
    }

    /**
     * Converts each stored RadioRecord to a RadioEntity, keeping list order; an empty list gives
     * an empty result. The result is pre-sized through sizeOr, with 10 as the fallback.
     */
    public static final List toDomainItems(List data) {
        Checks.requireParam(data, "<this>");
        ArrayList domainList = new ArrayList<>(IterableHelpers.sizeOr(data, 10));
        Iterator it = data.iterator();
        while (it.hasNext()) {
            domainList.add(toDomainItem((RadioRecord) it.next()));
        }
        return domainList;
    }

    /**
     * Copies every field one to one; the argument order must match the RadioEntity constructor.
     */
    public static final RadioEntity toDomainItem(RadioRecord entity) {
        Checks.requireParam(entity, "<this>");
        return new RadioEntity(entity.radioId, entity.name, entity.icon, entity.url, entity.genre, entity.region, entity.location, entity.bitrate, entity.favorite, entity.popular, entity.enabled);
    }

    /**
     * Maps network models to domain entities. favorite is set to false for every item instead of
     * being read from the model, so a list built here never marks favorites.
     */
    public static final List toDomainList(List data) {
        ArrayList arrayList = new ArrayList<>(IterableHelpers.sizeOr(data, 10));
        Iterator it = data.iterator();
        while (it.hasNext()) {
            RadioNetworkModel networkModel = (RadioNetworkModel) it.next();
            Checks.requireParam(networkModel, "<this>");
            arrayList.add(new RadioEntity(networkModel.getId(), networkModel.getName(), networkModel.getIcon(), networkModel.getUrl(), networkModel.getGenre(), networkModel.getRegion(), networkModel.getLocation(), networkModel.getBitrate(), false, networkModel.getPopular(), networkModel.getEnabled()));
        }
        return arrayList;
    }

    public static final List toEntityList(List list) {
        Checks.requireParam(list, "<this>");
        ArrayList arrayList = new ArrayList<>(IterableHelpers.sizeOr(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RadioEntity domainItem = (RadioEntity) it.next();
            Checks.requireParam(domainItem, "<this>");
            arrayList.add(new RadioRecord(domainItem.id, domainItem.name, domainItem.icon, domainItem.url, domainItem.genre, domainItem.region, domainItem.location, domainItem.bitrate, domainItem.favorite, domainItem.popular, domainItem.enabled));
        }
        return arrayList;
    }

    /**
     * Installs threadState for the context, runs block with the receiver and a FrameContinuation
     * wrapping frame, and returns whatever block returns. The finally step puts the previous
     * thread state back even when block throws, so the context never leaks past this call.
     */
    public static final Object invokeInContext(CallContext context, Object receiver, Object threadState, Invokable2 block, Resumable frame) {
        Object previousState = ThreadContextUtils.update(context, threadState);
        Object result;
        try {
            FrameContinuation continuation = new FrameContinuation<>(frame, context);
            TypeChecks.checkArity(block, 2);
            result = block.invoke(receiver, continuation);
        } finally {
            ThreadContextUtils.restore(context, previousState);
        }
        return result;
    }

    /**
     * Example: a value of "42" gives 42, while a missing key or "4x2" gives the marker, which
     * equals Long.MIN_VALUE + 1. A non-String value is not caught and throws ClassCastException.
     */
    public static long parseLongOrDefault(Map map, String key) {
        try {
            String value = (String) map.get(key);
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (NumberFormatException e) {
        }
        // Missing or malformed values yield the "unset" marker.
        return -9223372036854775807L;
    }

    /**
     * Does nothing when the fragment has no activity or the activity has no window, so it can be
     * called before attach or after detach.
     */
    public static final void setStatusBarColor(Fragment fragment, int color) {
        Activity activity = fragment.getActivity();
        Window window;
        if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * Runs block as the body of the coroutine. A throw from block is turned into a FailureResult
     * and completes the coroutine like any other result. If block suspended, the suspended marker
     * is returned and the coroutine is not completed here. A failed final state rethrows its
     * cause; any other state is unwrapped into the returned value.
     */
    public static final Object invokeAndComplete(ScopedCoroutine coroutine, Object receiver, Invokable2 block) {
        try {
            Object result;
            try {
                TypeChecks.checkArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            Object outcome = SuspendState.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = coroutine.completeWith(result);
                // A pending state keeps the suspended marker as outcome.
                if (state != JobStates.PENDING_MARKER) {
                    if (state instanceof FailureResult) {
                        throw ((FailureResult) state).cause;
                    }
                    outcome = JobStates.unwrap(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this outer throw is never reached; it only lets
            // the method end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decides equivalence by the kind of both declarations. Classes match on typeKey; type
     * parameters go through areSameCallable. Callables must share a name and have equivalent
     * containers, and the override check must pass in both directions. Packages match on qualified
     * name, and any other pair, including mixed kinds, on plain equality.
     * allowCopiesFromTheSameField additionally requires two member callables to agree on
     * isPlatformDeclaration.
     */
    public boolean areEquivalent(Declaration call1, Declaration call2, boolean compareOrigins, boolean allowCopiesFromTheSameField) {
        Object second = call2;
        Object first = call1;
        // Starts as true, so two equal callables fall through the check below and return true.
        boolean equivalent = true;
        if (call1 instanceof ClassDecl && call2 instanceof ClassDecl) {
            ClassifierDecl firstClass = (ClassDecl) call1;
            ClassifierDecl secondClass = (ClassDecl) call2;
            equivalent = Checks.isEqual(firstClass.typeKey(), secondClass.typeKey());
        } else if (call1 instanceof TypeParamDecl && call2 instanceof TypeParamDecl) {
            equivalent = areSameCallable((TypeParamDecl) call1, (TypeParamDecl) call2, compareOrigins, CallableMatchers.DEFAULT);
        } else if (call1 instanceof CallableDecl && call2 instanceof CallableDecl) {
            CallableDecl firstCallable = (CallableDecl) call1;
            CallableDecl secondCallable = (CallableDecl) call2;
            TypeRefiner.Basic refiner = TypeRefiner.Basic.INSTANCE;
            if (!Checks.isEqual(firstCallable, secondCallable)) {
                // Same-container callables pass only when compareOrigins is set and both resolve
                // to the same root overridden source; callables in different containers skip that
                // test. Excluded declarations never match.
                if (Checks.isEqual(firstCallable.getName(), secondCallable.getName())
                        && (!allowCopiesFromTheSameField || !(firstCallable instanceof MemberDecl) || !(secondCallable instanceof MemberDecl)
                                || ((MemberDecl) firstCallable).isPlatformDeclaration() == ((MemberDecl) secondCallable).isPlatformDeclaration())
                        && (!Checks.isEqual(firstCallable.container(), secondCallable.container())
                                || compareOrigins && Checks.isEqual(getRootOverridden(firstCallable), getRootOverridden(secondCallable)))
                        && !DeclUtils.isExcluded(firstCallable) && !DeclUtils.isExcluded(secondCallable)) {
                    Declaration firstContainer = firstCallable.container();
                    Declaration secondContainer = secondCallable.container();
                    // Containers that are callable members never count as equivalent here.
                    if (!(firstContainer instanceof MemberCallableDecl) && !(secondContainer instanceof MemberCallableDecl)
                            && areEquivalent(firstContainer, secondContainer, compareOrigins, true)) {
                        CallableMatcher matcher = new CallableMatcher(compareOrigins, firstCallable, secondCallable);
                        OverrideChecker checker = new OverrideChecker(matcher, refiner);
                        // The override check must report code 1 both ways, first against second
                        // and second against first; one direction alone is not enough.
                        if (checker.check(firstCallable, secondCallable, null, true).code() == 1
                                && checker.check(secondCallable, firstCallable, null, true).code() == 1) {
                            // equivalent is still true at this point.
                            return equivalent;
                        }
                    }
                }
                // Reached whenever any of the callable conditions above fails.
                equivalent = false;
            }
        } else {
            if (call1 instanceof PackageDecl && call2 instanceof PackageDecl) {
                first = ((PackageDecl) call1).qualifiedName();
                second = ((PackageDecl) call2).qualifiedName();
            }
            equivalent = Checks.isEqual(first, second);
        }
        return equivalent;
    }

    /**
     * Walks down through fake overrides to the declaration they stand for and returns its source.
     * Example: fake override A with a single overridden real B gives B.source(). If a fake
     * override has zero or several overridden declarations, singleOrNull yields null and the
     * method returns null. A declaration that is not a fake override returns its own source.
     */
    public SourceRef getRootOverridden(CallableDecl callable) {
        while (callable instanceof MemberCallableDecl) {
            MemberCallableDecl callableDescriptor = (MemberCallableDecl) callable;
            if (callableDescriptor.kind() != MemberCallableDecl.Kind.FAKE_OVERRIDE) {
                break;
            }
            Collection overridden = callableDescriptor.overridden();
            Checks.requireValue(overridden, "overriddenDescriptors");
            callable = (MemberCallableDecl) CollectionHelpers.singleOrNull(overridden);
            if (callable == null) {
                return null;
            }
        }
        return callable.source();
    }

    /**
     * thisObject must be a StringValue holding the method name. A name found in the context is
     * called only when its member is a NamedValue; otherwise the call throws "not a function".
     * hasOwnProperty is handled only when the context has no member of that name. It takes exactly
     * one argument, evaluates it, converts it to a string and checks whether the context has it.
     * args must be an ArrayList.
     */
    public static ScriptValue callObjectMethod(ScriptContext context, ScriptValue thisObject, Evaluator arguments, List args) {
        StringValue value = (StringValue) thisObject;
        if (context.has(value.value)) {
            ScriptValue member = context.get(value.value);
            if (member instanceof NamedValue) {
                return ((NamedValue) member).call(arguments, args);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", value.value));
        } else if ("hasOwnProperty".equals(value.value)) {
            ArgChecks.requireCount("hasOwnProperty", 1, args);
            return context.has(arguments.evaluate((ScriptValue) ((ArrayList) args).get(0)).asString()) ? ScriptValue.TRUE_VALUE : ScriptValue.FALSE_VALUE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", value.value));
        }
    }

    public static AppOpenLoader createAppOpenAd(Context context, AdRequestInfo adRequest, AdComponentFactory nativeAdFactory) {
        BooleanFlag readLatestFlag = AdFlags.APP_OPEN_READ_LATEST;
        FlagRegistry flags = FlagRegistry.INSTANCE;
        AppInfo appInfo;
        // The flag chooses between the settings' latestInfo and the stored appInfo field; the
        // field is read under the settings lock.
        if ((Boolean) flags.values.get(readLatestFlag)) {
            appInfo = ((AppSettings) AdRuntime.INSTANCE.settingsHolder.get()).latestInfo();
        } else {
            AppSettings settings = (AppSettings) AdRuntime.INSTANCE.settingsHolder.get();
            synchronized (settings.lock) {
                appInfo = settings.appInfo;
            }
        }
        boolean appOpenEnabled = false;
        // Missing app info counts as app-open disabled.
        if (appInfo != null && appInfo.appOpenEnabled) {
            appOpenEnabled = true;
        }
        IntFlag cacheSizeFlag = AdFlags.APP_OPEN_CACHE_SIZE;
        // A cache size of 0 or less always yields the empty loader, whatever the other flags say.
        // Otherwise the enabled check applies only while APP_OPEN_REQUIRE_ENABLED is on. Example:
        // size 3, flag on and appInfo disabled gives the empty loader; size 3 with the flag off
        // builds the caching loader.
        if (((Integer) flags.values.get(cacheSizeFlag)).intValue() > 0) {
            BooleanFlag requireEnabledFlag = AdFlags.APP_OPEN_REQUIRE_ENABLED;
            if (!(Boolean) flags.values.get(requireEnabledFlag) || appOpenEnabled) {
                AppOpenOptions options = new AppOpenOptions();
                AdComponents components = nativeAdFactory.create(AdFormat.AppOpen, context, adRequest, new BoundCallback(options, 5));
                ListeningExecutor executor;
                // The same background executor serves both the component loader and the caching
                // loader. The load timeout comes from the created component's config, and an
                // EmptyAppOpenLoader chain sits behind the cache.
                return new CachingAppOpenLoader(new LoaderChain(new EmptyAppOpenLoader()),
                        new ComponentLoader(components.component, executor = AdExecutors.BACKGROUND), components.scheduler,
                        ((AppOpenComponent) components.component).config.loadTimeout, executor);
            }
        }
        return new EmptyAppOpenLoader();
    }

    /**
     * Compares the two declarations' containers. If either container is a member callable, the
     * supplied equivalentCallables decides; otherwise areEquivalent runs with copies allowed.
     */
    public boolean areOverridableEquivalent(Declaration call1, Declaration call2, Invokable2 equivalentCallables, boolean compareOrigins) {
        Declaration superCall1 = call1.container();
        Declaration superCall2 = call2.container();
        if ((superCall1 instanceof MemberCallableDecl) || (superCall2 instanceof MemberCallableDecl)) {
            return ((Boolean) equivalentCallables.invoke(superCall1, superCall2)).booleanValue();
        }
        return areEquivalent(superCall1, superCall2, compareOrigins, true);
    }

    /**
     * Equal inputs are always the same. Unequal ones need different containers, containers that
     * pass areOverridableEquivalent, and the same index. Example: index 0 in two equivalent
     * classes gives true, while index 0 against index 1 gives false. Unequal inputs that share one
     * container give false.
     */
    public boolean areSameCallable(TypeParamDecl call1, TypeParamDecl call2, boolean compareOrigins, Invokable2 equivalentCallables) {
        Checks.requireParam(call1, "a");
        Checks.requireParam(call2, "b");
        Checks.requireParam(equivalentCallables, "equivalentCallables");
        if (Checks.isEqual(call1, call2)) {
            return true;
        }
        if (Checks.isEqual(call1.container(), call2.container()) || !areOverridableEquivalent(call1, call2, equivalentCallables, compareOrigins) || call1.index() != call2.index()) {
            return false;
        }
        return true;
    }

    /**
     * The cast to the type variable is erased, so a checked throwable passes through without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
