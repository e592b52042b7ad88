/*
 * Binds the splash screen to a SplashViewModel. bootFinished controls whether the progress bar is
 * visible, onForceRefresh is handed to the GeoErrorView, and the root layout has system bar insets
 * applied once. Bit 0x1 marks a bootFinished change, 0x2 a new view model and 0x4 a full
 * invalidate. executeBindings takes and clears these bits under the lock, then updates each view
 * only when its mask shares a bit with them.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.widget.binding.BindingAdapters;


public class FmtSplashBindingImpl extends FmtSplashBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // splash_image is looked up by id into index 3, the last of the four slots that mapBindings
    // fills.
    sViewsWithIds.put(R.id.splash_image, 3);
  }

  /**
   * Every bit is set until the constructor's final invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  public final com.belroro.widget.GeoErrorView mboundView2;

  public FmtSplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots: 0 to 2 come from the layout's tagged views and 3 comes from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FmtSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ProgressBar) bindings[1]
        );
    ConstraintLayout splashImage = (ConstraintLayout) bindings[3];
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.belroro.widget.GeoErrorView) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar.setTag(null);
    // ties the root view to this binding
    root.setTag(2131362126, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning is enough, because every mask that executeBindings tests (0x7, 0x6 and 0x4)
      // contains 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable com.belroro.mvvm.splash.SplashViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is in the 0x7 and 0x6 masks. A new model therefore rereads onForceRefresh and
      // bootFinished, and moves the slot-0 registration to the new model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot this binding registers, and it holds bootFinished.
        return onChangeViewModelBootFinished((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBootFinished(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> ViewModelBootFinished, int fieldId) {
    // LiveData changes arrive with fieldId 0, and only that id sets 0x1; any other id returns
    // false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock means a bootFinished change during this pass sets 0x1
      // again for the next pass.
      mDirtyFlags = 0;
    }
    boolean viewModelBootFinishedE = false;
    com.belroro.utils.OnForceRefreshListener viewModelOnForceRefresh = null;
    com.belroro.mvvm.splash.SplashViewModel viewModel = mViewModel;
    com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelBootFinished = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.onForceRefresh
                viewModelOnForceRefresh = ((viewModel) != null) ? viewModel.getOnForceRefresh() : null;
        }

        // read viewModel.bootFinished
        viewModelBootFinished = ((viewModel) != null) ? viewModel.getBootFinished() : null;
        // bootFinished is read under the outer mask alone, because every bit can change it: 0x1 a
        // new value, 0x2 a new model and 0x4 a full invalidate. Registering it in slot 0 replaces
        // any earlier observation.
        updateLiveDataRegistration(0, viewModelBootFinished);

            // read viewModel.bootFinished.getValue()
            viewModelBootFinishedE = ViewDataBinding.safeUnbox(viewModelBootFinished != null ? viewModelBootFinished.getValue() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only under 0x4, so this happens after construction and again only when
        // invalidateAll is called.
        BindingAdapters.applySystemBarInsets(this.mboundView0, false, false, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Receives null while no view model is set, because onForceRefresh is read only when the
        // model is present.
        this.mboundView2.setOnRefresh(viewModelOnForceRefresh);
    }
    // Example: bootFinished changes to true, so 0x1 is set. The next pass rereads the value and
    // passes false to setVisible. 0x1 is in no other mask, so the error view and the insets are
    // left untouched.
    if ((dirtyFlags & 0x7L) != 0) {

        // The progress bar is shown while bootFinished is false. A null value or a missing view
        // model counts as false and shows it.
        BindingAdapters.setVisible(this.progressBar, !viewModelBootFinishedE);
    }
  }
}
