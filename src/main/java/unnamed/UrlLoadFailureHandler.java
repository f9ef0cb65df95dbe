/*
 * On a load error, logs a warning with the URL and the error text, then reports a null result to
 * the callback.
 */
package unnamed;

public final class UrlLoadFailureHandler implements LoadErrorListener {
    public final String url;
    public final LoadCallback callback;

    public UrlLoadFailureHandler(String selectedAdUniqueUrl, LoadCallback cb) {
        url = selectedAdUniqueUrl;
        callback = cb;
    }

    @Override
    public final void onError(LoadError error) {
        StringBuilder strb = new StringBuilder();
        strb.append("Failed to load URL: ").append(url).append("\n");
        strb.append(error.toString());
        AdLogger.warn(strb.toString());
        // A null result is all the callback receives; the error itself reaches only the log.
        callback.onResult(null);
    }
}
