/*
 * Implements Dagger's Factory interface for AccountManager; its get reads no providers or state.
 */
package com.belroro.managers;

import dagger.internal.Factory;

public final class AccountManager_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
