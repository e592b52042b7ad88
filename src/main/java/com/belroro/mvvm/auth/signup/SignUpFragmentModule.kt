/*
 * Dagger module for the sign-up fragment, which declares no bindings.
 */
package com.belroro.mvvm.auth.signup

import dagger.Module

@Module
abstract class SignUpFragmentModule {

}
