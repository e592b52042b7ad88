/*
 * Leaves a SearchFragment untouched when asked to inject members, because the injector holds no
 * providers and injectMembers has an empty body.
 */
package com.belroro.mvvm.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public SearchFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(SearchFragment instance) {
  }
}
