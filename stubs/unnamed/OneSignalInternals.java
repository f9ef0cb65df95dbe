/*
 * Stand-in for the OneSignal SDK's outcome request and permission dialog pieces, which are not
 * served here.
 */
package unnamed;

import org.json.JSONObject;

interface ApiClientHandle {
}

/** Sends an outcome request through the API client. */
abstract class OutcomeRequest {
    final ApiClientHandle client;

    OutcomeRequest(ApiClientHandle client) {
        this.client = client;
    }

    abstract void send(JSONObject json, ResponseCallback callback);
}

interface ResponseCallback {
    void onSuccess(String response);

    void onFailure(int statusCode, String response, Throwable error);
}

/** Told when the permission dialog ends in an error. */
interface PermissionDialogCallback {
    void notifyError(String message);
}
