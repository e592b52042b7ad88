/*
 * Defines the shared shape of the external promo line binding: the bound line and holder, the view
 * references, abstract setters that the layout variants implement, and an inflate helper. Each
 * subclass passes its own views to the constructor and hands null for views its layout lacks. That
 * is why most references are @Nullable; only contentLayout, titleView and composeContainer are
 * marked @NonNull.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.external.GeneralPromoExternalHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.TopClippedConstraintLayout;

public abstract class LiGeneralPromoExternalBinding extends ViewDataBinding {

    /**
     * The subclass setters write line and holder, and executeBindings and the getters read them
     * back.
     */
    @Bindable
    public GeneralLines.Line line;
    @Bindable
    public GeneralPromoExternalHolder holder;

    @Nullable
    public final AppCompatImageView ageBadgeImage;
    @Nullable
    public final View shadowView;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final TextView descriptionView;
    @Nullable
    public final FrameLayout posterFrame;
    @Nullable
    public final AppCompatImageView ageMarkIcon;
    @Nullable
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final View dividerView;
    @Nullable
    public final TopClippedConstraintLayout secondaryLayout;
    @Nullable
    public final TopClippedConstraintLayout cardLayout;
    @Nullable
    public final AppCompatImageView badgeImage;
    @Nullable
    public final TopClippedConstraintLayout topLayout;
    @NonNull
    public final ComposeView composeContainer;
    @Nullable
    public final AppCompatImageView posterImage;

    /**
     * Parameter order differs from field order, and subclasses pass views by position. For
     * example, the fifth argument is the LinearLayout stored as contentLayout and the sixth is the
     * ComposeView stored as composeContainer.
     */
    public LiGeneralPromoExternalBinding(
            DataBindingComponent bindingComponent,
            View root,
            AppCompatImageView ageBadgeImageImageView,
            View shadowViewView,
            LinearLayout contentLayoutLinearLayout,
            ComposeView composeView,
            TextView descriptionViewTextView,
            FrameLayout posterFrameFrameLayout,
            TopClippedConstraintLayout topLayoutTopClippedConstraintLayout,
            AppCompatImageView ageMarkIconImageView,
            TopClippedConstraintLayout cardLayoutTopClippedConstraintLayout,
            TopClippedConstraintLayout secondaryLayoutTopClippedConstraintLayout,
            AppCompatImageView badgeImageImageView,
            TextView subtitleViewTextView,
            TextView titleViewTextView,
            View dividerViewView,
            AppCompatImageView posterImageImageView) {
        // Zero means no observable local fields are tracked, which matches the subclasses'
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.ageBadgeImage = ageBadgeImageImageView;
        this.shadowView = shadowViewView;
        this.contentLayout = contentLayoutLinearLayout;
        this.composeContainer = composeView;
        this.descriptionView = descriptionViewTextView;
        this.posterFrame = posterFrameFrameLayout;
        this.topLayout = topLayoutTopClippedConstraintLayout;
        this.ageMarkIcon = ageMarkIconImageView;
        this.cardLayout = cardLayoutTopClippedConstraintLayout;
        this.secondaryLayout = secondaryLayoutTopClippedConstraintLayout;
        this.badgeImage = badgeImageImageView;
        this.subtitleView = subtitleViewTextView;
        this.titleView = titleViewTextView;
        this.dividerView = dividerViewView;
        this.posterImage = posterImageImageView;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind; they do not touch
     * views directly.
     */
    public abstract void setLine(@Nullable GeneralLines.Line line);

    /**
     * Takes the general listener type; implementations cast it to GeneralPromoExternalHolder, so
     * another implementation fails there.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  @Nullable
  protected GeneralLines.Line mLine;

  @Nullable
  public GeneralLines.Line getLine() {
    // Returns the @Bindable line field, the one that setLine writes.
    return line;
  }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the @Bindable holder field, typed as the listener interface that setHolder accepts.
    return holder;
  }

    /** Inflates li_general_promo_external and binds it. */
    @NonNull
    public static LiGeneralPromoExternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default DataBindingComponent; the data
        // binding mapper, not this method, decides which concrete subclass is returned.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_external, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
