package com.belroro.di.navigation

import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.stack.StackScreen
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class SettingsNavigationModule_ProvideSettingsMultiTabNavigationFactory : Factory<NavModel<MultiScreenState, MultiScreenAction>> {
  override fun `get`(): NavModel<MultiScreenState, MultiScreenAction> = throw NullPointerException()

  public companion object {
    // There are seven tabs at indices 0 to 6, with index 0 (profiles) selected at start. The
    // bind-TV stack is fifth, at index 4, even though its parameter comes last. Inserting a tab
    // shifts every index after it.
    @JvmStatic
    public fun provideSettingsMultiTabNavigation(
      instance: SettingsNavigationModule,
      settingsProfilesTabNavStack: StackScreen,
      settingsPurchasesTabNavStack: StackScreen,
      settingsDownloadsTabNavStack: StackScreen,
      settingsDevicesTabNavStack: StackScreen,
      settingsAccountTabNavStack: StackScreen,
      settingsHelpTabNavStack: StackScreen,
      settingsBindTvNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> = NavModel(
      MultiScreenState(
        listOf<Screen>(
          settingsProfilesTabNavStack,
          settingsPurchasesTabNavStack,
          settingsDownloadsTabNavStack,
          settingsDevicesTabNavStack,
          settingsBindTvNavStack,
          settingsAccountTabNavStack,
          settingsHelpTabNavStack,
        ),
        0,
      ),
    )
  }
}
