/*
 * Holds the views and bound variables of the li_general_promo_playback layout, which comes in a
 * ComposeView form and an older view-based form. Each constructor fills one group of view fields
 * and sets every field of the other group to null, so callers must null-check whichever group they
 * read. The line and clickHandler variables are plain public fields, and their setters here only
 * store them; subclasses decide whether a set leads to a rebind. inflate goes through the data
 * binding library, which picks the concrete binding class for the inflated layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.TopClippedConstraintLayout;
import com.google.android.material.chip.ChipGroup;

public abstract class LiGeneralPromoPlaybackBinding extends ViewDataBinding {
    /**
     * Holds a view only when the first constructor built this binding; the tablet constructor
     * stores null here, so check before use.
     */
    @NonNull
    public final ComposeView composeView;

    // Views of the older tablet variants (sw600dp-land and -port); each variant leaves the ones
    // its layout lacks null, and the ComposeView layout leaves them all null.
    @Nullable public final AppCompatImageView coverImage;
    @Nullable public final View linkView;
    @Nullable public final View actionLink;
    @Nullable public final LinearLayout titleLink;
    @Nullable public final TextView summaryText;
    @Nullable public final View subtitleLink;
    @Nullable public final FrameLayout favoriteButton;
    @Nullable public final FrameLayout logoContainer;
    @Nullable public final TopClippedConstraintLayout topLayout;
    @Nullable public final AppCompatImageView productImage;
    @Nullable public final TopClippedConstraintLayout rootLayout;
    @Nullable public final TopClippedConstraintLayout tintLayout;
    @Nullable public final ChipGroup chipGroup;
    @Nullable public final AppCompatImageView posterImage;
    @Nullable public final TextView descriptionText;
    @Nullable public final ChipGroup listChipGroup;

    /** Bound line and click handler of the older tablet variants. */
    @Bindable
    @Nullable
    public GeneralLines.Line line;
    @Bindable
    @Nullable
    public OnItemClickListenerBinding clickHandler;

    /**
     * Used for the ComposeView layout; passing 0 to the superclass declares no observable local
     * fields, so changes inside the bound objects are never tracked and only setters can mark the
     * binding dirty.
     */
    public LiGeneralPromoPlaybackBinding(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        // A final field must be assigned exactly once in each constructor, so every view this
        // layout lacks is set to null explicitly.
        this.coverImage = null;
        this.linkView = null;
        this.actionLink = null;
        this.titleLink = null;
        this.summaryText = null;
        this.subtitleLink = null;
        this.favoriteButton = null;
        this.logoContainer = null;
        this.topLayout = null;
        this.productImage = null;
        this.rootLayout = null;
        this.tintLayout = null;
        this.chipGroup = null;
        this.posterImage = null;
        this.descriptionText = null;
        this.listChipGroup = null;
    }

    /** Constructor of the older tablet variants, whose layouts have no ComposeView. */
    public LiGeneralPromoPlaybackBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView coverImage, View linkView, View actionLink, LinearLayout titleLink,
            TextView summaryText, View subtitleLink, FrameLayout favoriteButton, FrameLayout logoContainer,
            TopClippedConstraintLayout topLayout, AppCompatImageView productImage,
            TopClippedConstraintLayout rootLayout, TopClippedConstraintLayout tintLayout, ChipGroup chipGroup,
            AppCompatImageView posterImage, TextView descriptionText, ChipGroup listChipGroup) {
        // Mirrors the first constructor with the roles swapped: composeView is the one field left
        // null and every tablet view comes from the arguments.
        super(_bindingComponent, _root, 0);
        this.composeView = null;
        this.coverImage = coverImage;
        this.linkView = linkView;
        this.actionLink = actionLink;
        this.titleLink = titleLink;
        this.summaryText = summaryText;
        this.subtitleLink = subtitleLink;
        this.favoriteButton = favoriteButton;
        this.logoContainer = logoContainer;
        this.topLayout = topLayout;
        this.productImage = productImage;
        this.rootLayout = rootLayout;
        this.tintLayout = tintLayout;
        this.chipGroup = chipGroup;
        this.posterImage = posterImage;
        this.descriptionText = descriptionText;
        this.listChipGroup = listChipGroup;
    }

    /** Sets the bound line; the tablet variants override this and rebind. */
    public void setLine(@Nullable GeneralLines.Line line) {
        // Only stores the value: no dirty bit is set and no rebind is requested at this level, so
        // the views change only if a subclass override does more.
        this.line = line;
    }

    /** Sets the click handler; the tablet variants override this and rebind. */
    public void setClickHandler(@Nullable OnItemClickListenerBinding clickHandler) {
        // Same as setLine: storing alone leaves the views as they are.
        this.clickHandler = clickHandler;
    }

    /** Inflates li_general_promo_playback and binds it. */
    @NonNull
    public static LiGeneralPromoPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal looks up the binding class for this layout id through the default
        // DataBindingComponent and returns that subclass cast to this type.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_playback, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
