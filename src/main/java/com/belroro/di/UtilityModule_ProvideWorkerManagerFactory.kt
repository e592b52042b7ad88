/*
 * Dagger factory that hands out WorkManagerImpl, WorkManager's concrete implementation class, for
 * the provided Context.
 */
package com.belroro.di

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UtilityModule_ProvideWorkerManagerFactory(
  module: UtilityModule,
  private val contextProvider: Provider<Context>,
) : Factory<WorkManagerImpl> {

  override fun get(): WorkManagerImpl {
    // getInstance returns the library's process-wide instance rather than a new one, and a null
    // result fails the non-null check with an exception.
    return Preconditions.checkNotNullFromProvides(WorkManagerImpl.getInstance(contextProvider.get()))
  }
}
