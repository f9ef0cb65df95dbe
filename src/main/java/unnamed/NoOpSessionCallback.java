/*
 * Session callback whose six progress, data, status, attach, detach and finish overrides have
 * empty bodies, so passing it in makes those events have no effect.
 */
package unnamed;

public final class NoOpSessionCallback extends GassClearcutStub {

    @Override
    public final void onProgress(int sessionId) {
        // No-op
    }

    @Override
    public final void onDataReceived(byte[] data) {
        // No-op
    }

    @Override
    public final void onStatusChanged(int statusCode) {
        // No-op
    }

    @Override
    public final void onDetach() {
        // No-op
    }

    @Override
    public final void onAttach(
            IObjectWrapper factory,
            String moduleId
    ) {
        // No-op
    }

    @Override
    public final void onFinish() {
        // No-op
    }
}
