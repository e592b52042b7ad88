/*
 * Binds the purchases settings screen to a SettingsPurchasesViewModel. Setting a view model, or a
 * change in one of its two observed LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those flags, rereads only the values the set bits
 * reach, and re-registers every LiveData it reads. It pushes the results to the swipe-refresh
 * layout, the header and the error view. Clicks and pull-to-refresh come back through
 * onCallbackClick and onCallbackInvoke, which read mViewModel at the moment they fire.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Dirty bits: 0x1 is netError, 0x2 is isLoading, 0x4 means the view model was
 * replaced and 0x8 is a full invalidate. Each view is updated only when its mask shares a bit with
 * the pending flags.
 */
public class FmtSettingsPurchasesBindingImpl extends FmtSettingsPurchasesBinding implements Function0.Listener, OnClickListener.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views that are found by id are listed here with their slot in the bindings array.
    // recyclerView goes to index 4, the last of the five slots that mapBindings fills.
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  /**
   * Starts with every bit set; the invalidateAll call at the end of the constructor replaces this
   * with 0x8.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final Function0 mRefreshListener;

  @Nullable
  public final OnClickListener mBackClickListener;

  public FmtSettingsPurchasesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-element array from the inflated layout: indices 0 to 3 come from
    // the layout's tagged views and index 4 comes from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FmtSettingsPurchasesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.belroro.widget.SettingsHeaderView) bindings[1]
        , (com.belroro.widget.InternetProblemView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    this.headerView.setTag(null);
    this.errorView.setTag(null);
    // ties the root view to this binding
    root.setTag(2131362126, this);
    // listeners
    mRefreshListener = new Function0(this, 2);
    // The number given to each listener is the source id passed back to the callback. Function0
    // gets 2 and the back click gets 1.
    mBackClickListener = new OnClickListener(this, 1);
    // Runs last, so that the first executeBindings finds the listeners above already created; they
    // are attached only under the 0x8 bit.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: every mask that executeBindings tests (0x8, 0xc, 0xd, 0xe)
      // contains 0x8, so a full invalidate already redoes everything the other bits would.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a rebind is still owed; executeBindings resets the flags to 0 once
      // it has read them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable com.belroro.mvvm.settings.purchases.SettingsPurchasesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in the 0xc, 0xd and 0xe masks. A new view model therefore makes the next pass
      // reread onForceRefresh, netError and isLoading, and move both LiveData registrations to the
      // new model's objects.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for netError and 1 for
    // isLoading. Returning true asks for a rebind; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelForeverSubscriptionsData((com.belroro.utils.MutableSafeLiveData<com.belroro.entity.NetErrorEntity>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelForeverSubscriptionsData(com.belroro.utils.MutableSafeLiveData<com.belroro.entity.NetErrorEntity> ViewModelForeverSubscriptionsData, int fieldId) {
    // LiveData changes arrive with fieldId 0, and only that id sets the bit; any other id leaves
    // the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change that lands while this pass runs
      // sets a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    com.belroro.entity.NetErrorEntity androidxDatabindingViewDataBindingSafeUnboxViewModelForeverSubscriptionsDataE = null;
    com.belroro.utils.MutableSafeLiveData<com.belroro.entity.NetErrorEntity> viewModelForeverSubscriptionsData = null;
    boolean viewModelIsLoadingE = false;
    com.belroro.utils.OnForceRefreshListener viewModelOnForceRefresh = null;
    com.belroro.mvvm.settings.purchases.SettingsPurchasesViewModel viewModel = mViewModel;

    // 0xf covers all four bits, so this block is skipped only when no flag is set.
    if ((dirtyFlags & 0xfL) != 0) {

        // onForceRefresh comes from the view model itself rather than from a LiveData, so only 0x4
        // or 0x8 rereads it.
        if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel.onForceRefresh
                viewModelOnForceRefresh = ((viewModel) != null) ? viewModel.getOnForceRefresh() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.netError
                viewModelForeverSubscriptionsData = ((viewModel) != null) ? viewModel.getNetError() : null;
            // Registers netError in slot 0, replacing whatever that slot observed before. With no
            // view model this passes null, which drops the old observation and leaves the style
            // value null.
            updateLiveDataRegistration(0, viewModelForeverSubscriptionsData);

                if (viewModelForeverSubscriptionsData != null) {
                    // read viewModel.netError.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelForeverSubscriptionsDataE = viewModelForeverSubscriptionsData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.isLoading
                viewModelIsLoading = ((viewModel) != null) ? viewModel.isLoading() : null;
            // isLoading goes into slot 1. safeUnbox below turns a null LiveData or a null value
            // into false, so with no view model the refresh indicator is switched off.
            updateLiveDataRegistration(1, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                viewModelIsLoadingE = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Example: isLoading changes to true, so onChangeViewModelIsLoading sets 0x2. The next
        // pass rereads isLoading under 0xe, and only this call touches a view, because 0x2 is in
        // no other mask.
        BindingAdapters.setRefreshing(this.refreshLayout, viewModelIsLoadingE);
    }
    // The listeners are final and read mViewModel only when they fire, so they are attached once
    // and stay valid when the view model changes.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingAdapters.setOnRefresh(this.refreshLayout, mRefreshListener);
        this.headerView.setOnBackClick(mBackClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.errorView.setOnRefresh(viewModelOnForceRefresh);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // setStyle receives null when no view model is set or when netError holds no value.
        this.errorView.setStyle(androidxDatabindingViewDataBindingSafeUnboxViewModelForeverSubscriptionsDataE);
    }
  }

  // callback impls
  @Override
  public final void onCallbackInvoke() {
      // localize variables for thread safety
      // viewModel
      com.belroro.mvvm.settings.purchases.SettingsPurchasesViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      // A pull-to-refresh while no view model is set does nothing.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

          viewModel.refresh();
      }
  }
  @Override
  public final void onCallbackClick(View view, int sourceId) {
      // localize variables for thread safety
      // viewModel
      com.belroro.mvvm.settings.purchases.SettingsPurchasesViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // sourceId is not checked, so every click that reaches this method closes the router.
      // mBackClickListener is the only OnClickListener this class creates.
      if (viewModelJavaLangObjectNull) {

          viewModel.getRouter().close();
      }
  }
}
