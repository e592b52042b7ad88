/*
 * Empty Dagger module that declares no bindings or providers.
 */
package com.belroro.mvvm.account

import dagger.Module

@Module
abstract class NoAccountFragmentModule
{
}
