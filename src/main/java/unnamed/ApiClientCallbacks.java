/*
 * Connection-state callbacks for an API client. enqueue registers each call with the host's
 * pending-call tracker before running it, so the tracker's listener receives the result. If the
 * client is not connected and a failure is recorded under the same null key, the call fails
 * instead of running. Connection suspension and connectivity checks reset the shared client state;
 * the other callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class ApiClientCallbacks implements ConnectionState {
    public final ApiClientState client;

    public ApiClientCallbacks(ApiClientState client) {
        this.client = client;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.Api.ApiOptions, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends ApiResult, A>> T enqueue(T call) {
        try {
            PendingCallTracker tracker = client.host.pendingCalls;
            // The call is tracked and given the result listener before it runs or fails, so either
            // outcome reaches the tracker.
            tracker.calls.add(call);
            call.setResultListener(tracker.resultListener);
            // Both the client lookup and the failedApis check use a null key.
            com.google.android.gms.common.api.Api.Client apiClient = client.host.clients.get(null);
            ArgumentChecks.checkNotNull(apiClient, "Appropriate Api was not requested.");
            // Status 17 is set only when both conditions hold; a connected client always runs the
            // call.
            if (!apiClient.isConnected() && client.failedApis.containsKey(null)) {
                call.setFailedResult(new Status(17, null));
            } else {
                call.run(apiClient);
            }
        } catch (DeadObjectException e) {
            // When the remote side is dead, a StateRunnable is posted to the client, and the call
            // is still returned.
            client.post(new StateRunnable(this, this));
        }
        return call;
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void onDisconnecting() {
    }

    @Override
    public final boolean isConnected() {
        Objects.requireNonNull(client.host);
        // Resets client state as a side effect and always reports true.
        client.reset();
        return true;
    }

    @Override
    public final void onConnected(Bundle b) {
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // State is reset before the listener hears of the suspension.
        client.reset();
        client.connectionListener.onSuspended(i);
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome, com.google.android.gms.common.api.Api<?> api, boolean flag) {
    }
}
