/*
 * Builder that starts from SessionSettings.defaults(); both constructors reach the same super
 * call, so every instance starts out identical.
 */
package unnamed;

public final class SessionSettingsBuilder extends DefaultInstanceBuilder implements MessageOrBuilder {
    public SessionSettingsBuilder() {
        super(SessionSettings.defaults());
    }

    public SessionSettingsBuilder(SessionConfig config) {
        // The config is ignored; this always starts from the default settings.
        this();
    }
}
