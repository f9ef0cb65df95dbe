/*
 * A single click listener class that runs one of three unrelated actions chosen by handlerId,
 * casting target to the type that action needs. Id 1 clears a text field and refreshes its
 * delegate, and id 0 resets a player's track selection for one track type and closes the settings
 * popup. Any other id asks the stream player fragment to refresh. The id and the target must
 * match, because a wrong pair throws ClassCastException on the first click.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.sollevel.feature_tv_player.StreamPlayerFragment;
import com.sollevel.tvradio_gr.R;

public final class ClickHandler implements View.OnClickListener {

    // selects which click action this listener runs
    public final int handlerId;
    public final Object target;

    public ClickHandler(Object target, int handlerId) {
        this.handlerId = handlerId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (handlerId) {
            case 1:
                // With no edit text attached nothing happens, and refreshState is not called
                // either.
                ClearTextDelegate widget = (ClearTextDelegate)target;
                EditText editText = widget.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the text is cleared, so it sees the empty field.
                    widget.refreshState();
                    return;
                }
                return;
            default:
                // Every id other than 0 and 1 ends up here.
                StreamPlayerFragment streamPlayerFragment = (StreamPlayerFragment)target;
                Intrinsics.f(streamPlayerFragment, "");
                streamPlayerFragment.requestRefresh();
                return;
            case 0:
                StyledPlayerControlView.AudioTrackSelectionAdapter trackAdapter = (StyledPlayerControlView.AudioTrackSelectionAdapter)target;
                PlayerControl player = trackAdapter.controlView.player;
                // Without a player the click does nothing and the popup stays open.
                if (player != null) {
                    TrackParameters parameters = player.getTrackParameters();
                    PlayerControl currentPlayer = trackAdapter.controlView.player;
                    // Clears the overrides for type 1 and enables that type again, keeping every
                    // other parameter as it was.
                    currentPlayer.setTrackParameters(parameters.toBuilder().clearType(1).setTypeDisabled(1, false).build());
                    StyledPlayerControlView controlView = trackAdapter.controlView;
                    // Sets the settings row at index 1 to the auto label, so it matches the
                    // cleared selection.
                    controlView.settingsAdapter.subTexts[1] = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    trackAdapter.controlView.settingsWindow.dismiss();
                }
                return;
        }
    }
}
