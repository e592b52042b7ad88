/*
 * Sets up the app theme: appTheme builds a DeviceConfig from the device type and orientation,
 * provides it with the ripple configuration as composition locals, then wraps content in
 * MaterialTheme with the dark palette and provides the text selection colors inside it. The other
 * theme functions only forward to appTheme, so each yields the same setup.
 */
package com.belroro.widget.compose.theme

import android.content.res.Configuration
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType

/**
 * Primary, background and surface all use Neutral90; other roles keep the darkColors defaults.
 */
val colors = darkColors(
    primary = Neutral90,
    background = Neutral90,
    surface = Neutral90
)

/**
 * Theme color for text selection
 */
val textSelectionColors = TextSelectionColors(
    handleColor = Neutral50,
    backgroundColor = Neutral50.copy(alpha = 0.4f)
)

/**
 * Ripple configuration for the theme
 */
@OptIn(ExperimentalMaterialApi::class)
val rippleConfiguration = RippleConfiguration(
    color = Neutral50
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun appTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // An orientation other than portrait or landscape leaves both isPortrait and isLandscape
    // false.
    val orientation = LocalConfiguration.current.orientation

    // A device type that is neither PHONE nor TABLET leaves isPhone and isTablet both false.
    val deviceConfig = DeviceConfig(
        isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE,
        isTablet = DeviceHelper.getDeviceType(context) == DeviceType.TABLET,
        isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT,
        isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    )

    // Ripple and device config are provided outside MaterialTheme, so both are in scope for
    // everything MaterialTheme and content compose.
    CompositionLocalProvider(
        LocalDeviceConfig provides deviceConfig,
        LocalRippleConfiguration provides rippleConfiguration
    ) {
        MaterialTheme(colors = colors) {
            // MaterialTheme provides its own text selection colors, so this provider has to sit
            // inside it; nested the other way, MaterialTheme's would override these.
            CompositionLocalProvider(
                LocalTextSelectionColors provides textSelectionColors,
                content = content
            )
        }
    }
}

/**
 * The composition local that appTheme provides the device configuration through.
 */
fun deviceConfigProvider(): ProvidableCompositionLocal<DeviceConfig> = LocalDeviceConfig

/**
 * The app's theme under the names the screens call it by. The palette is dark in every case.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    darkMode: Boolean = darkTheme,
    isChangingConfiguration: Boolean = false,
    content: @Composable () -> Unit
) = appTheme(darkTheme = darkMode, content = content)

@Composable
fun Theme(darkTheme: Boolean = false, content: @Composable () -> Unit) = appTheme(darkTheme, content)

@Composable
fun EmptyTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) = appTheme(darkTheme, content)

@Composable
fun ThemeProvider(darkTheme: Boolean = false, content: @Composable () -> Unit) = appTheme(darkTheme, content)

@Composable
fun BetterMoviesTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) = appTheme(darkTheme, content)

/**
 * onColorScheme is not passed on, so appTheme uses its own darkTheme default read from the
 * configuration.
 */
@Composable
fun ShowcaseTheme(onColorScheme: Boolean = false, content: @Composable () -> Unit) = appTheme(content = content)
