/*
 * Hands ConfigMessage's default instance to DefaultInstanceBuilder; the AppUtils constructor reads
 * nothing from its argument, and the class also serves as a MessageSource.
 */
package unnamed;

/**
 * Both constructors start from the default ConfigMessage.
 */
public final class ConfigMessageDefaultBuilder extends DefaultInstanceBuilder implements MessageSource {
    public ConfigMessageDefaultBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigMessageDefaultBuilder(AppUtils appUtils) {
        super(ConfigMessage.getDefaultInstance());
    }
}
