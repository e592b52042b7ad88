/*
 * Declares an unscoped Dagger Android subcomponent whose factory creates the AndroidInjector used
 * for member injection into ContentNotFoundView.
 */
package com.belroro.di;

import com.belroro.widget.ContentNotFoundView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomViewModule_BindContentNotFoundView {
    @Subcomponent
    public interface ContentNotFoundViewSubcomponent extends AndroidInjector<ContentNotFoundView> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContentNotFoundView> {
        }
    }
}
