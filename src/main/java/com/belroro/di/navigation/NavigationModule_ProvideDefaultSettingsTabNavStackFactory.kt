package com.belroro.di.navigation

import android.content.Context
import com.belroro.compose.settings.SettingsScreenPhone
import com.belroro.navigation.stack.SettingsTabNavStack
import com.belroro.navigation.tab.settings.SettingsMultiTabScreen
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.stack.asStackModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NavigationModule_ProvideDefaultSettingsTabNavStackFactory : Factory<SettingsTabNavStack> {
  override fun `get`(): SettingsTabNavStack = throw NullPointerException()

  /**
   * The provider is a static companion member, so no factory object is needed to call it.
   */
  public companion object {
    @JvmStatic
    public fun provideDefaultSettingsTabNavStack(
      instance: NavigationModule,
      appContext: Context,
      settingsMultiTabScreen: SettingsMultiTabScreen,
    ): SettingsTabNavStack {
      // The device type is checked once, when the stack is built. Later configuration changes do
      // not switch the layout.
      val tabletMode = DeviceHelper.getDeviceType(appContext) == DeviceType.TABLET
      // Phones get SettingsScreenPhone, and the injected settingsMultiTabScreen goes unused. Only
      // tablets show the multi-tab settings screen.
      val screen: Screen = if (!tabletMode) SettingsScreenPhone() else settingsMultiTabScreen
      return SettingsTabNavStack(tabletMode, asStackModel(screen))
    }
  }
}
