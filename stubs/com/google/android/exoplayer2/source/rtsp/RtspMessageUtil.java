/*
 * Stand-in for ExoPlayer RTSP's message helper (the RTSP module is not on the classpath): the
 * input check that fails with a parser exception naming the line.
 */
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.ParserException;

public final class RtspMessageUtil {
    public static void checkManifestExpression(boolean valid, String line) throws ParserException {
        if (!valid) {
            throw ParserException.createForMalformedManifest(line, null);
        }
    }
}
