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
public class NavigationModule_ProvideMultiTabNavStackFactory : Factory<NavModel<MultiScreenState, MultiScreenAction>> {
  override fun `get`(): NavModel<MultiScreenState, MultiScreenAction> = throw NullPointerException()

  /**
   * Call order depends on parameter names. Tab position follows the list below, not the parameter
   * order.
   */
  public companion object {
    // Five tabs are listed, with indices 0 to 4. Catalogue is at index 1, ahead of search at index
    // 2, even though searchTabNavStack is declared before catalogueTabNavStack.
    @JvmStatic
    public fun provideMultiTabNavStack(
      instance: NavigationModule,
      generalTabNavStack: StackScreen,
      searchTabNavStack: StackScreen,
      catalogueTabNavStack: StackScreen,
      watchingTabNavStack: StackScreen,
      settingsTabNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> = MultiScreenNavModel(
      listOf(
        generalTabNavStack,
        catalogueTabNavStack,
        searchTabNavStack,
        watchingTabNavStack,
        settingsTabNavStack,
      ),
    )
  }
}
