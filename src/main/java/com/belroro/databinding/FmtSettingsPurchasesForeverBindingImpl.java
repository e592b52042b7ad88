/*
 * Binds the forever purchase screen to a SettingsPurchasesForeverViewModel. The screen shows one
 * purchase's title, price and description, a clickable text view whose text and visibility come
 * from the model, a content container hidden while loading, a swipe-refresh layout and an error
 * view. Six LiveData values are observed in slots 0 to 5. A value change sets one of the bits 0x1
 * to 0x20, a new view model sets 0x40 and a full invalidate sets 0x80. executeBindings rereads and
 * applies only what those bits reach, while clicks and refresh gestures come back through
 * onCallbackClick and onCallbackInvoke, which act on mViewModel as it is when they fire.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.router.MainRouter;
import com.belroro.widget.binding.BindingAdapters;

public class FmtSettingsPurchasesForeverBindingImpl extends FmtSettingsPurchasesForeverBinding implements Function0.Listener, OnClickListener.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // contentLayout is looked up by id into index 9, the last of the ten slots that mapBindings
    // fills.
    sViewsWithIds.put(R.id.contentLayout, 9);
  }

  /**
   * Every bit is set until the constructor's final invalidateAll replaces the value with 0x80.
   */
  public long mDirtyFlags = -1L;

  /**
   * Shown only while loadingLiveData does not hold true, through the slot-5 reading and bit 0x20.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

  /**
   * mboundView4, mboundView5 and mboundView6 show the purchase's title, price and description, in
   * that order.
   */
  @NonNull
  public final android.widget.TextView mboundView4;

  @NonNull
  public final android.widget.TextView mboundView5;

  @NonNull
  public final android.widget.TextView mboundView6;

  /**
   * Takes its text from messageLiveData and its visibility from hasContentLiveData; its click
   * listener sends source id 3.
   */
  @NonNull
  public final android.widget.TextView mboundView7;

  @Nullable
  public final Function0 mRefreshListener;

  @Nullable
  public final OnClickListener mPurchaseClickListener;

  @Nullable
  public final OnClickListener mBackClickListener;

  public FmtSettingsPurchasesForeverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills ten slots: 0 to 8 come from the layout's tagged views and 9 comes from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FmtSettingsPurchasesForeverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.belroro.widget.SettingsHeaderView) bindings[1]
        , (com.belroro.widget.InternetProblemView) bindings[8]
        );
    LinearLayout contentLayout = (LinearLayout) bindings[9];
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    this.headerView.setTag(null);
    this.errorView.setTag(null);
    // ties the root view to this binding
    root.setTag(2131362126, this);
    // listeners
    mRefreshListener = new Function0(this, 2);
    // In onCallbackClick, source id 3 selects the purchase branch and 1 selects the back branch;
    // Function0 gets 2.
    mPurchaseClickListener = new OnClickListener(this, 3);
    mBackClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: every mask that executeBindings tests includes 0x80, so a full
      // invalidate rebinds every view regardless of the other bits.
      mDirtyFlags = 0x80L;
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
  public final void setViewModel(
      @Nullable com.belroro.mvvm.settings.purchases.forever.SettingsPurchasesForeverViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask except the bare 0x80. A new view model therefore rereads all six
      // LiveData values and the force-refresh listener, and moves each registration to the new
      // model's objects.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration calls in executeBindings. Slots 0 and
    // 5 are both filled from getLoadingLiveData(): slot 0 (bit 0x1) drives the refresh indicator
    // and slot 5 (bit 0x20) drives mboundView3's visibility.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelMessageLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelPurchaseLiveData((com.belroro.utils.MutableSafeLiveData<com.belroro.entity.PurchaseEntity>) object, fieldId);
      case 3 :
        return onChangeViewModelHasContentLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelErrorLiveData((com.belroro.utils.MutableSafeLiveData<com.belroro.entity.NetErrorEntity>) object, fieldId);
      case 5 :
        return onChangeViewModelLoadingLiveData1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
    // LiveData changes arrive with fieldId 0, and only that id sets the bit. Each handler below
    // follows the same rule with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelMessageLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPurchaseLiveData(com.belroro.utils.MutableSafeLiveData<com.belroro.entity.PurchaseEntity> ViewModelPurchaseLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasContentLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> ViewModelHasContentLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorLiveData(com.belroro.utils.MutableSafeLiveData<com.belroro.entity.NetErrorEntity> ViewModelErrorLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingLiveData1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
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
      // Taken and cleared under the lock, so a change during this pass sets a new bit for the next
      // pass rather than being wiped.
      mDirtyFlags = 0;
    }
    com.belroro.mvvm.settings.purchases.forever.SettingsPurchasesForeverViewModel viewModel = mViewModel;
    boolean viewModelLoadingLiveDataE = false;
    java.lang.String viewModelMessageLiveDataE = null;
    com.belroro.utils.OnForceRefreshListener viewModelForceRefreshListener = null;
    java.lang.String purchaseEntityTitle = null;
    java.lang.String purchaseEntityPrice = null;
    java.lang.String purchaseEntityDescription = null;
    boolean viewModelHasContentLiveDataE = false;
    com.belroro.entity.NetErrorEntity viewModelErrorLiveDataE = null;
    boolean viewModelNotLoading = false;

    // 0xff covers all eight bits, so the reads below are skipped only when no flag is set.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc1 is this value's own bit 0x1 plus 0x40 and 0x80. The masks below follow the same
        // pattern with 0x2, 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.loadingLiveData
                LiveData viewModelLoadingLiveData = viewModel != null ? viewModel.getLoadingLiveData() : null;
            updateLiveDataRegistration(0, viewModelLoadingLiveData);

                // read viewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataE = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (java.lang.Boolean) viewModelLoadingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.messageLiveData
                com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelMessageLiveData = viewModel != null ? viewModel.getMessageLiveData() : null;
            // Slot 1. The message stays null if there is no view model or no value, and
            // mboundView7 then receives null text.
            updateLiveDataRegistration(1, viewModelMessageLiveData);

                if (viewModelMessageLiveData != null) {
                    // read viewModel.messageLiveData.getValue()
                    viewModelMessageLiveDataE = viewModelMessageLiveData.getValue();
                }
        }
        // The force-refresh listener comes from the view model itself rather than from a LiveData,
        // so only 0x40 and 0x80 reread it.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read viewModel.getOnForceRefresh()
                viewModelForceRefreshListener = ((viewModel) != null) ? viewModel.getOnForceRefresh() : null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.purchaseLiveData
                com.belroro.utils.MutableSafeLiveData<com.belroro.entity.PurchaseEntity> viewModelPurchaseLiveData = viewModel != null ? viewModel.getPurchaseLiveData() : null;
            // Slot 2: a change to the purchase value sets 0x4, which refreshes all three purchase
            // texts together.
            updateLiveDataRegistration(2, viewModelPurchaseLiveData);

                com.belroro.entity.PurchaseEntity viewModelPurchaseLiveDataE = null;
                if (viewModelPurchaseLiveData != null) {
                    // read viewModel.purchaseLiveData.getValue()
                    viewModelPurchaseLiveDataE = viewModelPurchaseLiveData.getValue();
                }

                // If the LiveData or its value is null, title, price and description stay null and
                // all three text views receive null.
                if (viewModelPurchaseLiveDataE != null) {
                    purchaseEntityPrice = viewModelPurchaseLiveDataE.getPrice();
                    purchaseEntityTitle = viewModelPurchaseLiveDataE.getTitle();
                    purchaseEntityDescription = viewModelPurchaseLiveDataE.getDescription();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.hasContentLiveData
                com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelHasContentLiveData = viewModel != null ? viewModel.getHasContentLiveData() : null;
            // Slot 3. safeUnbox below turns null into false, so mboundView7 is hidden until
            // hasContentLiveData holds true.
            updateLiveDataRegistration(3, viewModelHasContentLiveData);

                // read viewModel.hasContentLiveData.getValue()
                viewModelHasContentLiveDataE = ViewDataBinding.safeUnbox(viewModelHasContentLiveData != null ? viewModelHasContentLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.errorLiveData
                com.belroro.utils.MutableSafeLiveData<com.belroro.entity.NetErrorEntity> viewModelErrorLiveData = viewModel != null ? viewModel.getErrorLiveData() : null;
            // Slot 4. With no view model this registers null and the error style stays null.
            updateLiveDataRegistration(4, viewModelErrorLiveData);

                if (viewModelErrorLiveData != null) {
                    // read viewModel.errorLiveData.getValue()
                    viewModelErrorLiveDataE = viewModelErrorLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.loadingLiveData
                LiveData viewModelLoadingLiveData = viewModel != null ? viewModel.getLoadingLiveData() : null;
            // Example: loadingLiveData holds null, so the inner safeUnbox gives false, the
            // negation gives true and mboundView3 is shown; a value of true hides it. The outer
            // safeUnbox returns the same value it is given.
            updateLiveDataRegistration(5, viewModelLoadingLiveData);

                // read !viewModel.loadingLiveData.getValue()
                viewModelNotLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (java.lang.Boolean) viewModelLoadingLiveData.getValue() : null));
        }
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        // Uses the slot-5 reading under 0xe0, while setRefreshing below uses the slot-0 reading
        // under 0xc1.
        BindingAdapters.setVisible(this.mboundView3, viewModelNotLoading);
    }
    // Example: a new purchase value sets only 0x4, so just these three setText calls run.
    if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, purchaseEntityTitle);
            TextViewBindingAdapter.setText(this.mboundView5, purchaseEntityPrice);
            TextViewBindingAdapter.setText(this.mboundView6, purchaseEntityDescription);
    }
    // The listeners are final and read mViewModel only when they fire, so they are attached only
    // on a full invalidate.
    if ((dirtyFlags & 0x80L) != 0) {

        this.mboundView7.setOnClickListener(mPurchaseClickListener);
        BindingAdapters.setOnRefresh(this.refreshLayout, mRefreshListener);
        this.headerView.setOnBackClick(mBackClickListener);
    }
    // mboundView7 gets its click listener, text and visibility under three separate masks, so a
    // message change rewrites only its text.
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView7, viewModelMessageLiveDataE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        BindingAdapters.setVisible(this.mboundView7, viewModelHasContentLiveDataE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // A null loading value unboxes to false, which stops the refresh indicator.
        BindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingLiveDataE);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // Receives null while no view model is set.
        this.errorView.setOnRefresh(viewModelForceRefreshListener);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // setStyle receives null when there is no view model or when errorLiveData holds no value.
        this.errorView.setStyle(viewModelErrorLiveDataE);
    }
  }

  // callback impls
  @Override
  public final void onCallbackInvoke() {
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.belroro.mvvm.settings.purchases.forever.SettingsPurchasesForeverViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // A refresh gesture with no view model set does nothing.
      if (viewModelJavaLangObjectNull) {

          viewModel.refresh();
      }
  }
  @Override
  public final void onCallbackClick(View view, int sourceId) {
      // localize variables for thread safety
      // viewModel
      com.belroro.mvvm.settings.purchases.forever.SettingsPurchasesForeverViewModel viewModel = mViewModel;
      // Source id 1 closes the router. Source id 3 opens content by id. Any other id does nothing.
      if (sourceId != 1) {
          if (sourceId == 3) {
              if (viewModel != null) {
                  java.lang.Number viewModelContentId = viewModel.getContentId();
                  // A missing view model or a null content id makes the purchase click do nothing.
                  // The Number is converted to a long with longValue().
                  if (viewModelContentId != null) {
                      long contentId = viewModelContentId.longValue();
                      MainRouter mainRouter = viewModel.getMainRouter();
                      // The live content route opens a movie or a TV show by its id alike.
                      mainRouter.openContentById(contentId);
                  }
              }
          }
      } else {
          if (viewModel != null) {
              viewModel.getRouter().close();
          }
      }
  }
}
