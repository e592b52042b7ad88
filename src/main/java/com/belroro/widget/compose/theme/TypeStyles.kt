package com.belroro.widget.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Text styles that screens read from Typography. Sizes go through spSize like those in Type.kt.

val AccentColorLink = Color(0xFF9D8CFF)

val Typography.Base2: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.EveryBold10: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.EveryBold7: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.ProfileItemLabelStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.TextBodyMicro: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.TextStyleLight: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.TextStyleMedium: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.TypeDescription: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.TypeFacePaywallCongratsLarge: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(18), lineHeight = spSize(22))
val Typography.TypeFacePaywallCongratsSmall: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.TypeFacePaywallCongratsSub: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.TypeLabelXL: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.TypeLarge: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(18), lineHeight = spSize(22))
val Typography.TypeSmall: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.TypeTitle: TextStyle @Composable @JvmName("getTypeTitleUpper") get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.advantageText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.appTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.attrs: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.badgeRatingStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.badgeTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.body: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.body1: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.body2: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.bodyLText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.bodyRegular: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.bodySmall: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.bodySmallBold: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.bodyStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.bodyText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.broadRegular: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.button: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.button1: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.button2: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.buttonStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.caption: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.captionMedium: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.captionRegular: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.captionStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.cardTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.countryText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.countryTextCompact: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.debugText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.debugTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.descStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.descriptionStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.displayLarge: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(32), lineHeight = spSize(36))
val Typography.displaySmall: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(28), lineHeight = spSize(32))
val Typography.durationLabel: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.elBlack: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.ExtraBold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.elBold: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.groupTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.h2: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(28), lineHeight = spSize(32))
val Typography.h3: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
val Typography.h4: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.h5: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.h6: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(18), lineHeight = spSize(22))
val Typography.hdBlack: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.ExtraBold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.headerLarge: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(32), lineHeight = spSize(36))
val Typography.headerSmall: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.headerStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.heading: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
val Typography.headline: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
val Typography.headlineStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
val Typography.hollywoodRegular: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.inputText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.itemStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.itemTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.label: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.labelStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.labelText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.largeText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(18), lineHeight = spSize(22))
val Typography.linkTextSemiBold: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(14), lineHeight = spSize(20), color = AccentColorLink)
val Typography.linkTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20), color = AccentColorLink)
val Typography.mediumText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.menuTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.month: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.moreButton: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.otpDigit: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.overlayText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.phoneTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.pills: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.placeholderTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.sectionTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.sectionTitleCompact: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.smallText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.statText: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.statTextCompact: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.stateTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.statusTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
val Typography.subtitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.subtitleLarge: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.subtitleStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.taBlack: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.ExtraBold, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.tabletTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.text: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(16), lineHeight = spSize(22))
val Typography.textMain: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.textS100: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
val Typography.title: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.titleL: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
val Typography.titleM: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.titleMain: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
val Typography.titleMedium: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.titleRegular: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.titleStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.titleSub: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.titleTextStyle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
val Typography.typeCaption: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
val Typography.typeTitle: TextStyle @Composable get() = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))

@Composable
fun Typography.SettingsOptionTextStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.TypeHeading1(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
@Composable
fun Typography.actionText(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.applyMediumBoldStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.b3(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.bannerStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.body(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.bodyStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.boldStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.buttonTextStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.captionStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
@Composable
fun Typography.computedBodyL(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.computedBodyS(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.conditionsStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.ct02(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.defaultTextStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.description(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.f1(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
@Composable
fun Typography.h12(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(12), lineHeight = spSize(16))
@Composable
fun Typography.h14(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(12), lineHeight = spSize(16))
@Composable
fun Typography.h5(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.headerBoldStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.headerStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.heading(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
@Composable
fun Typography.headline(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
@Composable
fun Typography.italic(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20), fontStyle = FontStyle.Italic)
@Composable
fun Typography.labelStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
@Composable
fun Typography.landscapeTitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.leadingTextStylePrimaryColorMedium(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.leadingTextStylePrimaryMedium(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.lineSubtitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.lineTitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.menuCountStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.menuItemDescriptionStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.menuItemTitleStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.outlinedButtonStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.paragraph(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.phoneTextStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.phoneTitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.portraitTitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.primaryButtonStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.ratingTextStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.regular(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.regularStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.searchHeader(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.settingsSubtitleStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.settingsTitleStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.showcaseAction(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.showcaseHeader(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.showcaseTitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.subtitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.subtitleStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.switchLabel(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16), letterSpacing = 0.4.dpToSp())
@Composable
fun Typography.tabletTextStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.tabletTitle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.textSwitchStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.title2(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.titleStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun Typography.uppercaseTitleStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24), letterSpacing = 0.4.dpToSp())

@Composable
@JvmName("titleStyleOf")
fun titleStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
@JvmName("bodyStyleOf")
fun bodyStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun badgeTextStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(12), lineHeight = spSize(16))
@Composable
fun headlineStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(24), lineHeight = spSize(28))
@Composable
fun regularTextStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun largeTitleStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(32), lineHeight = spSize(36))
@Composable
fun headerTextStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(20), lineHeight = spSize(24))
@Composable
fun genreTextStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun descriptionTextStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun boldTextStyle(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun appTypography(typography: Typography): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
@Composable
fun Typography.textStyle(): TextStyle = baseTextStyle.copy(fontWeight = FontWeight.Normal, fontSize = spSize(14), lineHeight = spSize(20))
