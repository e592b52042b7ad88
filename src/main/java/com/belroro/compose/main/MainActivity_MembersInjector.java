/*
 * Members injector that fills MainActivity's fields from two providers: injectMembers pulls one
 * value from each provider and hands it to a static setter, which assigns the field directly; the
 * static setters can also be called alone with ready values.
 */
package com.belroro.compose.main;

import com.belroro.apprestart.ProcessHealth;
import com.belroro.navigation.stack.RootNavStack;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets MainActivity's injected fields: the root navigation stack and the process health check.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RootNavStack> rootNavStackProvider;

  private final Provider<ProcessHealth> processHealthProvider;

  public MainActivity_MembersInjector(Provider<RootNavStack> rootNavStackProvider,
      Provider<ProcessHealth> processHealthProvider) {
    this.rootNavStackProvider = rootNavStackProvider;
    this.processHealthProvider = processHealthProvider;
  }

  /**
   * Static creator used instead of the constructor; it only wraps the two providers, resolving
   * nothing yet.
   */
  public static MembersInjector<MainActivity> create(Provider<RootNavStack> rootNavStackProvider,
      Provider<ProcessHealth> processHealthProvider) {
    return new MainActivity_MembersInjector(rootNavStackProvider, processHealthProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The navigation stack is set before process health; each call asks its provider anew, so
    // whether instances are shared depends on the provider's binding.
    injectRootNavStack(instance, rootNavStackProvider.get());
    injectProcessHealth(instance, processHealthProvider.get());
  }

  @InjectedFieldSignature("com.belroro.compose.main.MainActivity.rootNavStack")
  public static void injectRootNavStack(MainActivity instance, RootNavStack rootNavStack) {
    instance.rootNavStack = rootNavStack;
  }

  @InjectedFieldSignature("com.belroro.compose.main.MainActivity.processHealth")
  public static void injectProcessHealth(MainActivity instance, ProcessHealth processHealth) {
    instance.processHealth = processHealth;
  }
}
