/*
 * Stand-in for the ExoPlayer player as the control view's track list calls it: its track-selection
 * parameters, read and set.
 */
package unnamed;

public interface PlayerControl {
    TrackParameters getTrackParameters();

    void setTrackParameters(TrackParameters parameters);
}
