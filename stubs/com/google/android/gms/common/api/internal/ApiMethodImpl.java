/*
 * Stand-in for Google Play services' queued API call (play-services-base, not served here): it is
 * handed a result listener, run on a client, or failed.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import com.google.android.gms.common.api.Status;

public abstract class ApiMethodImpl<R, A extends com.google.android.gms.common.api.Api.ApiOptions> {
    public Object resultListener;
    public Status failure;

    /** Takes the listener told when the call completes. */
    public final void setResultListener(Object listener) {
        resultListener = listener;
    }

    /** Runs the call on the client. */
    public abstract void run(com.google.android.gms.common.api.Api.Client client) throws DeadObjectException;

    /** Fails the call with that status. */
    public final void setFailedResult(Status status) {
        failure = status;
    }
}
