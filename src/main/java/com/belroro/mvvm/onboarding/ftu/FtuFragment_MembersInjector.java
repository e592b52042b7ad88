/*
 * Injects the rate adapter field of an FtuFragment. The instance method pulls one adapter from the
 * provider held since construction and hands it to the static injectRateAdapter, which writes the
 * field directly. The static method can also be called on its own with an adapter obtained
 * elsewhere.
 */
package com.belroro.mvvm.onboarding.ftu;

import com.belroro.lists.CatalogueVideo.ftu.FtuRateAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FtuFragment_MembersInjector implements MembersInjector<FtuFragment> {
  private final Provider<FtuRateAdapter> rateAdapterProvider;

  public FtuFragment_MembersInjector(Provider<FtuRateAdapter> rateAdapterProvider) {
    this.rateAdapterProvider = rateAdapterProvider;
  }

  /**
   * Works the same as the constructor; each call builds a separate injector around the given
   * provider.
   */
  public static MembersInjector<FtuFragment> create(Provider<FtuRateAdapter> rateAdapterProvider) {
    return new FtuFragment_MembersInjector(rateAdapterProvider);
  }

  /**
   * Fills the fragment's one injected field, the adapter of the rating cards.
   */
  @Override
  public void injectMembers(FtuFragment instance) {
    injectRateAdapter(instance, rateAdapterProvider.get());
  }

  @InjectedFieldSignature("com.belroro.mvvm.onboarding.ftu.FtuFragment.rateAdapter")
  public static void injectRateAdapter(FtuFragment instance, FtuRateAdapter rateAdapter) {
    // This direct assignment compiles only while the field is non-private and visible from this
    // package.
    instance.rateAdapter = rateAdapter;
  }
}
