/*
 * Dagger module declaring a subcomponent that injects GeneralBannerHolderPromo; its nested Factory
 * builds that injector per holder instance through AndroidInjector.Factory.
 */
package com.belroro.di;

import com.belroro.lists.general.banner.GeneralBannerHolderPromo;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
abstract public class ViewHoldersModule_BindGeneralBannerPromoHolder {
  @Subcomponent
  public interface GeneralBannerHolderPromoSubcomponent extends AndroidInjector<GeneralBannerHolderPromo> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GeneralBannerHolderPromo> {
    }
  }
}
