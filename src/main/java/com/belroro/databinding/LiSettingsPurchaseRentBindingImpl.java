/*
 * Binds a PurchaseEntity and an item click listener to the rent purchase row, and hands the entity
 * to an included skeleton binding. Setters store the value, OR a bit into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears the bits, derives
 * texts, visibilities and an image source from getVContent() of the entity's assets, writes them,
 * then runs the skeleton binding. All views are picked out once, by index, from the array the
 * mapper fills in the constructor.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsPurchaseRentBindingImpl extends LiSettingsPurchaseRentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots in all; the include is declared under slot 0, the root, and its binding object
    // lands in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"li_settings_purchase_skeleton"}, new int[] {9}, new int[] {R.layout.li_settings_purchase_skeleton});
    sViewsWithIds = new SparseIntArray();
    // These two ids are mapped to slots 10 and 11, but no field here reads either slot afterwards.
    sViewsWithIds.put(2131362741, 10);
    sViewsWithIds.put(2131362742, 11);
  }

  // views

  @Nullable

  public final LiSettingsPurchaseSkeletonBinding mboundView0;

  @NonNull

  public final FrameLayout mboundView01;

  @NonNull

  public final ConstraintLayout mboundView1;

  @NonNull

  public final AppCompatImageView mboundView3;

  @NonNull

  public final TextView mboundView4;

  @NonNull

  public final TextView mboundView5;

  /**
   * Created on the first pass that has a non-null listener and then reused; later passes only swap
   * its target.
   */
  public OnClickListenerImpl mItemClickListenerClickedAndroidViewViewOnClickListener;

  // bit 0x1: purchase entity, 0x2: click listener, 0x4: invalidate all
  public long mDirtyFlags = -1;

  public LiSettingsPurchaseRentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LiSettingsPurchaseRentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from field order: durationView is slot 8, priceView 7, subtitleView 2 and
    // titleView 4.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.durationView.setTag(null);
    this.priceView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    // Slot 9 holds the included skeleton binding, which is registered here as a contained child.
    this.mboundView0 = (LiSettingsPurchaseSkeletonBinding) bindings[9];
    if (mboundView0 != null) {
      setContainedBinding(mboundView0);
    }
    this.mboundView01 = (FrameLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[5];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[6];
    this.mboundView5.setTag(null);
    root.setTag(com.belroro.R.id.dataBinding, this);
    // Forces the first executeBindings to fill every view even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    // The child is invalidated as well, so a full refresh also redraws the skeleton views.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  /**
   * Only marks bit 0x1; the views change when executeBindings() next runs, not here.
   */
  @Override
  public final void setPurchaseEntity(@Nullable PurchaseEntity PurchaseEntity) {
    this.mPurchaseEntity = PurchaseEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under one lock means a setter that runs mid-pass sets a fresh bit and
      // schedules another pass. Example: calling both setters before a frame gives flags 3; 3 & 5
      // = 1 and 3 & 6 = 2, so both blocks run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseEntity purchaseEntity = mPurchaseEntity;
    OnItemClickListenerBinding itemClickListener = mItemClickListener;
    // Entity bit or invalidate-all. After invalidateAll() the flags are 4, and 4 & 5 = 4, so the entity views
    // refresh even if no entity was ever set.
    long entityDirtyFlags = 0x5L & dirtyFlags;
    boolean purchaseEntityShowHeader = false;
    String purchaseEntityDescription;
    String purchaseEntityDuration;
    String purchaseEntityPrice;
    String purchaseEntitySubtitle;
    boolean contentVisible;
    String purchaseEntityAssetsVContent;
    boolean purchaseEntityIsSkeleton;

    if (entityDirtyFlags != 0) {
      ContentAssets purchaseEntityAssets;
      boolean isSkeleton;
      // With a null entity every text is null and isSkeleton is false, so contentVisible ends up
      // true.
      if (purchaseEntity != null) {
        purchaseEntityAssets = purchaseEntity.getAssets();
        purchaseEntityDescription = purchaseEntity.getDescription();
        purchaseEntityDuration = purchaseEntity.getDuration();
        purchaseEntityPrice = purchaseEntity.getPrice();
        purchaseEntityIsSkeleton = purchaseEntity.isSkeleton();
        purchaseEntitySubtitle = purchaseEntity.getPeriodLeft();
        isSkeleton = purchaseEntity.isSkeleton();
        purchaseEntityShowHeader = purchaseEntity.isRoot();
      } else {
        purchaseEntityShowHeader = false;
        purchaseEntityIsSkeleton = false;
        isSkeleton = false;
        purchaseEntityAssets = null;
        purchaseEntityDescription = null;
        purchaseEntityDuration = null;
        purchaseEntityPrice = null;
        purchaseEntitySubtitle = null;
      }
      purchaseEntityAssetsVContent = purchaseEntityAssets != null ? purchaseEntityAssets.getVContent() : null;
      contentVisible = !isSkeleton;
    } else {
      // These defaults never reach the views, since every write of them below is guarded by the
      // same entityDirtyFlags test.
      contentVisible = false;
      purchaseEntityIsSkeleton = false;
      purchaseEntityDescription = null;
      purchaseEntityDuration = null;
      purchaseEntityPrice = null;
      purchaseEntitySubtitle = null;
      purchaseEntityAssetsVContent = null;
    }

    // 0x6 is the listener bit or invalidate-all. Example: if only setPurchaseEntity ran since the
    // last pass, flags are 1, and 1 & 6 = 0, so the click listener is left as it was.
    long listenerDirtyFlags = dirtyFlags & 0x6L;
    OnClickListenerImpl itemClickListenerClickedAndroidViewViewOnClickListener;
    // A null listener leads to setOnClickListener(null) below, which removes click handling from
    // durationView; the cached adapter keeps its old target but is no longer attached.
    if (listenerDirtyFlags != 0 && itemClickListener != null) {
      itemClickListenerClickedAndroidViewViewOnClickListener = mItemClickListenerClickedAndroidViewViewOnClickListener;
      if (itemClickListenerClickedAndroidViewViewOnClickListener == null) {
        itemClickListenerClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
        mItemClickListenerClickedAndroidViewViewOnClickListener = itemClickListenerClickedAndroidViewViewOnClickListener;
      }
      itemClickListenerClickedAndroidViewViewOnClickListener.listener = itemClickListener;
    } else {
      itemClickListenerClickedAndroidViewViewOnClickListener = null;
    }

    if (listenerDirtyFlags != 0) {
      this.durationView.setOnClickListener(itemClickListenerClickedAndroidViewViewOnClickListener);
    }
    if (entityDirtyFlags != 0) {
      // Text mapping as the code has it: priceView gets getPeriodLeft(), titleView gets
      // getDuration(), and subtitleView only has its visibility set, from isRoot().
      TextViewBindingAdapter.setText(this.priceView, purchaseEntitySubtitle);
      BindingAdapters.setVisible(this.subtitleView, purchaseEntityShowHeader);
      TextViewBindingAdapter.setText(this.titleView, purchaseEntityDuration);
      // This only marks the child dirty; its views change in executeBindingsOn below.
      this.mboundView0.setPurchaseEntity(purchaseEntity);
      BindingAdapters.setVisible(this.mboundView1, contentVisible);
      AppCompatImageView imageView = this.mboundView3;
      // The image view is handed the content asset string, a placeholder drawable and the skeleton
      // flag; 0.0f and null are passed unchanged on every call.
      BindingAdapters.loadImage(imageView, purchaseEntityAssetsVContent, 0.0f, AppCompatResources.getDrawable(imageView.getContext(), 2131230870), null, purchaseEntityIsSkeleton);
      TextViewBindingAdapter.setText(this.mboundView4, purchaseEntityDescription);
      TextViewBindingAdapter.setText(this.mboundView5, purchaseEntityPrice);
    }
    // Runs the child's pending bindings in this same pass, so the skeleton and the row update
    // together.
    executeBindingsOn(mboundView0);
  }

  /**
   * Forwards each click to the current listener; keeping the target in a mutable field lets one
   * View.OnClickListener instance be reused across rebinds.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public OnItemClickListenerBinding listener;

    @Override
    public final void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
}
