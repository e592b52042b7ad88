/*
 * Declares the icon and background views and two bindable values for the genres item layout, a
 * click holder and a genres item, and inflates that layout with the default component. The setters
 * are abstract, so the implementation applies the item and holder to the views.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.genres.GenresItemHolder;
import com.belroro.repositories.models.GenresLineItem;

public abstract class LiGenresItemBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Narrowed to GenresItemHolder, while setHolder takes OnItemClickListenerBinding.
     */
    @Bindable
    public GenresItemHolder holder;
    @Bindable
    public GenresLineItem item;

    /**
     * The icon comes before the background in the argument list, the reverse of the field order
     * above.
     */
    public LiGenresItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, View backgroundView) {
        super(dataBindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.background = backgroundView;
    }

    public abstract void setHolder(@Nullable OnItemClickListenerBinding onItemClickListenerBinding);

    public abstract void setItem(@Nullable GenresLineItem genresLineItem);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the holder field that the implementation's setHolder writes, rather than mHolder.
    return holder;
  }

  @Nullable
  protected GenresLineItem mItem;

  @Nullable
  public GenresLineItem getItem() {
    return item;
  }

    /** Inflates li_genres_item and binds it. */
    @NonNull
    public static LiGenresItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Any adapters on the default component apply to the inflated views.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_genres_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
