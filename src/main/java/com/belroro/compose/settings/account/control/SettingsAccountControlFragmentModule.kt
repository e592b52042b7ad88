/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.belroro.compose.settings.account.control

import dagger.Module

@Module
internal abstract class SettingsAccountControlFragmentModule {}
