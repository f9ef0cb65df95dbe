package unnamed;

/**
 * Both constructors start from the default ConfigMessage.
 */
public final class SettingsViewModel extends SessionBase implements MessageSource {
    public SettingsViewModel() {
        super(ConfigMessage.getDefaultInstance());
    }

    public SettingsViewModel(AppUtils appUtils) {
        super(ConfigMessage.getDefaultInstance());
    }
}
