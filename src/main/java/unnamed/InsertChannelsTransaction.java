package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Inserts or updates the captured channels through TvChannelDao's insertAll, run by
 * ChannelDao inside one transaction.
 */
public final class InsertChannelsTransaction implements Function1<Continuation<? super Unit>, Object> {
    public final ChannelDao dao;
    public final List<TvChannel> channels;

    public InsertChannelsTransaction(ChannelDao dao, List<TvChannel> channels) {
        this.dao = dao;
        this.channels = channels;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return TvChannelDao.DefaultImpls.insertAll(this.dao, this.channels, continuation);
    }
}
