/*
 * Stand-in for ExoPlayer RTSP's message helper under its obfuscated name: the input check that
 * fails with a parser exception naming the line.
 */
package com.google.android.exoplayer2.source.rtsp;

import unnamed.kt2;

public final class h {
    public static void a(boolean valid, String line) throws kt2 {
        if (!valid) {
            throw kt2.c(line, null);
        }
    }
}
