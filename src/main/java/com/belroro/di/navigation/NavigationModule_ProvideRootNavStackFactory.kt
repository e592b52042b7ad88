package com.belroro.di.navigation

import com.belroro.compose.splash.SplashScreen
import com.belroro.navigation.stack.RootNavStack
import com.belroro.navigation.tab.profiles.ProfileMultiTabScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.stack.StackState
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NavigationModule_ProvideRootNavStackFactory : Factory<RootNavStack> {
  override fun `get`(): RootNavStack = throw NullPointerException()

  public companion object {
    // The last screen of a stack is its top. SplashScreen therefore shows first, and
    // ProfileMultiTabScreen stays underneath it after the splash is popped.
    @JvmStatic
    public fun provideRootNavStack(instance: NavigationModule,
        defaultProfileMultiTabNavStack: NavModel<MultiScreenState, MultiScreenAction>): RootNavStack = RootNavStack(
      NavModel(
        StackState(
          listOf<Screen>(
            ProfileMultiTabScreen(defaultProfileMultiTabNavStack),
            SplashScreen(),
          ),
        ),
      ),
    )
  }
}
