/*
 * Binds a PurchaseEntity and an item click listener to the subscription purchase row, and passes
 * the entity on to an included skeleton binding. Setters store a value, set bit 0x1 or 0x2 under
 * the object lock and request a rebind. executeBindings takes and clears the bits, derives texts,
 * visibilities and an image source, and writes them before running the skeleton binding. Beyond
 * what the rent row reads, it uses getSubtitle(), getRightSideLocked(), getHidePrice() and
 * getShowHeader(), and shows the description in one of two text views depending on getHidePrice().
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class LiSettingsPurchaseSubscriptionBindingImpl extends LiSettingsPurchaseSubscriptionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots; the skeleton include hangs under the root, slot 0, and its binding object
    // goes to slot 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"li_settings_purchase_skeleton"}, new int[] {11}, new int[] {R.layout.li_settings_purchase_skeleton});
    sViewsWithIds = new SparseIntArray();
    // Mapped to slot 12, which nothing here reads after mapping.
    sViewsWithIds.put(2131362754, 12);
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

  public final TextView mboundView5;

  @NonNull

  public final TextView mboundView7;

  /**
   * Made on the first pass with a non-null listener and reused afterwards, with only its target
   * replaced.
   */
  public OnClickListenerImpl mItemClickListenerClickedAndroidViewViewOnClickListener;

  // bit 0x1: purchase entity, 0x2: click listener, 0x4: invalidate all
  public long mDirtyFlags = -1;

  public LiSettingsPurchaseSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LiSettingsPurchaseSubscriptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order: titleView 10, subtitleView 9, amountView 8, badgeView 2, containerLayout 5 and
    // durationView 4; the mboundView5 and mboundView7 fields take slots 6 and 7.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.amountView.setTag(null);
    this.badgeView.setTag(null);
    this.containerLayout.setTag(null);
    this.durationView.setTag(null);
    // Slot 11 holds the included skeleton binding, registered as a contained child of this one.
    this.mboundView0 = (LiSettingsPurchaseSkeletonBinding) bindings[11];
    if (mboundView0 != null) {
      setContainedBinding(mboundView0);
    }
    this.mboundView01 = (FrameLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[6];
    this.mboundView5.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    root.setTag(com.belroro.R.id.dataBinding, this);
    // Sets invalidate-all so the first pass fills every view without any setter being called.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included skeleton also counts as pending here.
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
    // Invalidating the child too means a full refresh redraws the skeleton views.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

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
    long mDirtyFlags_ = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a setter racing with this pass sets a new bit and
      // requests another pass. Example: if only setItemClickListener ran since the last pass,
      // flags are 2; 2 & 5 = 0 skips the entity work, and 2 & 6 = 2 rebinds the click listener.
      mDirtyFlags_ = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseEntity purchaseEntity = this.mPurchaseEntity;
    OnItemClickListenerBinding itemClickListener = this.mItemClickListener;
    // Entity bit or invalidate-all (0x5); invalidateAll() alone is enough to refresh every entity view.
    long entityDirtyFlags = 0x5L & mDirtyFlags_;
    boolean badgeVisible = false;
    String purchaseEntitySubtitle;
    boolean purchaseEntityIsSkeleton;
    String purchaseEntityPrice;
    boolean containerVisible;
    boolean purchaseEntityHidePrice;
    boolean contentVisible;
    boolean priceDescriptionVisible;
    String purchaseEntityAssetsVContent;
    String purchaseEntityDuration;
    String purchaseEntityDescription;

    if (entityDirtyFlags != 0) {
      ContentAssets purchaseEntityAssets;
      boolean isSkeleton;
      boolean purchaseEntityShowHeader;
      // Starts false and is only overwritten from a non-null entity, so a null entity leaves
      // containerVisible true.
      boolean purchaseEntityRightSideLocked = false;
      if (purchaseEntity != null) {
        purchaseEntityPrice = purchaseEntity.getPrice();
        purchaseEntitySubtitle = purchaseEntity.getSubtitle();
        purchaseEntityRightSideLocked = purchaseEntity.getRightSideLocked();
        purchaseEntityAssets = purchaseEntity.getAssets();
        purchaseEntityDescription = purchaseEntity.getDescription();
        purchaseEntityDuration = purchaseEntity.getDuration();
        purchaseEntityIsSkeleton = purchaseEntity.isSkeleton();
        purchaseEntityHidePrice = purchaseEntity.getHidePrice();
        isSkeleton = purchaseEntity.isSkeleton();
        // Badge visibility comes from getShowHeader() here, whereas the rent row uses isRoot().
        purchaseEntityShowHeader = purchaseEntity.getShowHeader();
      } else {
        purchaseEntityShowHeader = false;
        purchaseEntityHidePrice = false;
        purchaseEntityIsSkeleton = false;
        isSkeleton = false;
        purchaseEntityPrice = null;
        purchaseEntitySubtitle = null;
        purchaseEntityAssets = null;
        purchaseEntityDescription = null;
        purchaseEntityDuration = null;
      }
      // Each flag is the negation of an entity value. Example: hidePrice true gives
      // priceDescriptionVisible false, so mboundView5 gets false and mboundView7 gets true, while
      // both receive the same description text.
      containerVisible = !purchaseEntityRightSideLocked;
      priceDescriptionVisible = !purchaseEntityHidePrice;
      contentVisible = !isSkeleton;
      purchaseEntityAssetsVContent = purchaseEntityAssets != null ? purchaseEntityAssets.getVContent() : null;
      badgeVisible = purchaseEntityShowHeader;
    } else {
      // These values reach no view, because the writes below repeat the entityDirtyFlags test.
      containerVisible = false;
      contentVisible = false;
      purchaseEntityHidePrice = false;
      priceDescriptionVisible = false;
      purchaseEntityIsSkeleton = false;
      purchaseEntityPrice = null;
      purchaseEntitySubtitle = null;
      purchaseEntityAssetsVContent = null;
      purchaseEntityDuration = null;
      purchaseEntityDescription = null;
    }

    // 0x6 is the listener bit or invalidate-all.
    long listenerDirtyFlags = mDirtyFlags_ & 0x6L;
    OnClickListenerImpl itemClickListenerClickedAndroidViewViewOnClickListener;
    // With a null listener the adapter is not touched, and titleView gets a null click listener.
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
      // In this row titleView, not durationView, receives the clicks.
      this.titleView.setOnClickListener(itemClickListenerClickedAndroidViewViewOnClickListener);
    }
    if (entityDirtyFlags != 0) {
      // The price goes to amountView and getSubtitle() to subtitleView; containerLayout's
      // visibility is the inverse of getRightSideLocked().
      TextViewBindingAdapter.setText(this.subtitleView, purchaseEntitySubtitle);
      TextViewBindingAdapter.setText(this.amountView, purchaseEntityPrice);
      BindingAdapters.setVisible(this.badgeView, badgeVisible);
      BindingAdapters.setVisible(this.containerLayout, containerVisible);
      TextViewBindingAdapter.setText(this.durationView, purchaseEntityDuration);
      // Only marks the child dirty; executeBindingsOn below applies the change.
      this.mboundView0.setPurchaseEntity(purchaseEntity);
      BindingAdapters.setVisible(this.mboundView1, contentVisible);
      AppCompatImageView imageView = this.mboundView3;
      // Image from getVContent(), with the same placeholder drawable id the rent row's getVContent
      // binding uses, plus the skeleton flag.
      BindingAdapters.loadImage(imageView, purchaseEntityAssetsVContent, 0.0f, AppCompatResources.getDrawable(imageView.getContext(), 2131230870), null, purchaseEntityIsSkeleton);
      TextViewBindingAdapter.setText(this.mboundView5, purchaseEntityDescription);
      BindingAdapters.setVisible(this.mboundView5, priceDescriptionVisible);
      TextViewBindingAdapter.setText(this.mboundView7, purchaseEntityDescription);
      BindingAdapters.setVisible(this.mboundView7, purchaseEntityHidePrice);
    }
    // Brings the included skeleton up to date within this same pass.
    executeBindingsOn(mboundView0);
  }

  /**
   * Forwards each click to whichever listener the last rebind stored.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public OnItemClickListenerBinding listener;

    @Override
    public final void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
}
