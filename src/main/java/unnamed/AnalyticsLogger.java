/*
 * Wraps one FirebaseAnalytics instance and turns app data into analytics calls. It sends a named
 * event with one key/value pair or a screen_view event, or it queues a name/value pair as a
 * UserPropertyTask on the instance's client field.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    public final FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        // A null analytics instance is rejected at construction, so the later calls can use the
        // field without a check.
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "fireBaseAnalytics");
        this.analytics = firebaseAnalytics;
    }

    /**
     * Sends the event name with a bundle that has a single pair: the key and the value.
     */
    public final void logEventBundle(EventParams eventParams) {
        Intrinsics.checkNotNullParameter(eventParams, "event");
        Pair[] pairs = new Pair[1];
        String key = eventParams.getKey();
        String value = eventParams.getValue();
        pairs[0] = new Pair<>(key, value);
        Bundle bundle = BundleKt.bundleOf(pairs);
        this.analytics.logEvent(eventParams.getName(), bundle);
    }

    /**
     * Sends a screen view: the screen's id as its name and the activity's class.
     */
    public final void logScreenView(int screenId, Activity activity) {
        // screen_name is the id as decimal text, so 42 becomes "42"; a null activity gives a null
        // screen_class entry.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", String.valueOf(screenId)),
                new Pair<>("screen_class", activity != null ? activity.getClass().getSimpleName() : null));
        this.analytics.logEvent("screen_view", bundle);
    }

    /**
     * Does not go through FirebaseAnalytics.logEvent. It queues a UserPropertyTask holding the
     * name and the value's toString() on the client in analytics.a. A null eventData or value
     * throws NullPointerException.
     */
    public final void logEvent(EventData eventData) {
        FirebaseAnalytics analytics = this.analytics;
        String name = eventData.name;
        String value = eventData.value.toString();
        AnalyticsClient service = analytics.a;
        // Throws NullPointerException if the client is unset, before anything is queued.
        Objects.requireNonNull(service);
        service.enqueue(new UserPropertyTask(service, null, name, value, false));
    }
}
