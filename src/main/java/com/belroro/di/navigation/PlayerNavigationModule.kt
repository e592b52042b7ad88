package com.belroro.di.navigation

import com.belroro.compose.player.PlayerScreen
import com.belroro.navigation.stack.PlayerNavStack
import com.belroro.router.PLAYER_NAV_STACK_NAME
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.asStackModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * The player's own stack; PlayerScreen is its root and player settings screens are pushed on it.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
public class PlayerNavigationModule {

    @Provides
    @Singleton
    @Named(PLAYER_NAV_STACK_NAME)
    fun providePlayerNavStack(): StackScreen = PlayerNavStack(asStackModel(PlayerScreen()))
}
