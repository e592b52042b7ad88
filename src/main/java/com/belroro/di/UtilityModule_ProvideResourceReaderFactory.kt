/*
 * Dagger factory that answers requests for the ResourceReader interface with a ContextResReader
 * built on the Context from its provider.
 */
package com.belroro.di

import android.content.Context
import com.belroro.utils.ContextResReader
import com.belroro.utils.ResourceReader
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideResourceReaderFactory(
  private val module: UtilityModule,
  private val contextProvider: Provider<Context>,
) : Factory<ResourceReader> {

  override fun get(): ResourceReader {
    // A new reader wrapping a freshly fetched Context is created on every call.
    return ContextResReader(contextProvider.get())
  }
}
