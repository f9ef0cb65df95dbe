package unnamed;

public final class DefaultOptions extends SessionBase implements SessionListener {
    public DefaultOptions() {
        super(OptionsProto.defaultInstance());
    }

    /**
     * The argument is ignored. Both constructors start from the default instance.
     */
    public DefaultOptions(MiscHelpers miscHelpers) {
        super(OptionsProto.defaultInstance());
    }
}
