/*
 * Dagger module that declares no bindings or members.
 */
package com.belroro.mvvm.auth.signin

import dagger.Module

@Module
abstract class SignInFragmentModule {

}
