/*
 * Names DialogHostViewModel as a string map key for the assisted-factory binding, and keeps a
 * field typed to that class alongside it.
 */
package com.belroro.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DialogHostViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.dialogs.DialogHostViewModel";

  @KeepFieldType
  DialogHostViewModel keepFieldType;
}
