/*
 * Dagger members injector for BaseDialogFragment of any ViewModel type; injectMembers returns
 * without touching the instance, so this step assigns no fields.
 */
package com.belroro.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseDialogFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseDialogFragment<VM>> {

  @Override
  public void injectMembers(BaseDialogFragment<VM> instance) {}
}
