/*
 * Declares a FragmentScope Dagger Android subcomponent whose nested factory builds the
 * AndroidInjector that performs member injection into GmsAvailableFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.errors.gms_available.GmsAvailableFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindGmsAvailableFragment {
    @Subcomponent
    @FragmentScope
    public interface GmsAvailableFragmentSubcomponent extends AndroidInjector<GmsAvailableFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GmsAvailableFragment> {
        }
    }
}
