package unnamed;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {

    public final com.google.android.exoplayer2.ui.d.k viewHolder;
    public final PlaybackController player;
    public final Track track;
    public final com.google.android.exoplayer2.ui.d.j selection;

    public ControlClickListener(com.google.android.exoplayer2.ui.d.k viewHolder, PlaybackController player, Track track, com.google.android.exoplayer2.ui.d.j selection) {
        this.viewHolder = viewHolder;
        this.player = player;
        this.track = track;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d.k viewHolder = this.viewHolder;
        PlaybackController player = this.player;
        Track track = this.track;
        com.google.android.exoplayer2.ui.d.j selection = this.selection;
        // Overrides the selection with this track at index selection.b. The track type is
        // re-enabled too, because an override on a disabled type would have no effect.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverride(new TrackChoice(track, IndexLists.of(selection.b)))
                .setTrackTypeDisabled(selection.a.group.type, false).build());
        // Runs only after the new parameters are applied. It then updates the holder and dismisses
        // K.
        viewHolder.q(selection.c);
        viewHolder.this$0.K.dismiss();
    }
}
