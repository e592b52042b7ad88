/*
 * Declares the standard banner binding: three @Bindable variables (entity, item click listener and
 * a Boolean flag) with abstract setters and plain getters, ten view references, and a static
 * inflate that builds the concrete binding for li_general_banner_standard.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.GeneralBannerEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiGeneralBannerStandardBinding extends ViewDataBinding {

    // variables
    @Bindable
    public GeneralBannerEntity mEntity;

    @Bindable
    public OnItemClickListenerBinding mItemClickListener;

    @Bindable
    public Boolean mFlag;

    public abstract void setEntity(@Nullable GeneralBannerEntity Entity);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener);

    public abstract void setFlag(@Nullable Boolean Flag);

    // views
    @NonNull
    public final TextView badge;
    @Nullable
    public final TextView caption;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout footer;
    @Nullable
    public final AppCompatImageView icon1;
    @Nullable
    public final AppCompatImageView icon2;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * parameter order.
     */
    public LiGeneralBannerStandardBinding(Object bindingComponent, View root
        , AppCompatImageView icon1
        , AppCompatImageView icon2
        , TextView titleView
        , View divider
        , FrameLayout container
        , LinearLayout contentLayout
        , TextView subtitle
        , TextView badge
        , FrameLayout footer
        , TextView caption
        ) {
        // The zero means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.titleView = titleView;
        this.divider = divider;
        this.container = container;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.badge = badge;
        this.footer = footer;
        this.caption = caption;
    }

  @Nullable
  public GeneralBannerEntity getEntity() {
    return mEntity;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

    /** Inflates li_general_banner_standard and binds it. */
    @NonNull
    public static LiGeneralBannerStandardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot are passed through to the
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_banner_standard, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
