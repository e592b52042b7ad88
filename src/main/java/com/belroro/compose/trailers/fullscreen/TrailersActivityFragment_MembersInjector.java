/*
 * Dagger members injector for TrailersActivityFragment. The constructor or create captures a
 * provider, injectMembers takes one producer from it, and the static injectProducer assigns that
 * producer to the fragment's field.
 */
package com.belroro.compose.trailers.fullscreen;

import com.belroro.utils.events.TrailersFullscreenResultProducer;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets TrailersActivityFragment's injected field: the producer of the full-screen trailers' result.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrailersActivityFragment_MembersInjector
    implements MembersInjector<TrailersActivityFragment> {
  // Queried on every injectMembers call. Whether that returns a shared or a fresh producer depends
  // on the provider's binding, not on this class.
  private final Provider<TrailersFullscreenResultProducer> producerProvider;

  public TrailersActivityFragment_MembersInjector(Provider<TrailersFullscreenResultProducer> producerProvider) {
    this.producerProvider = producerProvider;
  }

  public static MembersInjector<TrailersActivityFragment> create(
      Provider<TrailersFullscreenResultProducer> producerProvider) {
    return new TrailersActivityFragment_MembersInjector(producerProvider);
  }

  @Override
  public void injectMembers(TrailersActivityFragment instance) {
    // A new get() happens on each call, so injecting the same fragment twice may assign a
    // different producer.
    injectProducer(instance, producerProvider.get());
  }

  @InjectedFieldSignature("com.belroro.compose.trailers.fullscreen.TrailersActivityFragment.producer")
  public static void injectProducer(TrailersActivityFragment instance,
      TrailersFullscreenResultProducer producer) {
    // A direct field write, so the producer field must be visible from this package. Being static,
    // it can be called without an injector instance.
    instance.producer = producer;
  }
}
