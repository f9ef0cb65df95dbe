/*
 * Stand-in for ExoPlayer UI's player control view under its obfuscated name: the settings popup
 * (K), the track-selection view holder (k) that shows the chosen track's name, and a track entry
 * (j: its group, index within the group and name).
 */
package com.google.android.exoplayer2.ui;

import android.widget.PopupWindow;

public class d {
    public PopupWindow K;

    public static class k {
        public final d this$0;
        public String subtext;

        public k(d owner) {
            this.this$0 = owner;
        }

        public void q(String subtext) {
            this.subtext = subtext;
        }
    }

    public static final class j {
        public final Group a;
        public final int b;
        public final String c;

        public j(Group a, int b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static final class Group {
        public final com.google.android.exoplayer2.source.TrackGroup group;

        public Group(com.google.android.exoplayer2.source.TrackGroup group) {
            this.group = group;
        }
    }
}
