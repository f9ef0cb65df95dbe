/*
 * fetchRadio passes the radio id and continuation to the repository's addToFavorites and returns
 * its result, which may be a coroutine suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RadioFetcher {

    public final RadioRepository radiosRepository;

    public RadioFetcher(RadioRepository radiosRepository) {
        // A null repository is rejected with an exception at construction.
        Intrinsics.checkNotNullParameter(radiosRepository, "radiosRepository");
        this.radiosRepository = radiosRepository;
    }

    public final Object fetchRadio(int radioId, Continuation<? super Integer> continuation) {
        return radiosRepository.addToFavorites(radioId, continuation);
    }

}
