/*
 * Writes three injected fields into a PlayerActivity. create only wraps the providers.
 * injectMembers then reads each provider once, in the order process health, nav stack and
 * picture-in-picture helper, and hands each value to its static setter. Those setters assign the
 * field directly and can also be called on their own with resolved values. The nav stack setter
 * carries Named("PlayerNavStack"), so the stack bound under that name is the one used.
 */
package com.belroro.compose.player;

import com.belroro.apprestart.ProcessHealth;
import com.belroro.utils.player.PipModeHelper;
import com.github.terrakok.modo.stack.StackScreen;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets PlayerActivity's injected fields: the process health check, the player's navigation stack
 * and the picture-in-picture helper.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<ProcessHealth> processHealthProvider;

  private final Provider<StackScreen> playerNavStackProvider;

  private final Provider<PipModeHelper> pipModeHelperProvider;

  public PlayerActivity_MembersInjector(Provider<ProcessHealth> processHealthProvider,
      Provider<StackScreen> playerNavStackProvider, Provider<PipModeHelper> pipModeHelperProvider) {
    this.processHealthProvider = processHealthProvider;
    this.playerNavStackProvider = playerNavStackProvider;
    this.pipModeHelperProvider = pipModeHelperProvider;
  }

  public static MembersInjector<PlayerActivity> create(Provider<ProcessHealth> processHealthProvider,
      Provider<StackScreen> playerNavStackProvider, Provider<PipModeHelper> pipModeHelperProvider) {
    return new PlayerActivity_MembersInjector(processHealthProvider, playerNavStackProvider, pipModeHelperProvider);
  }

  /**
   * Every call re-reads all three providers, so injecting the same activity twice can assign new
   * instances unless the bindings are scoped.
   */
  @Override
  public void injectMembers(PlayerActivity instance) {
    injectProcessHealth(instance, processHealthProvider.get());
    injectPlayerNavStack(instance, playerNavStackProvider.get());
    injectPipModeHelper(instance, pipModeHelperProvider.get());
  }

  /**
   * The signature annotation records which field this setter writes. The setter assigns whatever
   * value is passed, including null.
   */
  @InjectedFieldSignature("com.belroro.compose.player.PlayerActivity.processHealth")
  public static void injectProcessHealth(PlayerActivity instance, ProcessHealth processHealth) {
    instance.processHealth = processHealth;
  }

  @InjectedFieldSignature("com.belroro.compose.player.PlayerActivity.playerNavStack")
  @Named("PlayerNavStack")
  public static void injectPlayerNavStack(PlayerActivity instance, StackScreen playerNavStack) {
    instance.playerNavStack = playerNavStack;
  }

  @InjectedFieldSignature("com.belroro.compose.player.PlayerActivity.pipModeHelper")
  public static void injectPipModeHelper(PlayerActivity instance, PipModeHelper pipModeHelper) {
    instance.pipModeHelper = pipModeHelper;
  }
}
