package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ChannelDaoFunction implements Function1 {
    public final ChannelDao channelDao;
    public final List items;

    public ChannelDaoFunction(ChannelDao channelDao, List list) {
        this.channelDao = channelDao;
        this.items = list;
    }

    /**
     * obj must be a Continuation. insertAll runs on the captured dao and items.
     */
    @Override
    public final Object invoke(Object obj) {
        return TvChannelDao.DefaultImpls.insertAll(this.channelDao, this.items, (Continuation) obj);
    }
}
