/*
 * Assembles MainRouterImpl for Dagger from twenty dependencies: the application Context, an
 * ActivityRouter, the root StackScreen, three multi-tab NavModels, ten per-tab StackScreens, and
 * four services (AccountManager, CatalogueScreensResolver, DialogResolver, DeviceRepository).
 * create() stores the twenty providers in fields. get() resolves all of them and forwards the
 * values by position to newInstance(), which calls the constructor. No scope is recorded, so the
 * factory builds a new router on every get() call. Whether the tabs and stacks it receives are
 * shared objects depends on each Provider.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata lists two qualifiers used on the constructor: ApplicationContext and Named. Named
 * is needed because Dagger can tell eleven StackScreens or three NavModels of one type apart only
 * by qualifier.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class MainRouterImpl_Factory implements Factory<MainRouterImpl> {
  // Context is the only Context-typed parameter in this class, so the ApplicationContext qualifier
  // in the metadata can only belong to it.
  private final Provider<android.content.Context> contextProvider;

  // Resolved second in get(). The player router factory asks for the same ActivityRouter type.
  private final Provider<com.belroro.router.ActivityRouter> activityRouterProvider;

  // The root stack is one of eleven StackScreen providers in this class, and only its field and
  // parameter position separate it from the tab stacks.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider;

  // First of three providers with the identical NavModel<MultiScreenState, MultiScreenAction>
  // type: the default, kids and profiles multi-tab models. Because the types match, swapping two
  // of them in create() still compiles and hands the router the wrong model.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider;

  // Kids multi-tab model, second of the three same-typed NavModels, so it must stay in parameter
  // slot five.
  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider;

  private final Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> profilesMultiTabNavigationProvider;

  // Ten tab stacks follow. Six are default tabs (general, catalogue, search, watching, settings,
  // settings profiles) and four are kids tabs (home, search, watching, settings). Their order must
  // match the constructor's parameter order exactly, as each is passed by position.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> generalTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> catalogueTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> searchTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> watchingTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsProfilesTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsHomeTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsSearchTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsWatchingTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider;

  // The last four providers are services, each of a distinct type, so a mix-up among them fails to
  // compile.
  private final Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider;

  // CatalogueScreensResolver and DialogResolver are passed on unchanged, and this factory never
  // calls them.
  private final Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider;

  private final Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider;

  // DeviceRepository is resolved last in get(), after every navigation object has been obtained.
  private final Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider;

  // Private, so create() is the only way to obtain a factory. Each argument is stored unresolved,
  // so building the factory creates no navigation object or service.
  private MainRouterImpl_Factory(Provider<android.content.Context> contextProvider, Provider<com.belroro.router.ActivityRouter> activityRouterProvider, Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> profilesMultiTabNavigationProvider, Provider<com.github.terrakok.modo.stack.StackScreen> generalTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> catalogueTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> searchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> watchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsProfilesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsHomeTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSearchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsWatchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.rootNavStackProvider = rootNavStackProvider;
    this.defaultMultiTabNavigationProvider = defaultMultiTabNavigationProvider;
    this.kidsMultiTabNavigationProvider = kidsMultiTabNavigationProvider;
    this.profilesMultiTabNavigationProvider = profilesMultiTabNavigationProvider;
    this.generalTabNavStackProvider = generalTabNavStackProvider;
    this.catalogueTabNavStackProvider = catalogueTabNavStackProvider;
    this.searchTabNavStackProvider = searchTabNavStackProvider;
    this.watchingTabNavStackProvider = watchingTabNavStackProvider;
    this.settingsTabNavStackProvider = settingsTabNavStackProvider;
    this.settingsProfilesTabNavStackProvider = settingsProfilesTabNavStackProvider;
    this.kidsHomeTabNavStackProvider = kidsHomeTabNavStackProvider;
    this.kidsSearchTabNavStackProvider = kidsSearchTabNavStackProvider;
    this.kidsWatchingTabNavStackProvider = kidsWatchingTabNavStackProvider;
    this.kidsSettingsTabNavStackProvider = kidsSettingsTabNavStackProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.catalogueScreensResolverProvider = catalogueScreensResolverProvider;
    this.dialogResolverProvider = dialogResolverProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public MainRouterImpl get() {
    // Java evaluates arguments left to right, so providers are called in field order, Context
    // first and DeviceRepository last. If one of them throws, the later ones are never called and
    // no router is built.
    return newInstance(contextProvider.get(), activityRouterProvider.get(), rootNavStackProvider.get(), defaultMultiTabNavigationProvider.get(), kidsMultiTabNavigationProvider.get(), profilesMultiTabNavigationProvider.get(), generalTabNavStackProvider.get(), catalogueTabNavStackProvider.get(), searchTabNavStackProvider.get(), watchingTabNavStackProvider.get(), settingsTabNavStackProvider.get(), settingsProfilesTabNavStackProvider.get(), kidsHomeTabNavStackProvider.get(), kidsSearchTabNavStackProvider.get(), kidsWatchingTabNavStackProvider.get(), kidsSettingsTabNavStackProvider.get(), accountManagerProvider.get(), catalogueScreensResolverProvider.get(), dialogResolverProvider.get(), deviceRepositoryProvider.get());
  }

  // Takes the same twenty providers in the constructor's order, and arguments are matched only by
  // position. For example, the 7th is the general tab stack and the 16th the kids settings stack.
  public static MainRouterImpl_Factory create(Provider<android.content.Context> contextProvider, Provider<com.belroro.router.ActivityRouter> activityRouterProvider, Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> defaultMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> kidsMultiTabNavigationProvider, Provider<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> profilesMultiTabNavigationProvider, Provider<com.github.terrakok.modo.stack.StackScreen> generalTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> catalogueTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> searchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> watchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsProfilesTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsHomeTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSearchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsWatchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> kidsSettingsTabNavStackProvider, Provider<com.belroro.managers.auth.AccountManager> accountManagerProvider, Provider<com.belroro.compose.catalogue.CatalogueScreensResolver> catalogueScreensResolverProvider, Provider<com.belroro.dialogs.DialogResolver> dialogResolverProvider, Provider<com.belroro.repositories.device.DeviceRepository> deviceRepositoryProvider) {
    return new MainRouterImpl_Factory(contextProvider, activityRouterProvider, rootNavStackProvider, defaultMultiTabNavigationProvider, kidsMultiTabNavigationProvider, profilesMultiTabNavigationProvider, generalTabNavStackProvider, catalogueTabNavStackProvider, searchTabNavStackProvider, watchingTabNavStackProvider, settingsTabNavStackProvider, settingsProfilesTabNavStackProvider, kidsHomeTabNavStackProvider, kidsSearchTabNavStackProvider, kidsWatchingTabNavStackProvider, kidsSettingsTabNavStackProvider, accountManagerProvider, catalogueScreensResolverProvider, dialogResolverProvider, deviceRepositoryProvider);
  }

  // Takes already-resolved values in the same twenty-slot order and calls the constructor
  // directly, so code that holds these objects can build a router without providers. The count is
  // 1 Context + 1 ActivityRouter + 11 StackScreens + 3 NavModels + 4 services = 20 parameters.
  public static MainRouterImpl newInstance(android.content.Context context, com.belroro.router.ActivityRouter activityRouter, com.github.terrakok.modo.stack.StackScreen rootNavStack, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> defaultMultiTabNavigation, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> kidsMultiTabNavigation, com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> profilesMultiTabNavigation, com.github.terrakok.modo.stack.StackScreen generalTabNavStack, com.github.terrakok.modo.stack.StackScreen catalogueTabNavStack, com.github.terrakok.modo.stack.StackScreen searchTabNavStack, com.github.terrakok.modo.stack.StackScreen watchingTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsProfilesTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsHomeTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsSearchTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsWatchingTabNavStack, com.github.terrakok.modo.stack.StackScreen kidsSettingsTabNavStack, com.belroro.managers.auth.AccountManager accountManager, com.belroro.compose.catalogue.CatalogueScreensResolver catalogueScreensResolver, com.belroro.dialogs.DialogResolver dialogResolver, com.belroro.repositories.device.DeviceRepository deviceRepository) {
    // Passes every argument straight through in the order received, with no null check or
    // reordering.
    return new MainRouterImpl(context, activityRouter, rootNavStack, defaultMultiTabNavigation, kidsMultiTabNavigation, profilesMultiTabNavigation, generalTabNavStack, catalogueTabNavStack, searchTabNavStack, watchingTabNavStack, settingsTabNavStack, settingsProfilesTabNavStack, kidsHomeTabNavStack, kidsSearchTabNavStack, kidsWatchingTabNavStack, kidsSettingsTabNavStack, accountManager, catalogueScreensResolver, dialogResolver, deviceRepository);
  }
}
