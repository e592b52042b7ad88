package com.belroro.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RestoreDownloadService_MembersInjector implements MembersInjector<RestoreDownloadService> {
  // The body is empty, so calling this leaves the instance unchanged.
  @Override
  public void injectMembers(RestoreDownloadService instance) {
  }
}
