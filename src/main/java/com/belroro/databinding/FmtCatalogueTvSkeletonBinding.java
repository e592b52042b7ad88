/*
 * Holds the five placeholder views of a skeleton layout for a subclass to fill in. It declares no
 * bindable variable and reserves one observable slot in the base ViewDataBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FmtCatalogueTvSkeletonBinding extends ViewDataBinding {

    @NonNull
    public final View firstPlaceholder;
    @NonNull
    public final View fourthPlaceholder;
    @NonNull
    public final View fifthPlaceholder;
    @NonNull
    public final View secondPlaceholder;
    @NonNull
    public final View thirdPlaceholder;

    public FmtCatalogueTvSkeletonBinding(Object _bindingComponent, View _root
        , View firstPlaceholder, View fourthPlaceholder, View fifthPlaceholder, View secondPlaceholder
        , View thirdPlaceholder
    ) {
        // The 1 is the number of observable slots a subclass may register through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 1);
        this.firstPlaceholder = firstPlaceholder;
        this.fourthPlaceholder = fourthPlaceholder;
        this.fifthPlaceholder = fifthPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.thirdPlaceholder = thirdPlaceholder;
    }
}
