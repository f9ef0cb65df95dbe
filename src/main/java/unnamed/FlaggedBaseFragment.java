package unnamed;

public abstract class FlaggedBaseFragment extends BindingFragment implements Flagged {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Calls the base's no-argument constructor, so subclasses supply nothing here.
     */
    protected FlaggedBaseFragment() {
        super();
    }

}
