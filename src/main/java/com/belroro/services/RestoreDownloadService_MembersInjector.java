/*
 * Fills the two injected fields of RestoreDownloadService, its DownloadRepository and its
 * DownloadHelper. create() stores one provider per field. injectMembers() resolves each provider
 * and writes the value through the static inject methods, which can also be called alone to set a
 * single field.
 */
package com.belroro.services;

import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.utils.DownloadHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  // The public constructor and create() are equivalent, and both keep the providers unresolved
  // until injectMembers().
  public RestoreDownloadService_MembersInjector(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<RestoreDownloadService> create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new RestoreDownloadService_MembersInjector(downloadRepositoryProvider, downloadHelperProvider);
  }

  // Each provider is read once per call, in field declaration order.
  @Override
  public void injectMembers(RestoreDownloadService instance) {
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  // The annotation records the fully qualified field this method writes.
  @InjectedFieldSignature("com.belroro.services.RestoreDownloadService.downloadRepository")
  public static void injectDownloadRepository(RestoreDownloadService instance,
      DownloadRepository downloadRepository) {
    // Plain field write, so the field must be reachable from this package. It replaces whatever
    // value was there, including an earlier injection.
    instance.downloadRepository = downloadRepository;
  }

  @InjectedFieldSignature("com.belroro.services.RestoreDownloadService.downloadHelper")
  public static void injectDownloadHelper(RestoreDownloadService instance,
      DownloadHelper downloadHelper) {
    // Same direct write for the helper, and nothing here checks for null.
    instance.downloadHelper = downloadHelper;
  }
}
