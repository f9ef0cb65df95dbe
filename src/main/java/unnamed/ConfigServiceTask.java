/*
 * Packages one ConfigService call as a Runnable: the constructor captures the request, service,
 * listener and callback, and run later passes the request's request and options fields, with the
 * listener and callback, to service.execute.
 */
package unnamed;

public final class ConfigServiceTask implements Runnable {
    public final ConfigService.Request config;
    public final ConfigService service;
    public final ConfigListener listener;
    public final ConfigCallback callback;

    public ConfigServiceTask(ConfigService.Request config, ConfigService service, ConfigListener listener, ConfigCallback callback) {
        this.config = config;
        this.service = service;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ConfigService.Request config = this.config;
        ConfigService service = this.service;
        ConfigListener listener = this.listener;
        ConfigCallback callback = this.callback;
        service.execute(config.request, config.options, listener, callback);
    }
}
