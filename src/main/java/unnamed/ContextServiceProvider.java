/*
 * Builds a new ContextService on each get call from six injected sources plus a freshly created
 * ConfigLoader. Context, executor, settings and storage come from each source's plain get. The
 * task and config sources are cast to TaskProvider and ConfigHolder to reach their typed get and
 * obtain methods. Nothing is cached, so every call resolves every dependency again.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextServiceProvider implements Provider {

    public final ProviderSource contextProvider;
    public final ProviderSource executorProvider;
    public final ProviderSource settingsProvider;
    public final ProviderSource taskProvider;
    public final ProviderSource storageProvider;
    public final ProviderSource configProvider;

    public ContextServiceProvider(ProviderSource contextProvider, ProviderSource executorProvider, ProviderSource settingsProvider, ProviderSource taskProvider, ProviderSource storageProvider, ProviderSource configProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.taskProvider = taskProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        SettingsReader settings = (SettingsReader) this.settingsProvider.get();
        // The cast means taskProvider must really be a TaskProvider, or get throws
        // ClassCastException; configProvider likewise must be a ConfigHolder.
        TaskExecutor taskExecutor = ((TaskProvider) this.taskProvider).get();
        StorageHelper storage = (StorageHelper) this.storageProvider.get();
        // Built here rather than injected, so each ContextService receives its own ConfigLoader
        // instance.
        ConfigLoader config = new ConfigLoader();
        ConfigValues configValue = ((ConfigHolder) this.configProvider).obtain();
        return new ContextService(context, executor, settings, taskExecutor, storage, config, configValue);
    }
}
