/*
 * Fills the purchase skeleton layout from a PurchaseEntity: a header title and its visibility, the
 * root's visibility and a background image. setPurchaseEntity marks bit 0x1 and schedules a
 * rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits, then
 * writes all four outputs when either bit is set. Unlike the row bindings it has no included
 * layout and no click listener.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsPurchaseSkeletonBindingSw600dpLandImpl extends LiSettingsPurchaseSkeletonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Four ids map to slots 3 to 6; in the seven-slot array, slots 0 to 2 hold the root,
    // headerView and the image view.
    sViewsWithIds.put(R.id.titleView, 3);
    sViewsWithIds.put(R.id.indicatorView, 4);
    sViewsWithIds.put(R.id.barView, 5);
    sViewsWithIds.put(R.id.iconView, 6);
  }

  // views

  @NonNull

  public final ConstraintLayout mboundView3;

  @NonNull

  public final AppCompatImageView mboundView2;

  // bit 0x1: purchase entity, 0x2: invalidate all
  public long mDirtyFlags = -1;

  public LiSettingsPurchaseSkeletonBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LiSettingsPurchaseSkeletonBindingSw600dpLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Of these four, only headerView has its tag cleared; iconView, barView and titleView come
    // from the id table.
    super(bindingComponent, root
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.headerView.setTag(null);
    // Slot 0 is the root layout, whose visibility follows isSkeleton.
    this.mboundView3 = (ConstraintLayout) bindings[0];
    this.mboundView3.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(com.belroro.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Here invalidate-all is bit 0x2, so the 0x3 mask in executeBindings covers both it and
        // the entity bit.
        mDirtyFlags = 2;
    }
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
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseEntity purchaseEntity = mPurchaseEntity;
    // 0x3 is the entity bit or invalidate-all; either one rewrites every view below.
    long entityDirtyFlags = dirtyFlags & 0x3L;
    String headerTitle = null;
    boolean headerVisible = false;
    boolean purchaseEntityIsSkeleton;
    String purchaseEntityThumbnail;
    boolean isSkeleton;

    if (entityDirtyFlags != 0) {
      String thumbnail = null;
      int purchaseEntityType;
      boolean purchaseEntityShowHeader;
      if (purchaseEntity != null) {
        thumbnail = purchaseEntity.getBackground();
        purchaseEntityType = purchaseEntity.getType();
        purchaseEntityIsSkeleton = purchaseEntity.isSkeleton();
        isSkeleton = purchaseEntity.isSkeleton();
        purchaseEntityShowHeader = purchaseEntity.isRoot();
      } else {
        purchaseEntityShowHeader = false;
        // A null entity gives type 0, so the second title resource is used, header visibility is
        // false and the image is loaded with a false skeleton flag.
        purchaseEntityType = 0;
        purchaseEntityIsSkeleton = false;
        isSkeleton = false;
      }
      // type 3 selects the other header title
      boolean isRentType = false;
      // Only type 3 picks the first string id; every other value, including 0, picks the second.
      if (purchaseEntityType == 3) {
        isRentType = true;
      }
      if (entityDirtyFlags != 0) {
        dirtyFlags |= isRentType ? 0x8L : 0x4L;
      }
      // The title is resolved from headerView's resources on each pass, so it follows the current
      // configuration's strings.
      headerTitle = headerView.getResources().getString(isRentType ? 2131952552 : 2131952540);
      headerVisible = purchaseEntityShowHeader;
      purchaseEntityThumbnail = thumbnail;
    } else {
      purchaseEntityThumbnail = null;
      purchaseEntityIsSkeleton = false;
      isSkeleton = false;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.headerView, headerTitle);
      BindingAdapters.setVisible(this.headerView, headerVisible);
      // The root is set visible only for skeleton entities; non-skeleton and null entities pass
      // false.
      BindingAdapters.setVisible(this.mboundView3, purchaseEntityIsSkeleton);
      AppCompatImageView imageView = this.mboundView2;
      // The image comes from getBackground(), together with a placeholder drawable and the
      // skeleton flag.
      BindingAdapters.loadImage(imageView, purchaseEntityThumbnail, 0.0f, AppCompatResources.getDrawable(imageView.getContext(), 2131230872), null, isSkeleton);
    }
  }
}
