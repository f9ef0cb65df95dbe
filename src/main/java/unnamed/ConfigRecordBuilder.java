/*
 * Hands ConfigRecord's shared default instance to DefaultInstanceBuilder, and the class can also
 * be used wherever a MessageOrBuilder is expected.
 */
package unnamed;

public final class ConfigRecordBuilder extends DefaultInstanceBuilder implements MessageOrBuilder {
    public ConfigRecordBuilder() {
        super(ConfigRecord.defaultInstance());
    }

    /**
     * The appUtils argument is ignored, so both constructors start from the same default record.
     */
    public ConfigRecordBuilder(AppUtils appUtils) {
        super(ConfigRecord.defaultInstance());
    }
}
