/*
 * Task that, when run, reports its activity as resumed to the owner's MeasurementService. The
 * activity is wrapped in a BinderObjectWrapper and sent with the task's B value.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class ResumeCallback extends MeasurementTask {
    public final MeasurementClientHolder owner;
    public final Activity activity;

    public ResumeCallback(MeasurementClientHolder ownerContext, Activity activity) {
        super(ownerContext.A, true);
        this.owner = ownerContext;
        this.activity = activity;
    }

    @Override
    public final void a() {
        MeasurementService service = this.owner.A.i;
        // Throws NullPointerException with "null reference" if no service is set when the task
        // runs.
        Objects.requireNonNull(service, "null reference");
        Activity activity = this.activity;
        service.onActivityResumed(new BinderObjectWrapper<>(activity), B);
    }
}
