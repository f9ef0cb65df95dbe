/*
 * Builds an AppServices from twelve dependency providers. Each call to get asks every provider
 * afresh and passes the results to AppServices in constructor order. Eight providers are read
 * through DependencyProvider.get. The context, settings, location and dispatcher providers are
 * cast to their own provider types and read through those types' methods or field. The location
 * client is built new on each call from the location provider's context.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Provider {
    public final DependencyProvider contextProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider dataProvider;
    public final DependencyProvider userProvider;
    public final DependencyProvider sessionProvider;
    public final DependencyProvider cacheProvider;
    public final DependencyProvider clockProvider;
    public final DependencyProvider accessProvider;
    public final DependencyProvider gestureControllerProvider;
    public final DependencyProvider locationProvider;
    public final DependencyProvider storeProvider;
    public final DependencyProvider dispatcherProvider;

    /**
     * The parameter key is stored as dataProvider.
     */
    public ServiceFactory(DependencyProvider context, DependencyProvider settings, DependencyProvider key, DependencyProvider user,
                   DependencyProvider session, DependencyProvider cache, DependencyProvider clock, DependencyProvider access,
                   DependencyProvider gesture, DependencyProvider location, DependencyProvider store, DependencyProvider dispatcher) {
        contextProvider = context;
        settingsProvider = settings;
        dataProvider = key;
        userProvider = user;
        sessionProvider = session;
        cacheProvider = cache;
        clockProvider = clock;
        accessProvider = access;
        gestureControllerProvider = gesture;
        locationProvider = location;
        storeProvider = store;
        dispatcherProvider = dispatcher;
    }

    @Override
    public final Object get() {
        // The context, settings, location and dispatcher providers must be of these concrete
        // types, or the casts throw ClassCastException.
        Context context = ((ContextProvider)contextProvider).getContext();
        Settings settings = ((SettingsProvider)settingsProvider).getSettings();
        DataSource key = (DataSource)dataProvider.get();
        UserRepository user = (UserRepository)userProvider.get();
        SessionManager session = (SessionManager)sessionProvider.get();
        CacheStore cache = (CacheStore)cacheProvider.get();
        Clock clock = (Clock)clockProvider.get();
        AccessManager access = (AccessManager)accessProvider.get();
        GestureController gestureController = (GestureController)gestureControllerProvider.get();
        LocationContext locationContext = ((LocationProvider)locationProvider).holder;
        // A new LocationClient is made on each call, not one shared between AppServices objects.
        LocationClient location = new LocationClient((Context)locationContext.context);
        StoreManager store = (StoreManager)storeProvider.get();
        Dispatcher dispatcher = ((DispatcherProvider)dispatcherProvider).get();
        return new AppServices(context, settings, key, user, session, cache, clock, access, gestureController, location, store, dispatcher);
    }
}
