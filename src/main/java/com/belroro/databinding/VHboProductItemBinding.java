/*
 * Wraps the v_hbo_product_item layout: a RecyclerView and a nested skeleton binding under a
 * ConstraintLayout root. inflate builds the view and delegates to bind, which resolves the
 * children by id.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belroro.R;

final public class VHboProductItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final VHboProductViewSkeletonBinding skeleton;

  public VHboProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productList, @NonNull VHboProductViewSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.productList = productList;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates v_hbo_product_item, adding it to parent when attachToParent is set. */
  @NonNull
  public static VHboProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.v_hbo_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated v_hbo_product_item by its view ids. */
  @NonNull
  public static VHboProductItemBinding bind(@NonNull View rootView) {
    // No presence check is made, so productList holds whatever findViewById returns.
    RecyclerView productList = rootView.findViewById(R.id.productList);
    // The skeleton's bind calls findViewById on the view found here, so a layout without that id
    // throws NullPointerException inside it.
    VHboProductViewSkeletonBinding skeleton =
        VHboProductViewSkeletonBinding.bind(rootView.findViewById(R.id.skeleton));
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new VHboProductItemBinding((ConstraintLayout) rootView, productList, skeleton);
  }
}
