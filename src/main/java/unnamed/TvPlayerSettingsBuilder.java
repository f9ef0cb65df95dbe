package unnamed;

public final class TvPlayerSettingsBuilder extends ProtoBuilder implements ProtoMessageView {
    public TvPlayerSettingsBuilder() {
        super(PlayerSettings.getDefaultInstance());
    }

    public TvPlayerSettingsBuilder(AppUtils marker) {
        this();
    }

    public final TvPlayerSettingsBuilder addEntry(ByteChunk entry) {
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
