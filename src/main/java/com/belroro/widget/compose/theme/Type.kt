/*
 * Defines the shared base text style and the Typography text styles built from it. Each style
 * getter is composable because it divides its sizes by the current font scale through spSize and
 * dpToSp, so values are computed on every read rather than stored. Each getter copies
 * baseTextStyle and overrides weight, size, line height and sometimes letter spacing or color; the
 * receiver itself is never read.
 */
package com.belroro.widget.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.belroro.R

/**
 * The family maps SemiBold and Normal weights to two font files; centered, untrimmed line height
 * with no font padding keeps glyphs vertically centered within each line's height.
 */
val baseTextStyle: TextStyle = TextStyle(
    fontFamily = FontFamily(
        Font(R.font.dazn_body_semibold, FontWeight.SemiBold),
        Font(R.font.dazn_body, FontWeight.Normal)
    ),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    ),
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    color = NatureTransparent70
)

/**
 * The value is divided by LocalDensity's fontScale. If fontScale is 2, 0.4.dpToSp() gives 0.2.sp.
 */
@Composable
fun Double.dpToSp(): TextUnit = (this / LocalDensity.current.fontScale).sp

/**
 * The same division as dpToSp. If fontScale is 2, spSize(24) gives 12.sp. The result changes with
 * the current density.
 */
@Composable
fun spSize(sp: Int): TextUnit = sp.sp / LocalDensity.current.fontScale

/**
 * At fontScale 1 this is 24.sp on a 28.sp line; at fontScale 1.5 it becomes 16.sp on about
 * 18.67.sp, so after sp scaling the rendered size stays what it is at fontScale 1.
 */
val Typography.headlineSmall: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(24),
    lineHeight = spSize(28),
    letterSpacing = 0.2.dpToSp()
)

val Typography.headlineMedium: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(28),
    lineHeight = spSize(32),
    letterSpacing = 0.4.dpToSp()
)

val Typography.headlineLarge: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(32),
    lineHeight = spSize(36),
    letterSpacing = 0.6.dpToSp()
)

val Typography.bodyLarge: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(16),
    lineHeight = spSize(20)
)

/**
 * Differs from bodyLarge only in SemiBold weight, which selects the semibold font file from the
 * base family.
 */
val Typography.bodyLargeBold: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.SemiBold,
    fontSize = spSize(16),
    lineHeight = spSize(20)
)

val Typography.bodyMedium: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(12),
    lineHeight = spSize(16)
)

val Typography.bodyMediumStrong: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(14),
    lineHeight = spSize(20)
)

/**
 * The only style here that overrides color, replacing the base NatureTransparent70 with
 * Neutral50Transparent.
 */
val Typography.labelLarge: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(12),
    lineHeight = spSize(18),
    letterSpacing = 0.4.dpToSp(),
    color = Neutral50Transparent
)

val Typography.labelSmall: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(10),
    lineHeight = spSize(12)
)

val Typography.titleLarge: TextStyle @Composable get() = baseTextStyle.copy(
    fontWeight = FontWeight.Normal,
    fontSize = spSize(20),
    lineHeight = spSize(24)
)
