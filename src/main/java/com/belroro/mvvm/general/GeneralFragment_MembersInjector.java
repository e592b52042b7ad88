/*
 * Dagger members injector for GeneralFragment; injectMembers returns at once, so this step assigns
 * nothing on the fragment.
 */
package com.belroro.mvvm.general;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GeneralFragment_MembersInjector implements MembersInjector<GeneralFragment> {

  @Override
  public void injectMembers(GeneralFragment instance) {}
}
