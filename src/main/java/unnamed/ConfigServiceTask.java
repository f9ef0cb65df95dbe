package unnamed;

/**
 * Captures the call arguments so the service call can run later on an executor.
 */
public final class ConfigServiceTask implements Runnable {
    public final s92.a config;
    public final s92 service;
    public final y32 listener;
    public final y82 callback;

    public ConfigServiceTask(s92.a config, s92 service, y32 listener, y82 callback) {
        this.config = config;
        this.service = service;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        s92.a config = this.config;
        s92 service = this.service;
        y32 listener = this.listener;
        y82 callback = this.callback;
        service.k(config.a, config.b, listener, callback);
    }
}
