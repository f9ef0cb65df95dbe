package unnamed;

import android.media.MediaCodec;

import java.util.Objects;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final gd listener;
    public final f82.c callback;

    public FrameRenderedListener(gd listener, f82.c callback) {
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Throws NullPointerException if listener is null. Otherwise only presentationTimeUs is
     * forwarded, with callback cast to p82.c.
     */
    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long peroamce) {
        Objects.requireNonNull(listener);
        ((p82.c) callback).b(presentationTimeUs);
    }
}
