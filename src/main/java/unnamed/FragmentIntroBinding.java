/*
 * Declares the abstract binding for the intro screen. It holds the two buttons, the page indicator
 * and the pager handed in by a subclass constructor, and it stores the callback and view model
 * that the subclass setters assign and its binding pass reads.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of fragment_intro: variables viewModel and introCallback.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
    public final Button bNext;
    public final Button bSkip;
    public final DotsIndicator indicator;
    public final ViewPager2 viewPager;

    /**
     * Protected so the implementing class can read them in its binding pass and click handler. The
     * getters return whatever was last set, which may be null.
     */
    protected IntroCallback mIntroCallback;
    protected IntroViewModel mViewModel;

    protected FragmentIntroBinding(DataBindingComponent component, View root, int localFieldCount,
                                   Button bNext, Button bSkip, DotsIndicator indicator, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.bNext = bNext;
        this.bSkip = bSkip;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    public IntroCallback getIntroCallback() {
        return mIntroCallback;
    }

    public abstract void setIntroCallback(IntroCallback introCallback);

    public IntroViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(IntroViewModel viewModel);
}
