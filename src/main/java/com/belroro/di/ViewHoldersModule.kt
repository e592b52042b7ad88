/*
 * Empty Dagger module; it declares no bindings, so including it adds nothing to a component.
 */
package com.belroro.di

import dagger.Module

@Module
abstract class ViewHoldersModule
