/*
 * Looks up the six views of the video filter panel under a ConstraintLayout root and keeps them in
 * final fields. Both inflate overloads end in bind. bind checks each required id in a fixed order
 * and either builds the binding or throws, naming the first view it could not find.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_catalogue_video_filters.xml, found by id.
 */
public final class VCatalogueVideoFiltersBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView categoryIconThree;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView vCatalogueVideoFilterResetGenre;

  @NonNull
  public final SwitchCompat filterSwitcher;

  @NonNull
  public final SwitchCompat listTypeSwitcher;

  private VCatalogueVideoFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout filterContainer, @NonNull ImageView categoryIconThree, @NonNull TextView filterTitle, @NonNull ImageView vCatalogueVideoFilterResetGenre, @NonNull SwitchCompat filterSwitcher, @NonNull SwitchCompat listTypeSwitcher) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.categoryIconThree = categoryIconThree;
    this.filterTitle = filterTitle;
    this.vCatalogueVideoFilterResetGenre = vCatalogueVideoFilterResetGenre;
    this.filterSwitcher = filterSwitcher;
    this.listTypeSwitcher = listTypeSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCatalogueVideoFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCatalogueVideoFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind receives the inflated view itself.
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.v_catalogue_video_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCatalogueVideoFiltersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // The labelled block is left at the first missing view, and the remaining lookups are skipped.
    missingId: {
      // id is assigned before each lookup; moving a lookup ahead of its assignment would report
      // the wrong view.
      id = R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }
      id = R.id.category_icon_three;
      ImageView categoryIconThree = rootView.findViewById(id);
      if (categoryIconThree == null) {
        break missingId;
      }
      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }
      id = R.id.v_catalogue_video_filter_reset_genre;
      ImageView vCatalogueVideoFilterResetGenre = rootView.findViewById(id);
      if (vCatalogueVideoFilterResetGenre == null) {
        break missingId;
      }
      id = R.id.filter_switcher;
      SwitchCompat filterSwitcher = rootView.findViewById(id);
      if (filterSwitcher == null) {
        break missingId;
      }
      id = R.id.list_type_switcher;
      SwitchCompat listTypeSwitcher = rootView.findViewById(id);
      if (listTypeSwitcher == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed, and the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new VCatalogueVideoFiltersBinding((ConstraintLayout) rootView, filterContainer, categoryIconThree, filterTitle, vCatalogueVideoFilterResetGenre, filterSwitcher, listTypeSwitcher);
    }
    // Example: if category_icon_three is present but filter_title is not, id still holds
    // R.id.filter_title here, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, with the resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
