/*
 * Supplies HeaderSettingsObserver instances to Dagger: get calls the no-argument constructor on
 * each call, and the Singleton scope metadata lets the component cache that one result.
 */
package com.belroro.compose.watching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HeaderSettingsObserver_Factory implements Factory<HeaderSettingsObserver> {
  @Override
  public HeaderSettingsObserver get() {
    return new HeaderSettingsObserver();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this shared factory on first access to InstanceHolder, by
     * class-initialization rules.
     */
    private static final HeaderSettingsObserver_Factory INSTANCE = new HeaderSettingsObserver_Factory();
  }
}
