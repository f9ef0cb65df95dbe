/*
 * Abstract data binding base for a radio card layout. It holds the card view and its three text
 * views, passed in by a concrete subclass. It also keeps two bindable variables that subclasses
 * must store and bind through setCardState and setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RadioCardBinding extends ViewDataBinding {
    public CustomStream cardState;
    public StreamItemCallback stateModel;
    public final MaterialCardView cardView;
    public final MaterialTextView titleText;
    public final TextView subtitleText;
    public final MaterialTextView detailText;

    public abstract void setCardState(CustomStream cardState);

    public abstract void setViewModel(StreamItemCallback viewModel);

    public RadioCardBinding(Object obj, View view, MaterialCardView materialCardView, MaterialTextView materialTextView, TextView textView, MaterialTextView detailTextView) {
        // The trailing 0 tells the data binding base that this binding observes no local fields.
        super(obj, view, 0);
        this.cardView = materialCardView;
        this.titleText = materialTextView;
        this.subtitleText = textView;
        this.detailText = detailTextView;
    }
}
