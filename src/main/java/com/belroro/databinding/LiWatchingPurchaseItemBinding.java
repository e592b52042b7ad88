/*
 * Declares the views and bindable data of a purchased-item row. The constructor receives the four
 * views, the entry and holder fields keep the bound data, and subclasses implement the two
 * abstract setters that fill them.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.WatchingPurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.purchases.category.CategoryPurchasesHolder;

/**
 * One purchased entry of a purchases category: title, thumbnail, subtitle and price, bound from the
 * entry; clicks go to the holder.
 */
public abstract class LiWatchingPurchaseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTitleText;

  @NonNull
  public final AppCompatImageView mThumbnail;

  @NonNull
  public final TextView mSubtitleText;

  @NonNull
  public final TextView mPriceText;

  /**
   * getEntry returns this field as it is; it stays null until a setter assigns it.
   */
  @Bindable
  protected WatchingPurchaseEntity mEntry;

  /**
   * Stored with the holder type, while setHolder takes and getHolder returns
   * OnItemClickListenerBinding, which this type can be returned as.
   */
  @Bindable
  protected CategoryPurchasesHolder mHolder;

  public LiWatchingPurchaseItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, AppCompatImageView thumbnail, TextView subtitleText, TextView priceText) {
    // Zero observable fields to track.
    super(_bindingComponent, _root, 0);
    this.mTitleText = titleText;
    this.mThumbnail = thumbnail;
    this.mSubtitleText = subtitleText;
    this.mPriceText = priceText;
  }

  public abstract void setEntry(@Nullable WatchingPurchaseEntity entry);

  public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  @Nullable
  public WatchingPurchaseEntity getEntry() {
    return mEntry;
  }

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  /** Inflates li_watching_purchase_item and binds it. */
  @NonNull
  public static LiWatchingPurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_watching_purchase_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
