/*
 * Exposes the two cards and the price text view of the multi-subscription tariff item layout,
 * which both concrete bindings fill. The static inflate creates the matching binding for that
 * layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class LiMultiSubscriptionTariffItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final TextView priceTextView;

    public LiMultiSubscriptionTariffItemBinding(DataBindingComponent _bindingComponent, View _root,
            MaterialCardView cardFirst,
            MaterialCardView cardSecond,
            TextView priceTextView) {
        // Zero locally observed fields. The concrete bindings' onFieldChange also returns false.
        super(_bindingComponent, _root, 0);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.priceTextView = priceTextView;
    }

    /** Inflates li_multi_subscription_tariff_item and binds it. */
    @NonNull
    public static LiMultiSubscriptionTariffItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The concrete class returned depends on which binding the data binding mapper chooses for
        // this layout resource.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_multi_subscription_tariff_item,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
