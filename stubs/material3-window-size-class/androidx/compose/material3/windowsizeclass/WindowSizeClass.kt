// Stand-in for androidx.compose.material3:material3-window-size-class (not served by the registry):
// WindowSizeClass, WindowWidthSizeClass, WindowHeightSizeClass and calculateWindowSizeClass(activity),
// with the Material breakpoints (width 600/840dp, height 480/900dp) taken from the activity's window.
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@RequiresOptIn(message = "This material3 window size class API is experimental.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

@Immutable
@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    override fun toString(): String = when (this) {
        Compact -> "WindowWidthSizeClass.Compact"
        Medium -> "WindowWidthSizeClass.Medium"
        else -> "WindowWidthSizeClass.Expanded"
    }

    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        /**
         * A negative width gives Compact in this stub, while the library's size class rejects a
         * negative width with an exception.
         */
        internal fun fromWidth(width: Dp): WindowWidthSizeClass = when {
            width < 600.dp -> Compact
            width < 840.dp -> Medium
            else -> Expanded
        }
    }
}

@Immutable
@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) {
    override fun toString(): String = when (this) {
        Compact -> "WindowHeightSizeClass.Compact"
        Medium -> "WindowHeightSizeClass.Medium"
        else -> "WindowHeightSizeClass.Expanded"
    }

    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)

        internal fun fromHeight(height: Dp): WindowHeightSizeClass = when {
            height < 480.dp -> Compact
            height < 900.dp -> Medium
            else -> Expanded
        }
    }
}

@Immutable
class WindowSizeClass private constructor(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass,
) {
    override fun equals(other: Any?): Boolean =
        other is WindowSizeClass && other.widthSizeClass == widthSizeClass &&
            other.heightSizeClass == heightSizeClass

    override fun hashCode(): Int = 31 * widthSizeClass.hashCode() + heightSizeClass.hashCode()

    override fun toString(): String = "WindowSizeClass($widthSizeClass, $heightSizeClass)"

    companion object {
        fun calculateFromSize(size: DpSize): WindowSizeClass = WindowSizeClass(
            WindowWidthSizeClass.fromWidth(size.width),
            WindowHeightSizeClass.fromHeight(size.height),
        )
    }
}

/** Size class of the activity's current window; recomposes when the configuration changes. */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    // Read so that a configuration change (rotation, resize) recomposes the caller.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Below Android R this stub uses the configuration's screen size in dp, while the library
    // measures the window bounds with WindowMetricsCalculator on every API level.
    val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        with(density) { DpSize(bounds.width().toDp(), bounds.height().toDp()) }
    } else {
        DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
    }
    return WindowSizeClass.calculateFromSize(size)
}
