/*
 * Declares the title, switch and recycler views and a bindable line for the genres row layout, and
 * inflates it with the default component. setLine is abstract, so the implementation decides how a
 * new line reaches the views.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.TextSwitchView;

public abstract class LiGenresBinding extends ViewDataBinding {
    /**
     * setLine in the implementation writes this field, and getLine returns it.
     */
    @Bindable
    public GeneralLines.Line line;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextSwitchView switchView;
    @NonNull
    public final TextView title;

    /**
     * Receives its views already resolved, in the order switch, recycler, title; it does not map
     * them from the view tree itself.
     */
    public LiGenresBinding(DataBindingComponent dataBindingComponent, View view, TextSwitchView textSwitchView, RecyclerView recyclerView, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.switchView = textSwitchView;
        this.recycler = recyclerView;
        this.title = textView;
    }

    public abstract void setLine(@Nullable GeneralLines.Line line);

  @Nullable
  protected GeneralLines.Line mLine;

  @Nullable
  public GeneralLines.Line getLine() {
    // Returns the public line field, the one setLine writes, rather than mLine.
    return line;
  }

    /** Inflates li_genres and binds it. */
    @NonNull
    public static LiGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_genres, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
