/*
 * Supplies AuthRouterImpl instances for Dagger, each given the root navigation StackScreen. get()
 * resolves the stack and newInstance() calls the constructor. The qualifier metadata lists Named,
 * which is how this StackScreen is told apart from the other StackScreen bindings.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class AuthRouterImpl_Factory implements Factory<AuthRouterImpl> {
  private final Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider;

  private AuthRouterImpl_Factory(Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider) {
    this.rootNavStackProvider = rootNavStackProvider;
  }

  @Override
  public AuthRouterImpl get() {
    return newInstance(rootNavStackProvider.get());
  }

  public static AuthRouterImpl_Factory create(Provider<com.github.terrakok.modo.stack.StackScreen> rootNavStackProvider) {
    return new AuthRouterImpl_Factory(rootNavStackProvider);
  }

  // Takes an already-resolved stack. Callers must pass the root stack, since the type alone does
  // not distinguish it.
  public static AuthRouterImpl newInstance(com.github.terrakok.modo.stack.StackScreen rootNavStack) {
    return new AuthRouterImpl(rootNavStack);
  }
}
