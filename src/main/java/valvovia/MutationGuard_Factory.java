/*
 * Dagger factory for MutationGuard: create wraps an AppConfig provider, and get asks that provider
 * for a config and hands it to newInstance, which calls the constructor directly.
 */
package valvovia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MutationGuard_Factory implements Factory<MutationGuard> {
  private final Provider<valvovia.AppConfig> configProvider;

  private MutationGuard_Factory(Provider<valvovia.AppConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MutationGuard get() {
    // Nothing is cached here, so each get builds a new MutationGuard; the Singleton scope is kept
    // by whatever wraps this factory.
    return newInstance(configProvider.get());
  }

  public static MutationGuard_Factory create(Provider<valvovia.AppConfig> configProvider) {
    return new MutationGuard_Factory(configProvider);
  }

  public static MutationGuard newInstance(valvovia.AppConfig config) {
    return new MutationGuard(config);
  }
}
