/*
 * Holds the application context derived from a given context.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        Objects.requireNonNull(context, "null reference");
        // Only the application context is stored, never the context that was passed in.
        Context applicationContext = context.getApplicationContext();
        ArgumentChecks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
