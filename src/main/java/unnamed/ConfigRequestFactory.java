/*
 * Builds a ConfigLoader over the context and queues one ConfigLoadTask on it. Each create call
 * asks each of its five providers once, fills a ClientInfoMessage with the major version, minor
 * version and a mode, and hands the built message with the client, token and name to the task. The
 * providers must hold the concrete types create casts them to, or create fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ConfigRequestFactory implements Provider {
    public final DependencyProvider contextProvider;
    public final DependencyProvider tokenProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider clientProvider;
    public final DependencyProvider nameProvider;

    @Override
    public final Object create() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        String token = ((TokenProvider) this.tokenProvider).create();
        ClientVersionInfo versionInfo = ((VersionInfoProvider) this.configProvider).getVersionInfo();
        ConfigClient client = (ConfigClient) this.clientProvider.create();
        String name = (String) this.nameProvider.create();
        ConfigLoader loader = new ConfigLoader(new ContextSource(context));
        MessageBuilder builder = ClientInfoMessage.newBuilder();
        int majorVersion = versionInfo.majorVersion;
        // A built message is copied before it is changed again
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ClientInfoMessage.setMajorVersion((ClientInfoMessage) builder.instance, majorVersion);
        int minorVersion = versionInfo.minorVersion;
        // The same guard precedes every setter, so each write goes to builder state not marked as
        // built.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ClientInfoMessage.setMinorVersion((ClientInfoMessage) builder.instance, minorVersion);
        // Mode is 2 when the version info is not from a client jar and 0 when it is.
        int mode = !versionInfo.isClientJar ? 2 : 0;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ClientInfoMessage.setMode((ClientInfoMessage) builder.instance, mode);
        ClientInfoMessage message = (ClientInfoMessage) builder.build();
        loader.addTask(new ConfigLoadTask(client, token, message, name));
        return loader;
    }

    public ConfigRequestFactory(DependencyProvider contextProvider, DependencyProvider tokenProvider, DependencyProvider configProvider, DependencyProvider clientProvider, DependencyProvider nameProvider) {
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.nameProvider = nameProvider;
    }
}
