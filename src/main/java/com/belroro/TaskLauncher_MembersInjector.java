/*
 * Gives a TaskLauncher its ComponentProvider through Dagger's MembersInjector. create wraps a
 * provider; injectMembers asks that provider for an instance and writes it into the launcher's
 * pushService field.
 */
package com.belroro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import valvovia.ComponentProvider;

/**
 * Sets TaskLauncher's injected field: the push service.
 */
@QualifierMetadata
@DaggerGenerated
public final class TaskLauncher_MembersInjector implements MembersInjector<TaskLauncher> {
  private final Provider<ComponentProvider> pushServiceProvider;

  private TaskLauncher_MembersInjector(Provider<ComponentProvider> pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<TaskLauncher> create(Provider<ComponentProvider> pushServiceProvider) {
    return new TaskLauncher_MembersInjector(pushServiceProvider);
  }

  @Override
  public void injectMembers(TaskLauncher instance) {
    // The provider is asked on each injection, so whether launchers share one instance depends on
    // how it is bound.
    injectPushService(instance, pushServiceProvider.get());
  }

  /**
   * Static, so a value can be set into a launcher directly, as injectMembers does with the
   * provider's instance.
   */
  @InjectedFieldSignature("com.belroro.TaskLauncher.pushService")
  public static void injectPushService(TaskLauncher instance, ComponentProvider pushService) {
    instance.pushService = pushService;
  }
}
