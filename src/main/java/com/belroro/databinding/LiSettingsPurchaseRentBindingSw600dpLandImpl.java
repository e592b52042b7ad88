/*
 * Fills the rent purchase row from a PurchaseEntity and an item click listener, and forwards the
 * entity to the included skeleton binding. Each setter records a dirty bit under the object lock
 * and asks for a rebind. executeBindings consumes the bits in one pass: it writes entity-derived
 * texts, visibilities and the image, then executes the skeleton binding. It reads the same getters
 * into the same views as the other rent row binding, except that the image comes from
 * getHContent() of the assets and uses its own placeholder drawable.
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

public class LiSettingsPurchaseRentBindingSw600dpLandImpl extends LiSettingsPurchaseRentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array has twelve slots; the skeleton include sits under the root at slot 0, and its
    // binding is stored in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"li_settings_purchase_skeleton"}, new int[] {9}, new int[] {R.layout.li_settings_purchase_skeleton});
    sViewsWithIds = new SparseIntArray();
    // Slots 10 and 11 receive these views, though nothing below reads them.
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
   * Click adapter built lazily and kept between passes, so that only its listener field changes.
   */
  public OnClickListenerImpl mItemClickListenerClickedAndroidViewViewOnClickListener;

  // bit 0x1: purchase entity, 0x2: click listener, 0x4: invalidate all
  public long mDirtyFlags = -1;

  public LiSettingsPurchaseRentBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LiSettingsPurchaseRentBindingSw600dpLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Fields take slots 8, 7, 2 and 4 in the order durationView, priceView, subtitleView,
    // titleView.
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
    // The included skeleton binding arrives in slot 9 and becomes a contained child.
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
    // Lets DataBindingUtil.getBinding(root) find this binding from the root view.
    root.setTag(com.belroro.R.id.dataBinding, this);
    // Marks everything dirty so the first pass writes all views, whether or not a setter ran.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending state is part of this binding's pending state.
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
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No fields are observed (0 were declared to the base class), so nothing ever changes here.
    return false;
  }

  /**
   * Marks bit 0x1 and schedules; the view work happens in executeBindings().
   */
  @Override
  public final void setPurchaseEntity(@Nullable PurchaseEntity PurchaseEntity) {
    this.mPurchaseEntity = PurchaseEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change now; the views follow only when the scheduled
    // pass runs.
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
      // Reading and zeroing together under the lock keeps a concurrent setter's bit from being
      // wiped: it lands after the snapshot and schedules a new pass. Example: invalidateAll alone
      // gives 4; 4 & 5 and 4 & 6 are both nonzero, so the entity views and the listener are all
      // rewritten.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseEntity purchaseEntity = mPurchaseEntity;
    OnItemClickListenerBinding itemClickListener = mItemClickListener;
    // 0x5 matches the entity bit or invalidate-all: a fresh invalidateAll() gives 4 & 5 = 4, enough to redraw
    // the entity views.
    long entityDirtyFlags = 0x5L & dirtyFlags;
    boolean purchaseEntityShowHeader = false;
    String purchaseEntityDescription;
    String purchaseEntityDuration;
    String purchaseEntityPrice;
    String purchaseEntitySubtitle;
    boolean contentVisible;
    String purchaseEntityAssetsHContent;
    boolean purchaseEntityIsSkeleton;

    if (entityDirtyFlags != 0) {
      ContentAssets purchaseEntityAssets;
      boolean isSkeleton;
      // A null entity leaves every text null and both skeleton flags false, which makes
      // contentVisible true.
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
      // Null when either the entity or its assets are null; loadImage then gets a null source.
      purchaseEntityAssetsHContent = purchaseEntityAssets != null ? purchaseEntityAssets.getHContent() : null;
      contentVisible = !isSkeleton;
    } else {
      // Placeholders only; each later write checks entityDirtyFlags again, so these values never
      // reach a view.
      contentVisible = false;
      purchaseEntityIsSkeleton = false;
      purchaseEntityDescription = null;
      purchaseEntityDuration = null;
      purchaseEntityPrice = null;
      purchaseEntitySubtitle = null;
      purchaseEntityAssetsHContent = null;
    }

    // Listener bit or invalidate-all; an entity-only change (flags 1) gives 0 here and leaves the
    // click listener alone.
    long listenerDirtyFlags = dirtyFlags & 0x6L;
    OnClickListenerImpl itemClickListenerClickedAndroidViewViewOnClickListener;
    // A missing listener yields a null adapter, which clears clicks on durationView below.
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
      // durationView is the only view in this row that handles clicks.
      this.durationView.setOnClickListener(itemClickListenerClickedAndroidViewViewOnClickListener);
    }
    if (entityDirtyFlags != 0) {
      // As written, priceView shows getPeriodLeft(), titleView shows getDuration(), and
      // subtitleView gets only a visibility, from isRoot().
      TextViewBindingAdapter.setText(this.priceView, purchaseEntitySubtitle);
      BindingAdapters.setVisible(this.subtitleView, purchaseEntityShowHeader);
      TextViewBindingAdapter.setText(this.titleView, purchaseEntityDuration);
      // Marks the child dirty; its views are written by executeBindingsOn at the end.
      this.mboundView0.setPurchaseEntity(purchaseEntity);
      BindingAdapters.setVisible(this.mboundView1, contentVisible);
      AppCompatImageView imageView = this.mboundView3;
      // Passes the getHContent() string, a placeholder drawable and the skeleton flag; the 0.0f
      // and null arguments are the same on every call.
      BindingAdapters.loadImage(imageView, purchaseEntityAssetsHContent, 0.0f, AppCompatResources.getDrawable(imageView.getContext(), 2131230869), null, purchaseEntityIsSkeleton);
      TextViewBindingAdapter.setText(this.mboundView4, purchaseEntityDescription);
      TextViewBindingAdapter.setText(this.mboundView5, purchaseEntityPrice);
    }
    // Executes the child's bindings in this pass, keeping the skeleton and the row in step.
    executeBindingsOn(mboundView0);
  }

  /**
   * Delegates each click to the listener stored by the last rebind that had one.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public OnItemClickListenerBinding listener;

    @Override
    public final void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
}
