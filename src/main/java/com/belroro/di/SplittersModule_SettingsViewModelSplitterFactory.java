/*
 * Supplies SettingsViewModelSplitterImpl through Dagger's Factory interface and keeps the module
 * it was built with. Each get call first throws NullPointerException if that module is null, then
 * returns a new splitter.
 */
package com.belroro.di;

import com.belroro.splitters.SettingsViewModelSplitterImpl;

import dagger.internal.Factory;

import java.util.Objects;

public final class SplittersModule_SettingsViewModelSplitterFactory implements Factory {
  public final SplittersModule module;

  public SplittersModule_SettingsViewModelSplitterFactory(SplittersModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new SettingsViewModelSplitterImpl();
  }
}
