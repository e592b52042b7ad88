package com.belroro.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the product list and its skeleton placeholder binding, both required non-null.
 */
final public class VHboProductItemBinding implements ViewBinding {

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final VHboProductViewSkeletonBinding skeleton;

  public VHboProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productList, @NonNull VHboProductViewSkeletonBinding skeleton) {
    this.productList = productList;
    this.skeleton = skeleton;
  }
}
