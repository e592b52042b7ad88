// Stand-in for dev.chrisbanes.insetter.dbx.DataBinderMapperImpl (the mapper that the data-binding
// compiler generates for insetter-dbx, which is not on the class path). The library has no
// layouts, so it binds nothing and knows only the catch-all binding id.
package dev.chrisbanes.insetter.dbx;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
