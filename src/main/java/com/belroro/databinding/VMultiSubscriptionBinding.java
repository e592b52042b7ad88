package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belroro.R;
import com.belroro.widget.indicator.snap.MultiSnapIndicator;

/**
 * View binding of v_multi_subscription: the root, the tariff list and its scroll indicator.
 */
public final class VMultiSubscriptionBinding implements ViewBinding {

    /**
     * The root of the inflated layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView vMultiSubscriptionItemsList;

    @NonNull
    public final MultiSnapIndicator vMultiSubscriptionScrollIndicator;

    private VMultiSubscriptionBinding(@NonNull View rootView,
            @NonNull RecyclerView vMultiSubscriptionItemsList,
            @NonNull MultiSnapIndicator vMultiSubscriptionScrollIndicator) {
        this.rootView = rootView;
        this.vMultiSubscriptionItemsList = vMultiSubscriptionItemsList;
        this.vMultiSubscriptionScrollIndicator = vMultiSubscriptionScrollIndicator;
    }

    /** Binds an inflated v_multi_subscription layout by its view ids. */
    @NonNull
    public static VMultiSubscriptionBinding bind(@NonNull View rootView) {
        return new VMultiSubscriptionBinding(rootView,
                rootView.findViewById(R.id.vMultiSubscriptionItemsList),
                rootView.findViewById(R.id.vMultiSubscriptionScrollIndicator));
    }

    /**
     * Returns the root view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
