package com.belroro.di

import com.belroro.compose.auth.restore.RestorePasswordFragment
import com.belroro.compose.auth.united.UnitedAuthFragment
import com.belroro.compose.debug.DebugFragment
import com.belroro.compose.errors.force_update.ForceUpdateFragment
import com.belroro.compose.errors.pbo.PboErrorFragment
import com.belroro.compose.errors.rooted_device.RootedDeviceFragment
import com.belroro.compose.kids.create.KidsProfileCreateFragment
import com.belroro.compose.kids.errors.notfound.ContentErrorFragment
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsFragment
import com.belroro.compose.onboarding.OnBoardingFragment
import com.belroro.compose.payment.site.PaymentSiteFragment
import com.belroro.compose.purchase.PurchaseProductFragment
import com.belroro.compose.settings.account.control.SettingsAccountControlFragment
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragment
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragment
import com.belroro.compose.settings.kids.SettingsKidsFragment
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverFragment
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentFragment
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsFragment
import com.belroro.compose.video.broadcast.BroadcastCategoryFragment
import com.belroro.compose.video.collection.CollectionFragment
import com.belroro.dialogs.geo_error.GeoErrorDialogFragment
import com.belroro.dialogs.pincode.PinCodeDialogFragment
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder
import com.belroro.mvvm.main.trailers.TrailersActivityFragment
import com.belroro.mvvm.payment.payture.PaytureFormFragment
import com.belroro.mvvm.player.PlayerActivity
import com.belroro.mvvm.player.settings.PlayerSettingsFragment
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesFragment
import com.belroro.mvvm.player.valvoro.PlayerValvoroActivity
import com.belroro.mvvm.video.VideoInfoFragment
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragment
import com.belroro.services.FcmService
import com.belroro.widget.GeoErrorView
import com.belroro.widget.HboProductView
import com.belroro.widget.InternetProblemView
import com.belroro.widget.RatingView

import dagger.android.AndroidInjector
import dagger.internal.DaggerGenerated

/**
 * Holds one factory per injectable Android type. Each create call builds a new subcomponent, so
 * anything scoped to a subcomponent lives only as long as the single instance it was created for.
 */
@DaggerGenerated
class DaggerAppComponent {

    /**
     * Keeps the parent graph so the subcomponent can resolve app-wide bindings. Every subcomponent
     * this factory builds shares that same parent reference.
     */
    class GeoErrorDialogFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        DialogBuilderModule_BindGeoErrorDialogFragment.GeoErrorDialogFragmentSubcomponent.Factory {
        override fun create(dialog: GeoErrorDialogFragment): AndroidInjector<GeoErrorDialogFragment> {
            // A null instance fails here with IllegalStateException before any subcomponent is
            // built. Every create in this class opens with the same guard.
            checkNotNull(
                dialog,
                {})
            // The dialog itself is not passed on. The subcomponent gets only the parent graph, so
            // none of its bindings can be built from this dialog instance.
            return GeoErrorDialogFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PinCodeDialogFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        DialogBuilderModule_BindPinCodeDialogFragment.PinCodeDialogFragmentSubcomponent.Factory {
        override fun create(dialog: PinCodeDialogFragment): AndroidInjector<PinCodeDialogFragment> {
            checkNotNull(
                dialog,
                {})
            return PinCodeDialogFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Unlike most factories here, this one holds no parent graph, so the service's subcomponent
     * has no route to app-level bindings. Giving it such a dependency means passing
     * AppComponentImpl through this constructor and into the subcomponent.
     */
    class FcmServiceSubcomponentFactory :
        FlavorServiceModule_BindFcmService.FcmServiceSubcomponent.Factory {
        override fun create(service: FcmService): AndroidInjector<FcmService> {
            checkNotNull(
                service,
                {})
            // Both the service and the parent graph are left out, so this subcomponent is built
            // from nothing outside itself.
            return FcmServiceSubcomponentImpl()
        }
    }

    /**
     * Same shape as the service factory: no parent graph is held, and the holder instance is not
     * passed on.
     */
    class GeneralTrailersHolderSubcomponentFactory :
        ViewHoldersModule_BindGeneralTrailersHolder.GeneralTrailersHolderSubcomponent.Factory {
        override fun create(holder: GeneralTrailersHolder): AndroidInjector<GeneralTrailersHolder> {
            checkNotNull(
                holder,
                {})
            return GeneralTrailersHolderSubcomponentImpl()
        }
    }

    /**
     * This and the three view factories after it keep the parent graph but drop the view. Views
     * therefore get only app-level dependencies, never ones built from the view itself.
     */
    class HboProductViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindHboProductView.HboProductViewSubcomponent.Factory {
        override fun create(view: HboProductView): AndroidInjector<HboProductView> {
            checkNotNull(
                view,
                {})
            return HboProductViewSubcomponentImpl(appComponentImpl)
        }
    }

    class InternetProblemViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindInternetProblemView.InternetProblemViewSubcomponent.Factory {
        override fun create(view: InternetProblemView): AndroidInjector<InternetProblemView> {
            checkNotNull(
                view,
                {})
            return InternetProblemViewSubcomponentImpl(appComponentImpl)
        }
    }

    class RatingViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindRatingView.RatingViewSubcomponent.Factory {
        override fun create(view: RatingView): AndroidInjector<RatingView> {
            checkNotNull(
                view,
                {})
            return RatingViewSubcomponentImpl(appComponentImpl)
        }
    }

    class GeoErrorViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindGeoErrorView.GeoErrorViewSubcomponent.Factory {
        override fun create(view: GeoErrorView): AndroidInjector<GeoErrorView> {
            checkNotNull(
                view,
                {})
            return GeoErrorViewSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Only this auth screen is bound through AuthBuilderModule. UnitedAuthFragment is bound
     * through BuilderModule, so the two auth screens sit under different modules.
     */
    class RestorePasswordFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        AuthBuilderModule_BindRestorePasswordFragment.RestorePasswordFragmentSubcomponent.Factory {
        override fun create(fragment: RestorePasswordFragment): AndroidInjector<RestorePasswordFragment> {
            checkNotNull(
                fragment,
                {})
            return RestorePasswordFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PlayerValvoroActivitySubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerValvoroActivity.PlayerValvoroActivitySubcomponent.Factory {
        override fun create(activity: PlayerValvoroActivity): AndroidInjector<PlayerValvoroActivity> {
            checkNotNull(
                activity,
                {})
            // The valvoro activity is not passed on, unlike PlayerActivity below. Its subcomponent
            // cannot build anything from the activity instance.
            return PlayerValvoroActivitySubcomponentImpl(appComponentImpl)
        }
    }

    class PlayerSettingsSubtitlesFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerSettingsSubtitlesFragment.PlayerSettingsSubtitlesFragmentSubcomponent.Factory {
        override fun create(fragment: PlayerSettingsSubtitlesFragment): AndroidInjector<PlayerSettingsSubtitlesFragment> {
            checkNotNull(
                fragment,
                {})
            // The fragment is passed on, unlike in most factories here, so this subcomponent can
            // build bindings from the fragment instance. Dropping the argument breaks any binding
            // that relies on it.
            return PlayerSettingsSubtitlesFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class PlayerSettingsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerSettingsFragment.PlayerSettingsFragmentSubcomponent.Factory {
        override fun create(fragment: PlayerSettingsFragment): AndroidInjector<PlayerSettingsFragment> {
            checkNotNull(
                fragment,
                {})
            // As with the subtitles screen, the fragment is passed on to its subcomponent.
            return PlayerSettingsFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class PlayerActivitySubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerActivity.PlayerActivitySubcomponent.Factory {
        override fun create(activity: PlayerActivity): AndroidInjector<PlayerActivity> {
            checkNotNull(
                activity,
                {})
            // Only this player activity's subcomponent receives its activity instance;
            // PlayerValvoroActivity's factory drops it.
            return PlayerActivitySubcomponentImpl(appComponentImpl, activity)
        }
    }

    /**
     * The module name differs from the fragment class. The Factory supertype and the create
     * parameter, not the name, decide that this serves BroadcastCategoryFragment, so a rename must
     * keep the two paired.
     */
    class BroadcastCategoryFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindContentBroadcastFragment.BroadcastCategoryFragmentSubcomponent.Factory {
        override fun create(fragment: BroadcastCategoryFragment): AndroidInjector<BroadcastCategoryFragment> {
            checkNotNull(
                fragment,
                {})
            return BroadcastCategoryFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Bound through the ContentUnavailable module, yet it serves ContentErrorFragment. The pairing
     * comes from the Factory supertype, not the name.
     */
    class ContentErrorFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindContentUnavailableFragment.ContentErrorFragmentSubcomponent.Factory {
        override fun create(fragment: ContentErrorFragment): AndroidInjector<ContentErrorFragment> {
            checkNotNull(
                fragment,
                {})
            return ContentErrorFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsKidsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsKidsFragment.SettingsKidsFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsKidsFragment): AndroidInjector<SettingsKidsFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsKidsFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class UnavailableForKidsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindUnavailableForKidsFragment.UnavailableForKidsFragmentSubcomponent.Factory {
        override fun create(fragment: UnavailableForKidsFragment): AndroidInjector<UnavailableForKidsFragment> {
            checkNotNull(
                fragment,
                {})
            return UnavailableForKidsFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class KidsProfileCreateFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindKidsProfileCreateFragment.KidsProfileCreateFragmentSubcomponent.Factory {
        override fun create(fragment: KidsProfileCreateFragment): AndroidInjector<KidsProfileCreateFragment> {
            checkNotNull(
                fragment,
                {})
            return KidsProfileCreateFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class DebugFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindDebugFragment.DebugFragmentSubcomponent.Factory {
        override fun create(fragment: DebugFragment): AndroidInjector<DebugFragment> {
            checkNotNull(
                fragment,
                {})
            return DebugFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PurchaseProductFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindPurchaseProductFragment.PurchaseProductFragmentSubcomponent.Factory {
        override fun create(fragment: PurchaseProductFragment): AndroidInjector<PurchaseProductFragment> {
            checkNotNull(
                fragment,
                {})
            return PurchaseProductFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class TrailersActivityFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindTrailersActivityFragment.TrailersActivityFragmentSubcomponent.Factory {
        override fun create(fragment: TrailersActivityFragment): AndroidInjector<TrailersActivityFragment> {
            checkNotNull(
                fragment,
                {})
            return TrailersActivityFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * The module says UniversalAuthFlow while the fragment is UnitedAuthFragment. The Factory
     * supertype keeps them paired.
     */
    class UnitedAuthFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindUniversalAuthFlowFragment.UnitedAuthFragmentSubcomponent.Factory {
        override fun create(fragment: UnitedAuthFragment): AndroidInjector<UnitedAuthFragment> {
            checkNotNull(
                fragment,
                {})
            return UnitedAuthFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsAccountControlFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsAccountControlFragment.SettingsAccountControlFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsAccountControlFragment): AndroidInjector<SettingsAccountControlFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsAccountControlFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsPinCodeFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPinCodeFragment.SettingsPinCodeFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPinCodeFragment): AndroidInjector<SettingsPinCodeFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPinCodeFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsParentControlFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsParentControlFragment.SettingsParentControlFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsParentControlFragment): AndroidInjector<SettingsParentControlFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsParentControlFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class ForceUpdateFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindForceUpdateFragment.ForceUpdateFragmentSubcomponent.Factory {
        override fun create(fragment: ForceUpdateFragment): AndroidInjector<ForceUpdateFragment> {
            checkNotNull(
                fragment,
                {})
            return ForceUpdateFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PaytureFormFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindPaytureFormFragment.PaytureFormFragmentSubcomponent.Factory {
        override fun create(fragment: PaytureFormFragment): AndroidInjector<PaytureFormFragment> {
            checkNotNull(
                fragment,
                {})
            return PaytureFormFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * The GooglePayUnavailable module serves PaymentSiteFragment. Any rename has to keep the
     * module's subcomponent type and this create parameter in step.
     */
    class PaymentSiteFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindGooglePayUnavailableFragment.PaymentSiteFragmentSubcomponent.Factory {
        override fun create(fragment: PaymentSiteFragment): AndroidInjector<PaymentSiteFragment> {
            checkNotNull(
                fragment,
                {})
            return PaymentSiteFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class WatchingPurchasesFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindWatchingPurchasesFragment.WatchingPurchasesFragmentSubcomponent.Factory {
        override fun create(fragment: WatchingPurchasesFragment): AndroidInjector<WatchingPurchasesFragment> {
            checkNotNull(
                fragment,
                {})
            // Outside the player screens, this factory and the two video ones below are the only
            // ones that pass their fragment to the subcomponent.
            return WatchingPurchasesFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class RootedDeviceFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindRootedDeviceFragment.RootedDeviceFragmentSubcomponent.Factory {
        override fun create(fragment: RootedDeviceFragment): AndroidInjector<RootedDeviceFragment> {
            checkNotNull(
                fragment,
                {})
            return RootedDeviceFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PboErrorFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindPboErrorFragment.PboErrorFragmentSubcomponent.Factory {
        override fun create(fragment: PboErrorFragment): AndroidInjector<PboErrorFragment> {
            checkNotNull(
                fragment,
                {})
            return PboErrorFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class OnBoardingFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindOnboardingFragment.OnBoardingFragmentSubcomponent.Factory {
        override fun create(fragment: OnBoardingFragment): AndroidInjector<OnBoardingFragment> {
            checkNotNull(
                fragment,
                {})
            return OnBoardingFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class CollectionFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindCollectionFragment.CollectionFragmentSubcomponent.Factory {
        override fun create(fragment: CollectionFragment): AndroidInjector<CollectionFragment> {
            checkNotNull(
                fragment,
                {})
            return CollectionFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class VideoSeasonsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindVideoSeasonsFragment.VideoSeasonsFragmentSubcomponent.Factory {
        override fun create(fragment: VideoSeasonsFragment): AndroidInjector<VideoSeasonsFragment> {
            checkNotNull(
                fragment,
                {})
            // The seasons fragment is passed on, so its subcomponent can bind the fragment
            // instance.
            return VideoSeasonsFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class VideoInfoFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindVideoInfoFragment.VideoInfoFragmentSubcomponent.Factory {
        override fun create(fragment: VideoInfoFragment): AndroidInjector<VideoInfoFragment> {
            checkNotNull(
                fragment,
                {})
            // The info fragment is passed on as well. Removing it breaks whatever its subcomponent
            // builds from the fragment.
            return VideoInfoFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class SettingsPurchasesForeverFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPurchasesForeverFragment.SettingsPurchasesForeverFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPurchasesForeverFragment): AndroidInjector<SettingsPurchasesForeverFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPurchasesForeverFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsPurchasesRentFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPurchasesRentFragment.SettingsPurchasesRentFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPurchasesRentFragment): AndroidInjector<SettingsPurchasesRentFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPurchasesRentFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsPurchasesSubsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPurchasesSubsFragment.SettingsPurchasesSubsFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPurchasesSubsFragment): AndroidInjector<SettingsPurchasesSubsFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPurchasesSubsFragmentSubcomponentImpl(appComponentImpl)
        }
    }
}
