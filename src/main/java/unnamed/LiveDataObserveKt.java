/*
 * Helpers that observe LiveData and pass only non-null values to a callback. The first helper
 * observes with the lifecycle owner it is given. The second uses a fragment's view lifecycle
 * owner, so the observation follows the fragment's view rather than the fragment itself. In both,
 * the callback is wrapped in a forwarder that drops nulls, and that forwarder is adapted into an
 * observer.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveDataObserveKt {
    public static final <T> void observeNonNull(LifecycleOwner lifecycleHost, LiveData<T> liveData, Function1<? super T, Unit> function1) {
        // These checks throw before any observer is registered, so a null argument leaves nothing
        // attached.
        Intrinsics.checkNotNullParameter(lifecycleHost, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // Forwards only non-null values to the callback.
        final class NonNullForwarder extends Lambda implements Function1 {
            public NonNullForwarder() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                if (value != null) {
                    function1.invoke((T) value);
                }
                // Unit is returned whether the value was forwarded or dropped, so a null emission
                // is simply ignored.
                return Unit.INSTANCE;
            }
        }
        // The observer is tied to the given owner's lifecycle, so delivery follows that owner's
        // state.
        liveData.observe(lifecycleHost, new ObserverAdapter(new NonNullForwarder()));
    }

    public static final <T> void observeNonNullOnView(Fragment fragment, LiveData<T> liveData, Function1<? super T, Unit> function1) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // getViewLifecycleOwner throws when the fragment has no view, so this must be called while
        // the fragment's view exists, e.g. from onViewCreated on.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Forwards only non-null values to the callback.
        final class ViewNonNullForwarder extends Lambda implements Function1 {
            public ViewNonNullForwarder() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                if (value != null) {
                    function1.invoke((T) value);
                }
                return Unit.INSTANCE;
            }
        }
        // Using the view owner means the observer is removed with the view, so recreating the view
        // does not leave an older observer attached.
        liveData.observe(viewLifecycleOwner, new FragmentObserverAdapter(new ViewNonNullForwarder()));
    }
}
