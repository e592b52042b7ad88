// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served by the
// registry): maps a layout id (and the tag on its root view) to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Binding for a layout with a single root view, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a merge layout whose roots are several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Layout id for a root tag such as "layout/act_main_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Name of a BR property id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
