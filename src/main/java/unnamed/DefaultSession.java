package unnamed;

public final class DefaultSession extends SessionBase implements SessionListener {
    public DefaultSession() {
        super(SessionSettings.defaults());
    }

    public DefaultSession(SessionConfig config) {
        // The config is ignored; this always starts from the default settings.
        this();
    }
}
