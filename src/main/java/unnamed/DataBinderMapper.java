package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                                  int layoutId);

    public abstract ViewDataBinding c(DataBindingComponent component,
                                      View[] view, int layoutId);

    public List<DataBinderMapper> a() {
        return Collections.emptyList();
    }
}
