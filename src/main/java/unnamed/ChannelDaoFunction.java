package unnamed;

import java.util.List;

public final class ChannelDaoFunction implements Invokable1 {
    public final ChannelDao channelDao;
    public final List items;

    public ChannelDaoFunction(ChannelDao channelDao, List list) {
        this.channelDao = channelDao;
        this.items = list;
    }

    /**
     * obj must be a Resumable. updateAll runs on the captured dao and items.
     */
    @Override
    public final Object invoke(Object obj) {
        return ChannelDaoCalls.Impl.updateAll(this.channelDao, this.items, (Resumable) obj);
    }
}
