/*
 * Callback contract for player events, covering format, track and selection changes, I/O errors,
 * volume, progress, buffering, cues, frames, seek completion, state changes and playback end. None
 * of these methods has a default body, so an implementer must supply all thirteen.
 */
package unnamed;

import java.io.IOException;

public interface PlayerEventListener {

     void onFormatChanged(StreamFormat format);

     void onTracksChanged(TrackGroupSet trackGroups, TrackSelectionSet trackSelections);

     void onIoError(IOException error);

     void onVolumeChanged(int volume);

     void onTrackSelected(TrackId trackId);

     void onEnded();

     void onProgress(int progress);

     void onCueStart(CueEvent cue);

     void onFrameChanged(VideoFrame videoFrame);

     void onSeekDone(PlaybackPlayer player, int seekId, long index);

     void onCueEnd(CueEvent cue);

     void onStateChanged(PlaybackPlayer player, PlayerState state);

     void onBufferChanged(int buffered);

}
