/*
 * Empty Dagger module for the pin-code dialog fragment, declaring no bindings.
 */
package com.belroro.dialogs.pincode

import dagger.Module

@Module
abstract class PinCodeDialogFragmentModule {
}
