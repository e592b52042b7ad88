/*
 * Declares a Dagger module with no bindings.
 */
package com.belroro.di

import dagger.Module

@Module
class SplittersModule
