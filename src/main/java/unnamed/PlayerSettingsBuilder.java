/*
 * Builds PlayerSettings messages from the default instance. addEntry stores an entry on the
 * message being built and returns the builder for chaining.
 */
package unnamed;

public final class PlayerSettingsBuilder extends ProtoBuilder implements ProtoMessageView {
    public PlayerSettingsBuilder() {
        super(PlayerSettings.getDefaultInstance());
    }

    /**
     * The argument is ignored; the result matches the no-argument constructor.
     */
    public PlayerSettingsBuilder(AppUtils marker) {
        this();
    }

    public final PlayerSettingsBuilder addEntry(ByteChunk entry) {
        // After a build, copyOnWrite runs before the change. isBuilt is then reset, so later adds
        // skip that step.
        if(this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        PlayerSettings.setEntry((PlayerSettings)this.instance, entry);
        return this;
    }
}
