package unnamed;

/**
 * Both constructors start from HomeModel's default instance.
 */
public final class HomeViewModel extends LiteBuilder implements LiteMessageView {
    public HomeViewModel() {
        super(HomeModel.getDefaultInstance());
    }

    public HomeViewModel(HomeDependencies dependencies) {
        super(HomeModel.getDefaultInstance());
    }
}
