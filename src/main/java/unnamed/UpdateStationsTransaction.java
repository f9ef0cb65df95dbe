/*
 * Lets Java code pass RadioDao's deleteStreams as a one-argument suspending function; the dao and
 * the station list are captured at construction and used when invoke runs.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Deletes the captured stations through RadioDao's deleteStreams, run by
 * RadioStationDaoImpl inside one transaction.
 */
public final class UpdateStationsTransaction implements Function1<Continuation<? super Integer>, Object> {
    public final RadioStationDaoImpl dao;
    public final List<RadioRecord> stations;

    public UpdateStationsTransaction(RadioStationDaoImpl dao, List<RadioRecord> stations) {
        this.dao = dao;
        this.stations = stations;
    }

    @Override
    public final Object invoke(Continuation<? super Integer> continuation) {
        // The continuation is passed on so deleteStreams can suspend, and its return is handed
        // back unchanged.
        return RadioDao.DefaultImpls.deleteStreams(this.dao, this.stations, continuation);
    }
}
