/*
 * Declares the views and bindable variables for a video banner row: a clickable rootView, a title
 * and a description. The banner and the holder live in mBanner and mHolder, and are written
 * through the abstract setters so that subclasses can mark them dirty. inflate builds
 * li_general_video_banner with the default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.GeneralVideoBannerHolder;
import com.belroro.repositories.models.GeneralLines;

public abstract class LiGeneralVideoBannerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    // variables
    @Bindable
    public GeneralLines.Banner mBanner;
    /**
     * Stored as GeneralVideoBannerHolder, while getHolder returns it as
     * OnItemClickListenerBinding.
     */
    @Bindable
    public GeneralVideoBannerHolder mHolder;
    
    // constructor
    public LiGeneralVideoBannerBinding(DataBindingComponent bindingComponent, View root, TextView rootView, TextView titleView, TextView descriptionView) {
        // Zero observed local fields, so only the setters and invalidateAll schedule rebinds.
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
    // variable setters
    public abstract void setBanner(@Nullable GeneralLines.Banner Banner);
    /**
     * Subclasses cast the argument to GeneralVideoBannerHolder.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding Holder);

  @Nullable
  public GeneralLines.Banner getBanner() {
    return mBanner;
  }

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

    /** Inflates li_general_video_banner and binds it. */
    @NonNull
    public static LiGeneralVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding still needs setBanner and setHolder before its views show data.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_banner, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
