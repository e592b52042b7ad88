/*
 * Dagger members injector typed to PlayerActivity, which is imported from the compose player
 * package; it holds no providers to inject.
 */
package com.belroro.mvvm.player;

import com.belroro.compose.player.PlayerActivity;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  @Override
  public void injectMembers(PlayerActivity instance) {
  }
}
