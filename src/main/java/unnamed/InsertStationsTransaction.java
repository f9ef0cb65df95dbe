/*
 * Wraps a station save as the suspend block a transaction runner calls. It captures the DAO and
 * the station list, and when invoked it runs RadioDao's default saveStreams on them with the given
 * continuation.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Inserts or updates the captured stations through RadioDao's saveStreams, run by
 * RadioStationDaoImpl inside one transaction.
 */
public final class InsertStationsTransaction implements Function1<Continuation<? super Unit>, Object> {
    public final RadioStationDaoImpl dao;
    public final List<RadioRecord> stations;

    public InsertStationsTransaction(RadioStationDaoImpl dao, List<RadioRecord> stations) {
        this.dao = dao;
        this.stations = stations;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        // Interface default bodies are reached through DefaultImpls with the DAO as receiver. The
        // result is returned as is, including the coroutine suspended marker.
        return RadioDao.DefaultImpls.saveStreams(this.dao, this.stations, continuation);
    }
}
