package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/**
 * Binds the three folder variants of fragment_web_player by their root tag, as the player module's
 * mapper does for the same layout, for as long as that mapper is not among the app's mappers.
 */
public class WebPlayerBindingMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_web_player) {
            return null;
        }
        Object tag = view.getTag();
        if ("layout-land/fragment_web_player_0".equals(tag)) {
            return new FragmentWebPlayerLandBinding(component, view);
        }
        if ("layout-television/fragment_web_player_0".equals(tag)) {
            return new FragmentWebPlayerTelevisionBinding(component, view);
        }
        if ("layout/fragment_web_player_0".equals(tag)) {
            return new FragmentWebPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_player is invalid. Received: " + tag);
    }
}
