/*
 * Looks up the genre container, the genre RecyclerView and the bottom gradient view under a
 * FrameLayout root. bind stops at the first id it cannot find and throws with that id's resource
 * name, so a binding is returned only when all three views exist.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_catalogue_video_filters_genre.xml, found by id.
 */
public final class VCatalogueVideoFiltersGenreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout genreContainer;

  @NonNull
  public final RecyclerView genreRecycler;

  @NonNull
  public final View vFiltersGenreListBottomGradient;

  private VCatalogueVideoFiltersGenreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout genreContainer, @NonNull RecyclerView genreRecycler, @NonNull View vFiltersGenreListBottomGradient) {
    this.rootView = rootView;
    this.genreContainer = genreContainer;
    this.genreRecycler = genreRecycler;
    this.vFiltersGenreListBottomGradient = vFiltersGenreListBottomGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCatalogueVideoFiltersGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCatalogueVideoFiltersGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adding the view after an unattached inflate keeps root as the inflated view.
    View root = inflater.inflate(R.layout.v_catalogue_video_filters_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCatalogueVideoFiltersGenreBinding bind(@NonNull View rootView) {
    // The last id tried; on failure it identifies the missing view.
    int id;
    missingId: {
      id = R.id.genre_container;
      LinearLayout genreContainer = rootView.findViewById(id);
      if (genreContainer == null) {
        break missingId;
      }
      id = R.id.genre_recycler;
      // Checked in order, genre_container, then genre_recycler, then the gradient, so only the
      // first absent view is reported.
      RecyclerView genreRecycler = rootView.findViewById(id);
      if (genreRecycler == null) {
        break missingId;
      }
      id = R.id.v_filters_genre_list_bottom_gradient;
      View vFiltersGenreListBottomGradient = rootView.findViewById(id);
      if (vFiltersGenreListBottomGradient == null) {
        break missingId;
      }
      // All three views were found, and a root that is not a FrameLayout fails this cast.
      return new VCatalogueVideoFiltersGenreBinding((FrameLayout) rootView, genreContainer, genreRecycler, vFiltersGenreListBottomGradient);
    }
    // Example: a layout without genre_recycler breaks out with id still set to it, and the message
    // ends with its package:id/genre_recycler name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
