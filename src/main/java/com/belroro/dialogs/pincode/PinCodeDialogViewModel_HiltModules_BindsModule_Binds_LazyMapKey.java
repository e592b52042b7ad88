/*
 * Holds the class-name key under which BindsModule places PinCodeDialogViewModel in the Hilt view
 * model map.
 */
package com.belroro.dialogs.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PinCodeDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.dialogs.pincode.PinCodeDialogViewModel";

  /**
   * The field's type keeps the view model class referenced when code is shrunk.
   */
  @KeepFieldType
  PinCodeDialogViewModel keepFieldType;
}
