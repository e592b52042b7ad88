/*
 * Supplies the catalogue fragment's adapter field from a provider. The constructor or create
 * stores the provider, and each injectMembers call asks it for one adapter and hands that adapter
 * to the static injectAdapter, which writes the field.
 */
package com.belroro.mvvm.catalogue;

import com.belroro.lists.catalogue.CatalogueFragmentAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CatalogueFragment_MembersInjector implements MembersInjector<CatalogueFragment> {
  /**
   * This provider is kept unresolved. Its get is called only inside injectMembers, once for each
   * injection.
   */
  private final Provider<CatalogueFragmentAdapter> adapterProvider;

  public CatalogueFragment_MembersInjector(Provider<CatalogueFragmentAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CatalogueFragment> create(Provider<CatalogueFragmentAdapter> adapterProvider) {
    return new CatalogueFragment_MembersInjector(adapterProvider);
  }

  /**
   * Fills the fragment's one injected field, the adapter of the catalogue's pages.
   */
  @Override
  public void injectMembers(CatalogueFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is not private and this class
   * shares its package. A null adapter simply leaves the field null.
   */
  @InjectedFieldSignature("com.belroro.mvvm.catalogue.CatalogueFragment.adapter")
  public static void injectAdapter(CatalogueFragment instance, CatalogueFragmentAdapter adapter) {
    instance.adapter = adapter;
  }
}
