/*
 * Dagger module for this screen, declaring no bindings.
 */
package com.belroro.mvvm.settings.legal

import dagger.Module

@Module
abstract class SettingsLegalFragmentModule
