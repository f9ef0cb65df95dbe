/*
 * Adapts MediaCodec's frame-rendered callback to the player's callback, passing on only the
 * presentation time.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

import java.util.Objects;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    /**
     * Only checked for null on each callback; none of its methods are called here.
     */
    public final SynchronousMediaCodecAdapter listener;
    /**
     * Must be an OnFrameRenderedListenerV23, or each callback fails with ClassCastException.
     */
    public final MediaCodecAdapter.OnFrameRenderedListener callback;

    public FrameRenderedListener(SynchronousMediaCodecAdapter listener, MediaCodecAdapter.OnFrameRenderedListener callback) {
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Throws NullPointerException if listener is null. Otherwise only presentationTimeUs is
     * forwarded, with callback cast to OnFrameRenderedListenerV23.
     */
    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long peroamce) {
        Objects.requireNonNull(listener);
        ((OnFrameRenderedListenerV23) callback).onFrameRendered(presentationTimeUs);
    }
}
