/*
 * Declares the application's Dagger component tree: SingletonC is the root, with ServiceC and
 * ActivityRetainedC below it, ActivityC and ViewModelC below ActivityRetainedC, FragmentC and
 * ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent reaches a child only
 * through a builder module that names the child in subcomponents and binds the child's Builder to
 * Hilt's matching builder interface, which is what Hilt's component managers request. Each
 * component's modules add bindings, and its injector and entry-point interfaces decide what it can
 * inject and what outside code may pull from it. A child sees its ancestors' bindings, and each
 * scope caches instances for one component's lifetime.
 */
package com.belroro;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import com.belroro.apprestart.HiltWrapper_AppRestartModule;
import com.belroro.di.ActivityBindsRouterModule;
import com.belroro.di.BillingStrategyModule;
import com.belroro.di.BindEventsModule;
import com.belroro.di.BindsFlavorCommonModule;
import com.belroro.di.BindsRouterModule;
import com.belroro.di.BindsUtilityModule;
import com.belroro.di.DaoModule;
import com.belroro.di.DownloadModule;
import com.belroro.di.FeedBackModule;
import com.belroro.di.NetworkApiModule;
import com.belroro.di.NetworkServiceModule;
import com.belroro.di.PlayerSettingsFactoryEntryPoint;
import com.belroro.di.PlayerSettingsSubtitlesFactoryEntryPoint;
import com.belroro.di.ProvideEventsModule;
import com.belroro.di.ProvidesFlavorCommonModule;
import com.belroro.di.ProvidesRouterModule;
import com.belroro.di.ProvidesUtilityModule;
import com.belroro.di.RepositoriesModule;
import com.belroro.di.RouterModule;
import com.belroro.di.moshi.MoshiConfigModule;
import com.belroro.di.navigation.NavigationModule;
import com.belroro.di.navigation.PlayerNavigationModule;
import com.belroro.di.navigation.SettingsNavigationModule;
import com.belroro.workers.ConsumeDownloadWorker_HiltModule;
import com.belroro.workers.DownloadStateWorker_HiltModule;
import com.belroro.workers.DownloadWorker_HiltModule;
import com.belroro.workers.NotificationWorker_HiltModule;
import com.belroro.workers.SyncDownloadsWorker_HiltModule;
import com.belroro.compose.main.MainActivity_GeneratedInjector;
import com.belroro.compose.player.PlayerActivity_GeneratedInjector;
import com.belroro.services.FcmService_GeneratedInjector;
import com.belroro.services.RestoreDownloadService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Only a namespace with no members of its own; Dagger reads the nested types. Hilt_AppDelegate
 * builds the root through DaggerAppDelegate_HiltComponents_SingletonC, whose name Dagger forms
 * from this outer class and SingletonC, so renaming either one renames that builder class too.
 */
public final class AppDelegate_HiltComponents {
  /**
   * SingletonC lists this module, which makes ServiceC a direct child of SingletonC.
   * DisableInstallInCheck lets the module stand without an InstallIn annotation because SingletonC
   * names it directly. Every builder module below follows the same one-module-per-child pattern.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, which SingletonC hands out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint. ServiceComponentManager then
     * builds a separate ServiceC for each service instance, so ServiceScoped objects are cached
     * per service. As a Binds method it needs no body and creates no module instance.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC includes this module, so ActivityRetainedC is a direct child of the singleton graph
   * and sees every singleton binding. ActivityC and ViewModelC both hang below it, which is how
   * they can share the same ActivityRetainedScoped instances.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Exposed through SingletonC's ActivityRetainedComponentBuilderEntryPoint. Hilt keeps the
     * resulting ActivityRetainedC across configuration changes, so ActivityRetainedScoped objects
     * outlive each ActivityC that is rebuilt with a recreated activity.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, not SingletonC, so an ActivityC can only be built from a
   * retained component. It inherits that component's bindings, including the ViewModel keys from
   * the KeyModules installed there.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint. ActivityComponentManager then
     * builds one ActivityC per activity instance and binds that activity into it.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC also lists this module, so ViewModelC is a sibling of ActivityC rather than
   * its child. ViewModel dependencies can therefore use retained and singleton bindings but no
   * binding that exists only in ActivityC or below it.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds a new ViewModelC through this builder for each ViewModel it
     * creates. ViewModelScoped objects are therefore shared only inside that one ViewModel's
     * graph.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC includes this module, so a view entry point gets a ViewC whose graph holds activity,
   * retained and singleton bindings but nothing from FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Handed out through ActivityC's ViewComponentManager.ViewComponentBuilderEntryPoint.
     * ViewComponentManager uses it to build a ViewC for a single view instance.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC includes this module, so each FragmentC inherits the activity's bindings, including
   * the default ViewModel factories from HiltWrapper_DefaultViewModelFactories_ActivityModule.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder from ActivityC through
     * FragmentComponentBuilderEntryPoint and builds one FragmentC per fragment instance.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only FragmentC includes this module, which makes ViewWithFragmentC the deepest component.
   * Views built in it can see fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Handed out by FragmentC through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. ViewComponentManager uses
     * it for views that need fragment-level bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component. Hilt_AppDelegate's component supplier builds it with an
   * ApplicationContextModule around the application object. Every Singleton binding is cached here
   * and shared by all descendants. Its module list carries the app-wide bindings, the worker
   * modules behind the HiltWorkerFactory injected into AppDelegate, and the builder modules for
   * its two children. Its interfaces let AppDelegate be injected, let Hilt's managers reach the
   * ActivityRetainedC and ServiceC builders, and let outside code pull the two player settings
   * factories. RetentionUserTariffView.Injector sits here rather than in ActivityC, so that view
   * can receive only bindings from this singleton graph.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HiltWrapper_AppRestartModule.class,
          ActivityBindsRouterModule.class,
          BillingStrategyModule.class,
          BindEventsModule.class,
          BindsFlavorCommonModule.class,
          BindsRouterModule.class,
          DaoModule.class,
          DownloadModule.class,
          FeedBackModule.class,
          NetworkApiModule.class,
          NetworkServiceModule.class,
          ProvideEventsModule.class,
          ProvidesFlavorCommonModule.class,
          ProvidesRouterModule.class,
          ProvidesUtilityModule.class,
          RepositoriesModule.class,
          RouterModule.class,
          MoshiConfigModule.class,
          NavigationModule.class,
          PlayerNavigationModule.class,
          SettingsNavigationModule.class,
          ConsumeDownloadWorker_HiltModule.class,
          DownloadStateWorker_HiltModule.class,
          DownloadWorker_HiltModule.class,
          NotificationWorker_HiltModule.class,
          SyncDownloadsWorker_HiltModule.class
      }
  )
  @javax.inject.Singleton
  public abstract static class SingletonC implements AppDelegate_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      PlayerSettingsFactoryEntryPoint,
      PlayerSettingsSubtitlesFactoryEntryPoint,
      com.belroro.widget.retention.RetentionUserTariffView.Injector {
  }

  /**
   * Injects FcmService and RestoreDownloadService. It adds no modules, so those services receive
   * singleton bindings plus any ServiceScoped types cached here. It includes no builder module, so
   * no component can be built beneath it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      FcmService_GeneratedInjector,
      RestoreDownloadService_GeneratedInjector,
      GeneratedComponent {
    /**
     * Declares nothing beyond ServiceComponentBuilder. Callers therefore use it only through that
     * interface, which is the type ServiceCBuilderModule binds it to.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds what must outlive a single activity instance: ActivityRetainedScoped objects, the
   * retained lifecycle, and the bindings from HiltWrapper_ActivitySavedStateHandleModule. Each
   * Hilt ViewModel's KeyModule is installed here, while its BindsModule is installed in
   * ViewModelC. HiltViewModelFactory checks a ViewModel class against these keys before asking a
   * new ViewModelC for the instance, so a new ViewModel must be added to both lists.
   * ActivityRetainedLifecycleEntryPoint lets code outside the graph reach the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          com.belroro.dialogs.DialogHostViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.account.NoAccountViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.auth.restore.RestorePasswordViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.auth.united.UnitedAuthViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.CatalogueViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.tv.CatalogueTvViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.catalogue.video.CatalogueVideoViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.debug.DebugViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.errors.force_update.ForceUpdateViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.errors.pbo.PboErrorViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.errors.rooted_device.RootedDeviceViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.general.GeneralViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.kids.banner.KidsBannerLineViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.kids.banner.KidsBannerViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.kids.create.KidsProfileCreateViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.kids.errors.notfound.ContentErrorViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.kids.errors.unavailable.UnavailableForKidsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.kids.home.KidsHomeViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.main.MainViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.onboarding.OnBoardingViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.payment.payture.PaytureFormViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.payment.site.PaymentSiteViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.player.PlayerViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.player.settings.PlayerSettingsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.player.settings.speed.PlayerSettingsSpeedViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.player.settings.subtitles.PlayerSettingsSubtitlesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.purchase.PurchaseProductViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.search.SearchViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.SettingsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.account.SettingsAccountViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.account.control.SettingsAccountControlViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.account.parentcontrol.SettingsParentControlViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.bindtv.SettingsBindTvViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.bindtv.success.SettingsBindTvSuccessViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.devices.SettingsDevicesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.devices.change.SettingsDeviceChangeViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.downloads.SettingsDownloadsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.help.SettingsHelpViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.help.faq.SettingsHelpFaqViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.kids.ChangeProfileViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.kids.KidsProfilesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.legal.SettingsLegalViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.legal.content.SettingsLegalContentViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.profile.avatars.SettingsAvatarsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.purchases.SettingsPurchasesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.categoties.broadcast.ShowcaseLineItemBroadcastCategoryViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.categoties.category.ShowcaseLineItemCategoryViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.collection.ShowcaseLineItemCollectionViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategoryViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategoryViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.cw.ShowcaseLineContinueViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.showcases.lines.video.ShowcaseLineVideoBannerViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.splash.SplashViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.trailers.fullscreen.TrailersActivityViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.video.broadcast.BroadcastCategoryViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.video.collection.CollectionViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.video.season.SeasonsViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.video.title.TitleViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.watching.WatchingViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.watching.downloads.WatchingDownloadViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.watching.favourites.WatchingFavoritesViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.watching.history.WatchingHistoryViewModel_HiltModules.KeyModule.class,
          com.belroro.compose.watching.purchases.WatchingPurchasesViewModel_HiltModules.KeyModule.class,
          com.belroro.dialogs.pincode.PinCodeDialogViewModel_HiltModules.KeyModule.class,
          com.belroro.navigation.BaseScreenViewModel_HiltModules.KeyModule.class,
          com.belroro.navigation.stack.RootNavStackViewModel_HiltModules.KeyModule.class,
          com.belroro.navigation.tab.bottom.MultiTabViewModel_HiltModules.KeyModule.class,
          com.belroro.widget.compose.widget.ContentNotFoundViewModel_HiltModules.KeyModule.class,
          com.belroro.widget.compose.widget.GeoErrorViewModel_HiltModules.KeyModule.class,
          com.belroro.widget.compose.widget.InternetProblemViewModel_HiltModules.KeyModule.class,
          com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Callers use this builder only as ActivityRetainedComponentBuilder, so any input the retained
    // component needs has to be set through that interface before build.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects TaskLauncher, MainActivity and PlayerActivity and supplies the default ViewModel factories. It also
   * exposes the ViewModelC creator used by HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          BindsUtilityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      MainActivity_GeneratedInjector,
      PlayerActivity_GeneratedInjector,
      TaskLauncher_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      com.belroro.widget.ContentNotFoundView.Injector,
      com.belroro.widget.GeoErrorView.Injector,
      com.belroro.widget.HboProductView.Injector,
      com.belroro.widget.InternetProblemView.Injector,
      com.belroro.widget.MultiSubscriptionView.Injector,
      com.belroro.widget.banner.BannerTimerItemView.Injector,
      GeneratedComponent {
    // ActivityComponentManager reaches this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint and binds the current activity into each new ActivityC,
    // so ActivityScoped objects are recreated along with the activity. Bindings from
    // BindsUtilityModule exist only from ActivityC downward, unlike those from
    // ProvidesUtilityModule in SingletonC. The widget Injector interfaces on ActivityC give those
    // custom views activity-level bindings, which RetentionUserTariffView, injected from
    // SingletonC, cannot receive.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built afresh for each Hilt ViewModel. HiltViewModelFactory.ViewModelFactoriesEntryPoint reads
   * the ViewModel providers that the BindsModules listed here contribute. ViewModelScoped objects
   * are therefore shared only among the dependencies of one ViewModel. Because ViewModelC is a
   * child of ActivityRetainedC and not of ActivityC, no ViewModel dependency can come from
   * ActivityC, FragmentC or the view components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          com.belroro.dialogs.DialogHostViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.account.NoAccountViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.auth.restore.RestorePasswordViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.auth.united.UnitedAuthViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.CatalogueViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.tv.CatalogueTvViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.catalogue.video.CatalogueVideoViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.debug.DebugViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.errors.force_update.ForceUpdateViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.errors.pbo.PboErrorViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.errors.rooted_device.RootedDeviceViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.general.GeneralViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.kids.banner.KidsBannerLineViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.kids.banner.KidsBannerViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.kids.create.KidsProfileCreateViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.kids.errors.notfound.ContentErrorViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.kids.errors.unavailable.UnavailableForKidsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.kids.home.KidsHomeViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.main.MainViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.onboarding.OnBoardingViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.payment.payture.PaytureFormViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.payment.site.PaymentSiteViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.player.PlayerViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.player.settings.PlayerSettingsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.player.settings.speed.PlayerSettingsSpeedViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.player.settings.subtitles.PlayerSettingsSubtitlesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.purchase.PurchaseProductViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.search.SearchViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.SettingsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.account.SettingsAccountViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.account.control.SettingsAccountControlViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.account.parentcontrol.SettingsParentControlViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.bindtv.SettingsBindTvViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.bindtv.success.SettingsBindTvSuccessViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.devices.SettingsDevicesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.devices.change.SettingsDeviceChangeViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.downloads.SettingsDownloadsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.help.SettingsHelpViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.help.faq.SettingsHelpFaqViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.kids.ChangeProfileViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.kids.KidsProfilesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.legal.SettingsLegalViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.legal.content.SettingsLegalContentViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.profile.avatars.SettingsAvatarsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.purchases.SettingsPurchasesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.categoties.broadcast.ShowcaseLineItemBroadcastCategoryViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.categoties.category.ShowcaseLineItemCategoryViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.collection.ShowcaseLineItemCollectionViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategoryViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategoryViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.cw.ShowcaseLineContinueViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.showcases.lines.video.ShowcaseLineVideoBannerViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.splash.SplashViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.trailers.fullscreen.TrailersActivityViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.video.broadcast.BroadcastCategoryViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.video.collection.CollectionViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.video.season.SeasonsViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.video.title.TitleViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.watching.WatchingViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.watching.downloads.WatchingDownloadViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.watching.favourites.WatchingFavoritesViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.watching.history.WatchingHistoryViewModel_HiltModules.BindsModule.class,
          com.belroro.compose.watching.purchases.WatchingPurchasesViewModel_HiltModules.BindsModule.class,
          com.belroro.dialogs.pincode.PinCodeDialogViewModel_HiltModules.BindsModule.class,
          com.belroro.navigation.BaseScreenViewModel_HiltModules.BindsModule.class,
          com.belroro.navigation.stack.RootNavStackViewModel_HiltModules.BindsModule.class,
          com.belroro.navigation.tab.bottom.MultiTabViewModel_HiltModules.BindsModule.class,
          com.belroro.widget.compose.widget.ContentNotFoundViewModel_HiltModules.BindsModule.class,
          com.belroro.widget.compose.widget.GeoErrorViewModel_HiltModules.BindsModule.class,
          com.belroro.widget.compose.widget.InternetProblemViewModel_HiltModules.BindsModule.class,
          com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's factory gives this builder, through ViewModelComponentBuilder, the ViewModel's
    // SavedStateHandle and lifecycle before build. That is how a dependency inside ViewModelC can
    // request the SavedStateHandle of its own ViewModel.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules and no injectors of its own. A view built from ActivityC sees activity,
   * retained and singleton bindings, plus any ViewScoped types cached per view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained as ViewComponentBuilder, which receives the view instance before build, so one
     * ViewC serves one view.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, with one instance per fragment.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the ViewModel factory setup that
   * activities get through ActivityC. The ViewWithFragmentC builder entry point lets views inside
   * the fragment be built beneath this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained as FragmentComponentBuilder, which receives the fragment instance before build.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares the ViewScoped annotation with ViewC but lives in the fragment branch. Each component
   * keeps its own cache, so a ViewScoped type used in both branches yields separate instances.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained as ViewWithFragmentComponentBuilder, which receives the view instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
