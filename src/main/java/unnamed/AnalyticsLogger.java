package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class AnalyticsLogger {
    public final FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics firebaseAnalytics) {
        hm1.f(firebaseAnalytics, "fireBaseAnalytics");
        this.analytics = firebaseAnalytics;
    }

    /**
     * Sends event A with a bundle that has a single pair: key B and value C.
     */
    public final void logEventBundle(i07 eventParams) {
        hm1.f(eventParams, "event");
        ss2[] pairs = new ss2[1];
        String key = (String) eventParams.B;
        String value = (String) eventParams.C;
        pairs[0] = new ss2<>(key, value);
        Bundle bundle = cp0.c(pairs);
        this.analytics.logEvent((String) eventParams.A, bundle);
    }

    public final void logEvent(EventData eventData) {
        FirebaseAnalytics analytics = this.analytics;
        String name = eventData.name;
        // A null value throws a NullPointerException here; the value is always sent as its string
        // form.
        String value = eventData.value.toString();
        ua7 service = analytics.a;
        Objects.requireNonNull(service);
        // The name and value go straight to the analytics service, not through logEvent.
        service.b(new k17(service, null, name, value, false));
    }
}
