/*
 * Stand-in for ExoPlayer UI's styled player control view as the library files reach into it: the
 * settings popup, the player it controls, the settings list's sub-texts, the track-selection
 * adapter that shows the chosen track's name, a track entry (its group, index within the group
 * and name) and the audio track list's adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class StyledPlayerControlView extends FrameLayout {
    public PopupWindow settingsWindow;
    public PlayerControl player;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();

    public StyledPlayerControlView(Context context) {
        super(context);
    }

    public static final class SettingsAdapter {
        public final String[] subTexts = new String[2];
    }

    public static class AudioTrackSelectionAdapter {
        public final StyledPlayerControlView controlView;

        public AudioTrackSelectionAdapter(StyledPlayerControlView controlView) {
            this.controlView = controlView;
        }
    }

    public static class TrackSelectionAdapter {
        public final StyledPlayerControlView controlView;
        public String subtext;

        public TrackSelectionAdapter(StyledPlayerControlView controlView) {
            this.controlView = controlView;
        }

        /**
         * Only keeps the subtext, while ExoPlayer declares this hook abstract and leaves the use
         * of the text to each subclass.
         */
        public void onTrackSelection(String subtext) {
            this.subtext = subtext;
        }
    }

    public static final class TrackInformation {
        public final Group trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(Group trackGroup, int trackIndex, String trackName) {
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }
    }

    public static final class Group {
        public final com.google.android.exoplayer2.source.TrackGroup group;

        public Group(com.google.android.exoplayer2.source.TrackGroup group) {
            this.group = group;
        }
    }
}
