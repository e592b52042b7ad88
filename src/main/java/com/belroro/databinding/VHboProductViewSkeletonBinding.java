/*
 * Gathers the placeholder views of a skeleton layout by id into one object. It offers bind but no
 * inflate, and VHboProductItemBinding calls that bind on a view found in its own layout. Each
 * field is a plain View, set once in the constructor.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belroro.R;

final public class VHboProductViewSkeletonBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View action;

  @Nullable
  public final View badge;

  @Nullable
  public final View button;

  @Nullable
  public final View divider;

  @Nullable
  public final View footer;

  @Nullable
  public final View image;

  @Nullable
  public final View info;

  @Nullable
  public final View overlay;

  @NonNull
  public final View price;

  @NonNull
  public final View rating;

  @NonNull
  public final View spacer;

  @NonNull
  public final View subtitle;

  @Nullable
  public final View tag;

  @Nullable
  public final View thumbnail;

  @Nullable
  public final View title;

  @Nullable
  public final View extra;

  @Nullable
  public final View trailing;

  /**
   * Every parameter after rootView has the same type, so the compiler cannot catch swapped
   * arguments; the order must match the field list exactly.
   */
  public VHboProductViewSkeletonBinding(@NonNull View rootView, @NonNull View action, @Nullable View badge,
      @Nullable View button, @Nullable View divider, @Nullable View footer, @Nullable View image,
      @Nullable View info, @Nullable View overlay, @NonNull View price, @NonNull View rating,
      @NonNull View spacer, @NonNull View subtitle, @Nullable View tag,
      @Nullable View thumbnail, @Nullable View title, @Nullable View extra,
      @Nullable View trailing) {
    this.rootView = rootView;
    this.action = action;
    this.badge = badge;
    this.button = button;
    this.divider = divider;
    this.footer = footer;
    this.image = image;
    this.info = info;
    this.overlay = overlay;
    this.price = price;
    this.rating = rating;
    this.spacer = spacer;
    this.subtitle = subtitle;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.title = title;
    this.extra = extra;
    this.trailing = trailing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds an inflated v_hbo_product_view_skeleton by its view ids. */
  @NonNull
  public static VHboProductViewSkeletonBinding bind(@NonNull View rootView) {
    // The lookups line up with the constructor parameters by position. Adding a view means adding
    // a field, a parameter and a lookup at the same position in all three lists.
    return new VHboProductViewSkeletonBinding(rootView,
        rootView.findViewById(R.id.action),
        rootView.findViewById(R.id.badge),
        rootView.findViewById(R.id.button),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.footer),
        rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.info),
        rootView.findViewById(R.id.overlay),
        rootView.findViewById(R.id.price),
        rootView.findViewById(R.id.rating),
        rootView.findViewById(R.id.spacer),
        rootView.findViewById(R.id.subtitle),
        rootView.findViewById(R.id.tag),
        rootView.findViewById(R.id.thumbnail),
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.extra),
        rootView.findViewById(R.id.trailing));
  }
}
