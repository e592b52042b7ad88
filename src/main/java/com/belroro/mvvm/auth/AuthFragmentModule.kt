/*
 * Declares an empty Dagger module for the auth feature, adding no bindings.
 */
package com.belroro.mvvm.auth

import dagger.Module

@Module
abstract class AuthFragmentModule {

}
