/*
 * Builders that each start from a default instance: the no-argument constructor uses
 * SessionDefaults, and the tagged one uses SessionConfig's default.
 */
package unnamed;

/**
 * The two constructors start from different default values; tag only selects the overload.
 */
public final class SessionDefaultsBuilder extends DefaultInstanceBuilder implements MessageOrBuilder {

    public SessionDefaultsBuilder() {
        super(SessionDefaults.defaultValue());
    }

    public SessionDefaultsBuilder(ConstructorTag tag) {
        super(SessionConfig.defaultValue());
    }

}
