/*
 * Declares an empty Dagger module for the account control screen.
 */
package com.belroro.mvvm.settings.account.control

import dagger.Module

@Module
internal abstract class SettingsAccountControlFragmentModule
