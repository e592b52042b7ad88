/*
 * Provides static helpers for a Compose-based Android UI built around an abstract pair of progress
 * accessors. The helpers cover input-method surrounding text, credential requests and error
 * mapping, reshaping of content lists, several composables, slot-table traversal, sealed-subclass
 * lookup and small lookup tables. Each composable opens a restart group and folds per-parameter
 * change flags into a dirty mask. It then either emits nodes or skips to the group end, and
 * finally registers a restart block that calls it again with the same arguments.
 * setSurroundingText trims the text and hands it to putSurroundingTextExtras, which creates
 * EditorInfo.extras when it is absent. The slot readers walk group parents upward and append
 * entries to a SlotTraceBuilder, whose list they return.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.compose.material3.tokens.TypographyTokens
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.SlotReader
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.fragment.app.FragmentContainerView
import com.belroro.R
import java.text.BreakIterator
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import androidx.compose.runtime.IntState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier

/**
 * Subclasses supply a read and a write of a Float progress value for a ProgressTarget; none of the
 * companion helpers below calls either method.
 */
abstract class UiHelpers2 {
    abstract fun readProgress(target: ProgressTarget): Float

    /**
     * Paired with readProgress; no range is enforced here, so any clamping is left to the
     * implementation.
     */
    abstract fun writeProgress(target: ProgressTarget, value: Float)

    companion object {
        // Companion constants are built once, when the class is initialised, and every caller
        // shares them.
        @JvmField
        val defaultProvider: ProviderLambdas = ProviderLambdas(4)
        // Public, mutable and initially null, so any reader must handle null until some caller
        // assigns a handler.
        @JvmField
        var defaultHandler: SharedHandler? = null
        // Starts false and is a public var; nothing in this class reads it, so its meaning rests
        // with the code that sets and checks it.
        @JvmField
        var isInitialized: Boolean = false
        // A shared zero-length array, so returning an empty trace costs no allocation.
        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = arrayOf()
        @JvmField
        val appSetIdKey: FeatureSpec = FeatureSpec("app_set_id", 1L)
        // Holds the same FeatureSpec instance as appSetIdKey, not a copy, so identity comparisons
        // between the two succeed.
        @JvmField
        val appSetIdKeys: Array<FeatureSpec> = arrayOf(appSetIdKey)
        // Each CachedSupplier pairs a lambda holder with a false flag and a fixed integer. These
        // are companion vals, so they are created once and every composition receives the same
        // supplier instance.
        @JvmField
        val emptyContentLambda: CachedSupplier = CachedSupplier(ContentLambdas(2), false, -935689972)
        @JvmField
        val overlayLambda: CachedSupplier = CachedSupplier(ContentLambdas(3), false, -627041348)
        @JvmField
        val labelLambda: CachedSupplier = CachedSupplier(LabelLambdas(29), false, 1950749893)
        @JvmField
        val iconLambda: CachedSupplier = CachedSupplier(IconLambdas(16), false, -1295032975)
        @JvmField
        val emptyFactory: FactoryLambdas = FactoryLambdas(20)
        @JvmField
        val defaultSerializer: SerializerLambdas = SerializerLambdas(5)

        // Forwards to the listener and returns its result unchanged, so the caller sees whatever
        // insets the listener consumed or replaced.
        @JvmStatic
        fun dispatchWindowInsets(
            listener: View.OnApplyWindowInsetsListener,
            view: FragmentContainerView,
            windowInsets: WindowInsets
        ): WindowInsets {
            val insets: WindowInsets = listener.onApplyWindowInsets(view, windowInsets)
            return insets
        }

        // Publishes the text around the current selection into EditorInfo extras for input
        // methods. On API 30 and above it delegates to EditorInfoApi30. Otherwise it validates the
        // selection, withholds text for some input-type variations and trims text over 2048 chars
        // to a window around the selection before calling putSurroundingTextExtras.
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                EditorInfoApi30.setSurroundingText(info, text)
                return
            }
            if (sdkInt >= 30) {
                EditorInfoApi30.setSurroundingText(info, text)
                return
            }
            // The initial selection may run backwards, so both ends are read and ordered, e.g.
            // initialSelStart 9 and initialSelEnd 4 give start 4 and end 9.
            val num1 = info.initialSelStart
            val num2 = info.initialSelEnd
            val start = if (num1 > num2) num2 else num1
            val end = if (num1 > num2) num1 else num2
            val length = text.length
            // A selection that starts below 0 or ends past the text cannot be mapped, so null text
            // with a 0,0 selection is stored instead of failing on subSequence later.
            if (start < 0 || end > length) {
                putSurroundingTextExtras(info, null, 0, 0)
                return
            }
            // Masking with 4095 keeps the low 12 bits of inputType; for the three variation values
            // checked next, no surrounding text is published and both selection ints are 0.
            val variation = info.inputType and 4095
            if (variation == 129 || variation == 225 || variation == 18) {
                putSurroundingTextExtras(info, null, 0, 0)
                return
            }
            // Text of up to 2048 chars is stored whole with the ordered selection; e.g. a 100-char
            // text with selection 4..9 stores all 100 chars with head 4 and end 9.
            if (length <= 2048) {
                putSurroundingTextExtras(info, text, start, end)
                return
            }
            // Long text: keep at most 2048 chars around the selection, dropping a selection over 1024 chars.
            val selectionLength = end - start
            // keptSelection is the number of selected chars copied into the window; a selection of
            // 1025 chars or more contributes 0 and collapses to a cursor.
            val keptSelection = if (selectionLength > 1024) 0 else selectionLength
            val afterLength = text.length - end
            val limit1 = 2048 - keptSelection
            // Worked example: length 5000, selection 3000..3010. keptSelection is 10, afterLength
            // 1990, limit1 2038 and 80% of limit1 is 1630. So afterUnits = min(1990, 2038 - 1630)
            // = 408 and beforeUnits = min(3000, 2038 - 408) = 1630. Up to 80% of the budget is
            // reserved for text before the selection, and any budget the after side leaves unused
            // flows back to the before side.
            var afterUnits = minOf(afterLength, limit1 - minOf(start, (limit1 * 0.8).toInt()))
            var beforeUnits = minOf(start, limit1 - afterUnits)
            // newStart is where the window begins in the original text; in the example it is 3000
            // - 1630 = 1370.
            var newStart = start - beforeUnits
            // If the window would begin on the second half of a surrogate pair, it starts one char
            // later so no broken pair is sent; beforeUnits shrinks with it to keep the selection
            // offsets right.
            if (Character.isLowSurrogate(text[newStart])) {
                ++newStart
                --beforeUnits
            }
            // Likewise the window must not end on the first half of a pair, so one char is dropped
            // from the tail.
            if (Character.isHighSurrogate(text[end + afterUnits - 1])) {
                --afterUnits
            }
            // selectionStart is where the selection ends inside the window and totalLength is the
            // window's full size; in the example these are 1640 and 2048.
            val selectionStart = beforeUnits + keptSelection
            val totalLength = selectionStart + afterUnits
            // When the selection is dropped, the text before and after it is joined without the
            // selected chars. Example: length 5000, selection 100..2000. limit1 is 2048,
            // afterUnits = min(3000, 2048 - 100) = 1948, beforeUnits 100 and newStart 0. So
            // text[0,100) + text[2000,3948) is stored with head and end both 100.
            val charSequence: CharSequence = if (keptSelection != selectionLength) {
                TextUtils.concat(
                    text.subSequence(newStart, newStart + beforeUnits),
                    text.subSequence(end, afterUnits + end)
                )
            } else {
                // Otherwise one contiguous slice is taken; in the first example this is text[1370,
                // 3418), whose end is the original end 3010 plus afterUnits 408.
                text.subSequence(newStart, totalLength + newStart)
            }
            // Head is beforeUnits and end is selectionStart, both relative to the trimmed window;
            // in the 5000-char example they are 1630 and 1640.
            putSurroundingTextExtras(info, charSequence, beforeUnits, selectionStart)
        }

        // Writes the three surrounding-text keys, named after EditorInfoCompat, into
        // editorInfo.extras. cursor is stored as the selection head and cursorOffset as the
        // selection end, both measured in the stored text rather than the original.
        @JvmStatic
        fun putSurroundingTextExtras(
            editorInfo: EditorInfo,
            text: CharSequence?,
            cursor: Int,
            cursorOffset: Int
        ) {
            // The Bundle is created first so the put calls below never work on null extras.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // SpannableStringBuilder copies the characters and spans, so later edits to the
            // caller's text don't change what is stored; null text stores a null value under the
            // key rather than removing it.
            val surrounding = if (text != null) SpannableStringBuilder(text) else null
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                surrounding
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                cursor
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                cursorOffset
            )
        }

        // Starts a credential request and returns a flow of its results. A fresh UUID tags the
        // request, a channel is created, and a ResultCallback holding the channel, dispatcher, id,
        // key and optional onResult rides along in the PendingRequest given to
        // dispatcher.dispatch. The returned flow reads that same channel, so results reach the
        // collector only through the callback.
        @JvmStatic
        fun requestCredentialFlow(
            dispatcher: RequestDispatcher,
            key: String?,
            config: RequestConfig?,
            flag: Boolean,
            onResult: Function1<*, *>?
        ): ResultFlow {
            // The callback and the PendingRequest receive the same UUID, so the two can be matched
            // with each other.
            val uuid = UUID.randomUUID()
            // The channel must exist before the callback is built because the callback holds it;
            // the flow returned below wraps the same instance.
            val channel = ComposeUtils.createChannel(0, 7, null)
            val callback = ResultCallback(onResult, channel, dispatcher, uuid, key)
            dispatcher.dispatch(PendingRequest(uuid, key, config, flag, callback))
            return MiscUtils.asFlow(channel)
        }

        // Maps a framework error type string to an androidx GetCredentialException subclass that
        // keeps errorMessage. Six exact strings map to fixed types, and a type that passes the
        // DOM-exception check goes to SharedHelpers.createPublicKeyException. Any other type,
        // including an unknown one, becomes a GetCredentialCustomException carrying the raw type.
        @JvmStatic
        fun createGetCredentialException(
            errorMessage: CharSequence?,
            type: String
        ): GetCredentialException {
            // The exact string matches are tried first; the DOM check runs only when none of them
            // match.
            return when (type) {
                "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> GetCredentialUnknownException(errorMessage)
                "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> GetCredentialCancellationException(errorMessage)
                "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> GetCredentialInterruptedException(errorMessage)
                "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> NoCredentialException(errorMessage)
                "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> GetCredentialProviderConfigurationException(errorMessage)
                "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> GetCredentialUnsupportedException(errorMessage)
                else -> {
                    if (kotlin.text.c.r(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                        val msg = errorMessage?.toString()
                        // If building the public-key exception fails with
                        // FrameworkClassParsingException, the error becomes a custom exception
                        // with the same type and a String message instead of propagating.
                        try {
                            if (kotlin.text.c.r(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                                return SharedHelpers.createPublicKeyException(type, msg)
                            }
                            throw FrameworkClassParsingException()
                        } catch (e: FrameworkClassParsingException) {
                            return GetCredentialCustomException(type, msg)
                        }
                    }
                    // Here errorMessage is passed as the original CharSequence, while the DOM
                    // branch passes its String form.
                    GetCredentialCustomException(type, errorMessage)
                }
            }
        }

        // Turns a CredentialResult into a NavigationEntry. NoResult carries its value and
        // NoneResult gives an entry with null. EmptyResult gives that null entry only when
        // allowEmpty is true, and null otherwise. NoneResult and EmptyResult are matched by
        // equality with their INSTANCE objects.
        @JvmStatic
        fun mapCredentialResult(
            qo: CredentialResult,
            allowEmpty: Boolean
        ): NavigationEntry? {
            return when {
                qo is NoResult -> NavigationEntry(qo.value)
                qo == NoneResult.INSTANCE -> NavigationEntry(null)
                qo == EmptyResult.INSTANCE -> if (allowEmpty) NavigationEntry(null) else null
                else -> {
                    // Any other subtype goes to ErrorUtils.failUnexpected; null is returned only
                    // if that call comes back.
                    ErrorUtils.failUnexpected()
                    null
                }
            }
        }

        // Records the path from group root up to the outermost group. Each visited group
        // contributes its key, its object key or Composer.Empty when it has none, its group info
        // and a node value. That node value is initialNode for root and, for each ancestor, the
        // anchor of the child it was reached from. Entries come out innermost first.
        @JvmStatic
        fun collectNodeValues(
            reader: SlotReader,
            root: Int,
            initialNode: Int?
        ): ArrayList<*> {
            var node: Any? = initialNode
            // The builder is bound to this reader and accumulates one entry per append call.
            val values: TraceBuilder = SlotTraceBuilder(reader)
            var i = root
            var current = reader.parent(i)
            var parent: Any? = reader.anchor(i)
            // The loop relies on parent giving a negative index above the top, which ends it after
            // the outermost group is appended.
            while (i >= 0) {
                val data: Any? = if (reader.hasObjectKey(i)) {
                    reader.objectKey(i, reader.groups)
                } else {
                    Composer.Empty
                }
                values.append(reader.groupKey(i), data, reader.table.groupInfo(i), node)
                // node and parent shift one level per step. Example: root 12 with parent 5, whose
                // parent is -1. Group 12 is appended with initialNode, then group 5 with
                // anchor(12), then i becomes -1 and the loop stops.
                if (current >= 0) {
                    val nextParent = reader.anchor(current)
                    val nextI = reader.parent(current)
                    node = parent
                    parent = nextParent
                    i = current
                    current = nextI
                } else {
                    i = current
                    node = parent
                }
            }
            // The builder's entries are cast to ArrayList and returned as built, innermost group
            // first.
            return values.entries as ArrayList<*>
        }

        // Rebuilds a page so that items take tariffs from a collection derived from the page's
        // first item. An id-to-tariffs map is built from that collection. Every page item whose id
        // is in the map is then copied with those tariffs through ContentItem2.copyWith. Item
        // order and state.position are kept.
        @JvmStatic
        fun mergeSlotsWithLinks(state: ItemLookup2): ItemLookup2 {
            val page = state.items as List<*>
            // Only the first item feeds the map; an empty page has none and yields a default
            // ItemLookup2.
            val linkIndex = page.firstOrNull() as ContentItem2?
            if (linkIndex == null) return ItemLookup2()
            val items = kotlin.collections.a.c(linkIndex) as Iterable<*>
            // The initial capacity derives from the element count through sizeOrDefault and
            // capacityFor and never drops below 16, e.g. a computed 5 becomes 16; it only presizes
            // the map.
            val associate = CollectionUtils.sizeOrDefault(items, 10)
            val size = CapacityUtils.capacityFor(associate)
            val capacity = if (size < 16) 16 else size
            val mutableMap = LinkedHashMap<Any?, Any?>(capacity)
            // Elements that share an id overwrite each other, so the last one's tariffs win.
            for (element in items) {
                val item = element as ContentItem2
                mutableMap[item.id] = item.tariffs
            }
            val posterContentItems = CollectionUtils.sizeOrDefault(page, 10)
            val newPage = ArrayList<Any?>(posterContentItems)
            for (index in page) {
                var mapContent = index as ContentItem2
                // A null lookup means there is no entry for this id, or its tariffs are null, and
                // the item is kept as the same instance.
                val slots = mutableMap[mapContent.id] as List<*>?
                if (slots != null) {
                    mapContent = ContentItem2.copyWith(mapContent, slots, null, null, 130047)
                }
                newPage.add(mapContent)
            }
            val mapContentItemIndex = state.position
            return ItemLookup2(mapContentItemIndex, newPage)
        }

        // Keeps the items whose first tariff has exactly the given type, compared by reference,
        // and returns a copy of state with the filtered list and its size. Items with an empty
        // tariff list have a null first tariff and never match the non-null type; relative order
        // is preserved.
        @JvmStatic
        fun filterByType(state: LoadSuccess, type: PurchaseType): LoadSuccess {
            val union = state.items as Iterable<*>
            val filtered = ArrayList<Any?>()
            for (element in union) {
                val firstTariff = ((element as ContentItem2).tariffs as List<*>).firstOrNull() as ProductTariff?
                if (firstTariff?.type === type) {
                    filtered.add(element)
                }
            }
            return LoadSuccess.copyWith(state, filtered.size, filtered, 250)
        }

        // Outlined button labelled with the all-episodes string. It is full width on compact
        // layouts, uses a fixed dimension width on tablets and keeps the modifier as given
        // otherwise. Compact is checked first, so a config that reports both is treated as
        // compact.
        @JvmStatic
        fun AllEpisodesButton(
            modifier: Modifier?,
            onClick: Function0<*>,
            composer: Composer,
            changed: Int,
            defaultsChanged: Int
        ) {
            composer.startRestartGroup(-2014486685)
            // Bit 0 of defaultsChanged means the caller omitted modifier; Modifier is then used
            // and its change field is forced by or-ing 6.
            val defaultModifier = defaultsChanged and 1
            // dirty holds the modifier field in bits 0-2 and onClick in bits 4-6, where 16 means
            // the same instance and 32 a new one. Example: changed 0, default modifier, same
            // onClick gives dirty = 6 | 16 = 22, and 22 and 0x13 is 18, so shouldExecute gets
            // false and the body may be skipped. A new onClick gives 38, and 38 and 0x13 is 2, so
            // the body runs.
            val dirty = (if (defaultModifier != 0) {
                changed or 6
            } else {
                (if (composer.changed(modifier)) 4 else 2) or changed
            }) or (if (composer.changedInstance(onClick)) 32 else 16)
            // mod is kept for the restart block: the resolved modifier when the body runs, the
            // caller's value when it is skipped.
            val mod: Modifier?
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                mod = if (defaultModifier != 0) Modifier else modifier
                val configKey = LayoutLocals.layoutConfig
                val isCompact = (composer.consume(configKey) as LayoutConfig).isCompact
                val isTablet = (composer.consume(configKey) as LayoutConfig).isTablet
                val weightMod: Modifier?
                if (isCompact) {
                    weightMod = mod.fillMaxWidth()
                } else if (isTablet) {
                    weightMod = mod.width(ResourceHelpers.dimension(R.dimen.video_info_tablet_all_series_button_width, composer).dp)
                } else {
                    weightMod = mod
                }
                // The label color is onSurface at 64% alpha.
                val color = ColorUtils.withAlpha(0.64f, Palette.onSurface)
                // (dirty shl 12) and 0x70000 lifts onClick's bits 4-6 to bits 16-18 of
                // outlinedButton's own flag word, leaving the other fields 0.
                Buttons.outlinedButton(
                    weightMod,
                    TextResources.string(R.string.video_info_all_episodes, composer),
                    color,
                    null,
                    false,
                    onClick,
                    composer,
                    (dirty shl 12) and 0x70000,
                    24
                )
            } else {
                // On a skip the caller's modifier, possibly null, is what the restart block
                // receives.
                composer.skipToGroupEnd()
                mod = modifier
            }
            // endRestartGroup returns a scope only when this group can be recomposed on its own;
            // the block then calls the composable again with the same arguments and the original
            // change masks.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = AllEpisodesButtonRestart(mod, onClick, changed, defaultsChanged)
            }
        }

        // Lays out four slot contents (header, background, top and bottom) as children of one node
        // whose measure policy is MeasurePolicies.stack. Each child is its own full-width node
        // tagged with a SlotId layoutId, and its box policy is built from one of the alignments.
        @JvmStatic
        fun BoxPolicy(
            modifier: Modifier?,
            alignments: SlotAlignments?,
            header: CachedSupplier,
            background: CachedSupplier,
            top: CachedSupplier,
            bottom: CachedSupplier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(697014356)
            var dirty: Int
            // Each parameter owns a 3-bit field of dirty. A field the caller left at 0 is filled
            // from composer.changed or changedInstance, where the higher bit of each pair means
            // changed and the lower one unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // alignments is never compared; with no caller bits its field is marked 0x10,
            // unchanged.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(header)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(background)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(top)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(bottom)) 131072 else 65536)
            }
            // The skip test compares dirty and 0x12493 with 74898, which is
            // 2+16+128+1024+8192+65536. All six fields must read unchanged and bit 0 must be clear
            // before shouldExecute gets false.
            val usedAlignments: SlotAlignments?
            if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                // startDefaults and endDefaults bracket the default-argument evaluation so that it
                // can be skipped as a group on restart.
                composer.startDefaults()
                val dirty2: Int
                // On a restart (bit 0 of changed) with defaults still valid, the defaults group is
                // skipped and the passed alignments are used; dirty2 clears the alignments field,
                // bits 4-6, in both branches.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    dirty2 = dirty and 0x70.inv()
                    usedAlignments = alignments
                } else {
                    val topStart = AlignmentValues.topStart
                    val bottomStart = AlignmentValues.bottomStart
                    usedAlignments = SlotAlignments(topStart, topStart, topStart, bottomStart)
                    dirty2 = dirty and 0x70.inv()
                }
                composer.endDefaults()
                // The measure policy is stored once in the slot table and reused; Composer.Empty
                // marks a slot not yet written on first composition.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = MeasurePolicies.stack
                    composer.updateRememberedValue(remembered)
                }
                val measurePolicy = remembered as LayoutPolicy
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                // materialize resolves composed modifier elements against this composer before
                // they are set on the node.
                val materialized = ModifierUtils.materialize(composer, modifier)
                val factory = ComposeUiNode.Constructor
                // Each node follows the same order: start a reusable node, create it when
                // inserting or reuse the existing one, then set the measure policy, composition
                // locals and key hash, run the deactivation assertion and set the modifier. For
                // the children, InlineHelpers.updateKeyHash takes the place of the direct key-hash
                // set.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(measurePolicy, setPolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val reuse = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.run(reuse, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                // header aligns the header slot, body is shared by the background and bottom
                // slots, and top aligns the top slot.
                val headerAlignment = usedAlignments!!.header
                val bodyAlignment = usedAlignments.body
                val emptyModifier = Modifier

                val headerModifier = ComposeUtils.layoutId(
                    emptyModifier.fillMaxWidth(),
                    SlotId.HEADER
                )
                // forAlignment is called with false for every slot.
                val headerPolicy = BoxPolicies.forAlignment(headerAlignment, false)
                val headerHash = composer.compoundKeyHash.hashCode()
                val headerMap = composer.currentCompositionLocalMap
                val headerMaterialized = ModifierUtils.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(headerPolicy, setPolicy, composer)
                NodeUpdater.set(headerMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(headerHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(headerMaterialized, setModifier, composer)
                // Each slot receives its own change field, shifted down and masked with 0xe.
                // Header's bits 7-9 come down by shr 6, background's by shr 9, top's by shr 12 and
                // bottom's by shr 15, so 128/256 become 2/4.
                ContentHelpers.invokeContent((dirty2 shr 6) and 0xe, header, composer, true)

                val backgroundModifier = ComposeUtils.layoutId(
                    emptyModifier.fillMaxWidth(),
                    SlotId.BACKGROUND
                )
                val backgroundPolicy = BoxPolicies.forAlignment(bodyAlignment, false)
                val backgroundHash = composer.compoundKeyHash.hashCode()
                val backgroundMap = composer.currentCompositionLocalMap
                val backgroundMaterialized = ModifierUtils.materialize(composer, backgroundModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(backgroundPolicy, setPolicy, composer)
                NodeUpdater.set(backgroundMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(backgroundHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(backgroundMaterialized, setModifier, composer)
                ContentHelpers.invokeContent((dirty2 shr 9) and 0xe, background, composer, true)

                val topAlignment = usedAlignments.top
                val topModifier = ComposeUtils.layoutId(
                    emptyModifier.fillMaxWidth(),
                    SlotId.TOP
                )
                val topPolicy = BoxPolicies.forAlignment(topAlignment, false)
                val topHash = composer.compoundKeyHash.hashCode()
                val topMap = composer.currentCompositionLocalMap
                val topMaterialized = ModifierUtils.materialize(composer, topModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(topPolicy, setPolicy, composer)
                NodeUpdater.set(topMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(topHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(topMaterialized, setModifier, composer)
                ContentHelpers.invokeContent((dirty2 shr 12) and 0xe, top, composer, true)

                val bottomModifier = ComposeUtils.layoutId(
                    emptyModifier.fillMaxWidth(),
                    SlotId.BOTTOM
                )
                val bottomPolicy = BoxPolicies.forAlignment(bodyAlignment, false)
                val bottomHash = composer.compoundKeyHash.hashCode()
                val bottomMap = composer.currentCompositionLocalMap
                val bottomMaterialized = ModifierUtils.materialize(composer, bottomModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(bottomPolicy, setPolicy, composer)
                NodeUpdater.set(bottomMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(bottomHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(bottomMaterialized, setModifier, composer)
                // bottom is invoked directly instead of through ContentHelpers.invokeContent, with
                // its change bits derived the same way.
                bottom.invoke(composer, (dirty2 shr 15) and 0xe)
                composer.endNode()
                composer.endNode()
            } else {
                // When the body is skipped, the caller's alignments go to the restart block
                // unchanged.
                composer.skipToGroupEnd()
                usedAlignments = alignments
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SlotLayoutRestart(modifier, usedAlignments, header, background, top, bottom, changed)
            }
        }

        // Clickable play icon whose width and height both come from the icon_size_54dp dimension,
        // so it is square. A remembered ClickActions wraps onClick, and the image is given no
        // content description.
        @JvmStatic
        fun PlayButton(
            changed: Int,
            onClick: Function0<*>,
            composer: Composer,
            modifier: Modifier?
        ) {
            composer.startRestartGroup(377729302)
            // Modifier is bits 0-2 and onClick bits 4-6; the body can be skipped only when both
            // read unchanged, e.g. changed 0 gives 2 | 16 = 18.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
                    (if (composer.changedInstance(onClick)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val sized = (modifier.width(ResourceHelpers.dimension(R.dimen.icon_size_54dp, composer).dp)).height(ResourceHelpers.dimension(R.dimen.icon_size_54dp, composer).dp)
                // The click wrapper is rebuilt only when onClick's field is exactly 32, a new
                // instance; otherwise the wrapper remembered on first composition is kept.
                val invalid = if ((dirty and 0x70) != 32) 0 else 1
                var action = composer.rememberedValue()
                if (invalid != 0 || action === Composer.Empty) {
                    action = ClickActions(0, onClick)
                    composer.updateRememberedValue(action)
                }
                val clickable = ModifierExtensions.clickable(sized, false, 0.0f, action as Function0<*>, composer, 7)
                MiscUtils.image(
                    PainterResources.painter(R.drawable.ic_play_big, 0, composer),
                    null,
                    clickable,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PlayButtonRestart(modifier, onClick, changed, 0)
            }
        }

        // Circular progress indicator tinted with the accent color at 30% alpha. Any nonzero
        // changed makes shouldExecute's first argument true; with 0 the body may be skipped.
        @JvmStatic
        fun ProgressIndicator(changed: Int, composer: Composer) {
            composer.startRestartGroup(-1725533825)
            if (composer.shouldExecute(changed != 0, changed and 1)) {
                Indicators.circularProgress(null, ColorUtils.withAlpha(0.3f, Palette.accent), 0.0f, composer, 0, 13)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = IntRestart(changed, 7)
            }
        }

        // Surface in Palette.surface hosting LoginSettingsLambda for settings and onChange;
        // LambdaCache keeps the content lambda under a fixed key so its instance survives
        // recompositions.
        @JvmStatic
        fun LoginSettingsSurface(
            settings: LoginSettings,
            onChange: Function1<*, *>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-457144497)
            // Or-ing 0x180 marks the modifier field unchanged, so with mask 0x93 against 146
            // (2+16+128) skipping depends only on settings and onChange.
            val dirty = changed or (if (composer.changed(settings)) 4 else 2) or
                    (if (composer.changedInstance(onChange)) 32 else 16) or 0x180
            val mod: Modifier?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val color = Palette.surface
                val content = LambdaCache.remember(-1251546733, LoginSettingsLambda(settings, onChange), composer)
                mod = Modifier
                Surfaces.surface(mod, null, color, 0L, null, 0.0f, content, composer, 1572870, 58)
            } else {
                composer.skipToGroupEnd()
                mod = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SettingsRestart(settings, onChange, mod, changed, 17)
            }
        }

        // Row with a numeric text field and a play icon button. The field edits a remembered
        // IntState that starts at 4 and shows an error above 20. The button runs an ApplyActions
        // built from onApply and that state.
        @JvmStatic
        fun NumberInputRow(
            changed: Int,
            onApply: Function1<*, *>,
            composer: Composer,
            modifier: Modifier?
        ) {
            composer.startRestartGroup(436176674)
            // Or-ing 0x30 fixes the modifier field as unchanged, so the 0x13/18 test skips only
            // when onApply's bits 0-2 read unchanged.
            val dirty = changed or (if (composer.changedInstance(onApply)) 4 else 2) or 0x30
            val mod: Modifier?
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // The IntState is created only while the slot is empty, so the initial 4 is not
                // applied again on later compositions.
                val count = (if (remembered === empty) StateFactories.rememberIntState(4, composer) else remembered) as IntState
                val centerVertically = AlignmentValues.centerVertically
                // Children are arranged from the start and centered vertically.
                val rowPolicy = RowPolicies.row(LayoutDefaults.startArrangement, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val emptyModifier = Modifier
                val materialized = ModifierUtils.materialize(composer, emptyModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.run(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val weight = WeightModifier(1.0f, true)
                val text = count.intValue().toString()
                val keyboardActions = InputDefaults.keyboardActions(composer)
                val keyboard = KeyboardSpec(3, 7, 115)
                // Values of 21 and above set isError; the check reads the same state the field
                // displays.
                val isError = count.intValue() > 20
                var setter = composer.rememberedValue()
                // The setter is built once; it captures only the remembered IntState, whose
                // identity does not change.
                if (setter === empty) {
                    setter = ValueSetters(count, 1)
                    composer.updateRememberedValue(setter)
                }
                TextFields.textField(
                    text, setter as Function1<*, *>, weight, false, null, TextStyles.body, null, isError, null,
                    keyboard, null, true, 1, 0, null, keyboardActions, composer, 1572912, 221568, 469944
                )
                // 16-unit horizontal gap between the field and the button.
                Buttons.horizontalSpacer(16.0f, composer, 6)
                // ApplyActions is rebuilt when onApply's field reads 4, a new instance, so the
                // button calls the latest callback.
                val invalid = if ((dirty and 0xe) == 4) 1 else 0
                var apply = composer.rememberedValue()
                if (invalid != 0 || apply === empty) {
                    apply = ApplyActions(onApply, count, 0)
                    composer.updateRememberedValue(apply)
                }
                SharedHelpers.iconButton(
                    R.drawable.ic_player_play, null, false, 0.0f, null, null, null, 0L,
                    apply as Function0<*>, composer, 0, 254
                )
                composer.endNode()
                mod = emptyModifier
            } else {
                composer.skipToGroupEnd()
                mod = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = NumberInputRestart(onApply, mod, changed, 0)
            }
        }

        // Screen entry point. It looks up the activity and a ViewModelStoreOwner, obtains a
        // ScreenViewModel for them and collects its state, then starts one effect tied to the
        // activity and one tied to args. Back handling is enabled while the state is a
        // DismissibleState, and a scaffold renders a ScreenContent built from the view model and
        // the state holder.
        @JvmStatic
        fun SettingsScreen(args: ScreenArgs, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2047057152)
            val dirty = (if (composer.changed(args)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val activity = composer.consume(ActivityLocals.localActivity) as ActivityHandle
                val owner = StoreOwnerLocals.current(composer)
                // Without a ViewModelStoreOwner no view model can be scoped, so
                // Failures.illegalState is called with an explanatory message.
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                // The resolution scope is remembered from the owner and, with the owner's extras,
                // goes into the lookup; its result is cast to ScreenViewModel, so any other class
                // fails the cast.
                val resolutionScope = ComposeUtils.rememberScope(ViewModelHelpers.scopeOf(owner), composer)
                val extras = ViewModelHelpers.extrasOf(owner)
                val viewModel = androidx.datastore.preferences.protobuf.n.t(
                    ClassResolver.INSTANCE.kotlinClass(ScreenViewModel::class.java),
                    owner,
                    null,
                    resolutionScope,
                    extras,
                    composer
                ) as ScreenViewModel
                val state = FlowStates.collectAsState(viewModel.state, composer)
                // The activity effect lambda is rebuilt when either the view model or the activity
                // instance changes, and the activity itself is passed as the effect key.
                val activityChanged = composer.changedInstance(viewModel) or composer.changedInstance(activity)
                var activityEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (activityChanged || activityEffect === empty) {
                    activityEffect = ActivityEffect(viewModel, activity, null, 15)
                    composer.updateRememberedValue(activityEffect)
                }
                Effects.launchedEffect(activity, activityEffect as Function2<*, *, *>, composer)
                // argsChanged reads args' bits 0-2 as 4, changed; the lambda is refreshed on that
                // or on a new view model, while the effect itself is keyed on Unit.
                val argsChanged = (dirty and 0xe) == 4
                val argsInvalid = composer.changedInstance(viewModel) or argsChanged
                var argsEffect = composer.rememberedValue()
                if (argsInvalid || argsEffect === empty) {
                    argsEffect = ArgumentEffect(args, viewModel, null, 13)
                    composer.updateRememberedValue(argsEffect)
                }
                Effects.launchedEffect(Unit, argsEffect as Function2<*, *, *>, composer)
                // Back presses are handled only while the latest state is a DismissibleState; a
                // null state counts as not dismissible.
                val dismissible = (state.value as ScreenState?) is DismissibleState
                val dismissInvalid = composer.changedInstance(viewModel)
                var dismiss = composer.rememberedValue()
                if (dismissInvalid || dismiss === empty) {
                    dismiss = DismissAction(viewModel, 0)
                    composer.updateRememberedValue(dismiss)
                }
                BackHandlers.handle(dismissible, dismiss as Function0<*>, composer, 0, 0)
                val eventInvalid = composer.changedInstance(viewModel)
                var onEvent = composer.rememberedValue()
                if (eventInvalid || onEvent === empty) {
                    onEvent = com.appsflyer.internal.c0(19, viewModel)
                    composer.updateRememberedValue(onEvent)
                }
                // The content lambda is cached under a fixed key and receives the state holder
                // rather than its current value, so it reads the state itself.
                UiResources.scaffold(
                    0.0f,
                    onEvent as Function1<*, *>,
                    false,
                    LambdaCache.remember(-940329672, ScreenContent(27, viewModel, state), composer),
                    composer,
                    3072,
                    5
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ScreenRestart(args, changed, 0)
            }
        }

        // Dropdown showing items with one selected entry. It remembers an expanded flag that
        // starts false and a selected value taken from items[selectedIndex]. It then renders
        // Menus.dropdownBox with an onSurface rectangular background over the modifier and
        // DropdownContent as its body.
        @JvmStatic
        fun ToggleListItems(
            selectedIndex: Int,
            changed: Int,
            items: List<*>,
            onSelect: Function1<*, *>,
            composer: Composer,
            modifier: Modifier?
        ) {
            composer.startRestartGroup(-759976106)
            // items uses bits 0-2, selectedIndex bits 4-6 and onSelect bits 7-9; the 0x493 against
            // 1170 test also needs bit 1024, which only the caller's changed can supply for the
            // modifier field.
            val dirty = (if (composer.changed(items)) 4 else 2) or changed or
                    (if (composer.changed(selectedIndex)) 32 else 16) or
                    (if (composer.changedInstance(onSelect)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                var expanded = composer.rememberedValue()
                val empty = Composer.Empty
                if (expanded === empty) {
                    expanded = StateUtils.mutableState(false)
                    composer.updateRememberedValue(expanded)
                }
                val expandedState = expanded as MutableValue
                // The selection is reset from items[selectedIndex] when selectedIndex's field
                // reads 32. A new items list with the same index keeps the old selection, and an
                // index outside 0 until items.size throws from List.get.
                val indexChanged = if ((dirty and 0x70) == 32) 1 else 0
                var selected = composer.rememberedValue()
                if (indexChanged != 0 || selected === empty) {
                    selected = StateUtils.mutableState(items[selectedIndex])
                    composer.updateRememberedValue(selected)
                }
                val selectedState = selected as MutableValue
                val isExpanded = expandedState.value as Boolean
                // The expanded setter captures only the remembered flag, so building it once is
                // enough.
                var setter = composer.rememberedValue()
                if (setter === empty) {
                    setter = ExpandedSetter(expandedState, 6)
                    composer.updateRememberedValue(setter)
                }
                Menus.dropdownBox(
                    isExpanded,
                    setter as Function1<*, *>,
                    ModifierExtensions.background(modifier, Palette.onSurface, LayoutDefaults.rectangleShape),
                    LambdaCache.remember(1422359552, DropdownContent(selectedState, expandedState, items, onSelect), composer),
                    composer,
                    3120
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = DropdownRestart(items, selectedIndex, onSelect, modifier, changed)
            }
        }

        // Node whose StateMeasurePolicy is built from first, second and a remembered IntState
        // seeded by initialValue; content is then invoked inside the node.
        @JvmStatic
        fun StateBox(
            modifier: Modifier?,
            first: Float,
            second: Float,
            initialValue: Function0<*>,
            content: CachedSupplier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-381079289)
            // modifier uses bits 0-2, first 4-6, second 7-9 and initialValue 10-12; the 0x2493
            // against 9362 test also needs bit 8192 of the content field, which only the caller's
            // changed supplies.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
                    (if (composer.changed(first)) 32 else 16) or
                    (if (composer.changed(second)) 256 else 128) or
                    (if (composer.changedInstance(initialValue)) 2048 else 1024)
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // initialValue is invoked only while the slot is empty and must return a Number;
                // later changes to initialValue do not reset the state.
                val state = (if (remembered === empty) {
                    StateFactories.rememberIntState((initialValue.invoke() as Number).toInt(), composer)
                } else {
                    remembered
                }) as IntState
                // The policy is rebuilt when first (32) or second (256) reads changed; the
                // IntState instance stays the same, so it needs no check.
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
                var policy = composer.rememberedValue()
                if (invalid != 0 || policy === empty) {
                    policy = StateMeasurePolicy(first, second, state)
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierUtils.materialize(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.run(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // content is invoked with the fixed flag value 6 rather than bits taken from
                // dirty.
                ContentHelpers.invokeContent(6, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = StateBoxRestart(modifier, first, second, initialValue, content, changed)
            }
        }

        // Settings form of four rows: an autofill switch, login and password text fields with
        // labels at 20% width, and a random-credentials switch. Login and password edits go into
        // local MutableValue states seeded from settings, and every control reports through
        // onChange via a remembered wrapper.
        @JvmStatic
        fun LoginSettingsForm(
            settings: LoginSettings,
            onChange: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(24493673)
            val dirty = changed or (if (composer.changed(settings)) 4 else 2) or
                    (if (composer.changedInstance(onChange)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val login = settings.login
                val password = settings.password
                // The local login state is replaced whenever settings.login changes, discarding
                // edits in progress; the password state below follows the same rule.
                val loginChanged = composer.changed(login)
                var loginValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (loginChanged || loginValue === empty) {
                    loginValue = StateUtils.mutableState(settings.login)
                    composer.updateRememberedValue(loginValue)
                }
                val loginState = loginValue as MutableValue
                val passwordChanged = composer.changed(password)
                var passwordValue = composer.rememberedValue()
                if (passwordChanged || passwordValue === empty) {
                    passwordValue = StateUtils.mutableState(password)
                    composer.updateRememberedValue(passwordValue)
                }
                val passwordState = passwordValue as MutableValue
                val centerVertically = AlignmentValues.centerVertically
                val arrangement = LayoutDefaults.startArrangement
                val factory = ComposeUiNode.Constructor
                val emptyModifier = Modifier

                // Autofill switch row
                val rowPolicy = RowPolicies.row(arrangement, centerVertically, composer, 48)
                // Each row node repeats the same start, create-or-reuse and set sequence, and each
                // row closes with endNode before the next one starts.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierUtils.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(rowPolicy, setPolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val reuse = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.run(reuse, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val tokens = TypographyTokens.INSTANCE
                Texts.text(
                    "Подставлять логин и пароль",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TypographyStyles.bodyStyle(tokens, composer), composer, 6, 0, 65534
                )
                val weights = RowWeights.INSTANCE
                TextResources.spacer(composer, RowWeights.weight(weights, emptyModifier, 1.0f))
                val autofill = settings.autofillEnabled
                // callbackDirty == 32 means onChange is a new instance; each wrapper capturing
                // onChange is rebuilt then, so no control keeps an earlier callback.
                val callbackDirty = dirty and 0x70
                val autofillInvalid = if (callbackDirty == 32) 1 else 0
                var autofillToggle = composer.rememberedValue()
                if (autofillInvalid != 0 || autofillToggle === empty) {
                    autofillToggle = ToggleActions(onChange, 19)
                    composer.updateRememberedValue(autofillToggle)
                }
                Switches.toggle(
                    autofill, autofillToggle as Function1<*, *>, null, false, null,
                    SwitchStyles.colors(composer), composer, 0, 28
                )
                composer.endNode()

                // Login row
                val loginRowPolicy = RowPolicies.row(arrangement, centerVertically, composer, 48)
                val loginRowHash = composer.compoundKeyHash.hashCode()
                val loginRowMap = composer.currentCompositionLocalMap
                val loginRowModifier = ModifierUtils.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(loginRowPolicy, setPolicy, composer)
                NodeUpdater.set(loginRowMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(loginRowHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(loginRowModifier, setModifier, composer)
                Texts.text(
                    "Login",
                    emptyModifier.fillMaxWidth(0.2f),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TypographyStyles.bodyStyle(tokens, composer), composer, 54, 0, 65532
                )
                val loginFieldModifier = RowWeights.weight(weights, emptyModifier, 1.0f)
                val loginText = loginState.value as String?
                val loginActions = InputDefaults.keyboardActions(composer)
                // The login setter captures both the login and the password state and is rebuilt
                // if either state object or onChange changes.
                val loginInvalid = composer.changed(loginState) or (callbackDirty == 32) or composer.changed(passwordState)
                var loginSetter = composer.rememberedValue()
                if (loginInvalid || loginSetter === empty) {
                    loginSetter = CredentialInputActions(onChange, loginState, passwordState, 1)
                    composer.updateRememberedValue(loginSetter)
                }
                TextFields.textField(
                    loginText, loginSetter as Function1<*, *>, loginFieldModifier, false, null, null, null, false,
                    null, null, null, true, 1, 0, null, loginActions, composer, 0, 221184, 475128
                )
                composer.endNode()

                // Password row
                val passwordRowPolicy = RowPolicies.row(arrangement, centerVertically, composer, 48)
                val passwordRowHash = composer.compoundKeyHash.hashCode()
                val passwordRowMap = composer.currentCompositionLocalMap
                val passwordRowModifier = ModifierUtils.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(passwordRowPolicy, setPolicy, composer)
                NodeUpdater.set(passwordRowMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(passwordRowHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(passwordRowModifier, setModifier, composer)
                Texts.text(
                    "Password",
                    emptyModifier.fillMaxWidth(0.2f),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TypographyStyles.bodyStyle(tokens, composer), composer, 54, 0, 65532
                )
                val passwordFieldModifier = RowWeights.weight(weights, emptyModifier, 1.0f)
                val passwordText = passwordState.value as String?
                val passwordActions = InputDefaults.keyboardActions(composer)
                val passwordInvalid = composer.changed(passwordState) or (callbackDirty == 32) or composer.changed(loginState)
                var passwordSetter = composer.rememberedValue()
                if (passwordInvalid || passwordSetter === empty) {
                    // The password setter passes the two states in the opposite order with a
                    // different last argument.
                    passwordSetter = CredentialInputActions(onChange, passwordState, loginState, 2)
                    composer.updateRememberedValue(passwordSetter)
                }
                TextFields.textField(
                    passwordText, passwordSetter as Function1<*, *>, passwordFieldModifier, false, null, null, null,
                    false, null, null, null, true, 1, 0, null, passwordActions, composer, 0, 221184, 475128
                )
                composer.endNode()

                // Random credentials switch row
                val generateRowPolicy = RowPolicies.row(arrangement, centerVertically, composer, 48)
                val generateRowHash = composer.compoundKeyHash.hashCode()
                val generateRowMap = composer.currentCompositionLocalMap
                val generateRowModifier = ModifierUtils.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(generateRowPolicy, setPolicy, composer)
                NodeUpdater.set(generateRowMap, setLocalMap, composer)
                InlineHelpers.updateKeyHash(generateRowHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(generateRowModifier, setModifier, composer)
                Texts.text(
                    "Генерировать случайные логин и пароль",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TypographyStyles.bodyStyle(tokens, composer), composer, 6, 0, 65534
                )
                TextResources.spacer(composer, RowWeights.weight(weights, emptyModifier, 1.0f))
                val generate = settings.generateRandom
                val generateInvalid = if (callbackDirty == 32) 1 else 0
                var generateToggle = composer.rememberedValue()
                if (generateInvalid != 0 || generateToggle === empty) {
                    generateToggle = ToggleActions(onChange, 20)
                    composer.updateRememberedValue(generateToggle)
                }
                Switches.toggle(
                    generate, generateToggle as Function1<*, *>, null, false, null,
                    SwitchStyles.colors(composer), composer, 0, 28
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block is a LoginSettingsLambda holding settings, onChange and
                // changed.
                restartScope.block = LoginSettingsLambda(settings, onChange, changed)
            }
        }

        // Builds a two-entry map: name is ScreenEvent.Season's eventName and seasonId is the given
        // id boxed as Long.
        @JvmStatic
        fun buildSeasonParams(seasonId: Long): Map<*, *> {
            val pairs = arrayOfNulls<Pair<String, Any?>>(2)
            val event = ScreenEvent.Season
            val name = event.eventName
            pairs[0] = Pair("name", name)
            pairs[1] = Pair("seasonId", seasonId)
            return MapBuilders.mapOfPairs(pairs)
        }

        // Same shape for the likes event, with vote allowed to be null. The result is copied into
        // a LinkedHashMap so contentId can be added; the copy keeps the built map's iteration
        // order and contentId comes last.
        @JvmStatic
        fun buildLikesParams(userVote: Boolean?, contentId: Long): LinkedHashMap<Any?, Any?> {
            val pairs = arrayOfNulls<Pair<String, Any?>>(2)
            val event = ScreenEvent.Likes
            val name = event.eventName
            pairs[0] = Pair("name", name)
            pairs[1] = Pair("vote", userVote)
            val map = MapBuilders.mapOfPairs(pairs) as Map<*, *>
            val result = LinkedHashMap<Any?, Any?>(map)
            result["contentId"] = contentId
            return result
        }

        // Places a SourceElement wrapping the source after the elements already in the modifier
        // chain.
        @JvmStatic
        fun addModifier(
            modifier: Modifier,
            modifierElementSource: ModifierElementSource
        ): Modifier {
            return modifier.then(SourceElement(modifierElementSource))
        }

        // Trace from the reader's current group up to the root. The first entry's position is the
        // current slot's offset within that group's data, and each ancestor gets the anchor of the
        // group below it. A closed reader or one without groups yields an empty list.
        @JvmStatic
        fun collectSlotTableEntries(
            holder: SlotReader
        ): List<*> {
            val groups = holder.groups
            if (holder.closed || holder.groupsSize == 0) {
                return EmptyLists.INSTANCE
            }
            val values: TraceBuilder = SlotTraceBuilder(holder)
            var index = holder.currentGroup
            // Example: currentSlot 17 with the group's data starting at 12 gives 5 for the
            // innermost entry.
            var depth: Any? = holder.currentSlot - GroupArrays.dataIndex(index, groups)
            while (index >= 0) {
                val data = if (holder.hasObjectKey(index)) {
                    holder.objectKey(index, groups)
                } else {
                    Composer.Empty
                }
                values.append(holder.groupKey(index), data, holder.table.groupInfo(index), depth)
                depth = holder.anchor(index)
                index = holder.parent(index)
            }
            return values.entries as ArrayList<*>
        }

        // General form of the trace for a SlotTableReader. Starting at group, it appends one entry
        // per group up to the root. The first entry's position is the data offset, and each later
        // entry gets the anchor of the group before it. parentGroup, when given, overrides the
        // parent lookup, and dataOffset, when given, replaces the computed offset.
        @JvmStatic
        fun collectSlotDataFrom(
            reader: SlotTableReader,
            dataOffset: Int?,
            group: Int,
            parentGroup: Int?
        ): List<*> {
            var node: Any? = dataOffset
            if (reader.closed || reader.groupCount() == 0) {
                return EmptyLists.INSTANCE
            }
            val values: TraceBuilder = SlotTraceBuilder(reader)
            var index = group
            var parent: Int
            // The parent comes from parentGroup, else from reader.parentGroup, else from a lookup
            // in the groups array when the reader's value is negative.
            if (parentGroup != null) {
                parent = parentGroup
            } else {
                parent = reader.parentGroup
                if (parent < 0) {
                    parent = reader.parentOf(index, reader.groups)
                }
            }
            // The computed offset is the distance from the group's data start to currentSlot, plus
            // any SlotOffset found in sourceInfo for this group, or 0 when there is none.
            if (dataOffset == null) {
                val base = reader.currentSlot - reader.dataIndex(reader.groupIndex(index), reader.groups)
                val extra = (reader.sourceInfo?.lookup(index) as SlotOffset?)?.offset ?: 0
                node = base + extra
            }
            // Each group occupies five ints in groups, so a record starting at or past groups.size
            // is not in this array; the walk then starts from the parent, using the parent's key.
            val address = reader.groupIndex(index) * 5
            val groups = reader.groups
            var key: Int
            if (address < groups.size) {
                key = reader.groupKey(index)
            } else {
                val next = if (parent >= 0) reader.parentOf(parent, groups) else parent
                key = reader.groupKey(parent)
                index = parent
                parent = next
            }
            while (index >= 0) {
                val slot = reader.groupIndex(index)
                // Bit 0x20000000 of the group's second int gates reading the object key; without
                // it the placeholder Composer.Empty is recorded.
                val value = if ((reader.groups[slot * 5 + 1] and 0x20000000) != 0) {
                    reader.objectKey(index)
                } else {
                    Composer.Empty
                }
                values.append(key, value, reader.groupInfo(index), node)
                node = reader.anchor(index)
                // The key is read one step ahead: the parent's key is fetched before moving up, so
                // the next append uses it.
                if (parent >= 0) {
                    val next = reader.parentOf(parent, reader.groups)
                    key = reader.groupKey(parent)
                    index = parent
                    parent = next
                    continue
                }
                index = parent
            }
            return values.entries as ArrayList<*>
        }

        // Trace from the reader's current group, with the parent and data offset worked out by
        // collectSlotDataFrom.
        @JvmStatic
        fun collectSlotData(reader: SlotTableReader): List<*> {
            return collectSlotDataFrom(reader, null, reader.currentGroup, null)
        }

        // The argument order differs from the constructor's: third goes first, then first and
        // second.
        @JvmStatic
        fun createClassId(
            first: String,
            second: String,
            third: String
        ): ClassIdentifier {
            return ClassIdentifier(third, first, second)
        }

        // Collects a sealed class's subclasses from its container's member scope, without
        // descending, and from its own inner-class scope, descending into nested classes. The
        // LinkedHashSet drops duplicates and the result is sorted with DescriptorComparators(14).
        // A class that is not sealed gives an empty list.
        @JvmStatic
        fun getSealedSubclasses(sealedClass: SealedClass): Collection<*> {
            if (sealedClass.modality() != ClassModality.SEALED) return EmptyLists.INSTANCE
            val collected = LinkedHashSet<SealedClass>()
            val container = sealedClass.containingDeclaration()
            // Only containers that expose a member scope are searched; a container of any other
            // kind contributes nothing.
            if (container is ScopeOwner) {
                collectSealedSubclasses(sealedClass, collected, container.memberScope(), false)
            }
            val innerScope = sealedClass.innerClassesScope()
            collectSealedSubclasses(sealedClass, collected, innerScope, true)
            return collected.sortedWith(DescriptorComparators(14))
        }

        // Adds to transitive every class in scope that lists sealedClass.original() among its
        // supertypes. An expect declaration is replaced by the classifier found by its name in the
        // same scope, with a type alias expanded to its class; if neither fits, the entry is
        // skipped. With collectIndirectlySealed, the nested scope of every class visited, matching
        // or not, is searched the same way.
        @JvmStatic
        fun collectSealedSubclasses(
            sealedClass: SealedClass,
            transitive: LinkedHashSet<SealedClass>,
            scope: DeclarationScope,
            collectIndirectlySealed: Boolean
        ) {
            for (descriptor in ScopeUtils.contributedDescriptors(scope, KindFilters.classifiers, 2) as Collection<*>) {
                if (descriptor !is SealedClass) continue
                var subclassDescriptor: SealedClass? = descriptor
                if (descriptor.isExpect()) {
                    val name = descriptor.name
                    val classifier = scope.findClassifier(name, LookupReason.WHEN_GET_ALL_DESCRIPTORS)
                    subclassDescriptor = when (classifier) {
                        is SealedClass -> classifier
                        is AliasDescriptor -> (classifier as AliasDescriptorImpl).expandedClass()
                        else -> null
                    }
                }
                if (subclassDescriptor == null) continue
                for (supertype in subclassDescriptor.typeConstructor().supertypes() as Collection<*>) {
                    if (DescriptorChecks.isSameClass(supertype as SupertypeRef, sealedClass.original())) {
                        transitive.add(subclassDescriptor)
                        break
                    }
                }
                if (collectIndirectlySealed) {
                    val nestedScope = subclassDescriptor.innerClassesScope()
                    collectSealedSubclasses(sealedClass, transitive, nestedScope, collectIndirectlySealed)
                }
            }
        }

        // Searches the whole table from group 0; the reader is closed in finally, so it closes
        // both on return and on an exception.
        @JvmStatic
        fun findTagIndex(table: SlotTableHolder, target: ContextTarget): Int? {
            val reader = table.openReader()
            try {
                return findTagIndexIn(reader, target, 0, reader.groupsSize)
            } finally {
                reader.close()
            }
        }

        // Scans sibling groups in [startIndex, endIndex) for a marked group with key 206 and the
        // reference object key. Its first slot must hold a RememberedHolder whose value is a
        // ContextHolder whose context is target itself. Children are searched depth first only
        // when the group contains marks, and the first hit's index is returned, otherwise null.
        @JvmStatic
        fun findTagIndexIn(
            reader: SlotReader,
            target: ContextTarget,
            startIndex: Int,
            endIndex: Int
        ): Int? {
            val groups = reader.groups
            var index = startIndex
            while (true) {
                var holder: ContextHolder? = null
                if (index >= endIndex) {
                    return null
                }
                // The fourth int of a group's five-int record, added to index, gives the index
                // just past the group and its children; e.g. index 10 with 4 there gives end 14.
                val end = groups[index * 5 + 3] + index
                if (reader.isMarked(index) &&
                    reader.groupKey(index) == 206 &&
                    reader.objectKey(index, groups) == ComposeKeys.referenceKey
                ) {
                    // Only slot 0 of the group is inspected; any other type there means no match.
                    val slot = reader.slotAt(index, 0)
                    val remembered = (slot as? RememberedHolder)?.value
                    if (remembered is ContextHolder) {
                        holder = remembered
                    }
                    if (holder != null && holder.context === target) {
                        return index
                    }
                }
                // A group without marks cannot contain a match, so its subtree is skipped;
                // otherwise index + 1, the first child, starts a recursive scan bounded by end.
                if (reader.containsMarks(index)) {
                    index++
                    val result = findTagIndexIn(reader, target, index, end)
                    if (result != null) {
                        return result
                    }
                }
                // Continue with the next sibling, e.g. 14 in the example above.
                index = end
            }
        }

        // createEventFlow and createStateFlow both return a new TweenSpec from identical
        // MiscUtils.tween arguments with linear easing; neither involves a flow.
        @JvmStatic
        fun createEventFlow(): TweenSpec = MiscUtils.tween(
            200, 0, Easings.linear, 2)

        @JvmStatic
        fun createStateFlow(): TweenSpec {
            return MiscUtils.tween(200, 0, Easings.linear, 2)
        }

        // Returns a process-wide WordIterator cached in WordIterator.instance. The locale is used
        // only while the cache is empty, so later calls get the first iterator whatever locale
        // they pass.
        @JvmStatic
        fun getWordIterator(locale: Locale): WordIterator {
            var iterator = WordIterator.instance
            if (iterator == null) {
                iterator = WordIterator(1)
                iterator.breakIterator = BreakIterator.getWordInstance(locale)
                WordIterator.instance = iterator
            }
            return iterator
        }

        @JvmStatic
        fun getDefaultOptions(): OptionsProvider {
            return OptionsProvider.DEFAULT
        }

        // Maps status codes to names. Codes without a case, such as 1, 9, 11, 12, anything below
        // -1 and anything above 22, produce an unknown-status-code message that includes the
        // number.
        @JvmStatic
        fun getConnectionStatusName(code: Int): String {
            return when (code) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> {
                    // The StringBuilder is presized to the 21-char prefix plus the digit count,
                    // e.g. code 99 gives capacity 23.
                    val length = code.toString().length
                    InlineHelpers.appendCode(code, "unknown status code: ", StringBuilder(length + 21))
                }
            }
        }
    }
}
