package unnamed;

/**
 * The two constructors start from different default values; tag only selects the overload.
 */
public final class AuthSession extends SessionBase implements SessionListener {

    public AuthSession() {
        super(SessionDefaults.defaultValue());
    }

    public AuthSession(ConstructorTag tag) {
        super(SessionConfig.defaultValue());
    }

}
