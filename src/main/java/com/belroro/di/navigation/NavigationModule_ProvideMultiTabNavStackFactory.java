/*
 * Assembles the main multi-tab navigation model from five tab stacks. Each get() asks the general,
 * search, catalogue, watching and settings providers for their StackScreens, in that order, and
 * hands them to NavigationModule, which returns a NavModel over MultiScreenState and
 * MultiScreenAction. Because the factory holds providers rather than values, the stacks are looked
 * up again on every call. A null model from the module becomes a NullPointerException.
 */
package com.belroro.di.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class NavigationModule_ProvideMultiTabNavStackFactory implements Factory<com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction>> {
  private final NavigationModule module;

  // The five providers all yield StackScreen and are told apart only by position; unlike the kids
  // variant, which takes four, this one also takes a catalogue stack.
  private final Provider<com.github.terrakok.modo.stack.StackScreen> generalTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> searchTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> catalogueTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> watchingTabNavStackProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> settingsTabNavStackProvider;

  private NavigationModule_ProvideMultiTabNavStackFactory(NavigationModule module, Provider<com.github.terrakok.modo.stack.StackScreen> generalTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> searchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> catalogueTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> watchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsTabNavStackProvider) {
    this.module = module;
    this.generalTabNavStackProvider = generalTabNavStackProvider;
    this.searchTabNavStackProvider = searchTabNavStackProvider;
    this.catalogueTabNavStackProvider = catalogueTabNavStackProvider;
    this.watchingTabNavStackProvider = watchingTabNavStackProvider;
    this.settingsTabNavStackProvider = settingsTabNavStackProvider;
  }

  @Override
  public com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> get() {
    // Arguments are evaluated left to right, so general is resolved first and settings last; an
    // exception from one provider stops the rest from being asked.
    return provideMultiTabNavStack(module, generalTabNavStackProvider.get(), searchTabNavStackProvider.get(), catalogueTabNavStackProvider.get(), watchingTabNavStackProvider.get(), settingsTabNavStackProvider.get());
  }

  // Parameter order is the wiring: the third provider becomes the catalogue tab and the fifth the
  // settings tab. Swapping two still compiles because every type is StackScreen, but the tabs
  // would then show the wrong stacks.
  public static NavigationModule_ProvideMultiTabNavStackFactory create(NavigationModule module, Provider<com.github.terrakok.modo.stack.StackScreen> generalTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> searchTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> catalogueTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> watchingTabNavStackProvider, Provider<com.github.terrakok.modo.stack.StackScreen> settingsTabNavStackProvider) {
    return new NavigationModule_ProvideMultiTabNavStackFactory(module, generalTabNavStackProvider, searchTabNavStackProvider, catalogueTabNavStackProvider, watchingTabNavStackProvider, settingsTabNavStackProvider);
  }

  public static com.github.terrakok.modo.NavModel<com.github.terrakok.modo.multiscreen.MultiScreenState, com.github.terrakok.modo.multiscreen.MultiScreenAction> provideMultiTabNavStack(NavigationModule instance, com.github.terrakok.modo.stack.StackScreen generalTabNavStack, com.github.terrakok.modo.stack.StackScreen searchTabNavStack, com.github.terrakok.modo.stack.StackScreen catalogueTabNavStack, com.github.terrakok.modo.stack.StackScreen watchingTabNavStack, com.github.terrakok.modo.stack.StackScreen settingsTabNavStack) {
    // The module receives the same five stacks in the same order, and its result is null-checked
    // before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiTabNavStack(generalTabNavStack, searchTabNavStack, catalogueTabNavStack, watchingTabNavStack, settingsTabNavStack));
  }
}
