/*
 * Declares an abstract Dagger module with no bindings in this form.
 */
package com.belroro.di

import dagger.Module

@Module
abstract class PlayerBuilderModule
