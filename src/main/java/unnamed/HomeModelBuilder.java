/*
 * A builder over HomeModel that passes all building to LiteBuilder and exposes it as a
 * LiteMessageView.
 */
package unnamed;

/**
 * Both constructors start from HomeModel's default instance.
 */
public final class HomeModelBuilder extends LiteBuilder implements LiteMessageView {
    public HomeModelBuilder() {
        super(HomeModel.getDefaultInstance());
    }

    public HomeModelBuilder(HomeDependencies dependencies) {
        super(HomeModel.getDefaultInstance());
    }
}
