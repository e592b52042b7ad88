/*
 * A Dagger factory that builds an AppsFlyerTracker from an application context and a
 * DeepLinkEvent, each taken from its own provider. The metadata marks the binding as a singleton,
 * so the component keeps the single instance, while get itself constructs a new tracker on each
 * call.
 */
package valvovia;

import android.content.Context;
import com.belroro.utils.DeepLinkEvent;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppsFlyerTracker_Factory implements Factory<AppsFlyerTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<DeepLinkEvent> deepLinkEventProvider;

  private AppsFlyerTracker_Factory(Provider<Context> contextProvider,
      Provider<DeepLinkEvent> deepLinkEventProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkEventProvider = deepLinkEventProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    // Both providers are asked on every call, in the order of the constructor's arguments.
    return newInstance(contextProvider.get(), deepLinkEventProvider.get());
  }

  public static AppsFlyerTracker_Factory create(Provider<Context> contextProvider,
      Provider<DeepLinkEvent> deepLinkEventProvider) {
    return new AppsFlyerTracker_Factory(contextProvider, deepLinkEventProvider);
  }

  public static AppsFlyerTracker newInstance(Context context, DeepLinkEvent deepLinkEvent) {
    return new AppsFlyerTracker(context, deepLinkEvent);
  }
}
