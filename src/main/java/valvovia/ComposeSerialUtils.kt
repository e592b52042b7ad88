/*
 * Collects static helpers of several separate kinds. The first kind is Kotlin reflection support
 * for inline and value classes: resolving the Java class, finding unbox methods and deciding when
 * a caller must be wrapped. The second builds serial descriptors and rejects blank or duplicate
 * serial names. The third is Compose UI for a showcase feature card, written directly against the
 * Composer group and node API, plus a painter loader that caches both vectors and bitmaps. The
 * rest are small utilities: cursor column lookup, view-tree owner search, random ints in a range,
 * time span parsing and list pretty-printing. FeatureShowcase drives the UI path through
 * ShimmerPlaceholder, SectionTitle and ActionButton, and every start call on the composer must be
 * matched by its end call in the same branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ResourceResolutionException
import com.belroro.R
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.common.util.BitmapLoader
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.style.TextIndent
import com.squareup.moshi.ClassFactory
import androidx.compose.runtime.Composer
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.repositories.models.RatingChip
import ru.welsavia.channelone.tv1player.util.CollectionUtils

/**
 * Subclasses supply the ways a Typeface is built: from a font family entry, from an array of font
 * infos, or from a resource id and path. Each of these may return null.
 */
abstract class ComposeSerialUtils {

    private val cacheMap = ConcurrentHashMap<Any, Any>()

    /**
     * Unless a subclass overrides it, this always throws IllegalStateException, so callers must
     * only reach it through a subclass that provides it.
     */
    open fun createFromFontInfoWithFallback(context: Context?, fonts: List<*>?, style: Int): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontFamily(
        context: Context, family: FontFamilyEntry, resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfoEntry>, style: Int): Typeface?

    abstract fun createFromResource(
        context: Context, resources: Resources,
        id: Int, path: String
    ): Typeface?

    companion object {
        const val STABLE_SHIMMER = 0
        const val STABLE_TITLE = 0
        const val STABLE_BUTTON = 0
        const val STABLE_FEATURE = 0
        const val STABLE_DESCRIPTOR = 0
        const val STABLE_PAINTER = 0
        const val STABLE_TIMESPAN = 0
        const val STABLE_PRINTER = 0
        const val STABLE_TYPEFACE = 0

        // @JvmField exposes this as a plain mutable static field to Java callers. It stays null
        // until something assigns it.
        @JvmField
        var cacheHolder: HolderState? = null

        // Returns a Java class only for a ClassNode that InlineClassChecks reports as inline; any
        // other declaration, including null, gives null. An inline class whose Java class can't be
        // found throws KotlinReflectionInternalError, naming both the class and its classId.
        @JvmStatic
        fun toJavaClass(declaration: DeclarationNode?): Class<*>? {
            if (declaration is ClassNode && InlineClassChecks.isInlineClass(declaration)) {
                val jClass = ClassLookup.javaClassOf(declaration)
                if (jClass == null) {
                    throw KotlinReflectionInternalError(
                        "Class object for the class ${declaration.getName()} cannot be found (classId=${DescriptorIds.classIdOf(declaration as ClassifierNode)})"
                    )
                }
                return jClass
            }
            return null
        }

        // Builds on toJavaClass using the type's classifier. A non-null inline type always yields
        // its class. A nullable inline type yields null when its underlying type is unknown,
        // nullable or primitive. For example, a nullable inline type wrapping Int gives null,
        // while one wrapping a non-null reference type gives the class.
        @JvmStatic
        fun typeToJavaClass(type: TypeNode): Class<*>? {
            val jClass = toJavaClass(type.typeConstructor().classifier())
            if (jClass != null) {
                if (TypeChecks.isNullable(type)) {
                    val underlying = InlineClassChecks.underlyingType(type)
                    if (underlying == null || TypeChecks.isNullable(underlying) || BuiltInTypes.isPrimitive(underlying)) {
                        return null
                    }
                }
                return jClass
            }
            return null
        }

        // Copies four inset values into a PublicInsets in the order installedPadding,
        // innerPadding, statusBars, systemGestures. That order must match the constructor's
        // parameter order.
        @JvmStatic
        fun convertToPublic(insets: InsetsState): PublicInsets = PublicInsets(
            insets.installedPadding,
            insets.innerPadding,
            insets.statusBars,
            insets.systemGestures
        )

        // Emits one layout node and draws bottom-aligned vertical gradients of the scrim color in
        // it; the window kind picks the set. Compact windows get two full-strength fades over the
        // bottom 67% and 33%. Wide windows get a 48% fade over 70%, a full fade over 42% and a top
        // shadow over 15%. Any other window gets fades over 26% and 53%. Compact is tested first,
        // so a window reporting both compact and wide takes the compact set.
        @JvmStatic
        fun ShimmerPlaceholder(changed: Int, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(1867636954)
            // The body may be skipped only when (changed and 3) equals 2. FeatureShowcase passes
            // 6, and 6 and 3 gives 2, so from there the composer is free to skip it.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val windowLocal = WindowLocals.LocalWindowInfo
                val isCompact = (composer.consume(windowLocal) as WindowInfo).isCompact
                val isWide = (composer.consume(windowLocal) as WindowInfo).isWide
                val alignment = Aligns.bottomCenter
                val policy = BoxLayouts.policyFor(alignment, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierOps.materialize(composer, modifier)
                val factory = ComposeUiNode.Constructor
                // Reuses the existing node when recomposing and creates one only while inserting.
                // The endNode after the branch closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Sets the measure policy, resolved locals, key hash and modifier on the current
                // node. This must happen after the node is started and before any child content.
                NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val root = Modifier
                val box = BoxContent.INSTANCE
                // Each branch sits in a replace group with its own key. When the window kind
                // changes, the old gradients are replaced rather than matched slot by slot against
                // the new ones.
                if (isCompact) {
                    composer.startReplaceGroup(796952580)
                    val scrim = Palette.scrimColor
                    // The two fades overlap, and the shorter one lies inside the taller, so the
                    // bottom third is darkened twice.
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.0f, scrim), scrim,
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.67f),
                            alignment
                        ), composer, 0
                    )
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.0f, scrim), scrim,
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.33f),
                            alignment
                        ), composer, 0
                    )
                    composer.endReplaceGroup()
                } else if (isWide) {
                    composer.startReplaceGroup(797618491)
                    val scrim = Palette.scrimColor
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.0f, scrim), ColorValue.withAlpha(0.48f, scrim),
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.7f),
                            alignment
                        ), composer, 0
                    )
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.0f, scrim), scrim,
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.42f),
                            alignment
                        ), composer, 0
                    )
                    // Aligned to the top center: it fades from 40% alpha shadow at the top down to
                    // transparent.
                    val shadow = Palette.shadowColor
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.4f, shadow), ColorValue.withAlpha(0.0f, shadow),
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.15f),
                            Aligns.topCenter
                        ), composer, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(798574035)
                    val scrim = Palette.scrimColor
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.0f, scrim), scrim,
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.26f),
                            alignment
                        ), composer, 0
                    )
                    GradientBoxes.VerticalGradient(
                        ColorValue.withAlpha(0.0f, scrim), ColorValue.withAlpha(0.48f, scrim),
                        box.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.53f),
                            alignment
                        ), composer, 0
                    )
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                // When skipped, the previously emitted node and gradients stay as they are.
                composer.skipToGroupEnd()
            }
            // A scope comes back only when the group can restart. Its updateBlock then re-runs
            // this composable with the same modifier and changed flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModifierRecomposer(modifier, changed, 0)
            }
        }

        // Shows title.value through ImageResources.TitleLogo at full width with centerStart
        // alignment and ComposeConstants.titleFit as its scale. It emits nothing else.
        @JvmStatic
        fun SectionTitle(title: FeatureTitle, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-80085820)
            // Each parameter contributes an unchanged or changed bit: title gives 2 or 4, and
            // modifier gives 16 or 32. With changed 0 and both unchanged, dirty is 18, and 18 and
            // 0x13 is 18, so the body may be skipped.
            val dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val value = title.value
                val scale = ComposeConstants.titleFit
                val alignment = Aligns.centerStart
                ImageResources.TitleLogo(
                    value, null, modifier.fillMaxWidth(1.0f),
                    alignment, scale, composer, 1769520
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ArgsRecomposer(title, modifier, changed, 16)
            }
        }

        // Draws a clickable rounded box holding a row. The row has an optional play icon with a
        // spacer, then the label text. Container and content colors come from colors for the
        // current enabled state.
        @JvmStatic
        fun ActionButton(
            text: String,
            onClick: Function0<*>,
            modifier: Modifier,
            enabled: Boolean,
            isPlaying: Boolean,
            colors: ActionColors,
            composer: Composer,
            changed: Int,
        ) {
            var isEnabled = enabled
            composer.startRestartGroup(-1584416059)
            // Builds dirty from one changed-or-unchanged bit pair per parameter; the enabled slot
            // is always 0xc00. With nothing changed and changed 0, dirty is 76946, and 76946 and
            // 0x12493 is 74898, so the skip test matches.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or 0xc00 or
                (if (composer.changed(isPlaying)) 16384 else 8192) or
                (if (composer.changed(colors)) 131072 else 65536)
            if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    isEnabled = true
                }
                composer.endDefaults()
                val center = Aligns.center
                // The background carries the container color and an 8dp rounded corner shape, and
                // the clickable element is appended after it.
                val background = ActionStyles.background(
                    modifier,
                    (colors.containerColor(isEnabled, composer).value as ColorValue).packed,
                    CornerShapes.rounded(KindBase.dimensionResource(R.dimen.corners_8dp, composer))
                )
                // The click adapter is rebuilt only when onClick's bits read 32 (changed) or the
                // slot is still empty. Otherwise the remembered adapter is reused, so the
                // clickable element keeps the same handler across recompositions.
                val onClickChanged = if ((dirty and 0x70) == 32) 1 else 0
                var callback = composer.rememberedValue()
                if (onClickChanged != 0 || callback === ComposerEmpty.EMPTY) {
                    callback = CallbackAdapter(4, onClick)
                    composer.updateRememberedValue(callback)
                }
                val clickHandler = callback as Function0<*>
                val clickable = ModifierOps.append(background, ClickableNodeElement(isEnabled, clickHandler))
                val boxPolicy = BoxLayouts.policyFor(center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierOps.materialize(composer, clickable)
                val factory = ComposeUiNode.Constructor
                // A second node nests inside the box for the row. The two endNode calls after the
                // text close the row first and then the box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val keyHashAction = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(keyHashAction, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val vertical = Aligns.centerVertically
                val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, vertical, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val root = Modifier
                val rowModifier = ModifierOps.materialize(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setPolicy, composer)
                NodeUpdater.set(rowLocalMap, setLocalMap, composer)
                // The row's key hash goes through NodeHashUpdater.updateHash, which receives the
                // key-hash setter and the deactivation assertion together.
                NodeHashUpdater.updateHash(rowKeyHash, composer, setKeyHash, composer, keyHashAction)
                NodeUpdater.set(rowModifier, setModifier, composer)
                // The icon and its 8dp spacer appear only while isPlaying. The empty replace group
                // in the other branch keeps the group structure the same on both paths.
                if (isPlaying) {
                    composer.startReplaceGroup(-569281589)
                    val iconModifier = SizeModifiers.size(root, KindBase.dimensionResource(R.dimen.icon_size_18dp, composer))
                    IconViews.TintedIcon(
                        painterResource(R.drawable.ic_play_outlined, 0, composer),
                        iconModifier, Palette.scrimColor, composer, 56, 0
                    )
                    Spacers.Spacer(
                        composer,
                        SizeModifiers.size(root, KindBase.dimensionResource(R.dimen.margin_padding_8dp, composer))
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-568885657)
                    composer.endReplaceGroup()
                }
                val style = TextStyles.primaryStyle(AppTypography.INSTANCE, composer)
                // dirty and 0xe passes only the text parameter's changed bits on to Text.
                TextViews.Text(
                    text, null, (colors.contentColor(isEnabled, composer).value as ColorValue).packed,
                    0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, dirty and 0xe,
                    0, 65530
                )
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures isEnabled as it stands after the defaults block, not
                // the raw enabled argument.
                scope.updateBlock = ActionButtonRecomposer(text, onClick, modifier, isEnabled, isPlaying, colors, changed)
            }
        }

        // Blank names throw at once. Otherwise every built-in serializer is scanned on each call,
        // and one whose descriptor already uses this serial name causes an
        // IllegalArgumentException naming that serializer's class. Only a name unused by all of
        // them yields a new NamedPrimitiveDescriptor with the given kind.
        @JvmStatic
        fun registerSerialName(serialName: String, kind: PrimitiveKindNode): NamedPrimitiveDescriptor? {
            if (!serialName.isBlank()) {
                for (serializer in BuiltinSerializers.byClass.values) {
                    val strategy: SerialStrategy = serializer as SerializerNode
                    if (serialName == strategy.getDescriptor().serialName()) {
                        val builder = StringBuilders.of(
                            "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                            serialName, " there already exists "
                        )
                        val serializerClass = strategy.javaClass
                        throw IllegalArgumentException(
                            TextIndent.trimIndent(
                                builder.append(ClassFactory.INSTANCE.kotlinClassOf(serializerClass).displayName())
                                    .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                                    .toString()
                            )
                        )
                        return null
                    }
                }
                return NamedPrimitiveDescriptor(serialName, kind)
            }
            throw IllegalArgumentException("Blank serial names are prohibited")
            return null
        }

        // Renders a feature card as a box. Inside, a full-size shimmer sits under a padded column
        // holding an optional badge, the title, a chip row, a description, a season label and an
        // action row. The main button and an optional favorite toggle both call onAction through
        // FeatureActionHandler, carrying the feature and index.
        @JvmStatic
        fun FeatureShowcase(
            feature: ShowcaseFeature,
            style: ShowcaseStyle,
            onAction: Function1<*, *>,
            index: Int,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val startAlign = Aligns.start
            val centerAlign = Aligns.centerHorizontally
            val type = feature.type
            val content = feature.content
            composer.startRestartGroup(1185261855)
            var dirty: Int
            // A parameter's bits are filled in here only when the caller left them as 0. The
            // feature is compared with changed or changedInstance depending on bit 8 of changed.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(feature) else composer.changedInstance(feature)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(style.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(index)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // When every parameter is unchanged (2+16+128+1024+8192 = 9362), dirty and 0x2493
            // equals 9362 and the body may be skipped.
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val windowLocal = WindowLocals.LocalWindowInfo
                // These two values are read once and reused for the remembered description width
                // and the action layout. Other spots consume the window info again when they need
                // it.
                val isCompact = (composer.consume(windowLocal) as WindowInfo).isCompact
                val isWide = (composer.consume(windowLocal) as WindowInfo).isWide
                val boxPolicy = BoxLayouts.policyFor(Aligns.bottomStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierOps.materialize(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val keyHashAction = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(keyHashAction, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val root = Modifier
                // Drawn first, so the gradients lie beneath the column that follows.
                ShimmerPlaceholder(6, composer, root.fillMaxSize(1.0f))
                // Extended keeps the 16 default. Any style other than Standard or Extended throws
                // from unexpectedBranch.
                var topPadding = 16.0f
                when (style) {
                    ShowcaseStyle.Standard -> {
                        composer.startReplaceGroup(776204970)
                        // Standard layout sits below the status bar
                        topPadding = InsetsPadding.asPadding(InsetsHolder.current(composer).statusBars, composer).top() + 16.0f
                        composer.endReplaceGroup()
                    }
                    ShowcaseStyle.Extended -> {
                        composer.startReplaceGroup(776208069)
                        composer.endReplaceGroup()
                    }
                    else -> throw ComposeHelpers.unexpectedBranch(composer, 776203832, false)
                }
                // Padding is 16dp at start and end, the computed topPadding at the top, and the
                // indicator padding at the bottom.
                val columnModifier = Paddings.padding(
                        root, KindBase.dimensionResource(R.dimen.margin_padding_16dp, composer), topPadding,
                        KindBase.dimensionResource(R.dimen.margin_padding_16dp, composer),
                        KindBase.dimensionResource(R.dimen.showcase_feature_indicator_padding, composer)
                    ).fillMaxSize(1.0f)
                // On compact windows the column centers its children horizontally; otherwise they
                // start-align.
                val columnPolicy = ColumnLayouts.columnPolicy(
                    Arrangements.top,
                    if ((composer.consume(windowLocal) as WindowInfo).isCompact) centerAlign else startAlign,
                    composer, 6
                )
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ModifierOps.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setPolicy, composer)
                NodeUpdater.set(columnLocalMap, setLocalMap, composer)
                NodeHashUpdater.updateHash(columnKeyHash, composer, setKeyHash, composer, keyHashAction)
                NodeUpdater.set(columnMaterialized, setModifier, composer)
                val title = feature.title
                // The badge appears only when its value isn't Badges.NONE. It gets 8dp bottom
                // padding.
                if (content.badge != Badges.NONE) {
                    composer.startReplaceGroup(-756651032)
                    BadgeViews.Badge(
                        content.badge, BadgeSize.Large, true,
                        Paddings.paddingDefaults(root, 0.0f, 0.0f, 0.0f, KindBase.dimensionResource(R.dimen.margin_padding_8dp, composer), 7),
                        composer, 440, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1981063937)
                    composer.endReplaceGroup()
                }
                // A blank title emits nothing. Otherwise it gets weight 1 and a width fraction of
                // 0.73 on compact, 0.4 on wide and 0.48 otherwise; compact wins when both flags
                // are set.
                if (!title.value.isBlank()) {
                    composer.startReplaceGroup(-1980996667)
                    val weight = WeightModifier(1.0f, false)
                    val wide = (composer.consume(windowLocal) as WindowInfo).isWide
                    val titleModifier = Paddings.paddingDefaults(
                        weight.fillMaxWidth(if ((composer.consume(windowLocal) as WindowInfo).isCompact) 0.73f else if (wide) 0.4f else 0.48f), 0.0f, 0.0f, 0.0f,
                        KindBase.dimensionResource(R.dimen.margin_padding_16dp, composer), 7
                    )
                    SectionTitle(title, titleModifier, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1980694913)
                    composer.endReplaceGroup()
                }
                val chipsModifier = Paddings.paddingDefaults(
                    root.fillMaxWidth(1.0f), 0.0f, 0.0f, 0.0f,
                    KindBase.dimensionResource(R.dimen.margin_padding_8dp, composer), 7
                )
                // The feature's changed bits are kept for the callback checks in the action row.
                val featureChanged = dirty and 0xe
                val chips = ArrayList<Any>()
                val rating = content.rating
                val description = content.description
                // A rating of 0.0 or less adds no chip. A rating of 7.5 adds a RatingChip with
                // "7.5".
                if (rating > 0.0) {
                    val ratingText = rating.toString()
                    chips.add(RatingChip(ratingText))
                }
                // The age chip is always added. An age restriction value of 16 gives "16+".
                val ageText = "${content.ageRestriction.value}+"
                chips.add(AgeChip(ageText))
                // Tags are the main genre's title, then the first genre whose id differs from the
                // main one, then every country title. With main id 3 and genres with ids 3, 5 and
                // 8, only genre 5's title follows the main title.
                val tags = ArrayList<Any?>()
                val mainGenre = content.mainGenre
                tags.add(mainGenre.title)
                // Second tag is the first genre that differs from the main one
                val otherGenre = (content.genres as Iterable<*>).firstOrNull { (it as GenreRef).id != mainGenre.id } as GenreRef?
                if (otherGenre != null) {
                    tags.add(otherGenre.title)
                }
                val countries = content.countries as Iterable<*>
                val countryTitles = ArrayList<Any?>(CollectionUtils.sizeOrDefault(countries, 10))
                for (country in countries) {
                    countryTitles.add((country as CountryRef).title)
                }
                tags.addAll(countryTitles)
                chips.add(TagsChip(tags))
                val chipsLocal = WindowLocals.LocalWindowInfo
                ChipRows.ChipRow(
                    chipsModifier, chips, 2,
                    if ((composer.consume(chipsLocal) as WindowInfo).isCompact) centerAlign else startAlign,
                    composer, 384
                )
                val descriptionBlank = description.text.isBlank()
                val empty = ComposerEmpty.EMPTY
                // The width fraction is computed only while the remembered slot is empty. The
                // value picked on this group's first composition (1.0 compact, 0.48 wide, 0.6
                // otherwise) stays even if the window flags change later.
                if (!descriptionBlank) {
                    composer.startReplaceGroup(-1980285062)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        val fraction = if (isCompact) 1.0f else if (isWide) 0.48f else 0.6f
                        val widthFraction = RememberedFraction(fraction)
                        composer.updateRememberedValue(widthFraction)
                        remembered = widthFraction
                    }
                    val widthFraction = remembered as RememberedFraction
                    val descriptionText = description.text
                    val textStyle: TextStyleValue
                    // Compact windows use the primary text style and others the secondary. The
                    // single endReplaceGroup after the branch closes whichever group was started.
                    if ((composer.consume(chipsLocal) as WindowInfo).isCompact) {
                        composer.startReplaceGroup(1728844420)
                        textStyle = TextStyles.primaryStyle(AppTypography.INSTANCE, composer)
                    } else {
                        composer.startReplaceGroup(1728845061)
                        textStyle = TextStyles.secondaryStyle(AppTypography.INSTANCE, composer)
                    }
                    composer.endReplaceGroup()
                    val textAlign = if ((composer.consume(chipsLocal) as WindowInfo).isCompact) 3 else 5
                    TextViews.Text(
                        descriptionText,
                        Paddings.paddingDefaults(
                                root, 0.0f, 0.0f, 0.0f,
                                KindBase.dimensionResource(R.dimen.margin_padding_8dp, composer), 7
                            ).fillMaxWidth(widthFraction.fraction()), 0L, 0L, 0L, TextAlignment(textAlign), 0L, 2, false, 3,
                        0, null, textStyle, composer, 0, 3120, 54780
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1979695969)
                    composer.endReplaceGroup()
                }
                val season = FeatureType.SEASON
                // The season label is shown only for FeatureType.SEASON.
                if (type == season) {
                    composer.startReplaceGroup(-1979622096)
                    TextViews.Text(
                        feature.seasonLabel, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                        TextStyles.secondaryStyle(AppTypography.INSTANCE, composer), composer, 0, 3120, 55294
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1979409281)
                    composer.endReplaceGroup()
                }
                // The action row exists only when hasActions is true. Its top padding is 8dp on
                // compact and 16dp otherwise.
                if (feature.hasActions) {
                    composer.startReplaceGroup(-1979302610)
                    val actionsModifier = Paddings.paddingDefaults(
                        root.fillMaxWidth(1.0f), 0.0f,
                        KindBase.dimensionResource(if (isCompact) R.dimen.margin_padding_8dp else R.dimen.margin_padding_16dp, composer),
                        0.0f, 0.0f, 13
                    )
                    val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Aligns.bottom, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ModifierOps.materialize(composer, actionsModifier)
                    val rowFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.set(rowMaterialized, ComposeUiNode.SetModifier, composer)
                    val actionLabel = feature.actionLabel
                    val available = content.isAvailable
                    val colors: ActionColors
                    // Unavailable content gets the default colors and available content the
                    // highlighted ones. The same flag goes to ActionButton as isPlaying, so the
                    // play icon shows only when content is available.
                    if (!available) {
                        composer.startReplaceGroup(-1212745031)
                        colors = ActionStyles.defaultColors(composer)
                    } else {
                        composer.startReplaceGroup(-1212744361)
                        colors = ActionStyles.highlightedColors(composer)
                    }
                    composer.endReplaceGroup()
                    val heightModifier = SizeModifiers.height(root, KindBase.dimensionResource(R.dimen.margin_padding_40dp, composer))
                    val widthModifier: Modifier
                    // On compact the button fills the width and takes weight 1. Otherwise it gets
                    // the fixed tablet width.
                    if (isCompact) {
                        composer.startReplaceGroup(-1212732684)
                        composer.endReplaceGroup()
                        widthModifier = root.fillMaxWidth(1.0f).then(WeightModifier(1.0f, true))
                    } else {
                        composer.startReplaceGroup(-1212729652)
                        widthModifier = SizeModifiers.width(root, KindBase.dimensionResource(R.dimen.max_btn_feature_width_for_tablet, composer))
                        composer.endReplaceGroup()
                    }
                    val buttonModifier = heightModifier.then(widthModifier)
                    // The main callback is rebuilt when the feature, onAction (bits 256) or index
                    // (bits 2048) changed, or when the slot is empty. For example, a new index
                    // gives dirty and 0x1c00 == 2048 and a fresh handler.
                    val onActionChanged = dirty and 0x380
                    val actionFlag = if (onActionChanged == 256) 1 else 0
                    val flags = (if (featureChanged != 4 && ((dirty and 8) == 0 || !composer.changedInstance(feature))) 0 else 1) or actionFlag
                    val indexChanged = dirty and 0x1c00
                    val mainFlags = flags or (if (indexChanged == 2048) 1 else 0)
                    var mainCallback = composer.rememberedValue()
                    if (mainFlags != 0 || mainCallback === empty) {
                        mainCallback = FeatureActionHandler(onAction, feature, index, 0)
                        composer.updateRememberedValue(mainCallback)
                    }
                    // Passes false for enabled and the content's availability as isPlaying.
                    ActionButton(actionLabel, mainCallback as Function0<*>, buttonModifier, false, available, colors, composer, 0)
                    // The spacer and favorite toggle are skipped for external links, seasons and
                    // collections. The favorite handler uses the same rebuild test as the main one
                    // and differs only in its last argument, 1 instead of 0.
                    if (type != FeatureType.EXTERNAL_LINK && type != season && type != FeatureType.COLLECTION) {
                        composer.startReplaceGroup(1060274128)
                        Spacers.Spacer(
                            composer,
                            SizeModifiers.width(root, KindBase.dimensionResource(R.dimen.margin_padding_16dp, composer))
                        )
                        val isFavorite = feature.isFavorite
                        val favoriteActionFlag = if (onActionChanged == 256) 1 else 0
                        val favoriteFlags = (if (featureChanged != 4 && ((dirty and 8) == 0 || !composer.changedInstance(feature))) 0 else 1) or
                            favoriteActionFlag or (if (indexChanged == 2048) 1 else 0)
                        var favoriteCallback = composer.rememberedValue()
                        if (favoriteFlags != 0 || favoriteCallback === empty) {
                            favoriteCallback = FeatureActionHandler(onAction, feature, index, 1)
                            composer.updateRememberedValue(favoriteCallback)
                        }
                        Arrangements.FavoriteToggle(0, favoriteCallback as Function0<*>, composer, null, isFavorite)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1060866104)
                        composer.endReplaceGroup()
                    }
                    // Closes the row node before ending the action group. The next two endNode
                    // calls then close the column and the box, in that order.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1977072129)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda re-invokes the card with all of its original arguments and
                // changed flags.
                scope.updateBlock = FeatureCardRecomposer(feature, style, onAction, index, modifier, changed)
            }
        }

        // Returns a NullableBox that holds null.
        @JvmStatic
        fun empty(): NullableBox = NullableBox(null)

        // Blank names throw. Otherwise builderAction runs on a fresh DescriptorBuilder before the
        // descriptor is built. The element count is the number of element names the action added,
        // and the kind is always the class kind.
        @JvmStatic
        fun buildStructureDescriptor(
            serialName: String,
            typeParameters: Array<SerialDescriptorNode>,
            builderAction: DescriptorBuilder.() -> Unit
        ): BuiltDescriptor? {
            if (!serialName.isBlank()) {
                val sdBuilder = DescriptorBuilder(serialName)
                builderAction(sdBuilder)

                return BuiltDescriptor(
                    serialName,
                    StructureKinds.classKind,
                    sdBuilder.elementNames.size,
                    ArrayHelpers.toList(typeParameters),
                    sdBuilder
                )
            }
            throw IllegalArgumentException("Blank serial names are prohibited")
            return null
        }

        // The blank check comes first, so a blank name with the class kind reports the blank-name
        // error. The class kind itself is rejected with a pointer to buildClassSerialDescriptor,
        // and any other kind runs builderAction and builds the descriptor.
        @JvmStatic
        fun buildDescriptorWithKind(
            serialName: String,
            kind: KindBase,
            typeParameters: Array<SerialDescriptorNode>,
            builderAction: DescriptorBuilder.() -> Unit
        ): BuiltDescriptor? = when {
            serialName.isBlank() -> {
                throw IllegalArgumentException("Blank serial names are prohibited")
                null
            }
            else -> when (kind) {
                StructureKinds.classKind -> {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                    null
                }
                else -> {
                    val sdBuilder = DescriptorBuilder(serialName)
                    builderAction(sdBuilder)
                    BuiltDescriptor(
                        serialName,
                        kind,
                        sdBuilder.elementNames.size,
                        ArrayHelpers.toList(typeParameters),
                        sdBuilder
                    )
                }
            }
        }

        // Same checks as buildDescriptorWithKind, but no builder action runs. The element count is
        // whatever a fresh DescriptorBuilder holds.
        @JvmStatic
        fun createDescriptor(
            serialName: String,
            kind: KindBase,
            typeParameters: Array<SerialDescriptorNode>,
        ): BuiltDescriptor? = when {
            serialName.isBlank() -> {
                throw IllegalArgumentException("Blank serial names are prohibited")
                null
            }
            else -> when (kind) {
                StructureKinds.classKind -> {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                    null
                }
                else -> {
                    val sdBuilder = DescriptorBuilder(serialName)
                    BuiltDescriptor(
                        serialName,
                        kind,
                        sdBuilder.elementNames.size,
                        ArrayHelpers.toList(typeParameters),
                        sdBuilder
                    )
                }
            }
        }

        // Getters of inline properties return value untouched. For any other callable, if its
        // receiver type resolves to an inline class, the class's unbox method is invoked on value;
        // otherwise value comes back unchanged. Reflection throws if value isn't an instance of
        // that class.
        @JvmStatic
        fun unboxInlineValue(value: Any?, container: CallableNode): Any? {
            var inlineValue: Any? = value
            if (container !is GetterNode || !InlineClassChecks.isInlinePropertyGetter(container as ValueAccessorNode)) {
                val type = receiverType(container)
                if (type != null) {
                    val inlineClass = typeToJavaClass(type)
                    if (inlineClass != null) {
                        inlineValue = getUnboxMethod(inlineClass, container)!!.invoke(value)
                    }
                }
            }
            return inlineValue
        }

        // Looks for an exact column name first and then for the same name wrapped in backticks,
        // returning -1 if neither exists. For "id", a column named "`id`" matches on the second
        // pass.
        @JvmStatic
        fun findColumnIndex(cursor: ColumnCursor, columnName: String): Int {
            val direct = (0 until cursor.getColumnCount()).firstOrNull { columnName == cursor.getColumnName(it) } ?: -1
            if (direct >= 0) {
                return direct
            }
            // Fall back to the backtick-quoted column name
            val quoted = "`" + columnName + '`'
            val escaped = (0 until cursor.getColumnCount()).firstOrNull { quoted == cursor.getColumnName(it) } ?: -1
            if (escaped >= 0) {
                return escaped
            }
            return -1
        }

        // Value class property getters are always wrapped. Any other callable is wrapped only if a
        // context receiver, value parameter or receiver type has a value-class classifier, or its
        // return type's classifier is an inline class; otherwise the caller is returned as is.
        @JvmStatic
        fun wrapInlineUast(callable: CallableNode, caller: CallerNode, isDefault: Boolean): CallerNode {
            if (!InlineClassChecks.isValueClassPropertyGetter(callable)) {
                val contextReceivers = callable.contextReceivers() as Iterable<*>
                val valueParameters = callable.valueParameters() as Iterable<*>
                val needsWrapping =
                    contextReceivers.any {
                        val classifier = (it as ReceiverParamNode).getType().typeConstructor().classifier()
                        classifier != null && InlineClassChecks.isValueClass(classifier)
                    } ||
                        valueParameters.any {
                            val classifier = (it as ValueParamNode).getType().typeConstructor().classifier()
                            classifier != null && InlineClassChecks.isValueClass(classifier)
                        } ||
                        callable.getReturnType()?.typeConstructor()?.classifier()
                            ?.let { InlineClassChecks.isInlineClass(it) } == true ||
                        receiverType(callable)?.typeConstructor()?.classifier()
                            ?.let { InlineClassChecks.isValueClass(it) } == true
                if (!needsWrapping) {
                    return caller
                }
            }
            return InlineAwareCaller(callable, caller, isDefault)
        }

        // Walks from view up through its parents, returning the first tag under
        // view_tree_view_model_store_owner that is a StoreOwner. The walk ends with null once a
        // parent isn't a View.
        @JvmStatic
        fun findViewTreeStoreOwner(view: View): StoreOwner? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_view_model_store_owner)
                val owner = if (tag is StoreOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = ViewParents.parentOf(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        // An extension receiver always takes precedence. With only a dispatch receiver,
        // constructors use its type and other callables use their containing class's default type.
        // A dispatch receiver inside a non-class container gives null.
        @JvmStatic
        fun receiverType(callable: CallableNode): TypeNode? {
            val extension = callable.extensionReceiver()
            val dispatch = callable.dispatchReceiver()
            if (extension != null) {
                return extension.getType()
            }
            if (dispatch != null) {
                if (callable is ConstructorNode) {
                    return dispatch.getType()
                }
                val container = callable.containingDeclaration()
                val classNode = if (container is ClassNode) container else null
                if (classNode != null) {
                    return classNode.defaultType()
                }
            }
            return null
        }

        // Looks up the declared method "unbox-impl". When it's absent, ReflectErrors.throwInternal
        // is called with the class and the calling descriptor.
        @JvmStatic
        fun getUnboxMethod(inlineClass: Class<*>, descriptor: CallableNode): Method? {
            try {
                return inlineClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                ReflectErrors.throwInternal("No unbox method found in inline class: ", inlineClass, " (calling ", descriptor)
                return null
            }
        }

        // Returns null for types that aren't multi-field value classes. Otherwise each unbox path
        // becomes a declared method name; path "a-x" becomes "unbox-impl-a-x". The paths use the
        // non-null form of the type, and the class comes from the original classifier.
        @JvmStatic
        fun getUnboxMethods(type: SimpleTypeNode): ArrayList<Method>? {
            val paths = getUnboxPaths(TypeNullability.withoutNullability(type)) ?: return null
            val extractedPaths = paths.map { "unbox-impl-$it" }
            val classifier = type.typeConstructor().classifier()
            val clazz = ClassLookup.javaClassOf(classifier as ClassNode)!!
            return extractedPaths.mapTo(ArrayList(CollectionUtils.sizeOrDefault(extractedPaths, 10))) {
                clazz.getDeclaredMethod(it)
            }
        }

        // Recurses through nested multi-field value classes and joins names with "-". For a class
        // with fields a (itself multi-field with x and y) and b of a plain type, the result is
        // a-x, a-y, b. The !! throws if the layout isn't a MultiFieldLayout.
        @JvmStatic
        fun getUnboxPaths(type: SimpleTypeNode): ArrayList<String>? {
            if (InlineClassChecks.isMultiFieldValueClass(type)) {
                val classNode = type.typeConstructor().classifier() as ClassNode
                val layout = classNode.valueClassLayout()
                val multiField = (if (layout is MultiFieldLayout) layout else null)!!
                val result = ArrayList<String>()
                for (entry in multiField.propertyPairs as Iterable<*>) {
                    val pair = entry as Pair<*, *>
                    val name = pair.first as NameNode
                    val nested: Iterable<String>? = getUnboxPaths(pair.second as SimpleTypeNode)
                    val parts: List<String> = nested?.map { "${name.asText()}-$it" } ?: listOf(name.asText())
                    result.addAll(parts)
                }
                return result
            }
            return null
        }

        // Wraps name with NameNode.identifier; the other three strings pass through unchanged.
        @JvmStatic
        fun createSignature(
            owner: String,
            name: String,
            descriptor: String,
            extra: String
        ): MemberSignature = MemberSignature(owner, NameNode.identifier(name), descriptor, extra)

        // Picks an int from an inclusive range using the two-bound nextInt, whose upper bound here
        // is one past last. For 1..6 it calls nextInt(1, 7). When last is Int.MAX_VALUE it shifts
        // the lower bound down and adds 1, so 5..MAX_VALUE calls nextInt(4, MAX_VALUE) + 1. The
        // full int range falls back to nextInt().
        @JvmStatic
        fun nextIntInRange(random: RandomSource, range: IntRange): Int {
            if (!range.isEmpty()) {
                var last = range.last
                var first = range.first
                if (last < Int.MAX_VALUE) {
                    last++
                    return random.nextInt(first, last)
                }
                if (first > Int.MIN_VALUE) {
                    first--
                    return random.nextInt(first, last) + 1
                }
                return random.nextInt()
            }
            // An empty range such as 5..1 reaches RangeErrors.emptyRange with the message prefix.
            RangeErrors.emptyRange(range, "Cannot get random in empty range: ")
            return 0
        }

        // Resolves a resource id to a painter. Strings ending in ".xml" are parsed as vectors and
        // cached weakly per id and theme. Everything else is loaded as a bitmap and remembered in
        // the composition. Each kind uses its own replace group, so a resource that switches kind
        // doesn't reuse the other's slots.
        @JvmStatic
        fun painterResource(id: Int, changed: Int, composer: Composer): PainterBase? {
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val resources = composer.consume(AndroidCompositionLocals_androidKt.c) as Resources
            val idCache = composer.consume(AndroidCompositionLocals_androidKt.e) as ResourceValueCache
            // The lock on the cache keeps the lookup and the insert together. On a miss,
            // resources.getValue resolves references, and the result is stored at the map's
            // insertion index.
            val value: TypedValue = synchronized(idCache) {
                var cached = idCache.map.get(id) as TypedValue?
                if (cached == null) {
                    val newValue = TypedValue()
                    resources.getValue(id, newValue, true)
                    val map = idCache.map
                    val index = map.insertionIndex(id)
                    val values = map.values
                    val previous = values[index]
                    map.keys[index] = id
                    values[index] = newValue
                    cached = newValue
                }
                cached
            }
            val string = value.string
            if (string != null && string.endsWith(".xml")) {
                composer.startReplaceGroup(-1771798434)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = composer.consume(AndroidCompositionLocals_androidKt.d) as VectorCache
                // Vectors are keyed by id and theme and held through a WeakReference. Once the
                // cached entry is collected, the XML is parsed again.
                val key = VectorCacheKey(id, theme)
                val reference: Reference<*>? = vectorCache.references.get(key) as WeakReference<*>?
                var cached: CachedVector? = if (reference != null) reference.get() as CachedVector? else null
                if (cached == null) {
                    val xml = resources.getXml(id)
                    // Skips to the first START_TAG (2) or END_DOCUMENT (1). Reaching the document
                    // end first throws "No start tag found".
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root tag of "vector" is accepted; any other XML drawable throws
                    // IllegalArgumentException.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                        return null
                    }
                    cached = ImageResources.parseVector(theme, resources, xml, changingConfigurations)
                    vectorCache.references.put(key, WeakReference(cached))
                }
                val painter = VectorPainters.remember(cached.imageVector, composer)
                composer.endReplaceGroup()
                return painter
            }
            composer.startReplaceGroup(-1771643000)
            val theme = context.theme
            // Kotlin's Boolean or doesn't short-circuit, so composer.changed for string and theme
            // runs on every composition. For the id, caller bits of 4 force a reload, bits of 2
            // skip the comparison, and changed 0 falls through to composer.changed(id).
            val invalid = composer.changed(string) or
                (if ((((changed and 0xe) xor 6) <= 4 || !composer.changed(id)) && (changed and 6) != 4) false else true) or
                composer.changed(theme)
            var image = composer.rememberedValue()
            if (invalid || image === ComposerEmpty.EMPTY) {
                // Any failure while decoding becomes a ResourceResolutionException carrying the
                // resource string. On success the remembered image is updated.
                try {
                    image = BitmapLoader.load(resources, id)
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: " + string, e)
                }
                composer.updateRememberedValue(image)
            }
            val bitmap = image as BitmapImage
            val painter = BitmapPainter(bitmap)
            composer.endReplaceGroup()
            return painter
        }

        // find searches for the pattern anywhere in str, not only for a whole-string match. Its
        // shape is an optional minus sign, optional "days.", hours:minutes:seconds, and an
        // optional fraction of one to seven digits. For "-1.02:03:04.5": 1 day, 2 hours, 3 minutes
        // and 4.5 seconds are summed and converted by inWholeUnits, and the result is negated.
        @JvmStatic
        fun parseTimeSpan(str: String): Long {
            val timeSpanMatch = Regex(
                "(-)?(\\d+\\.)?([01]?\\d|2[0-3]):([0-5]?\\d):([0-5]?\\d)(\\.\\d{1,7})?"
            ).find(str)
            if (timeSpanMatch != null) {
                val sign = timeSpanMatch.groupValues[1]
                val days = timeSpanMatch.groupValues[2]
                val hours = timeSpanMatch.groupValues[3]
                val minutes = timeSpanMatch.groupValues[4]
                val seconds = timeSpanMatch.groupValues[5]
                val milliseconds = timeSpanMatch.groupValues[6]
                // The days group always ends with the dot the pattern captured. When days are
                // absent, "0" is used instead.
                val dayCount = if (days.isBlank()) "0" else TextOps.stripTrailingDot(days)
                val duration: Long
                // Seconds and fraction are joined before parsing, so "04" and ".5" give 4.5. A day
                // count too large for toLong throws NumberFormatException, which is rethrown as
                // IllegalArgumentException.
                try {
                    duration = DurationMath.plus(
                        DurationMath.plus(
                            DurationMath.plus(
                                DurationFactory.ofLong(dayCount.toLong(), TimeUnitKind.DAYS),
                                DurationFactory.ofLong(hours.toLong(), TimeUnitKind.HOURS)
                            ),
                            DurationFactory.ofLong(minutes.toLong(), TimeUnitKind.MINUTES)
                        ),
                        DurationFactory.ofDouble((seconds + milliseconds).toDouble(), TimeUnitKind.SECONDS)
                    )
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException(
                        "Invalid timeSpan format",
                        e
                    )
                }
                val negative = sign == "-"
                val units = DurationMath.inWholeUnits(duration)
                return if (negative) units * -1L else units
            }
            // Input with no matching substring throws the same "Invalid timeSpan format" message.
            throw IllegalArgumentException("Invalid timeSpan format")
            return 0L
        }

        // Reformats the list's toString with four spaces of indent per bracket depth, a newline
        // after each comma, and the space after each comma dropped. For [a, [b]] the lines come
        // out as [, a, and [ at depth 1 and 0, then b, then closing ] lines stepping back out.
        // Brackets inside element text count too, and a closer with no opener makes depth
        // negative, which padStart rejects.
        @JvmStatic
        fun prettyPrintList(list: List<*>): String {
            val depth = Counter(0)
            val text = list.toString()
            val builder = StringBuilder(text.length)

            var i = 0
            while (i < text.length) {
                val c = text[i]
                when (c) {
                    '(', '[', '{' -> {
                        depth.value++
                        builder.append(c)
                        builder.append('\n')
                        builder.append("".padStart(depth.value * 4, ' '))
                    }
                    ')', ']', '}' -> {
                        depth.value--
                        builder.append('\n')
                        builder.append("".padStart(depth.value * 4, ' '))
                        builder.append(c)
                    }
                    ',' -> {
                        builder.append(c)
                        builder.append('\n')
                        builder.append("".padStart(depth.value * 4, ' '))
                        // Drop the space that follows the separator
                        if (text.getOrNull(i + 1) == ' ') {
                            i++
                        }
                    }
                    else -> builder.append(c)
                }
                i++
            }

            return builder.toString()
        }
    }
}
