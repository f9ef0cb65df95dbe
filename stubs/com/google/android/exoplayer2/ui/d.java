/*
 * Stand-in for ExoPlayer UI's player control view under its obfuscated name: the settings popup
 * (K), the player it controls (H0), the settings list's sub-texts (F), the track-selection view
 * holder (k) that shows the chosen track's name, a track entry (j: its group, index within the
 * group and name) and the track list's adapter (a).
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class d extends FrameLayout {
    public PopupWindow K;
    public unnamed.PlayerControl H0;
    public final Settings F = new Settings();

    public d(Context context) {
        super(context);
    }

    public static final class Settings {
        public final String[] e = new String[2];
    }

    public static class a {
        public final d this$0$;

        public a(d owner) {
            this.this$0$ = owner;
        }
    }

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
