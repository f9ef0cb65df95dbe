/*
 * Stand-in for Google Play services' queued API call (play-services-base, not served here), under
 * its short name: it is handed a result listener (i), run on a client (k), or failed (l).
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import com.google.android.gms.common.api.Status;

public abstract class a<R, A extends com.google.android.gms.common.api.a.b> {
    public Object resultListener;
    public Status failure;

    /** Takes the listener told when the call completes. */
    public final void i(Object listener) {
        resultListener = listener;
    }

    /** Runs the call on the client. */
    public abstract void k(com.google.android.gms.common.api.a.f client) throws DeadObjectException;

    /** Fails the call with that status. */
    public final void l(Status status) {
        failure = status;
    }
}
