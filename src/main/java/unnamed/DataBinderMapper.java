package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Base of the module mappers. Each module mapper overrides one of three sets of names for the
 * same three jobs (bind one view, bind several views, list the dependency mappers): the runtime's
 * own names, getDataBinderForViews/getDataBinderMappers, or b/c/a. The runtime's methods forward
 * along those names, so any of the three sets is reached.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        return b(component, view, layoutId);
    }

    public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        return getDataBinderForViews(component, views, layoutId);
    }

    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
                                                 int layoutId) {
        return c(component, views, layoutId);
    }

    public ViewDataBinding c(DataBindingComponent component,
                             View[] view, int layoutId) {
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        return getDataBinderMappers();
    }

    public List<androidx.databinding.DataBinderMapper> getDataBinderMappers() {
        return a();
    }

    public List<androidx.databinding.DataBinderMapper> a() {
        return Collections.emptyList();
    }

    /**
     * Layouts are looked up by id, never by tag name.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Variable ids are looked up in com.sollevel.tvradio_gr.BR by number, not by name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
