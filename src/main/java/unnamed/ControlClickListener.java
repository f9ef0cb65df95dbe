package unnamed;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {

    public final StyledPlayerControlView.TrackSelectionAdapter viewHolder;
    public final PlaybackController player;
    public final Track track;
    public final StyledPlayerControlView.TrackInformation selection;

    public ControlClickListener(StyledPlayerControlView.TrackSelectionAdapter viewHolder, PlaybackController player, Track track, StyledPlayerControlView.TrackInformation selection) {
        this.viewHolder = viewHolder;
        this.player = player;
        this.track = track;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        // Overrides the selection with this track at index selection.trackIndex. The track type is
        // re-enabled too, because an override on a disabled type would have no effect.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverride(new TrackChoice(track, IndexLists.of(selection.trackIndex)))
                .setTrackTypeDisabled(selection.trackGroup.group.type, false).build());
        // Runs only after the new parameters are applied. It then updates the holder and dismisses
        // the settings popup.
        viewHolder.onTrackSelection(selection.trackName);
        viewHolder.controlView.settingsWindow.dismiss();
    }
}
