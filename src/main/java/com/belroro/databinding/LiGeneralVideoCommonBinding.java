/*
 * Declares the views and bindable variables for a common video row: a clickable rootView, a
 * RecyclerView list and a title. The line and the holder are stored in mLine and mHolder through
 * abstract setters that a subclass implements. inflate builds li_general_video_common with the
 * default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.common.GeneralVideoCommonHolder;
import com.belroro.repositories.models.GeneralLines;

public abstract class LiGeneralVideoCommonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView rootView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public GeneralLines.Line mLine;
    /**
     * Stored as GeneralVideoCommonHolder, while the setter and getter use the wider
     * OnItemClickListenerBinding type.
     */
    @Bindable
    public GeneralVideoCommonHolder mHolder;
    
    // constructor
    public LiGeneralVideoCommonBinding(DataBindingComponent bindingComponent, View root, TextView rootView, RecyclerView listView, TextView titleView) {
        // Registers zero observed local fields, so no field inside the line triggers rebinding by
        // itself.
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        // The list view is only held here; filling it is left to whatever code uses the binding.
        this.listView = listView;
        this.titleView = titleView;
    }
    // variable setters
    public abstract void setLine(@Nullable GeneralLines.Line Line);
    /**
     * Implementations are expected to cast to GeneralVideoCommonHolder, matching the type of
     * mHolder.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding Holder);

  @Nullable
  public GeneralLines.Line getLine() {
    return mLine;
  }

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

    /** Inflates li_general_video_common and binds it. */
    @NonNull
    public static LiGeneralVideoCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the inflated binding with no line or holder set yet.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_common, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
