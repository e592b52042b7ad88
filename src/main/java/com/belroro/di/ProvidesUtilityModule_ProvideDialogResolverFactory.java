/*
 * Dagger factory that supplies the DialogResolver binding. It takes a DialogResolverImpl from its
 * provider and passes it to the module's provideDialogResolver method. Instances are built through
 * create. get() delegates to the static provideDialogResolver, which generated code can also call
 * directly with an instance it already holds.
 */
package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideDialogResolverFactory implements Factory<com.belroro.dialogs.DialogResolver> {
  private final ProvidesUtilityModule module;

  private final Provider<com.belroro.dialogs.DialogResolverImpl> dialogResolverProvider;

  private ProvidesUtilityModule_ProvideDialogResolverFactory(ProvidesUtilityModule module, Provider<com.belroro.dialogs.DialogResolverImpl> dialogResolverProvider) {
    this.module = module;
    this.dialogResolverProvider = dialogResolverProvider;
  }

  @Override
  public com.belroro.dialogs.DialogResolver get() {
    // The factory keeps no instance of its own: each get() asks the provider again and calls the
    // module method again.
    return provideDialogResolver(module, dialogResolverProvider.get());
  }

  public static ProvidesUtilityModule_ProvideDialogResolverFactory create(ProvidesUtilityModule module, Provider<com.belroro.dialogs.DialogResolverImpl> dialogResolverProvider) {
    return new ProvidesUtilityModule_ProvideDialogResolverFactory(module, dialogResolverProvider);
  }

  public static com.belroro.dialogs.DialogResolver provideDialogResolver(ProvidesUtilityModule instance, com.belroro.dialogs.DialogResolverImpl dialogResolver) {
    // If the module method returns null, checkNotNullFromProvides throws rather than passing null
    // on to a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogResolver(dialogResolver));
  }
}
