package com.belroro.widget.compose.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CheckboxColors
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The device configuration that appTheme provides. Read outside appTheme it is a portrait phone.
 */
val LocalDeviceConfig: ProvidableCompositionLocal<DeviceConfig> = compositionLocalOf {
    DeviceConfig(isPhone = true, isTablet = false, isPortrait = true, isLandscape = false)
}

// Other names the screens use for the same device configuration.
val LocalConfiguration: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val LocalPlatformConfiguration: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val ThemeType: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val ThemeDeviceConfig: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val ScreenInfo: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val LocalScreenState: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val LocalScreenSize: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val LocalIsRunningOnTablet: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val LocalDeviceProfile: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig
val LocalDevice: ProvidableCompositionLocal<DeviceConfig> get() = LocalDeviceConfig

fun localDeviceConfig(): ProvidableCompositionLocal<DeviceConfig> = LocalDeviceConfig
fun deviceConfigLocal(): ProvidableCompositionLocal<DeviceConfig> = LocalDeviceConfig
fun currentDeviceConfig(): ProvidableCompositionLocal<DeviceConfig> = LocalDeviceConfig

/**
 * Read as ThemeConfig.current or as ThemeConfig().current.
 */
object ThemeConfig {
    val current: DeviceConfig
        @Composable get() = LocalDeviceConfig.current

    operator fun invoke(): ProvidableCompositionLocal<DeviceConfig> = LocalDeviceConfig
}

/**
 * The analytics context of the screen being shown; screens provide it, the default has an empty path.
 */
val LocalAnalyticsScreenContext: ProvidableCompositionLocal<AnalyticsScreenContext> =
    compositionLocalOf { SimpleScreenContext.EMPTY }
val LocalAnalyticsContext: ProvidableCompositionLocal<AnalyticsScreenContext> get() = LocalAnalyticsScreenContext
val LocalScreenContext: ProvidableCompositionLocal<AnalyticsScreenContext> get() = LocalAnalyticsScreenContext
val LocalScreenAnalytics: ProvidableCompositionLocal<AnalyticsScreenContext> get() = LocalAnalyticsScreenContext
val LocalAnalyticScreenContext: ProvidableCompositionLocal<AnalyticsScreenContext> get() = LocalAnalyticsScreenContext

/** The showcase screen (general, search, broadcast) that the lines are shown on. */
val LocalShowcaseScreenContext: ProvidableCompositionLocal<ShowcaseScreenContext> =
    compositionLocalOf { ShowcaseScreenContext() }

/** Emits whether the hosting screen is visible. */
val LocalVisibilityChanges: ProvidableCompositionLocal<Flow<Boolean>> = compositionLocalOf { emptyFlow() }

/** The hosting screen's visibility as a state flow; visible unless a host says otherwise. */
val LocalScreenVisibility: ProvidableCompositionLocal<StateFlow<Boolean>> = compositionLocalOf { MutableStateFlow(true) }

val SelectionColors: TextSelectionColors get() = textSelectionColors
val AppTextSelectionColors: TextSelectionColors get() = textSelectionColors
val CustomTextSelectionColors: TextSelectionColors get() = textSelectionColors

@Composable
fun buttonColors(): ButtonColors = primaryButtonColors()

@Composable
fun subscribeButtonColors(): ButtonColors = primaryButtonColors()

@Composable
fun liveReminderButtonColors(): ButtonColors = secondaryButtonColors()

@Composable
fun defaultButtonElevation(): ButtonElevation = buttonElevation()

@Composable
fun switchDefaultState(): SwitchColors = switchColors()

@Composable
fun checkboxColors(): CheckboxColors = checkBoxColors()

/** Font sizes that do not follow the system font scale, as spSize. */
@Composable
fun sizeSp(sp: Int): TextUnit = spSize(sp)

@Composable
fun scaledSp(sp: Int): TextUnit = spSize(sp)

@Composable
fun scaledFontSize(sp: Int): TextUnit = spSize(sp)

/** Letter spacing given in dp, as dpToSp. */
@Composable
fun themeLetterSpacing(dp: Double): TextUnit = dp.dpToSp()

@Composable
fun textUnitOf(dp: Double): TextUnit = dp.dpToSp()

@Composable
fun scaledLetterSpacing(dp: Double): TextUnit = dp.dpToSp()

val BaseTextStyle: TextStyle get() = baseTextStyle

val fighterNameTextStyle: TextStyle = baseTextStyle.copy(fontWeight = FontWeight.ExtraBold)

/** Styles of the t200 scale: b is the base, bC the highlighted and gC the muted variant. */
object t200 {
    val b: TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal)
    val bC: TextStyle = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, color = AccentColor)
    val gC: TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, color = NatureTransparent70.copy(alpha = 0.5f))
}

object ObverixTypography {
    val titleLarge: TextStyle @Composable get() = Typography.titleLarge
    val titleMedium: TextStyle @Composable get() = Typography.titleMedium
    val bodyLarge: TextStyle @Composable get() = Typography.bodyLarge
}
