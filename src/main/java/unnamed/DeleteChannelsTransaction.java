/*
 * Packs a dao and a channel list into a function of a Continuation, the shape ChannelDao's
 * transaction takes, so the delete runs later as that transaction's body.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Deletes the captured channels through TvChannelDao's deleteAll, run by
 * ChannelDao inside one transaction.
 */
public final class DeleteChannelsTransaction implements Function1<Continuation<? super Integer>, Object> {
    public final ChannelDao dao;
    public final List<TvChannel> channels;

    public DeleteChannelsTransaction(ChannelDao dao, List<TvChannel> channels) {
        this.dao = dao;
        this.channels = channels;
    }

    @Override
    public final Object invoke(Continuation<? super Integer> continuation) {
        // Runs the interface's default deleteAll body with the stored dao as its receiver.
        return TvChannelDao.DefaultImpls.deleteAll(this.dao, this.channels, continuation);
    }
}
