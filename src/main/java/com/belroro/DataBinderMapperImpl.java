/*
 * Maps data-binding layout IDs and root-view tags to binding objects for four layouts.
 * getDataBinder turns a resource layout ID into a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * then matches the root view's tag string to pick the binding class. For fmt_geo_error_dialog and
 * fmt_settings it first collects the views with ViewDataBinding.mapBindings and then wires up the
 * new binding. getLayoutId runs the reverse path, from a tag string to a layout ID, through
 * InnerLayoutIdLookup. convertBrIdToString turns a variable ID into its name through
 * InnerBrLookup, and collectDependencies supplies two further mappers.
 */
package com.belroro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.databinding.ActMainBindingImpl;
import com.belroro.databinding.ActPlayerBindingImpl;
import com.belroro.databinding.FmtGeoErrorDialogBindingImpl;
import com.belroro.databinding.FmtSettingsBindingImpl;
import com.belroro.databinding.FmtSettingsBindingSw600dpLandImpl;
import com.belroro.databinding.FmtSettingsBindingSw600dpPortImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers 1 to 4 are the switch labels in getDataBinder, and each must equal the
   * value stored for its layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTMAIN = 1;

  private static final int LAYOUT_ACTPLAYER = 2;

  private static final int LAYOUT_FMTGEOERRORDIALOG = 3;

  private static final int LAYOUT_FMTSETTINGS = 4;

  /**
   * Values start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an
   * unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Keys are resource layout IDs and values are the local numbers; fmt_settings gets one entry
    // even though three tag variants share that ID.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_player, LAYOUT_ACTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_geo_error_dialog, LAYOUT_FMTGEOERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_settings, LAYOUT_FMTSETTINGS);
  }

  /**
   * Returns null for a layout ID missing from the lookup and throws if the root view has no tag.
   * Throws IllegalArgumentException if the tag matches no variant of a known layout; otherwise it
   * returns a new binding for the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag, not the layout ID, decides the binding class, because one layout ID can come from
      // several resource folders, each marking its root with its own tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            // act_main and act_player build their binding from the view alone, with no mapBindings
            // step in this method.
            return new ActMainBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPLAYER: {
          if ("layout/act_player_0".equals(tag)) {
            return new ActPlayerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for act_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTGEOERRORDIALOG: {
          if ("layout/fmt_geo_error_dialog_0".equals(tag)) {
            // mapBindings returns an array with one slot per bound view, sized by the count
            // argument; here slot 0 is the root and slot 1 the ComposeView, matching the casts
            // below.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, FmtGeoErrorDialogBindingImpl.viewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            FmtGeoErrorDialogBindingImpl binding = new FmtGeoErrorDialogBindingImpl(view, composeView);
            // Every binding built here follows one order: dirtyFlags -1, clear the tag, the root tag,
            // dirtyFlags 1 under the binding's monitor, then invalidateAll.
            binding.dirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            // Storing the binding on the root under the dataBinding tag key lets later lookups on
            // this view find this same binding.
            view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fmt_geo_error_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTSETTINGS: {
          // Tablet-width portrait variant with six slots: the ConstraintLayout root at 0, the
          // Guideline at 1, ComposeViews at 2 and 5, a plain View at 3 and another
          // ConstraintLayout at 4.
          if ("layout-sw600dp-port/fmt_settings_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, FmtSettingsBindingSw600dpPortImpl.viewIdMap);
            ComposeView composeView = (ComposeView) bindings[5];
            ConstraintLayout container = (ConstraintLayout) bindings[4];
            Guideline guideline = (Guideline) bindings[1];
            ComposeView secondComposeView = (ComposeView) bindings[2];
            View dividerView = (View) bindings[3];
            FmtSettingsBindingSw600dpPortImpl binding =
                new FmtSettingsBindingSw600dpPortImpl(view, composeView, secondComposeView, dividerView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          // The default variant has only three slots and a FrameLayout root, so it has no divider
          // view and null is passed in its place.
          if ("layout/fmt_settings_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, FmtSettingsBindingImpl.viewIdMap);
            ComposeView composeView = (ComposeView) bindings[2];
            ComposeView secondComposeView = (ComposeView) bindings[1];
            FmtSettingsBindingImpl binding = new FmtSettingsBindingImpl(view, composeView, secondComposeView, null);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          // The landscape variant has the same six-slot shape as the portrait one but builds its
          // own binding class from its own view map.
          if ("layout-sw600dp-land/fmt_settings_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, FmtSettingsBindingSw600dpLandImpl.viewIdMap);
            ComposeView composeView = (ComposeView) bindings[5];
            ConstraintLayout container = (ConstraintLayout) bindings[4];
            Guideline guideline = (Guideline) bindings[1];
            ComposeView secondComposeView = (ComposeView) bindings[2];
            View dividerView = (View) bindings[3];
            FmtSettingsBindingSw600dpLandImpl binding =
                new FmtSettingsBindingSw600dpLandImpl(view, composeView, secondComposeView, dividerView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          // A fmt_settings tag from any other folder fails here rather than falling back to one of
          // the three variants.
          throw new IllegalArgumentException("The tag for fmt_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root overload: an empty array gives null, and a known layout whose first view has no tag
   * throws. Every other path returns null, as no case here builds a binding from several roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Null or an unknown tag gives 0. For example, "layout-sw600dp-land/fmt_settings_0" and
   * "layout/fmt_settings_0" both give R.layout.fmt_settings.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the ID up in InnerBrLookup, so 2 gives "model" and any ID outside 0 to 3 gives null from
   * SparseArray.get.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call builds a new list of the two mappers this one depends on: the base-adapters mapper
   * and one from a second library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable ID to name, where slot 0 holds "_all" and slots 1 to 3 hold the named
   * variables.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomBarHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Six tags map to four layout IDs because the three fmt_settings tags all point to the same ID.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/act_main_0", com.belroro.R.layout.act_main);
      sKeys.put("layout/act_player_0", com.belroro.R.layout.act_player);
      sKeys.put("layout/fmt_geo_error_dialog_0", com.belroro.R.layout.fmt_geo_error_dialog);
      sKeys.put("layout-sw600dp-port/fmt_settings_0", com.belroro.R.layout.fmt_settings);
      sKeys.put("layout/fmt_settings_0", com.belroro.R.layout.fmt_settings);
      sKeys.put("layout-sw600dp-land/fmt_settings_0", com.belroro.R.layout.fmt_settings);
    }
  }
}
