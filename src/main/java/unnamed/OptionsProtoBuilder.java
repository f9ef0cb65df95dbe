/*
 * Builds OptionsProto messages from their default instance. Both constructors start from the same
 * state.
 */
package unnamed;

public final class OptionsProtoBuilder extends DefaultInstanceBuilder implements MessageOrBuilder {
    public OptionsProtoBuilder() {
        super(OptionsProto.defaultInstance());
    }

    /**
     * The argument is ignored. Both constructors start from the default instance.
     */
    public OptionsProtoBuilder(MiscHelpers miscHelpers) {
        super(OptionsProto.defaultInstance());
    }
}
