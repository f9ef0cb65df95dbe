/*
 * Provider whose get returns the current value of its ConfigSource, cast to ConfigResult.
 */
package unnamed;

public final class ConfigValueProvider implements Provider {

    public final ConfigSource source;

    public ConfigValueProvider(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return (ConfigResult) this.source.current;
    }
}
