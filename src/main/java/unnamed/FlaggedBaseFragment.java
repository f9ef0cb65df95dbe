package unnamed;

public abstract class FlaggedBaseFragment extends BaseFragment implements Flagged {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Passes null to the base constructor, so subclasses supply nothing here.
     */
    protected FlaggedBaseFragment() {
        super(null);
    }

}
