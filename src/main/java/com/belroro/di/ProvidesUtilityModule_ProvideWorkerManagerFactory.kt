package com.belroro.di

import android.content.Context
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProvidesUtilityModule_ProvideWorkerManagerFactory : Factory<WorkManagerImpl> {
  override fun get(): WorkManagerImpl = throw NullPointerException()

  public companion object {
    // getInstance throws if WorkManager is not initialized. The cast throws ClassCastException for
    // any other implementation.
    @JvmStatic
    public fun provideWorkerManager(module: ProvidesUtilityModule, context: Context):
        WorkManagerImpl =
        Preconditions.checkNotNullFromProvides(WorkManager.getInstance(context) as WorkManagerImpl)
  }
}
