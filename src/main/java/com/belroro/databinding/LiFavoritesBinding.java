/*
 * Abstract binding for a favorites list item. It holds the icon, action and Compose views, plus
 * bindable FavoriteEntity and FavoritesHolder fields. Subclasses implement setFavorite() and
 * setClickListener(), and getFavorite() returns mFavorite as stored.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.FavoriteEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.favorites.FavoritesHolder;

public abstract class LiFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView actionView;
    @NonNull
    public final ComposeView composeView;
    @Bindable
    public FavoriteEntity mFavorite;
    @Bindable
    public FavoritesHolder mHolder;

    /**
     * The argument order is icon, compose, action, which differs from the field declaration order,
     * so callers must pass the views in this order.
     */
    public LiFavoritesBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, ComposeView composeView, AppCompatImageView actionView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.composeView = composeView;
        this.actionView = actionView;
    }
    public abstract void setClickListener(@Nullable OnItemClickListenerBinding clickListener);
    public abstract void setFavorite(@Nullable FavoriteEntity favorite);


  @Nullable
  public FavoriteEntity getFavorite() {
    return mFavorite;
  }

  @Nullable
  protected OnItemClickListenerBinding mClickListener;

  /**
   * Returns mHolder, so FavoritesHolder has to be an OnItemClickListenerBinding for this return to
   * compile.
   */
  @Nullable
  public OnItemClickListenerBinding getClickListener() {
    return mHolder;
  }
}
