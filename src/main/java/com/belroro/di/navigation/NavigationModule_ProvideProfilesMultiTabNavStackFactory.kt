package com.belroro.di.navigation

import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.multiscreen.MultiScreenNavModel
import com.github.terrakok.modo.stack.StackScreen
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NavigationModule_ProvideProfilesMultiTabNavStackFactory : Factory<NavModel<MultiScreenState, MultiScreenAction>> {
  override fun `get`(): NavModel<MultiScreenState, MultiScreenAction> = throw NullPointerException()

  public companion object {
    // The default profile stack is at index 0 and the kids stack at index 1. Swapping them changes
    // which profile tab each index refers to.
    @JvmStatic
    public fun provideProfilesMultiTabNavStack(
      instance: NavigationModule,
      defaultProfileTabNavStack: StackScreen,
      kidsProfileTabNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> = MultiScreenNavModel(
      listOf(
        defaultProfileTabNavStack,
        kidsProfileTabNavStack,
      ),
    )
  }
}
