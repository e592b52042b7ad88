/*
 * Turns a VAST XML document read through an XmlPullParser into AdData, maps TV channel, video
 * quality and subscription models into their app counterparts, and draws the kids-profile switch
 * screens with Jetpack Compose. parseVast walks the XML depth-first: it consumes each element it
 * handles, gives single-text elements to readText, passes everything it does not handle to
 * skipTag, and sends each Extension's text to parseExtension. Each composable opens a restart
 * group, folds the caller's change flags together with its own composer.changed checks, then
 * either emits its content or skips. It then closes the group and registers a lambda that calls it
 * again with the same arguments. The mappers and formatting helpers keep no state between calls.
 */
package valvovia

import androidx.compose.runtime.Composer
import ru.valvoro.models.FileType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import android.net.Uri
import android.text.Html
import com.belroro.R
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import androidx.compose.ui.Modifier

/**
 * Utilities for VAST parsing, TV channel mapping and kids profile composables.
 */
public abstract class VastUtils {

    /**
     * Read by toString to choose how the object is rendered; as a val initialised to 7 it always
     * selects the ValueWrapper branch.
     */
    @JvmField
    public val kind: Int = 7

    /**
     * With kind fixed at 7, the instance is cast to ValueWrapper and the string of its value is
     * returned; an instance that is not a ValueWrapper makes that cast throw ClassCastException.
     */
    override fun toString(): String {
        when (kind) {
            7 -> return (this as ValueWrapper).value.toString()
            else -> return super.toString()
        }
    }

    public companion object {

        /**
         * Composable profile-switch screen built from a weighted spacer, a title chosen by
         * switchState.reason, a subtitle, a grid of profiles whose click lambda is built from
         * onSwitch, and a second weighted spacer. changed carries the caller's flags;
         * composer.changed(switchState) adds 32 (else 16) and composer.changed(onSwitch) adds 256
         * (else 128) before the run-or-skip decision.
         */
        @JvmStatic
        public fun KidsProfileSwitchList(
            switchState: KidsProfileSwitchState,
            onSwitch: Function2<*, *, *>,
            composer: Composer,
            changed: Int
        ) {
            // Opens the restart group for this call site; endRestartGroup below closes it on both
            // the execute and the skip path, and the two calls must stay balanced.
            composer.startRestartGroup(-622281895)
            val dirty = changed or (if (composer.changed(switchState)) 32 else 16) or
                (if (composer.changed(onSwitch)) 256 else 128)
            // Trace: changed = 2 with neither argument changed gives dirty = 2|16|128 = 146, and
            // 146 and 0x93 is 146, so the first argument is false and the composer may skip; if
            // switchState changed, dirty = 162, masked 130, so the body runs.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The fail call guards that a layout weight is positive; with the literal 1.0 the
                // guard passes, and the value handed on is that weight capped at Float.MAX_VALUE.
                if (!(1.0f > 0.0)) {
                    ComposeChecks.fail("invalid weight; must be greater than zero")
                }
                // Top spacer with weight 1 and a minimum height taken from margin_padding_24dp, so
                // it never shrinks below that dimension.
                ComposeSupportKt.boxLayout(
                    composer,
                    (AdOverlayHelper(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)).heightIn(min = DimenResolver.dimension(R.dimen.margin_padding_24dp, composer).dp)
                )
                // The title resource is picked by AppUtils2.getKidsUnavailableTitleRes from
                // switchState.reason, so a different reason changes the heading while the subtitle
                // below stays fixed.
                val title = ComposeSupportKt.stringResource(AppUtils2.getKidsUnavailableTitleRes(switchState.reason), composer)
                val palette = ColorPalette.DEFAULT
                val titleStyle = ComposeHelpers.captionStyle(palette, composer)
                val titlePadding = DimenResolver.dimension(R.dimen.margin_padding_24dp, composer)
                val modifier = Modifier
                TextBlock.draw(
                    title, PaddingModifiers.padSymmetric(modifier, titlePadding, 0.0f, 2), 0L, 0L, 0L, TextAlignment(3),
                    0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020
                )
                // Multi-line subtitle resource; the single-row screen uses the _single_line
                // variant instead.
                val subtitle = ComposeSupportKt.stringResource(R.string.kids_profile_change_another_profile, composer)
                val subtitleStyle = ComposeHelpers.bodyStyle(palette, composer)
                TextBlock.draw(
                    subtitle,
                    PaddingModifiers.padSides(modifier, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13),
                    0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65020
                )
                // When this slot holds the EMPTY sentinel a new page state is built with 2 if
                // there is more than one profile and 1 otherwise, e.g. 3 profiles give 2, while 1
                // or 0 profiles give 1; any other stored value is reused as the PageState.
                val remembered = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                val pageState = (if (remembered === empty) {
                    StateHelpers.showBottomMenuState(if (switchState.profiles.size > 1) 2 else 1, composer)
                } else {
                    remembered
                }) as PageState
                // Gaps between grid items along the row come from margin_padding_24dp starting at
                // HorizontalAlign.START, and gaps between rows from margin_padding_48dp.
                val horizontalSpacing = DimenResolver.dimension(R.dimen.margin_padding_24dp, composer)
                val alignment = HorizontalAlign.START
                val horizontalArrangement = ColumnInsets(horizontalSpacing, false, com.appsflyer.internal.o(15, alignment))
                val verticalSpacing = DimenResolver.dimension(R.dimen.margin_padding_48dp, composer)
                val verticalArrangement = ColumnInsets(verticalSpacing, true, AlignmentLambda(4))
                // Grid contents come from pageState.currentPage(), so the page state decides which
                // profiles are shown.
                val container = ContentWrapper(pageState.currentPage())
                // Padding is applied in two layers: the inner padSides layer from
                // margin_padding_24dp and the outer symmetric layer from margin_padding_48dp.
                val gridModifier = PaddingModifiers.padSymmetric(
                    PaddingModifiers.padSides(modifier, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13),
                    DimenResolver.dimension(R.dimen.margin_padding_48dp, composer), 0.0f, 2
                )
                // The click lambda is rebuilt when switchState changed (the 0x70 bits equal 32, or
                // a fresh composer.changed check says so) or when onSwitch changed (the 0x380 bits
                // equal 256); with dirty = 146 both tests fail and a stored lambda is reused.
                val invalid = (if ((dirty and 0x70) != 32 && !composer.changed(switchState)) 0 else 1) or
                    (if ((dirty and 0x380) == 256) 1 else 0)
                var onItemClick = composer.rememberedValue()
                // A stale or absent lambda is replaced and written back to the slot, so later
                // recompositions with equal arguments keep the same lambda instance and the grid
                // sees no change.
                if (invalid != 0 || onItemClick === empty) {
                    onItemClick = ProfileSelectLambda(switchState, onSwitch, 1)
                    composer.updateRememberedValue(onItemClick)
                }
                CompositionFacade.grid(
                    container, gridModifier, null, null, horizontalArrangement, verticalArrangement, null, false, null,
                    onItemClick as Function1<*, *>, composer, 0, 0, 924
                )
                if (!(1.0f > 0.0)) {
                    ComposeChecks.fail("invalid weight; must be greater than zero")
                }
                // Bottom spacer with weight 1 and no minimum height, matching the top spacer's
                // weight around the text and grid.
                ComposeSupportKt.boxLayout(composer, AdOverlayHelper(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            } else {
                // Nothing relevant changed and skipping is allowed, so the output from the
                // previous composition is kept as it is.
                composer.skipToGroupEnd()
            }
            // A non-null scope can be recomposed on its own; the lambda captures the original
            // changed flags rather than dirty, so each re-invocation recomputes the change bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ProfileRestartLambda(switchState, onSwitch, changed, 1))
            }
        }

        /**
         * Single-row variant of the profile-switch screen: a weight-2 spacer, the reason-based
         * title, a one-line subtitle, a lazy row of profiles and a weight-3 spacer, so free space
         * is split 2 to 3 above and below the content. Change bits, the skip test and restart
         * registration use the same layout as KidsProfileSwitchList.
         */
        @JvmStatic
        public fun KidsProfileSwitchSingle(
            switchState: KidsProfileSwitchState,
            onSwitch: Function2<*, *, *>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2050690637)
            val dirty = changed or (if (composer.changed(switchState)) 32 else 16) or
                (if (composer.changed(onSwitch)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val topWeight = 2.0f
                if (!(2.0f > 0.0)) {
                    ComposeChecks.fail("invalid weight; must be greater than zero")
                }
                // Top spacer of weight 2; unlike the list screen it has no minimum height.
                ComposeSupportKt.boxLayout(composer, AdOverlayHelper(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else topWeight, true))
                val title = ComposeSupportKt.stringResource(AppUtils2.getKidsUnavailableTitleRes(switchState.reason), composer)
                val palette = ColorPalette.DEFAULT
                val titleStyle = ComposeHelpers.captionStyle(palette, composer)
                // Title spacing here comes from margin_padding_40dp through padSides, instead of
                // the list screen's symmetric margin_padding_24dp padding.
                val titlePadding = DimenResolver.dimension(R.dimen.margin_padding_40dp, composer)
                val modifier = Modifier
                TextBlock.draw(
                    title, PaddingModifiers.padSides(modifier, 0.0f, titlePadding, 0.0f, 0.0f, 13), 0L, 0L, 0L, TextAlignment(3),
                    0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020
                )
                val subtitle = ComposeSupportKt.stringResource(R.string.kids_profile_change_another_profile_single_line, composer)
                val subtitleStyle = ComposeHelpers.bodyStyle(palette, composer)
                TextBlock.draw(
                    subtitle,
                    PaddingModifiers.padSides(modifier, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13),
                    0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65020
                )
                // Row items are spaced by margin_padding_40dp, and the row is offset by
                // margin_padding_56dp through padSides.
                val spacing = DimenResolver.dimension(R.dimen.margin_padding_40dp, composer)
                val arrangement = ColumnInsets(spacing, true, AlignmentLambda(4))
                val rowModifier = PaddingModifiers.padSides(modifier, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_56dp, composer), 0.0f, 0.0f, 13)
                // Same rebuild rule as the list screen with the two tests written in the opposite
                // order; either a changed switchState or a changed onSwitch gives a new lambda.
                val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or
                    (if ((dirty and 0x70) != 32 && !composer.changed(switchState)) 0 else 1)
                var onItemClick = composer.rememberedValue()
                if (invalid != 0 || onItemClick === ComposeSentinels.EMPTY) {
                    // Same lambda class as the list screen, built with 0 instead of 1 as its last
                    // argument.
                    onItemClick = ProfileSelectLambda(switchState, onSwitch, 0)
                    composer.updateRememberedValue(onItemClick)
                }
                // The remembered lambda is the only function argument passed to lazyRow.
                ErrorSupport.lazyRow(
                    rowModifier, null, null, arrangement, null, null, false, null,
                    onItemClick as Function1<*, *>, composer, 0, 494
                )
                val bottomWeight = 3.0f
                if (!(3.0f > 0.0)) {
                    ComposeChecks.fail("invalid weight; must be greater than zero")
                }
                // Bottom spacer of weight 3, which together with the top weight 2 sets the 2 to 3
                // split of free space.
                ComposeSupportKt.boxLayout(composer, AdOverlayHelper(if (3.0f > Float.MAX_VALUE) Float.MAX_VALUE else bottomWeight, true))
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets 0 as its last argument, matching the value given to
                // ProfileSelectLambda above.
                scope.updateScope(ProfileRestartLambda(switchState, onSwitch, changed, 0))
            }
        }

        /**
         * Wraps content in a surface coloured with ColorTokens.SURFACE, whose body is a composable
         * lambda holding settings, onAction, the current theme's enabled flag, content and
         * switchState. Changes to the four leading parameters set 4, 32, 256 and 2048 (else 2, 16,
         * 128 and 1024), and 0x6000 is always ORed in, so modifier is never compared.
         */
        @JvmStatic
        public fun ThemedSurface(
            switchState: KidsProfileSwitchState,
            content: Function1<*, *>,
            settings: SurfaceSettings,
            onAction: Function1<*, *>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1459485865)
            val dirty = changed or (if (composer.changed(switchState)) 4 else 2) or
                (if (composer.changed(content)) 32 else 16) or
                (if (composer.changed(settings)) 256 else 128) or
                (if (composer.changed(onAction)) 2048 else 1024) or 0x6000
            val resolvedModifier: Modifier
            // Trace: changed = 0 with nothing changed gives dirty = 2|16|128|1024|0x6000 = 25746,
            // and masked with 0x2493 that is 9362, so skipping is possible; any single changed
            // parameter clears one of the masked bits 2, 16, 128 or 1024, and the body runs.
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                // Reads the LOCAL_THEME composition local, so a change in the provided theme can
                // make this body recompose even when no parameter changed.
                val themeFlag = (composer.consume(ThemeLocals.LOCAL_THEME) as ThemeSettings).enabled
                val background = ColorTokens.SURFACE
                // content reaches the surface only through this holder, bundled with settings,
                // onAction, the theme flag and switchState.
                val body = ComposeLambdas.composableLambda(
                    -194081563,
                    ComposableLambdaHolder(settings, onAction, themeFlag, content, switchState),
                    composer
                )
                val surfaceModifier = Modifier
                // The surface is built on the plain Modifier rather than the caller's modifier
                // argument.
                ResultUtils.surface(surfaceModifier, null, background, 0L, null, 0.0f, body, composer, 1572870, 58)
                // When the body ran, the plain Modifier is what the restart lambda captures; when
                // it was skipped, the caller's modifier is kept for the next restart.
                resolvedModifier = surfaceModifier
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives 7 as its last argument and the original changed
                // flags, not dirty.
                scope.updateScope(SurfaceRestartLambda(switchState, content, settings, onAction, resolvedModifier, changed, 7))
            }
        }

        /**
         * Takes a code point, so supplementary characters are classified too. Accepted categories
         * are the seven Character punctuation types: DASH (20), START (21), END (22), CONNECTOR
         * (23), OTHER (24), INITIAL_QUOTE (29) and FINAL_QUOTE (30); e.g. '-' and '_' give true,
         * while '$' (CURRENCY_SYMBOL) and '+' (MATH_SYMBOL) give false.
         */
        @JvmStatic
        public fun isPunctuation(char: Int): Boolean {
            val category = Character.getType(char)
            return category == 23 || category == 20 || category == 22 || category == 30 || category == 29 || category == 24 || category == 21
        }

        /**
         * Copies a TvChannelModel field by field into a TvChannel: the group becomes a
         * ChannelGroup with its type translated, the current broadcast and each entry of
         * broadcasts become Broadcast values with the same eight fields in the same order, and the
         * parent card goes through ComposeUtilsKt2.convert. The broadcast list keeps its order and
         * length, and an empty list maps to an empty list.
         */
        @JvmStatic
        public fun mapVideoInfo(model: TvChannelModel): TvChannel {
            val group = model.group
            // A when expression without else must cover every GroupTypeModel case, so a new case
            // has to be mapped here before the code compiles.
            val groupType = when (group.type) {
                GroupTypeModel.Government -> GroupType.GOVERNMENT
                GroupTypeModel.Obverix -> GroupType.OBVERIX
                GroupTypeModel.Live -> GroupType.LIVE
                GroupTypeModel.Unknown -> GroupType.UNKNOWN
            }
            val current = model.current
            return TvChannel(
                model.tvCard,
                ComposeUtilsKt2.convert(model.parentTvCard),
                model.tvCardType,
                model.title,
                ChannelGroup(group.slug, group.name, groupType, group.checksum),
                model.logoUrl,
                model.epgChannelId,
                model.chltUrl,
                model.chtyp,
                Broadcast(
                    current.channelSlug, current.eventId, current.title, current.startedAt,
                    current.duration, current.description, current.contentRating, current.ps
                ),
                model.broadcasts.map { broadcast ->
                    Broadcast(
                        broadcast.channelSlug, broadcast.eventId, broadcast.title, broadcast.startedAt,
                        broadcast.duration, broadcast.description, broadcast.contentRating, broadcast.ps
                    )
                },
                model.preferredQuality,
                model.practivePoints
            )
        }

        /**
         * One-to-one translation; as a when expression without else, any new VideoQualityModel
         * case must be mapped here before the code compiles.
         */
        @JvmStatic
        public fun mapQuality(quality: VideoQualityModel): VideoQuality = when (quality) {
            VideoQualityModel.FullHd -> VideoQuality.FULL_HD
            VideoQualityModel.Hd -> VideoQuality.HD
            VideoQualityModel.Sd -> VideoQuality.SD
            VideoQualityModel.Unknown -> VideoQuality.UNKNOWN
        }

        /**
         * Parses a VAST document whose root start tag the parser must already be on, since require
         * throws XmlPullParserException otherwise. Returns AdData holding rawXml, the accepted ads
         * and every Error URL seen. An Ad is kept only if it holds an InLine, or a Wrapper with at
         * least one VASTAdTagURI, and rawXml is also passed into each LinearCreative. Reading runs
         * to END_DOCUMENT, and IO or pull-parser errors propagate to the caller.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        public fun parseVast(parser: XmlPullParser, rawXml: String): AdData {
            val version = parser.getAttributeValue(null, "version")
            if (version != null) {
                version.toDoubleOrNull()
            }
            // A single list gathers top-level and ad-level Error URLs, and that same list object
            // goes to each Wrapper, each InLine and the AdData, so unless those constructors copy
            // it an ad also sees Error URLs that appear later in the document.
            val vastErrorUrls = ArrayList<String>()
            val ads = ArrayList<AdInstance>()

            // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG,
            // 4 TEXT, 5 CDSECT.
            parser.require(2, null, "VAST")
            while (parser.next() != 1) {
                if (parser.eventType != 2) {
                    continue
                }
                val name = parser.name
                if (name == "Error") {
                    // A top-level Error is added even when its trimmed text is empty, whereas an
                    // Error inside an ad section is added only if non-empty.
                    vastErrorUrls.add(readText(parser).trim())
                    continue
                }
                if (name == "Ad") {
                    // Attributes are read before any next() call, while the parser still sits on
                    // the Ad start tag; a sequence that is missing or not an integer becomes null.
                    val adId = parser.getAttributeValue(null, "id")
                    val sequenceAttr = parser.getAttributeValue(null, "sequence")
                    val sequence: Int? = sequenceAttr?.toIntOrNull()
                    val impressionUrls = ArrayList<String>()
                    val creatives = ArrayList<LinearCreative>()
                    val extensions = ArrayList<AdExtension>()
                    val adTagUris = ArrayList<String>()

                    // Find the Wrapper or InLine section of the ad
                    var isWrapper = false
                    var isInline = false
                    // The loop stops at the first Wrapper or InLine child with the parser on its
                    // start tag; if the Ad has neither, it ends on the Ad end tag, both flags stay
                    // false and the ad is dropped.
                    while (parser.next() != 3) {
                        if (parser.eventType != 2) {
                            continue
                        }
                        val sectionTag = parser.name
                        if (sectionTag == "Wrapper") {
                            isWrapper = true
                            break
                        }
                        if (sectionTag == "InLine") {
                            isInline = true
                            break
                        }
                        skipTag(parser)
                    }

                    if (isWrapper || isInline) {
                        // The section name is taken from the current tag so one loop serves both
                        // kinds; AdTitle and Description are read only in InLine and skipped in
                        // Wrapper.
                        val sectionName = parser.name
                        parser.require(2, null, sectionName)
                        while (parser.next() != 3) {
                            if (parser.eventType != 2) {
                                continue
                            }
                            when (parser.name) {
                                "Creatives" -> {
                                    parser.require(2, null, "Creatives")
                                    // Only Creative children are parsed; anything else is skipped
                                    // with its subtree so the loop stays at this element's depth.
                                    while (parser.next() != 3) {
                                        if (parser.eventType == 2 && parser.name == "Creative") {
                                            val creativeId = parser.getAttributeValue(null, "id") ?: ""
                                            val trackingEvents = ArrayList<TrackingEvent>()
                                            val mediaFiles = ArrayList<MediaFile>()
                                            val videoClicks = ArrayList<VideoClick>()
                                            // Duration stays 0.0 when the Linear has no Duration
                                            // element and becomes null when its text does not
                                            // parse; both cases later give 0.0 seconds.
                                            var duration: Double? = 0.0
                                            parser.require(2, null, "Creative")
                                            var adParameters = ""
                                            var creative: LinearCreative? = null
                                            // Only Linear children build a creative, and other
                                            // children are skipped; if one Creative held two
                                            // Linear elements, the lists would gather entries from
                                            // both and the second would replace the first
                                            // creative.
                                            while (parser.next() != 3) {
                                                if (parser.eventType != 2) {
                                                    continue
                                                }
                                                if (parser.name != "Linear") {
                                                    skipTag(parser)
                                                    continue
                                                }
                                                parser.require(2, null, "Linear")
                                                // skipoffset is read on the Linear start tag but
                                                // evaluated only after the whole Linear has been
                                                // consumed, so a percentage uses the Duration
                                                // wherever it appears inside the element.
                                                val skipOffsetAttr = parser.getAttributeValue(null, "skipoffset")
                                                while (parser.next() != 3) {
                                                    if (parser.eventType != 2) {
                                                        continue
                                                    }
                                                    when (parser.name) {
                                                        "VideoClicks" -> {
                                                            parser.require(2, null, "VideoClicks")
                                                            while (parser.next() != 3) {
                                                                if (parser.eventType == 2) {
                                                                    val clickTag = parser.name
                                                                    parser.require(2, null, clickTag)
                                                                    val clickUrl = readText(parser).trim()
                                                                    // The click kind is the tag name with "Click"
                                                                    // removed, lowercased in the root locale:
                                                                    // ClickThrough gives "through", ClickTracking gives
                                                                    // "tracking", CustomClick gives "custom"; valueOf is
                                                                    // case-sensitive and throws for names that are not
                                                                    // ClickType constants, which drops the click, as
                                                                    // does an empty URL.
                                                                    val clickTypeName = clickTag.replace("Click", "").lowercase(Locale.ROOT)
                                                                    var clickType: ClickType? = null
                                                                    try {
                                                                        clickType = ClickType.valueOf(clickTypeName)
                                                                    } catch (e: Exception) {
                                                                    }
                                                                    val click = if (clickType != null && clickUrl.length != 0) {
                                                                        VideoClick(clickType, Uri.parse(clickUrl))
                                                                    } else {
                                                                        null
                                                                    }
                                                                    if (click != null) {
                                                                        videoClicks.add(click)
                                                                    }
                                                                }
                                                            }
                                                            parser.require(3, null, "VideoClicks")
                                                        }
                                                        "Duration" -> {
                                                            // NumberParsing.parseDouble can return null here,
                                                            // which is why duration is nullable until the
                                                            // creative is built.
                                                            duration = NumberParsing.parseDouble(readText(parser))
                                                        }
                                                        "AdParameters" -> {
                                                            adParameters = readText(parser)
                                                        }
                                                        "MediaFiles" -> {
                                                            parser.require(2, null, "MediaFiles")
                                                            while (parser.next() != 3) {
                                                                if (parser.eventType == 2 && parser.name == "MediaFile") {
                                                                    parser.require(2, null, "MediaFile")
                                                                    val mediaId = parser.getAttributeValue(null, "id") ?: ""
                                                                    val mimeType = parser.getAttributeValue(null, "type") ?: ""
                                                                    val widthAttr = parser.getAttributeValue(null, "width")
                                                                    // Missing or non-numeric width, height and bitrate
                                                                    // values become 0.0.
                                                                    val width = widthAttr?.toDoubleOrNull() ?: 0.0
                                                                    val heightAttr = parser.getAttributeValue(null, "height")
                                                                    val height = heightAttr?.toDoubleOrNull() ?: 0.0
                                                                    val bitrateAttr = parser.getAttributeValue(null, "bitrate")
                                                                    val bitrate = bitrateAttr?.toDoubleOrNull() ?: 0.0
                                                                    val maintainAspectRatio = parser.getAttributeValue(null, "maintainAspectRatio")
                                                                    if (maintainAspectRatio != null) {
                                                                        maintainAspectRatio.toBoolean()
                                                                    }
                                                                    val scalable = parser.getAttributeValue(null, "scalable")
                                                                    if (scalable != null) {
                                                                        scalable.toBoolean()
                                                                    }
                                                                    val apiFramework = parser.getAttributeValue(null, "apiFramework") ?: ""
                                                                    // readText moves the parser to the MediaFile end
                                                                    // tag, so every attribute has to be read before this
                                                                    // call.
                                                                    val mediaUrl = readText(parser).trim()
                                                                    // The type is VIDEO if the mime type is listed for
                                                                    // VIDEO, else MRAID if listed there, else VPAID only
                                                                    // when it is listed for VPAID and apiFramework is
                                                                    // exactly "VPAID", else NOT_SUPPORTED; e.g. a mime
                                                                    // type listed only for VPAID with apiFramework "js"
                                                                    // gives NOT_SUPPORTED.
                                                                    var mediaType = FileType.VIDEO
                                                                    if (!mediaType.mimeTypes.contains(mimeType)) {
                                                                        mediaType = FileType.MRAID
                                                                        if (!mediaType.mimeTypes.contains(mimeType)) {
                                                                            mediaType = FileType.VPAID
                                                                            if (!mediaType.mimeTypes.contains(mimeType) || apiFramework != "VPAID") {
                                                                                mediaType = FileType.NOT_SUPPORTED
                                                                            }
                                                                        }
                                                                    }
                                                                    val mediaFile = MediaFile(mediaId, mediaUrl, mimeType, width, height, bitrate, mediaType)
                                                                    // Files with a blank URL are dropped, but files
                                                                    // typed NOT_SUPPORTED are still kept.
                                                                    if (!mediaUrl.isBlank()) {
                                                                        mediaFiles.add(mediaFile)
                                                                    }
                                                                    continue
                                                                }
                                                                if (parser.eventType == 2) {
                                                                    skipTag(parser)
                                                                }
                                                            }
                                                            parser.require(3, null, "MediaFiles")
                                                        }
                                                        "TrackingEvents" -> {
                                                            parser.require(2, null, "TrackingEvents")
                                                            while (parser.next() != 3) {
                                                                if (parser.eventType == 2 && parser.name == "Tracking") {
                                                                    parser.require(2, null, "Tracking")
                                                                    val eventName = parser.getAttributeValue(null, "event")
                                                                    val trackingUrl = readText(parser).trim()
                                                                    val eventType: TrackingEventType? = if (eventName != null) {
                                                                        try {
                                                                            // The event attribute must equal a TrackingEventType
                                                                            // constant name exactly; unknown or missing names,
                                                                            // or an empty URL, drop the entry.
                                                                            TrackingEventType.valueOf(eventName)
                                                                        } catch (e: Exception) {
                                                                            null
                                                                        }
                                                                    } else {
                                                                        null
                                                                    }
                                                                    val trackingEvent: TrackingEvent? = if (eventType != null && trackingUrl.length != 0) {
                                                                        val event = TrackingEvent()
                                                                        event.type = eventType
                                                                        event.url = trackingUrl
                                                                        event
                                                                    } else {
                                                                        null
                                                                    }
                                                                    if (trackingEvent != null) {
                                                                        trackingEvents.add(trackingEvent)
                                                                    }
                                                                    continue
                                                                }
                                                                if (parser.eventType == 2) {
                                                                    skipTag(parser)
                                                                }
                                                            }
                                                            parser.require(3, null, "TrackingEvents")
                                                        }
                                                        else -> skipTag(parser)
                                                    }
                                                }
                                                parser.require(3, null, "Linear")
                                                // Trace: skipoffset "25%" with Duration 30 gives 25
                                                // / 100 × 30 = 7.5; "x%" gives null; a value without
                                                // % goes to NumberParsing.parseDouble; a missing
                                                // attribute gives null.
                                                val skipOffset: Double? = if (skipOffsetAttr != null && skipOffsetAttr.endsWith("%")) {
                                                    val percent = skipOffsetAttr.replace("%", "").toDoubleOrNull()
                                                    if (percent != null) {
                                                        percent / 100.0 * (duration ?: 0.0)
                                                    } else {
                                                        null
                                                    }
                                                } else if (skipOffsetAttr != null) {
                                                    NumberParsing.parseDouble(skipOffsetAttr)
                                                } else {
                                                    null
                                                }
                                                val durationSeconds = duration ?: 0.0
                                                creative = LinearCreative(
                                                    creativeId, rawXml, trackingEvents, mediaFiles, videoClicks,
                                                    durationSeconds, adParameters, skipOffset
                                                )
                                            }
                                            parser.require(3, null, "Creative")
                                            // Creatives with no Linear child are dropped; in
                                            // InLine a Linear creative also needs at least one
                                            // tracking event, while in Wrapper any Linear creative
                                            // is kept.
                                            if (creative != null && (isWrapper || !creative.trackingEvents.isEmpty())) {
                                                creatives.add(creative)
                                            }
                                            continue
                                        }
                                        if (parser.eventType == 2) {
                                            skipTag(parser)
                                        }
                                    }
                                    parser.require(3, null, "Creatives")
                                }
                                "AdSystem" -> {
                                    readText(parser).trim()
                                }
                                "VASTAdTagURI" -> {
                                    // Empty tag URIs are ignored; the first kept URI is passed to
                                    // Wrapper separately from the full list.
                                    val uri = readText(parser).trim()
                                    if (uri.length > 0) {
                                        adTagUris.add(uri)
                                    }
                                }
                                "Description" -> {
                                    if (isInline) {
                                        readText(parser).trim()
                                    } else {
                                        skipTag(parser)
                                    }
                                }
                                "Error" -> {
                                    // Ad-level Error URLs go into the document-wide list, skipping
                                    // empty ones.
                                    val errorUrl = readText(parser).trim()
                                    if (errorUrl.length > 0) {
                                        vastErrorUrls.add(errorUrl)
                                    }
                                }
                                "Extensions" -> {
                                    parser.require(2, null, "Extensions")
                                    // Nested elements inside an Extension are skipped, and only
                                    // its own text and CDATA events are joined and then trimmed,
                                    // e.g. "  42 " becomes "42".
                                    while (parser.next() != 3) {
                                        if (parser.eventType == 2 && parser.name == "Extension") {
                                            parser.require(2, null, "Extension")
                                            val typeAttr = parser.getAttributeValue(null, "type")
                                            val extType = typeAttr?.trim()
                                            val builder = StringBuilder()
                                            while (parser.next() != 3) {
                                                if (parser.eventType == 2) {
                                                    skipTag(parser)
                                                    continue
                                                }
                                                if (parser.eventType != 4 && parser.eventType != 5) {
                                                    continue
                                                }
                                                builder.append(parser.text)
                                            }
                                            val content = builder.toString().trim()
                                            // An extension with a missing or empty type or with
                                            // empty content is ignored, and a type parseExtension
                                            // does not know also gives null and is ignored.
                                            val extension: AdExtension? = if (extType != null && extType.length != 0 && content.length != 0) {
                                                parseExtension(extType, content)
                                            } else {
                                                null
                                            }
                                            if (extension != null) {
                                                extensions.add(extension)
                                            }
                                            continue
                                        }
                                        if (parser.eventType == 2) {
                                            skipTag(parser)
                                        }
                                    }
                                    parser.require(3, null, "Extensions")
                                }
                                "AdTitle" -> {
                                    if (isInline) {
                                        readText(parser).trim()
                                    } else {
                                        skipTag(parser)
                                    }
                                }
                                "Impression" -> {
                                    val impressionUrl = readText(parser).trim()
                                    if (impressionUrl.length > 0) {
                                        impressionUrls.add(impressionUrl)
                                    }
                                }
                                else -> skipTag(parser)
                            }
                        }
                        parser.require(3, null, sectionName)
                        // Skip whatever follows the section inside the ad
                        while (parser.next() != 3) {
                            if (parser.eventType == 2) {
                                skipTag(parser)
                            }
                        }
                    }
                    // The parser reaches the Ad end tag here either after the trailing skip loop
                    // or directly when no section was found.
                    parser.require(3, null, "Ad")
                    // A Wrapper with no VASTAdTagURI is discarded, while an InLine is always kept;
                    // its final flag is true only for a positive sequence: "2" gives 2 and true,
                    // "0" gives 0 and false, an absent value gives null and false.
                    val result: AdInstance? = if (isWrapper) {
                        val firstTag = adTagUris.firstOrNull()
                        if (firstTag != null) {
                            // Each accepted ad gets a fresh id from StringFormatter2.newId in
                            // addition to its id attribute, which may be null.
                            val generatedId = StringFormatter2.newId()
                            Wrapper(adId, impressionUrls, vastErrorUrls, creatives, extensions, generatedId, adTagUris, firstTag)
                        } else {
                            null
                        }
                    } else if (isInline) {
                        val generatedId = StringFormatter2.newId()
                        InLine(
                            adId, impressionUrls, vastErrorUrls, creatives, extensions, generatedId, adTagUris,
                            sequence, sequence != null && sequence > 0
                        )
                    } else {
                        null
                    }
                    if (result != null) {
                        ads.add(result)
                    }
                    continue
                }
                // Top-level children other than Error and Ad are skipped with their subtrees.
                skipTag(parser)
            }
            // sortedWith returns a new list and is stable, so ads the comparator treats as equal
            // keep their document order.
            val sortedAds = ads.sortedWith(SortLambda(17))
            return AdData(rawXml, sortedAds, vastErrorUrls)
        }

        /**
         * Maps an Extension type, matched case-sensitively, to its model; unknown types give null.
         * Text fields are HTML-unescaped by Html.fromHtml before URL-decoding, so "a&amp;b%20c+d"
         * becomes "a&b c d". URLDecoder throws IllegalArgumentException on a malformed % escape.
         * linkTxt and AdTitle then keep the HTML-decoded text and the AdTune branch yields null;
         * elsewhere it propagates out of parseVast. Unparsable startTime, skipTime and skipTime2
         * values become 0.0.
         */
        private fun parseExtension(extType: String, content: String): AdExtension? = when (extType) {
            "startTime" -> StartTimeExtension(NumberParsing.parseDouble(content) ?: 0.0)
            "bannerId" -> {
                val html = Html.fromHtml(content, 0).toString()
                BannerIdExtension(URLDecoder.decode(html, "utf-8"))
            }
            "addClick" -> AddClickExtension(Uri.parse(content))
            "skipAd" -> SkipAdExtension(Uri.parse(content))
            "isClickable" -> ClickableExtension(NumberParsing.parseBoolean(content))
            "fiveSecondPoint" -> FiveSecondPointExtension(Uri.parse(content))
            "linkTxt" -> {
                val html = Html.fromHtml(content, 0).toString()
                LinkTextExtension(
                    try {
                        URLDecoder.decode(html, "utf-8")
                    } catch (e: IllegalArgumentException) {
                        html
                    }
                )
            }
            "AdTitle" -> {
                val html = Html.fromHtml(content, 0).toString()
                val decoded = try {
                    URLDecoder.decode(html, "utf-8")
                } catch (e: IllegalArgumentException) {
                    html
                }
                val title = AdTitleExtension()
                // Valid JSON with missing keys gives the same values as invalid JSON: show 1,
                // domain "" and socialAdvertising 0.
                try {
                    val json = JSONObject(decoded)
                    title.show = json.optInt("show", 1)
                    title.domain = json.optString("domain")
                    title.socialAdvertising = json.optInt("socialAdvertising")
                } catch (e: JSONException) {
                    title.show = 1
                    title.domain = ""
                    title.socialAdvertising = 0
                }
                title
            }
            "closeAct" -> CloseActExtension(NumberParsing.parseBoolean(content))
            "ValvoroTVIsInteractive" -> InteractiveExtension(NumberParsing.parseBoolean(content))
            "exclusive" -> {
                NumberParsing.parseBoolean(content)
                ExclusiveExtension()
            }
            "CustomTracking" -> CustomTrackingExtension(Uri.parse(content))
            "AdTune" -> try {
                val html = Html.fromHtml(content, 0).toString()
                val decoded = URLDecoder.decode(html, "utf-8")
                val json = JSONObject(decoded)
                // show is true only for the integer 1, so 2 or a missing key give false; a JSON
                // error is also caught and makes the whole extension null.
                val show = json.optInt("show", 0) == 1
                val token = json.optString("token") ?: ""
                val advertiserInfo = json.optString("advertiserInfo") ?: ""
                AdTuneExtension(token, advertiserInfo, show)
            } catch (e: Exception) {
                null
            }
            "skipTime2" -> SkipTime2Extension(NumberParsing.parseDouble(content) ?: 0.0)
            "skipTime" -> SkipTimeExtension(NumberParsing.parseDouble(content) ?: 0.0)
            else -> null
        }

        // Reads the text of the current element and moves to its end tag
        private fun readText(parser: XmlPullParser): String {
            // Expects the parser on a start tag. An empty element such as <Impression/> gives ""
            // because next() lands directly on its end tag, while a child element, with or without
            // text before it, makes require throw XmlPullParserException.
            val tagName = parser.name
            var text = ""
            if (parser.next() == 4) {
                text = parser.text ?: ""
                parser.nextTag()
            }
            parser.require(3, null, tagName)
            return text
        }

        // Skips the current element together with all of its children
        private fun skipTag(parser: XmlPullParser) {
            // Must be called on a start tag; otherwise ThrowHelper.throwIllegalState is called
            // before anything is consumed.
            if (parser.eventType != 2) {
                ThrowHelper.throwIllegalState()
            }
            // Depth counts open elements: <a><b/></a> goes to 2 on <b>, back to 1 on </b> and to 0
            // on </a>, leaving the parser on </a> so the caller's next() moves past it.
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    2 -> depth++
                    3 -> depth--
                }
            }
        }

        /**
         * The model's value is passed to Subscription unchanged.
         */
        @JvmStatic
        public fun wrapSubscription(model: SubscriptionModel): Subscription = Subscription(model.value)

        // Maps a zero-based position to its one-based value, falling back to 1
        @JvmStatic
        public fun reverseOrdinal(position: Int): Int {
            // Trace: position 3 matches value 4 because 4 - 1 = 3; positions 0 through 5 give 1
            // through 6, while 6 or -1 match nothing and give 1, the same result as position 0.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0 until 6) {
                val value = values[index]
                val ordinal = value - 1
                if (ordinal == position) {
                    return value
                }
            }
            return 1
        }

        /**
         * Writes entries as "key : value" joined by ",\n  ", with no separator before the first
         * entry or after the last: entries a=1 and b=2 give "a : 1,\n  b : 2" when
         * MapFormatter.format returns the plain text. An empty iterator leaves the builder
         * untouched, and an element that is not a Map.Entry throws ClassCastException.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun appendMapEntries(builder: StringBuilder, iterator: Iterator<*>, formatter: MapFormatter) {
            if (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                builder.append(MapFormatter.format(entry.key))
                builder.append(" : ")
                builder.append(MapFormatter.format(entry.value))
                while (iterator.hasNext()) {
                    builder.append(",\n  ")
                    val entry2 = iterator.next() as Map.Entry<*, *>
                    builder.append(MapFormatter.format(entry2.key))
                    builder.append(" : ")
                    builder.append(MapFormatter.format(entry2.value))
                }
            }
        }
    }
}
