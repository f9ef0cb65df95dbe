/*
 * Passes the result of a font request to a TypefaceCallback unless cancelled is set. A success
 * delivers the typeface that was retrieved, and a failure delivers the fallback typeface given at
 * construction. cancelled is a plain public field that the owner sets to stop delivery.
 */
package unnamed;

import android.graphics.Typeface;

public final class CancellableFontCallback {

    public final Typeface typeface;
    public final TypefaceCallback callback;
    /**
     * Once set, neither failure nor success reaches the callback.
     */
    public boolean cancelled;

    /**
     * The argument order is callback first, then the fallback typeface.
     */
    public CancellableFontCallback(TypefaceCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    public final void onFontRequestFailed(int code) {
        // On failure the callback gets the typeface given at construction.
        Typeface fallback = this.typeface;
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(fallback);
        }
    }

    public final void onFontRetrieved(Typeface typeface, boolean fromFallback) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(typeface);
        }
    }

    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface typeface);
    }
}
