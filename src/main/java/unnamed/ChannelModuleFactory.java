/*
 * Builds a ChannelModule from injected providers. On each get() call it resolves the context,
 * executor, scheduler, data storage, network client, settings, preference store and analytics
 * tracker. It adds the EventsRegistry singleton and a freshly made SecondaryPreferences, then
 * passes all ten to the module constructor in the same order they were resolved. The providers are
 * fixed at construction.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ChannelModuleFactory implements InstanceFactory {
  public final InstanceProvider contextProvider;

  public final InstanceProvider executorProvider;

  public final InstanceProvider schedulerProvider;

  public final InstanceProvider dataStoreProvider;

  public final InstanceProvider eventsProvider;

  public final InstanceProvider networkProvider;

  public final InstanceProvider settingsProvider;

  public final InstanceProvider preferencesProvider;

  public final InstanceProvider analyticsProvider;

  public ChannelModuleFactory(InstanceProvider contextProvider, InstanceProvider executorProvider,
      InstanceProvider schedulerProvider, InstanceProvider dataStoreProvider,
      InstanceProvider eventsProvider, InstanceProvider networkProvider,
      InstanceProvider settingsProvider, InstanceProvider preferencesProvider,
      InstanceProvider analyticsProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.eventsProvider = eventsProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    // The context provider must actually be a ContextFactory, because it is cast and asked for
    // getContext rather than get(); otherwise a ClassCastException is thrown.
    Context context = ((ContextFactory) contextProvider).getContext();
    Executor executor = (Executor) executorProvider.get();
    TaskScheduler scheduler = (TaskScheduler) schedulerProvider.get();
    // Same rule as the context provider: the data-store provider has to be a DataStorageFactory.
    DataStorage dataStore = ((DataStorageFactory) dataStoreProvider).getDataStorage();
    // The events registry comes from its static accessor, not from a provider.
    EventsRegistry events = EventsRegistry.getInstance();
    // A new SecondaryPreferences is made on every call, so modules built by separate get() calls
    // do not share it.
    SecondaryPreferences preferences2 = new SecondaryPreferences();
    NetworkClient network = (NetworkClient) networkProvider.get();
    AppSettings settings = (AppSettings) settingsProvider.get();
    PreferenceStore preferences = (PreferenceStore) preferencesProvider.get();
    AnalyticsTracker analytics = (AnalyticsTracker) analyticsProvider.get();
    // Each call constructs a new ChannelModule; nothing is cached in this factory.
    return new ChannelModule(context, executor, scheduler, dataStore, events, preferences2, network, settings, preferences, analytics);
  }
}
