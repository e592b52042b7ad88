/*
 * Declares a FragmentScope Dagger Android subcomponent whose factory creates the AndroidInjector
 * used for member injection into FtuFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.onboarding.ftu.FtuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindFtuFragment {
    @Subcomponent
    @FragmentScope
    public interface FtuFragmentSubcomponent extends AndroidInjector<FtuFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FtuFragment> {
        }
    }
}
