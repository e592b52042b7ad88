/*
 * Dagger factory that supplies an OkHttpClient made from a default OkHttpClient.Builder, with no
 * interceptors, timeouts or other settings applied before build.
 */
package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideOkHttpClientFactory implements Factory {
  public final UtilityModule module;

  public UtilityModule_ProvideOkHttpClientFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // A new builder and client are created on each get call, so nothing here reuses an earlier
    // client.
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    return builder.build();
  }
}
