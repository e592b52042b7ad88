package com.belroro.di

import com.belroro.compose.account.NoAccountFragment
import com.belroro.compose.catalogue.CatalogueFragment
import com.belroro.compose.catalogue.tv.channel.ChannelTvFragment
import com.belroro.compose.kids.home.KidsHomeFragment
import com.belroro.compose.search.SearchFragment
import com.belroro.compose.settings.SettingsFragment
import com.belroro.compose.settings.account.SettingsAccountFragment
import com.belroro.compose.settings.devices.SettingsDevicesFragment
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeFragment
import com.belroro.compose.settings.downloads.SettingsDownloadsFragment
import com.belroro.compose.settings.help.SettingsHelpFragment
import com.belroro.compose.settings.help.faq.SettingsHelpFaqFragment
import com.belroro.compose.settings.help.support.SettingsHelpSupportFragment
import com.belroro.compose.settings.legal.SettingsLegalFragment
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsFragment
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesFragment
import com.belroro.compose.settings.profile.create.SettingsProfileDataFragment
import com.belroro.compose.settings.profile.profiles.SettingsProfilesFragment
import com.belroro.compose.settings.purchases.SettingsPurchasesFragment
import com.belroro.compose.splash.SplashFragment
import com.belroro.mvvm.general.GeneralFragment
import com.belroro.mvvm.main.MainActivity
import com.belroro.mvvm.watching.WatchingFragment
import com.belroro.mvvm.watching.download.WatchingDownloadFragment
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesFragment
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragment
import com.belroro.mvvm.watching.history.WatchingHistoryFragment
import com.belroro.services.RestoreDownloadService
import dagger.android.AndroidInjector
import dagger.internal.DaggerGenerated

/**
 * Holds only nested factory classes and no state of its own. Each factory serves one injectable
 * Android type and builds that type's subcomponent on demand.
 */
@DaggerGenerated
class DaggerAppComponent {
    /**
     * Every factory keeps the single AppComponentImpl it was given. Each subcomponent it creates
     * is wired to that same parent, so parent-scoped bindings are shared across all screens.
     */
    class SettingsPurchasesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsPurchasesFragment.SettingsPurchasesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsPurchasesFragment):
          AndroidInjector<SettingsPurchasesFragment> {
        // A null instance is rejected here, before any subcomponent is built. The check also runs
        // in factories that never pass the instance on, so every factory handles null the same
        // way.
        checkNotNull(instance)
        // Only the parent is passed; the fragment is dropped once the null check passes. Bindings
        // in this subcomponent therefore cannot depend on the fragment instance itself.
        return SettingsPurchasesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsHelpSupportFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsHelpSupportFragment.SettingsHelpSupportFragmentSubcomponent.Factory {
      override fun create(instance: SettingsHelpSupportFragment):
          AndroidInjector<SettingsHelpSupportFragment> {
        checkNotNull(instance)
        return SettingsHelpSupportFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsHelpFaqFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsHelpFaqFragment.SettingsHelpFaqFragmentSubcomponent.Factory {
      override fun create(instance: SettingsHelpFaqFragment):
          AndroidInjector<SettingsHelpFaqFragment> {
        checkNotNull(instance)
        return SettingsHelpFaqFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsLegalFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsLegalFragment.SettingsLegalFragmentSubcomponent.Factory {
      override fun create(instance: SettingsLegalFragment):
          AndroidInjector<SettingsLegalFragment> {
        checkNotNull(instance)
        return SettingsLegalFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsHelpFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsHelpFragment.SettingsHelpFragmentSubcomponent.Factory {
      override fun create(instance: SettingsHelpFragment):
          AndroidInjector<SettingsHelpFragment> {
        checkNotNull(instance)
        return SettingsHelpFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsAccountFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsAccountFragment.SettingsAccountFragmentSubcomponent.Factory {
      override fun create(instance: SettingsAccountFragment):
          AndroidInjector<SettingsAccountFragment> {
        checkNotNull(instance)
        return SettingsAccountFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsDeviceChangeFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsDeviceChangeFragment.SettingsDeviceChangeFragmentSubcomponent.Factory {
      override fun create(instance: SettingsDeviceChangeFragment):
          AndroidInjector<SettingsDeviceChangeFragment> {
        checkNotNull(instance)
        // This subcomponent receives the fragment as well as the parent. Bindings inside it may
        // depend on the very instance being injected. Removing the argument would break any such
        // binding.
        return SettingsDeviceChangeFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SettingsDevicesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsDevicesFragment.SettingsDevicesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsDevicesFragment):
          AndroidInjector<SettingsDevicesFragment> {
        checkNotNull(instance)
        return SettingsDevicesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsDownloadsFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsDownloadsFragment.SettingsDownloadsFragmentSubcomponent.Factory {
      override fun create(instance: SettingsDownloadsFragment):
          AndroidInjector<SettingsDownloadsFragment> {
        checkNotNull(instance)
        return SettingsDownloadsFragmentSubcomponentImpl(appComponent)
      }
    }

    class NoAccountFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindNoAccountFragment.NoAccountFragmentSubcomponent.Factory {
      override fun create(instance: NoAccountFragment):
          AndroidInjector<NoAccountFragment> {
        checkNotNull(instance)
        return NoAccountFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsChangeProfilesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsChangeProfilesFragment.SettingsChangeProfilesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsChangeProfilesFragment):
          AndroidInjector<SettingsChangeProfilesFragment> {
        checkNotNull(instance)
        return SettingsChangeProfilesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsAvatarsFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsAvatarsFragment.SettingsAvatarsFragmentSubcomponent.Factory {
      override fun create(instance: SettingsAvatarsFragment):
          AndroidInjector<SettingsAvatarsFragment> {
        checkNotNull(instance)
        // Like the device-change factory, this one forwards the instance so the subcomponent can
        // bind the avatars fragment itself.
        return SettingsAvatarsFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SettingsProfileDataFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsCreateProfileFragment.SettingsProfileDataFragmentSubcomponent.Factory {
      override fun create(instance: SettingsProfileDataFragment):
          AndroidInjector<SettingsProfileDataFragment> {
        checkNotNull(instance)
        return SettingsProfileDataFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsProfilesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsProfilesFragment):
          AndroidInjector<SettingsProfilesFragment> {
        checkNotNull(instance)
        return SettingsProfilesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      override fun create(instance: SettingsFragment):
          AndroidInjector<SettingsFragment> {
        checkNotNull(instance)
        return SettingsFragmentSubcomponentImpl(appComponent)
      }
    }

    class WatchingHistoryFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent.Factory {
      override fun create(instance: WatchingHistoryFragment):
          AndroidInjector<WatchingHistoryFragment> {
        checkNotNull(instance)
        // The instance is forwarded here. All the Watching factories do this, unlike most Settings
        // ones.
        return WatchingHistoryFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingDownloadEpisodesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent.Factory {
      override fun create(instance: WatchingDownloadEpisodesFragment):
          AndroidInjector<WatchingDownloadEpisodesFragment> {
        checkNotNull(instance)
        // The instance is forwarded so bindings for the episodes screen can depend on this exact
        // fragment.
        return WatchingDownloadEpisodesFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingDownloadFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent.Factory {
      override fun create(instance: WatchingDownloadFragment):
          AndroidInjector<WatchingDownloadFragment> {
        checkNotNull(instance)
        // The instance is forwarded to the subcomponent along with the parent.
        return WatchingDownloadFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingFavoritesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent.Factory {
      override fun create(instance: WatchingFavoritesFragment):
          AndroidInjector<WatchingFavoritesFragment> {
        checkNotNull(instance)
        // The instance is forwarded to the subcomponent along with the parent.
        return WatchingFavoritesFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent.Factory {
      override fun create(instance: WatchingFragment):
          AndroidInjector<WatchingFragment> {
        checkNotNull(instance)
        // The instance is forwarded. Changing which factories pass it changes the subcomponent
        // constructors they call, so both must stay in step.
        return WatchingFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SearchFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
      override fun create(instance: SearchFragment):
          AndroidInjector<SearchFragment> {
        checkNotNull(instance)
        return SearchFragmentSubcomponentImpl(appComponent)
      }
    }

    class ChannelTvFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent.Factory {
      override fun create(instance: ChannelTvFragment):
          AndroidInjector<ChannelTvFragment> {
        checkNotNull(instance)
        return ChannelTvFragmentSubcomponentImpl(appComponent)
      }
    }

    class CatalogueFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent.Factory {
      override fun create(instance: CatalogueFragment):
          AndroidInjector<CatalogueFragment> {
        checkNotNull(instance)
        return CatalogueFragmentSubcomponentImpl(appComponent)
      }
    }

    class KidsHomeFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent.Factory {
      override fun create(instance: KidsHomeFragment):
          AndroidInjector<KidsHomeFragment> {
        checkNotNull(instance)
        return KidsHomeFragmentSubcomponentImpl(appComponent)
      }
    }

    class GeneralFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent.Factory {
      override fun create(instance: GeneralFragment):
          AndroidInjector<GeneralFragment> {
        checkNotNull(instance)
        // GeneralFragment is the only non-Watching screen in the mvvm package whose subcomponent
        // receives its instance.
        return GeneralFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SplashFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
      override fun create(instance: SplashFragment):
          AndroidInjector<SplashFragment> {
        checkNotNull(instance)
        return SplashFragmentSubcomponentImpl(appComponent)
      }
    }

    /**
     * The activity's subcomponent gets only the parent, so nothing in it can bind the MainActivity
     * instance.
     */
    class MainActivitySubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindMainActivity.MainActivitySubcomponent.Factory {
      override fun create(instance: MainActivity):
          AndroidInjector<MainActivity> {
        checkNotNull(instance)
        // Every call builds a new subcomponent. Nothing is cached, so two calls for the same
        // activity give two separate injectors that share only appComponent.
        return MainActivitySubcomponentImpl(appComponent)
      }
    }

    /**
     * This factory implements a type from ServiceBuilderModule, not BuilderModule. Service
     * bindings are therefore declared apart from activity and fragment bindings, and both modules
     * must be installed for all factories to be reachable.
     */
    class RestoreDownloadServiceSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent.Factory {
      override fun create(instance: RestoreDownloadService):
          AndroidInjector<RestoreDownloadService> {
        checkNotNull(instance)
        // The service instance is checked but not forwarded, so its subcomponent sees only parent
        // bindings.
        return RestoreDownloadServiceSubcomponentImpl(appComponent)
      }
    }
}
