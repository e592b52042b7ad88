/*
 * Holds the views of the promo episodes row and declares the line and holder variables that a
 * concrete subclass binds. Several views are typed nullable, while the container and the list are
 * non-null. The constructor receives the located views in a fixed order and stores each one. The
 * setters are left abstract, so the subclass decides how changes reach the views.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.TopClippedConstraintLayout;

public abstract class LiGeneralPromoEpisodesBinding extends ViewDataBinding {

    /**
     * Marked nullable, like most views here, so code outside the binding pass should check it
     * before use.
     */
    @Nullable
    public final View clickTarget;
    /**
     * Read on each pass for the description, poster, age mark, background and video assets.
     */
    @Bindable
    public GeneralLines.Line mLine;
    /**
     * Holds the concrete holder type; setViewHolder narrows the interface to it.
     */
    @Bindable
    public GeneralPromoEpisodesHolder mViewHolder;

    @Nullable
    public final AppCompatImageView ageMarkView;

    @Nullable
    public final AppCompatImageView posterView;

    @Nullable
    public final ComposeView composeView;

    @NonNull
    public final TopClippedConstraintLayout container;

    @Nullable
    public final TextView descriptionView;

    @Nullable
    public final FrameLayout frame;

    /**
     * Non-null like the container. The binding stores the list but sets nothing on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Implementations must mark the line dirty and request a rebind so every line-driven view
     * follows it.
     */
    public abstract void setLine(@Nullable GeneralLines.Line line);

    public abstract void setViewHolder(@Nullable OnItemClickListenerBinding viewHolder);

    /**
     * The parameters arrive as click target, age mark, poster, compose view, frame, description,
     * list, then container, which is not the order of the fields.
     */
    public LiGeneralPromoEpisodesBinding(DataBindingComponent bindingComponent, View view, View view2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ComposeView composeView, FrameLayout frameLayout, TextView textView, RecyclerView recyclerView, TopClippedConstraintLayout topClippedConstraintLayout) {
        super(bindingComponent, view, 0);
        this.clickTarget = view2;
        this.ageMarkView = appCompatImageView;
        this.posterView = appCompatImageView2;
        this.composeView = composeView;
        this.frame = frameLayout;
        this.descriptionView = textView;
        this.recyclerView = recyclerView;
        this.container = topClippedConstraintLayout;
    }

  @Nullable
  public GeneralLines.Line getLine() {
    return mLine;
  }

  @Nullable
  public OnItemClickListenerBinding getViewHolder() {
    return mViewHolder;
  }

    /** Inflates li_general_promo_episodes and binds it. */
    @NonNull
    public static LiGeneralPromoEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal with the default DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_episodes, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
