/*
 * Declares an empty Dagger module that the migration-account factory takes as its module.
 */
package com.belroro.di

import dagger.Module

@Module
class MigrationAccountModule
