/*
 * A Dagger factory that builds an AppConfig from a provider of the Application.
 */
package valvovia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfig_Factory implements Factory<AppConfig> {
  private final Provider<android.app.Application> applicationProvider;

  private AppConfig_Factory(Provider<android.app.Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppConfig get() {
    // This asks the provider and constructs a new AppConfig on every call, since the factory keeps
    // no instance.
    return newInstance(applicationProvider.get());
  }

  public static AppConfig_Factory create(Provider<android.app.Application> applicationProvider) {
    return new AppConfig_Factory(applicationProvider);
  }

  /**
   * Builds an AppConfig directly from an Application without going through a provider.
   */
  public static AppConfig newInstance(android.app.Application application) {
    return new AppConfig(application);
  }
}
