/*
 * Abstract binding that holds the two button views and the @Bindable PboErrorViewModel for the
 * error layout. Subclasses implement setViewModel and do the binding work.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.errors.pbo.PboErrorViewModel;

public abstract class FmtPboErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;

    @Bindable
    public PboErrorViewModel mViewModel;

    public FmtPboErrorBinding(View _root
        , TextView primaryButton
        , TextView secondaryButton
        , Object _bindingComponent
        ) {
        // The 5 tells ViewDataBinding how many observable fields this binding tracks, one per
        // LiveData slot that the implementation watches.
        super(_bindingComponent, _root, 5);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setViewModel(@Nullable PboErrorViewModel viewModel);

  @Nullable
  public PboErrorViewModel getViewModel() {
    // Returns the last view model passed to setViewModel, or null before one is set.
    return mViewModel;
  }
}
