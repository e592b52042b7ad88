/*
 * Declares the seven views and three bindable properties of a retention offer tariff item, a
 * tariff and two nullable Boolean flags, with abstract setters and plain getters for those
 * properties. bind() attaches a binding to a view that is already inflated, using the default
 * component.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.retention.RetentionUserTariffView;
import com.google.android.material.card.MaterialCardView;

public abstract class LiRetentionUserOfferTariffBinding extends ViewDataBinding {
	public static final int NO_DIRTY_FLAGS;

	static {
		NO_DIRTY_FLAGS = 0;
	}

	@NonNull
	public final TextView titleText;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final MaterialCardView cardView;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView periodText;

	@NonNull
	public final TextView discountText;

	@NonNull
	public final View separatorView;

	@Bindable
	public RetentionUserTariffView mTariff;

	/**
	 * Boxed so null can be held alongside true and false; unboxing the getter's result without a
	 * null check can throw.
	 */
	@Bindable
	public Boolean mIsOffered;

	@Bindable
	public Boolean mIsSelected;

	public LiRetentionUserOfferTariffBinding(Object _bindingComponent, View _root,
			TextView titleText, FrameLayout container,
			MaterialCardView cardView, TextView priceText, TextView periodText,
			TextView discountText, View separatorView) {
		// The 4 sets the base class's count of local observable fields to track.
		super(_bindingComponent, _root, 4);
		this.titleText = titleText;
		this.container = container;
		this.cardView = cardView;
		this.priceText = priceText;
		this.periodText = periodText;
		this.discountText = discountText;
		this.separatorView = separatorView;
	}

	public abstract void setIsOffered(@Nullable Boolean isOffered);

	public abstract void setIsSelected(@Nullable Boolean isSelected);

	public abstract void setTariff(@Nullable RetentionUserTariffView tariff);

  @NonNull
  public static LiRetentionUserOfferTariffBinding bind(@NonNull View view) {
    // The generic bind() result is cast to this type, so the view must come from the
    // li_retention_user_offer_tariff layout for the cast to hold.
    return (LiRetentionUserOfferTariffBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.belroro.R.layout.li_retention_user_offer_tariff);
  }

  @Nullable
  public Boolean getIsOffered() {
    return mIsOffered;
  }

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @Nullable
  public RetentionUserTariffView getTariff() {
    return mTariff;
  }
}
