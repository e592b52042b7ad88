/*
 * Hilt module in ActivityComponent that contributes no bindings.
 */
package com.belroro.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(value = [ActivityComponent::class])
internal abstract class BindsUtilityModule {

}
