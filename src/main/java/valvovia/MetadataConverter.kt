/*
 * Collects top-level helpers for three areas: one-dimensional focus search over a tree of modifier
 * nodes, subtitle cue and text styling utilities, and composable UI functions that drive an
 * explicit Composer. The focus functions call one another recursively. focusSearchHasActive and
 * backwardSearch use the focus state to choose between descending into the active child, scanning
 * children gathered and sorted by FocusOrder.comparator, or falling back to
 * hasActiveChildConsumeParent, which tries siblings and then BeyondBoundsSearch. Every composable
 * follows one protocol: open a restart group, fold per-parameter change bits into a dirty mask,
 * skip when nothing relevant changed, read remembered slots in a fixed order, and store a restart
 * block that can rerun it with the same arguments. The remaining functions are standalone
 * converters, parsers, argument checks, and Android permission and telephony probes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import com.belroro.widget.compose.theme.DeviceConfig
import androidx.compose.ui.text.TextLayoutCache
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.focus.FocusOrder
import androidx.compose.animation.core.Animations
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.LocaleList
import android.os.Process
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.node.LayoutNode
import com.belroro.R
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import kotlinx.serialization.MissingFieldException
import androidx.media3.common.C
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Forward one-dimensional focus search starting at this target.
 */
fun FocusTarget.focusSearchHasActive(predicate: FocusPredicate): Boolean {
    // The state picks the strategy. An ActiveParent hands the search to its focused child first.
    // An Active or Captured target searches only its children. An Inactive target is tested itself
    // when it can take focus, and otherwise its children are searched in sorted order.
    return when (focusState()) {
        FocusStateKind.ActiveParent -> {
            val focused = FocusTreeUtils.activeChild(this)
            if (focused != null) {
                // Descending first makes the search start at the deepest focused node. Only when
                // nothing below it matches are the siblings after focusedChild tried, with
                // direction 1 meaning forward as in searchSiblingsInDirection.
                focused.focusSearchHasActive(predicate) || this.hasActiveChildConsumeParent(focused, 1, predicate)
            } else {
                // An ActiveParent without an active child breaks the focus tree's rule, so after
                // reporting it the search answers false instead of picking some other starting
                // point.
                Errors.illegalState("ActiveParent must have a focusedChild")
                false
            }
        }

        // The node that already holds focus is not tested again. Forward search from it begins
        // with its own focus children in FocusOrder, so the first matching descendant wins.
        FocusStateKind.Active, FocusStateKind.Captured -> this.focusSearchHasInactiveBreadthFirst(predicate)
        FocusStateKind.Inactive -> {
            // A focusable Inactive target is itself the candidate, and its children are not
            // visited, because in forward order a parent comes before its descendants. When it
            // cannot take focus, the search passes through it into its children.
            if (focusProperties().canFocus) {
                predicate.invoke(this) as Boolean
            } else {
                this.focusSearchHasInactiveBreadthFirst(predicate)
            }
        }
    }
}

/**
 * Returns [cache] or the last created entry when they still match the given inputs, otherwise creates
 * and remembers a new entry.
 */
fun obtainCached(
    cache: TextLayoutCache?,
    layoutDirection: LayoutDirectionKind,
    style: TextStyleSpec,
    density: DensityProvider,
    fontResolver: FontResolver
): TextLayoutCache {
    // First level: the caller's cache is reused only when all four inputs still match. Layout
    // direction and font resolver are compared by identity, the style after default resolution by
    // equality, and density by its plain numeric value.
    if (cache != null && layoutDirection === cache.layoutDirection &&
        UiHelpers.resolveDefaults(style, layoutDirection) == cache.style &&
        density.getDensity() == cache.density.density && fontResolver === cache.fontResolver
    ) {
        return cache
    }
    // Second level: TextLayoutCache.last is one shared slot holding the entry most recently
    // created by any caller. Two callers with identical inputs therefore get the same instance
    // even when neither passed a cache in.
    val last = TextLayoutCache.last
    if (last != null && layoutDirection === last.layoutDirection &&
        UiHelpers.resolveDefaults(style, layoutDirection) == last.style &&
        density.getDensity() == last.density.density && fontResolver === last.fontResolver
    ) {
        return last
    }
    // A new entry is only built here. Its style is stored already resolved, which is why both
    // checks above compare resolveDefaults(style, layoutDirection) with the stored style instead
    // of comparing the raw style.
    val resolvedStyle = UiHelpers.resolveDefaults(style, layoutDirection)
    val densityValue = density.getDensity()
    val fontScale = density.fontScale()
    // The density holder keeps both the density and the font scale read from the provider at
    // creation time.
    val densityHolder = DensityValue(densityValue, fontScale)
    val created = TextLayoutCache(layoutDirection, resolvedStyle, densityHolder, fontResolver)
    // Overwriting last keeps just one shared entry. Alternating between two different input sets
    // therefore builds a fresh entry on each switch, unless the caller keeps its own cache and
    // passes it back in.
    TextLayoutCache.last = created
    return created
}

/**
 * Moves past the focused child along one dimension: first the siblings already in the tree, then
 * content outside the current bounds through BeyondBoundsSearch.
 */
fun FocusTarget.hasActiveChildConsumeParent(focusedChild: FocusTarget, direction: Int, predicate: FocusPredicate): Boolean {
    // Siblings are checked first, so the beyond-bounds search only runs when none of them
    // satisfies predicate in the given direction.
    if (this.searchSiblingsInDirection(focusedChild, direction, predicate)) {
        return true
    }
    // The active target is read from the focus owner of this node's owner and handed to
    // FocusSearchCallback together with this node, focusedChild, direction and predicate.
    // requireOwner expects this node to be attached.
    val activeTarget = (NodeUtils.requireOwner(this).getFocusOwner() as FocusOwnerHolder).activeTarget()
    // The search result comes back as a nullable Boolean, and a null result is handled exactly
    // like a failed search.
    val result = BeyondBoundsSearch.search(
        this,
        direction,
        FocusSearchCallback(activeTarget, this, focusedChild, direction, predicate, 0)
    ) as Boolean?
    if (result != null) {
        return result
    }
    return false
}

/**
 * Uses the 16dp margin resource on compact device configs and the 20dp one otherwise, resolved
 * through ResourceHelpers so the result follows the current resources and density.
 */
fun screenHorizontalPadding(composer: Composer): Float {
    val paddingRes = if ((composer.consume(DeviceLocals.config) as DeviceConfig).isCompact) R.dimen.margin_padding_16dp else R.dimen.margin_padding_20dp
    return ResourceHelpers.dimension(paddingRes, composer)
}

/**
 * Returns null instead of failing when the measured item has no parent data or its parent data is
 * not a ParentDataHolder.
 */
fun unwrapValue(datum: Measured): Any? {
    return (datum.parentData() as? ParentDataHolder)?.value()
}

/**
 * Three-way choice in priority order. Compact wins over wide, so a config flagged as both gets the
 * 40dp resource. Wide alone gets 72dp, and neither flag gives 56dp.
 */
fun largePadding(composer: Composer): Float {
    // The replace group brackets the conditional reads of DeviceLocals.config. It must be closed
    // by endReplaceGroup before the dimension lookup so that group starts and ends stay balanced.
    composer.startReplaceGroup(415744200)
    val configKey = DeviceLocals.config
    val paddingRes: Int
    if ((composer.consume(configKey) as DeviceConfig).isCompact) {
        paddingRes = R.dimen.margin_padding_40dp
    } else {
        if ((composer.consume(configKey) as DeviceConfig).isWide) {
            paddingRes = R.dimen.margin_padding_72dp
        } else {
            paddingRes = R.dimen.margin_padding_56dp
        }
    }
    composer.endReplaceGroup()
    return ResourceHelpers.dimension(paddingRes, composer)
}

/**
 * Feeds the padding from screenHorizontalPadding into Spacing.paddingValues, with 0 as the other
 * value. Both calls read the composer, so this only works during composition.
 */
fun horizontalPaddingValues(composer: Composer): PaddingSpec {
    return Spacing.paddingValues(2, screenHorizontalPadding(composer), 0.0F)
}

/**
 * Only a LoadedState qualifies. Any other state type, a LoadedState with null data, or a stale one
 * all count as not displayable.
 */
fun isDisplayableState(state: LoadState): Boolean {
    val success = state as? LoadedState
    return success?.data() != null && !success.isStale()
}

/**
 * Copies each spec's Locale in list order into an Android LocaleList, so the first spec stays the
 * first locale of the span. sizeOrDefault(this, 10) only chooses the buffer's starting capacity.
 */
fun LocaleListSpec.toLocaleSpan(): LocaleSpan {
    val locales = ArrayList<Locale>(CollectionUtils.sizeOrDefault(this, 10))
    for (spec in this.locales as List<LocaleSpec>) {
        locales.add(spec.locale)
    }
    // The spread operator passes the array as the varargs of LocaleList, keeping the order built
    // above.
    val array = locales.toTypedArray()
    return LocaleSpan(LocaleList(*array))
}

/**
 * Copies every field unchanged except two. type is converted by UiFactories.toSectionType, and
 * each element of items is mapped by SectionItemMapper in its original order. An empty items list
 * gives an empty model list.
 */
fun SectionDto.toSectionModel(): SectionModel {
    val id = this.id
    val sortOrder = this.sortOrder
    val sectionType = UiFactories.toSectionType(this.type)
    val title = this.title
    val subtitle = this.subtitle
    val description = this.description
    val layout = this.layout
    val imageUrl = this.imageUrl
    val deeplink = this.deeplink
    val color = this.color
    val itemsSource = this.items as Iterable<*>
    // The buffer is sized from the source collection, so mapping does not need to grow it for
    // sized inputs.
    val items = ArrayList<Any?>(CollectionUtils.sizeOrDefault(itemsSource, 10))
    for (item in itemsSource as Iterable<SectionItemDto>) {
        items.add(SectionItemMapper.map(item))
    }
    val limit = this.limit
    return SectionModel(id, sortOrder, sectionType, title, subtitle, description, layout, imageUrl, deeplink, color, items, limit)
}

/**
 * Positional constructor mapping in which only kind is converted, through SharedUtils.mapKind. The
 * argument order must match ContentItem's parameters exactly, because neighbouring fields of the
 * same type would swap silently.
 */
fun ContentItemDto.toContentItem(): ContentItem = ContentItem(
    this.id,
    SharedUtils.mapKind(this.kind),
    this.title,
    this.originalTitle,
    this.poster,
    this.year,
    this.rating,
    this.ageRating,
    this.duration
)

/**
 * Emits the cues of the event at [index], lasting until the next event.
 */
fun emitCuesAtEvent(subtitle: SubtitleData, index: Int, output: CueConsumer) {
    // Cues shown at an event last until the next event begins. For example, events at 1000 and
    // 3000 microseconds produce one TimedCues starting at 1000 with a duration of 2000.
    val eventTimeUs = subtitle.getEventTime(index)
    val cues = subtitle.getCues(eventTimeUs)
    // An event without cues produces no output, which is how the gaps between subtitles stay
    // empty.
    if (!cues.isEmpty()) {
        // The last event must not carry cues.
        if (index == subtitle.getEventTimeCount() - 1) {
            // The last event has no following event to end its cues, so no duration can be
            // computed and no TimedCues is built for it.
            Assertions.throwIllegalState()
            return
        }
        val durationUs = subtitle.getEventTime(index + 1) - subtitle.getEventTime(index)
        // Only emit if the cue has a positive duration
        if (durationUs > 0L) {
            output.accept(TimedCues(cues, eventTimeUs, durationUs))
        }
    }
}

/**
 * Backward pick among the children: visits the sorted focus children from last to first.
 */
fun FocusTarget.searchFocusBackward(predicate: FocusPredicate): Boolean {
    // Collected focus children go here. The array starts with 16 slots and grows on demand, and
    // count tracks how many leading entries are valid.
    var children = arrayOfNulls<FocusTarget>(16)
    if (!node.isAttached) {
        NodeErrors.fail("visitChildren called on an unattached node")
    }
    // An explicit stack of modifier nodes still to visit, so the walk over the node tree needs no
    // recursion. It starts with the first child in this node's chain, or, when the chain ends
    // here, with whatever NodeUtils.addChildren pushes for this node.
    val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
    val root = node
    val firstChild = root.child
    if (firstChild == null) {
        NodeUtils.addChildren(stack, root)
    } else {
        stack.add(firstChild)
    }
    // count is the number of focus targets collected so far, and therefore the exclusive end of
    // the valid part of children.
    var count = 0
    while (true) {
        var size = stack.size
        if (size == 0) {
            break
        }
        size--
        var current: ModifierNode? = stack.removeAt(size) as ModifierNode
        // 0x400 is the kind bit of focus targets
        if ((current!!.aggregateKindSet and 0x400) == 0) {
            // When the aggregate kind set lacks the focus bit, this node is not expanded at all.
            // NodeUtils.addChildren supplies the next nodes to visit instead.
            NodeUtils.addChildren(stack, current)
            continue
        }
        // Otherwise the walk steps along child links to the first node whose own kind set has the
        // focus bit. Only that node is expanded, so focus targets lying further inside it are not
        // collected and the result holds only the nearest focus children.
        while (current != null) {
            if ((current.kindSet and 0x400) != 0) {
                var delegates: NodeVector? = null
                // Unwraps delegation. A FocusTarget is recorded. A delegator with exactly one
                // focus delegate is replaced by that delegate and re-examined. With two or more
                // focus delegates, all of them go onto the delegates vector and are popped one at
                // a time.
                while (current != null) {
                    if (current is FocusTarget) {
                        val next = count + 1
                        if (children.size < next) {
                            val length = children.size
                            // The array grows to at least twice its old length. For example, the
                            // 17th child turns 16 slots into 32, so appending stays amortised
                            // constant time.
                            val grown = arrayOfNulls<FocusTarget>(Math.max(next, length * 2))
                            System.arraycopy(children, 0, grown, 0, length)
                            children = grown
                        }
                        children[count] = current
                        count = next
                    } else if ((current.kindSet and 0x400) != 0 && current is NodeDelegator) {
                        var delegate = current.firstDelegate
                        var found = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                if (++found == 1) {
                                    current = delegate
                                } else {
                                    if (delegates == null) {
                                        delegates = NodeVector(arrayOfNulls<ModifierNode>(16))
                                    }
                                    // current is pushed only once, at the moment the second focus
                                    // delegate appears, and is then cleared so that later
                                    // delegates are only added to the vector.
                                    if (current != null) {
                                        delegates.add(current)
                                        current = null
                                    }
                                    delegates.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With exactly one focus delegate, continue re-examines it in place.
                        // Otherwise the next pending delegate is popped, and a null result ends
                        // work on this chain.
                        if (found == 1) {
                            continue
                        }
                    }
                    current = NodeUtils.popOrNull(delegates)
                }
                // Once one focus-bearing node has been handled, the rest of its chain is not
                // walked.
                break
            }
            current = current.child
        }
    }
    // Sorting only the first count entries keeps the unused null slots away from the comparator.
    Arrays.sort(children, 0, count, FocusOrder.comparator)
    // The walk runs from the last sorted child down to the first, so backward search meets
    // children in reverse focus order. Children that are not searchable are skipped, and the first
    // match ends the walk.
    var index = count - 1
    if (index < children.size) {
        while (index >= 0) {
            val child = children[index] as FocusTarget
            if (FocusTreeUtils.isSearchable(child) && child.backwardSearch(predicate)) {
                return true
            }
            index--
        }
    }
    return false
}

/**
 * Forward pick among the children: visits the sorted focus children from first to last.
 */
fun FocusTarget.focusSearchHasInactiveBreadthFirst(predicate: FocusPredicate): Boolean {
    // Gathers the nearest focus children exactly as searchFocusBackward does. The two functions
    // differ only in the final walk order and in which search runs on each child.
    var children = arrayOfNulls<FocusTarget>(16)
    if (!node.isAttached) {
        NodeErrors.fail("visitChildren called on an unattached node")
    }
    val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
    val root = node
    val firstChild = root.child
    if (firstChild == null) {
        NodeUtils.addChildren(stack, root)
    } else {
        stack.add(firstChild)
    }
    var count = 0
    while (true) {
        var size = stack.size
        if (size == 0) {
            break
        }
        size--
        var current: ModifierNode? = stack.removeAt(size) as ModifierNode
        if ((current!!.aggregateKindSet and 0x400) == 0) {
            NodeUtils.addChildren(stack, current)
            continue
        }
        while (current != null) {
            if ((current.kindSet and 0x400) != 0) {
                var delegates: NodeVector? = null
                while (current != null) {
                    if (current is FocusTarget) {
                        val next = count + 1
                        if (children.size < next) {
                            val length = children.size
                            val grown = arrayOfNulls<FocusTarget>(Math.max(next, length * 2))
                            System.arraycopy(children, 0, grown, 0, length)
                            children = grown
                        }
                        children[count] = current
                        count = next
                    } else if ((current.kindSet and 0x400) != 0 && current is NodeDelegator) {
                        var delegate = current.firstDelegate
                        var found = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                if (++found == 1) {
                                    current = delegate
                                } else {
                                    if (delegates == null) {
                                        delegates = NodeVector(arrayOfNulls<ModifierNode>(16))
                                    }
                                    if (current != null) {
                                        delegates.add(current)
                                        current = null
                                    }
                                    delegates.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (found == 1) {
                            continue
                        }
                    }
                    current = NodeUtils.popOrNull(delegates)
                }
                break
            }
            current = current.child
        }
    }
    // Children are tried in sorted order from first to last, each through focusSearchHasActive, so
    // an ActiveParent child keeps descending toward its own focused node.
    Arrays.sort(children, 0, count, FocusOrder.comparator)
    for (index in 0 until count) {
        val child = children[index] as FocusTarget
        // isSearchable is checked first, so a child it excludes is never entered, even when that
        // child holds focusable descendants.
        if (FocusTreeUtils.isSearchable(child) && child.focusSearchHasActive(predicate)) {
            return true
        }
    }
    return false
}

fun clearSizeSpans(builder: CueBuilder) {
    // Both size fields get the unset markers: the float -3.4028235E38f, which scaleByOrientation
    // also treats as unset, and Int.MIN_VALUE for the size type.
    builder.textSize = -3.4028235E38f
    builder.textSizeType = Int.MIN_VALUE
    var text = builder.text
    // Text that is not Spanned has no spans to strip, so only the two size fields change for it.
    if (text is Spanned) {
        // If not already mutable, copy the text to a mutable spannable and assign that copy.
        if (text !is Spannable) {
            text = SpannableString.valueOf(text)
            builder.text = text
            // The cached layout was built for the old text object, so it is dropped once the text
            // is replaced by its mutable copy.
            builder.cachedLayout = null
        }
        val spannable = text as Spannable
        val length = spannable.length
        // getSpans over the full length with Any returns every span. Only absolute and relative
        // size spans are removed, and all other styling stays in place.
        for (span in spannable.getSpans(0, length, Any::class.java)) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Resolves a size of the given type against its base; unset values stay unset.
 */
fun scaleByOrientation(type: Int, secondaryBase: Int, primaryBase: Int, value: Float): Float {
    // An unset input stays unset whatever the type, so no arithmetic is ever done on the marker
    // value.
    if (value == -3.4028235E38f) {
        return -3.4028235E38f
    }
    val base: Float
    // Type 0 scales by primaryBase, type 1 by secondaryBase, type 2 returns value as an absolute
    // size, and any other type yields the unset marker. Example: type 0 with value 0.05 and
    // primaryBase 1080 gives 54.
    if (type != 0) {
        if (type != 1) {
            if (type != 2) {
                return -3.4028235E38f
            }
            return value
        }
        base = secondaryBase.toFloat()
    } else {
        base = primaryBase.toFloat()
    }
    return value * base
}

/**
 * Searches the siblings of [focusedChild] in a one-dimensional [direction] (1 forward, 2 backward).
 */
fun FocusTarget.searchSiblingsInDirection(focusedChild: FocusTarget, direction: Int, predicate: FocusPredicate): Boolean {
    // Only valid while this node is an ActiveParent, because sibling positions are measured from
    // its focused child. In any other state the function reports the misuse at its end and returns
    // false.
    if (this.focusState() == FocusStateKind.ActiveParent) {
        var children = arrayOfNulls<FocusTarget>(16)
        if (!node.isAttached) {
            NodeErrors.fail("visitChildren called on an unattached node")
        }
        val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
        val root = node
        val firstChild = root.child
        if (firstChild == null) {
            NodeUtils.addChildren(stack, root)
        } else {
            stack.add(firstChild)
        }
        var count = 0
        // focusedAncestor is cleared on every pass of the collection loop and only set by the
        // ancestor walk further down, so it is always null when that walk begins.
        var focusedAncestor: ModifierNode?
        while (true) {
            var size = stack.size
            focusedAncestor = null
            if (size == 0) {
                break
            }
            size--
            var current: ModifierNode? = stack.removeAt(size) as ModifierNode
            if ((current!!.aggregateKindSet and 0x400) == 0) {
                NodeUtils.addChildren(stack, current)
                continue
            }
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var delegates: NodeVector? = null
                    while (current != null) {
                        if (current is FocusTarget) {
                            val next = count + 1
                            if (children.size < next) {
                                val length = children.size
                                val grown = arrayOfNulls<FocusTarget>(Math.max(next, length * 2))
                                System.arraycopy(children, 0, grown, 0, length)
                                children = grown
                            }
                            children[count] = current
                            count = next
                        } else if ((current.kindSet and 0x400) != 0 && current is NodeDelegator) {
                            var delegate = current.firstDelegate
                            var found = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++found == 1) {
                                        current = delegate
                                    } else {
                                        if (delegates == null) {
                                            delegates = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            delegates.add(current)
                                            current = null
                                        }
                                        delegates.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (found == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.popOrNull(delegates)
                    }
                    break
                }
                current = current.child
            }
        }
        // After sorting, the position of the focused child splits the siblings into those before
        // it and those after it.
        Arrays.sort(children, 0, count, FocusOrder.comparator)
        // direction picks the half to scan: 1 scans forward, 2 scans backward, and any other value
        // is reported as misuse and returns false.
        if (direction != 1) {
            if (direction != 2) {
                Errors.illegalState("This function should only be used for 1-D focus search")
                return false
            }
            // Backward: visit the children before the focused one, nearest first.
            val range = RangeUtils.until(0, count)
            val first = range.b
            var index = range.c
            if (first <= index) {
                // Example with sorted children A, B, C, D and C focused: this branch tests B and
                // then A with backwardSearch, nearest first, while the forward branch below tests
                // only D. If focusedChild is not among the children, passedFocused never turns
                // true and nothing is tested.
                var passedFocused = false
                while (true) {
                    if (passedFocused) {
                        val child = children[index] as FocusTarget
                        if (FocusTreeUtils.isSearchable(child) && child.backwardSearch(predicate)) {
                            return true
                        }
                    }
                    // The comparison happens after the test, so passedFocused takes effect only
                    // from the next index on and the focused child itself is never tested.
                    if (children[index] == focusedChild) {
                        passedFocused = true
                    }
                    if (index == first) {
                        break
                    }
                    index--
                }
            }
        } else {
            // Forward: visit the children after the focused one.
            val range = RangeUtils.until(0, count)
            var index = range.b
            val last = range.c
            if (index <= last) {
                // Each index is tested before it is compared with focusedChild, so the focused
                // child and everything before it are skipped and only later siblings go through
                // focusSearchHasActive.
                var passedFocused = false
                while (true) {
                    if (passedFocused) {
                        val child = children[index] as FocusTarget
                        if (FocusTreeUtils.isSearchable(child) && child.focusSearchHasActive(predicate)) {
                            return true
                        }
                    }
                    if (children[index] == focusedChild) {
                        passedFocused = true
                    }
                    if (index == last) {
                        break
                    }
                    index++
                }
            }
        }
        // A backward search moves focus to this node itself unless it has no focus target ancestor.
        if (direction != 1 && this.focusProperties().canFocus) {
            if (!node.isAttached) {
                NodeErrors.fail("visitAncestors called on an unattached node")
            }
            // The ancestor walk starts above this node in its own chain and then carries on
            // through further layout nodes. A layout node's chain is scanned only when its head's
            // aggregate kind set has the focus bit.
            var ancestor: ModifierNode? = node.parent
            var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(this)
            search@ while (layoutNode != null) {
                if (((layoutNode.G.head as ModifierNode).aggregateKindSet and 0x400) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.kindSet and 0x400) != 0) {
                            var current: ModifierNode? = ancestor
                            var delegates: NodeVector? = null
                            while (current != null) {
                                // The first FocusTarget found, either directly or through
                                // delegates unwrapped as in the child collection, ends the whole
                                // walk through the labelled break.
                                if (current is FocusTarget) {
                                    focusedAncestor = current
                                    break@search
                                }
                                if ((current.kindSet and 0x400) != 0 && current is NodeDelegator) {
                                    var delegate = current.firstDelegate
                                    var found = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++found == 1) {
                                                current = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    delegates.add(current)
                                                    current = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (found == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.popOrNull(delegates)
                            }
                        }
                        // Nodes in the chain without the focus bit are passed over one parent link
                        // at a time.
                        ancestor = ancestor.parent
                    }
                }
                // layoutNode is reassigned from C(), and the walk resumes at the tail of that
                // node's G chain. If either is missing, ancestor becomes null, so the inner scan
                // does nothing and the loop ends once no layout node remains.
                layoutNode = layoutNode.C()
                if (layoutNode != null) {
                    val chain = layoutNode.G
                    if (chain != null) {
                        ancestor = chain.tail as TailNode
                        continue
                    }
                }
                ancestor = null
            }
            // Without any focus target above it, the backward search does not stop at this node.
            // With one, predicate alone decides whether this node is the result.
            if (focusedAncestor == null) {
                return false
            }
            return predicate.invoke(this) as Boolean
        }
        // A forward search that found nothing, and a backward one on a node that cannot take
        // focus, both end here with false.
        return false
    }
    Errors.illegalState("This function should only be used within a parent that has focus.")
    return false
}

/**
 * Builds the LocaleList the same way toLocaleSpan does, keeping the order of the specs, but
 * applies it directly to the paint instead of wrapping it in a span.
 */
fun setTextLocales(paint: StyledTextPaint, localeList: LocaleListSpec) {
    val locales = ArrayList<Locale>(CollectionUtils.sizeOrDefault(localeList, 10))
    for (spec in localeList.locales as List<LocaleSpec>) {
        locales.add(spec.locale)
    }
    val array = locales.toTypedArray()
    paint.setTextLocales(LocaleList(*array))
}

/**
 * Loads the values of the iterator's sources in order while [predicate] accepts them and returns the
 * last loaded value, or null when nothing could be loaded.
 */
suspend fun forEachWhileSuspend(iterator: Iterator<*>, predicate: suspend (Any) -> Boolean): Any? {
    // An exhausted iterator, a null element and a null load each end the chain with null. That
    // null lets the level above fall back to the value it loaded itself.
    val source = (if (iterator.hasNext()) iterator else null) ?: return null
    val next = source.next() as SuspendSource? ?: return null
    val value = next.load() ?: return null
    // The first value the predicate rejects is returned as it is, and no further sources are
    // loaded after it.
    if (!predicate(value)) {
        return value
    }
    // Recursion loads the next source, and a null from it keeps the current value. Example: if a,
    // b and c are all accepted and the iterator then runs out, c is returned. If b is rejected, b
    // is returned and c is never loaded. The stack depth grows by one per accepted value.
    return forEachWhileSuspend(iterator, predicate) ?: value
}

fun throwMissingFields(
    seen: Int,
    expected: Int,
    descriptor: FieldDescriptor
) {
    val missing = ArrayList<String>()
    // Bits of the fields that were expected but not seen
    var bits = seen.inv() and expected
    // All 32 bit positions are scanned low bit first, so names come out in element index order.
    // Example: seen 0b0101 with expected 0b1111 leaves 0b1010, which names elements 1 and 3.
    for (bitPosition in 0 until 32) {
        if ((bits and 1) != 0) {
            missing.add(descriptor.elementName(bitPosition))
        }
        // ushr shifts zeros in from the left, so the sign bit is read once at position 31 and
        // never repeats into lower positions.
        bits = bits ushr 1
    }
    val serialName = descriptor.serialName()
    // The wording depends only on the count. Exactly one missing name uses the singular sentence,
    // and any other count uses the plural sentence with the whole list.
    val message = if (missing.size == 1) {
        "Field '${missing[0]}' is required for type with serial name '$serialName', but it was missing"
    } else {
        "Fields $missing are required for type with serial name '$serialName', but they were missing"
    }
    // The function always ends by throwing, and the exception carries the list of names and the
    // serial name as well as the message.
    throw MissingFieldException(message, null, missing, serialName)
}

/**
 * Parses "[[hours:]minutes:]seconds" into seconds; returns null for a blank input and 0.0 when it
 * cannot be parsed.
 */
fun parseDuration(durationString: String): Double? {
    var total = 0.0
    val fallback: Double = 0.0
    // Blank input is the only case that returns null. Every malformed input returns 0.0 instead.
    if (durationString.isBlank()) {
        return null
    }
    val multipliers = arrayOf(1.0, 60.0, 3600.0)
    var index = 0
    // Reversing the parts puts seconds first, so index i pairs with multipliers[i]. Example:
    // "1:02:03.5" becomes [03.5, 02, 1] and sums to 3.5 + 120 + 3600 = 3723.5 seconds.
    val parts = ArrayUtils.reversedArray(durationString.split(":").toTypedArray()) as Array<String>
    // More than three parts cannot be matched to a multiplier, so such input returns 0.0 without
    // parsing any part.
    if (parts.size <= 3) {
        val length = parts.size
        while (index < length) {
            try {
                total += parts[index].toDouble() * multipliers[index]
                index++
            } catch (e: Exception) {
                return fallback
            }
        }
        return total
    }
    return fallback
}

/**
 * Emits every cue of [subtitle] from the requested start time on, and the earlier ones too when all
 * cues are requested.
 */
fun emitAllCues(subtitle: SubtitleData, options: CueOutputOptions, output: CueConsumer) {
    val startTimeUs = options.startTimeUs
    var index = 0
    var startIndex: Int
    // A start time equal to -9223372036854775807L means no start was requested. Every event is
    // then emitted from the first one, and no partial cue is built.
    if (startTimeUs == -9223372036854775807L) {
        startIndex = 0
    } else {
        // Otherwise this is the index of the next event after the start time. A result of -1 means
        // there is no such event and is mapped to the event count, so the main loop below emits
        // nothing.
        startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
        if (startIndex == -1) {
            startIndex = subtitle.getEventTimeCount()
        }
        // An event lying exactly at the start time is included by stepping back one index, so it
        // is emitted whole and not as a partial piece.
        if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    // Cues already active at the start time are emitted as a partial event.
    var emittedPartial = false
    // Example with events at 0, 1000, 2000 and 3000 and a start of 1500: startIndex is 2, and the
    // cues active at 1500 are emitted for 1500 up to 2000, a duration of 500.
    if (startTimeUs != -9223372036854775807L && startIndex < subtitle.getEventTimeCount()) {
        val cues = subtitle.getCues(startTimeUs)
        val eventTimeUs = subtitle.getEventTime(startIndex)
        if (!cues.isEmpty()) {
            val start = options.startTimeUs
            if (start < eventTimeUs) {
                output.accept(TimedCues(cues, start, eventTimeUs - start))
                emittedPartial = true
            }
        }
    }
    // Whole events from startIndex to the end follow the partial piece in time order, each through
    // emitCuesAtEvent.
    var eventIndex = startIndex
    while (eventIndex < subtitle.getEventTimeCount()) {
        emitCuesAtEvent(subtitle, eventIndex, output)
        eventIndex++
    }
    // outputAll adds the events before the start afterwards. When a partial piece was emitted,
    // startIndex steps back onto the event it split. In the example that is index 1, so the loop
    // emits only event 0, and the earlier part of the split event follows on its own.
    if (options.outputAll) {
        if (emittedPartial) {
            startIndex--
        }
        while (index < startIndex) {
            emitCuesAtEvent(subtitle, index, output)
            index++
        }
        // This remaining part of the split event runs from the event's own time up to the start.
        // In the example it begins at 1000 and lasts 500, so together with the piece emitted first
        // it covers 1000 to 2000 exactly once.
        if (emittedPartial) {
            output.accept(
                TimedCues(
                    subtitle.getCues(startTimeUs),
                    subtitle.getEventTime(startIndex),
                    startTimeUs - subtitle.getEventTime(startIndex)
                )
            )
        }
    }
}

/**
 * The when is an expression without else, so it must cover every ContentKind, and a new kind
 * causes a compile error here until a case is added.
 */
fun toMediaKind(kind: ContentKind): MediaKind {
    return when (kind) {
        ContentKind.Movie -> MediaKind.Movie
        ContentKind.Series -> MediaKind.Series
    }
}

/**
 * Decorates a text field by working out its FieldState and label colors and then handing
 * everything to FieldTransition. changed holds ten three-bit parameter slots, one of them probed
 * with null, and changed1 holds six more.
 */
fun TextFieldDecoration(
    type: FieldType,
    value: String,
    innerTextField: Function2<Any?, Any?, Any?>,
    visualTransformation: ValueTransformer,
    label: Function2<Any?, Any?, Any?>?,
    placeholder: Function2<Any?, Any?, Any?>?,
    trailingIcon: Function2<Any?, Any?, Any?>?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSourceRef,
    contentPadding: ContentPaddingSpec,
    shape: ShapeSpec,
    colors: FieldColors,
    container: Function2<Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val zero: Int = 0
    composer.startRestartGroup(418608794)
    var dirty: Int
    // Each slot is three bits, starting at bit 1. Bits the caller supplied are kept. Otherwise the
    // composer compares the argument and sets the slot to 4 when it changed or 2 when it did not,
    // then 32 or 16 for the next slot, and so on.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(type.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val unchangedBit16 = 16
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(value)) 32 else 16)
    }
    val unchangedBit128 = 128
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(innerTextField)) 256 else 128)
    }
    val unchangedBit1024 = 1024
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(visualTransformation)) 2048 else 1024)
    }
    val unchangedBit8192 = 8192
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(label)) 16384 else 8192)
    }
    val unchangedBit65536 = 65536
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(placeholder)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        // This slot sits between placeholder and trailingIcon and is filled by comparing null, not
        // a parameter.
        dirty = dirty or (if (composer.changedInstance(null)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailingIcon)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(singleLine)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changed(isError)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(interactionSource)) 32 else unchangedBit16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(contentPadding)) 256 else unchangedBit128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changed(shape)) 2048 else unchangedBit1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(colors)) 16384 else unchangedBit8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(container)) 131072 else unchangedBit65536)
    }
    // Skipping requires every slot to read unchanged. The unchanged pattern 2 + 16 + ... +
    // 268435456 sums to 306783378 for the ten slots of dirty and to 74898 for the six slots of
    // dirty1. The masks also include bit 0, whose value is passed on as the second argument.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898, dirty and 1)) {
        // The remembered transformation is recomputed only when value's slot (mask 0x70 equal to
        // 32) or visualTransformation's slot (mask 0x1c00 equal to 2048) reads changed, or when
        // the slot is still empty.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var transformed = composer.rememberedValue()
        if (invalid != 0 || transformed === Composer.Empty) {
            transformed = visualTransformation.filter(TextValue(value))
            composer.updateRememberedValue(transformed)
        }
        // The state is decided on the transformed text, so a transformation that produces
        // characters from an empty value counts as not empty.
        val text = (transformed as TransformedValue).text.value
        val fieldState: FieldState
        // (dirty1 shr 3) and 0xe moves interactionSource's slot into the first-slot position that
        // focusedState reads. Focus takes precedence over emptiness.
        if (InteractionStates.focusedState(interactionSource, composer, (dirty1 shr 3) and 0xe).getValue() as Boolean) {
            fieldState = FieldState.Focused
        } else if (text.length == 0) {
            fieldState = FieldState.UnfocusedEmpty
        } else {
            fieldState = FieldState.UnfocusedNotEmpty
        }
        // The color provider is built for the current enabled, error and interaction inputs and is
        // later asked for a color matching fieldState.
        val colorProvider = FieldColorProvider(colors, enabled, isError, interactionSource)
        val typographyKey = TypographyLocals.typography
        val typography = composer.consume(typographyKey) as TypographySet
        val primaryStyle = typography.primaryStyle
        val secondaryStyle = typography.secondaryStyle
        val primaryColor = primaryStyle.color()
        val unspecified = ColorValue.unspecified
        // Only one of the two styles brings its own color.
        val shouldOverride: Boolean
        // This is true exactly when one style's color is unspecified and the other's is not, an
        // exclusive-or of the two checks.
        if (PackedValues.same(primaryColor, unspecified) && !PackedValues.same(secondaryStyle.color(), unspecified) ||
            !PackedValues.same(primaryStyle.color(), unspecified) && PackedValues.same(secondaryStyle.color(), unspecified)
        ) {
            shouldOverride = true
        } else {
            shouldOverride = false
        }
        val transition = FieldTransition.instance
        composer.startReplaceGroup(-1443813555)
        // Each color is read fresh from the typography local inside its own replace group. Both
        // branches open a group with its own key, so the group structure changes predictably when
        // shouldOverride flips.
        var secondaryColor = (composer.consume(typographyKey) as TypographySet).secondaryStyle.color()
        if (shouldOverride) {
            composer.startReplaceGroup(-887928539)
            // The provider's color is substituted only when the style color equals 16L. Any other
            // value is kept as it is.
            if (secondaryColor == 16L) {
                secondaryColor = (colorProvider.invoke(fieldState, composer, zero) as ColorValue).value
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1218284988)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1443806289)
        var primaryStyleColor = (composer.consume(typographyKey) as TypographySet).primaryStyle.color()
        if (shouldOverride) {
            composer.startReplaceGroup(-1026713946)
            if (primaryStyleColor == 16L) {
                primaryStyleColor = (colorProvider.invoke(fieldState, composer, zero) as ColorValue).value
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(798166043)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        // label != null tells the transition whether a label exists, and DecorationContent
        // captures every input the inner content needs.
        transition.render(
            fieldState, secondaryColor, primaryStyleColor, colorProvider, label != null,
            UiFactories.composableLambda(
                33336375,
                DecorationContent(
                    label, placeholder, text, colors, enabled, isError, interactionSource, trailingIcon, shape,
                    type, innerTextField, singleLine, contentPadding, shouldOverride, container
                ),
                composer
            ),
            composer, 1769472
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the original changed and changed1 and not the computed dirty
        // masks, so a rerun performs the comparisons again.
        scope.block = TextFieldDecorationRestart(
            type, value, innerTextField, visualTransformation, label, placeholder, trailingIcon, singleLine,
            enabled, isError, interactionSource, contentPadding, shape, colors, container, changed, changed1
        )
    }
}

/**
 * Runs content with a given color, optionally inside a text style. Bit 2 of defaults means the
 * style argument was omitted.
 */
fun Fetchable(
    color: Long,
    style: TextStyleSpec?,
    content: Function2<Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var textStyle = style
    composer.startRestartGroup(2064632657)
    val colorFlags = (if (composer.changed(color)) 4 else 2) or changed
    val styleDefaulted = defaults and 2
    var dirty: Int
    // With an omitted style, its slot gets both 16 and 32, that is 0x30, and no comparison is
    // made.
    if (styleDefaulted != 0) {
        dirty = colorFlags or 0x30
    } else {
        dirty = colorFlags or (if (composer.changed(textStyle)) 32 else 16)
    }
    // Bit 4 of defaults fills the third slot with 0x180 in the same way. Otherwise that slot is
    // compared against null.
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(null)) 256 else 128)
    }
    val contentFlags = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    // The unchanged pattern 2 + 16 + 128 + 1024 = 1170 over four slots, plus bit 0, decides
    // whether to skip.
    if (composer.shouldExecute((contentFlags and 0x493) != 1170, contentFlags and 1)) {
        // The omitted style becomes null only when the body runs, so the restart block below also
        // receives null in that case.
        if (styleDefaulted != 0) {
            textStyle = null
        }
        val block = UiFactories.composableLambda(-650790565, ColorTextContent(color, null, content), composer)
        // Two replace groups with different keys keep the styled and unstyled paths apart. The
        // single endReplaceGroup after the if closes whichever group was opened.
        if (textStyle != null) {
            composer.startReplaceGroup(-162880673)
            TextStyles.provide(textStyle, block, composer, ((contentFlags shr 3) and 0xe) or 0x30)
        } else {
            composer.startReplaceGroup(-162879037)
            block.invoke(composer, 6)
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val finalStyle = textStyle
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FetchableRestart(color, finalStyle, content, changed, defaults)
    }
}

fun ContentScreen(args: ScreenArgs, composer: Composer, changed: Int) {
    composer.startRestartGroup(738798231)
    // One slot for args: an unchanged slot reads 2. Any other pattern, or bit 0 set, runs the
    // body.
    val dirty = (if (composer.changed(args)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val navigator = composer.consume(NavigationLocals.navigator) as Navigator
        val owner = ViewModelOwners.current(composer)
        // A ViewModel owner is required, and its absence is reported through Errors.illegalState.
        if (owner == null) {
            Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val scope = ComposeSupport.rememberScope(ViewModelSupport.scopeSource(owner), composer)
        val extras = ViewModelSupport.creationExtras(owner)
        // The view model is obtained for owner with a remembered scope and the owner's creation
        // extras. Here null is passed where DetailsScreen passes its key.
        val viewModel = androidx.datastore.preferences.protobuf.n.t(
            ContentViewModel::class, owner, null, scope, extras, composer
        ) as ContentViewModel
        val screenState = ViewModelSupport.collectState(viewModel.state, composer, 0)
        // The navigation effect lambda is rebuilt only when the view model or navigator instance
        // changes, and it is launched keyed on navigator.
        val navigationChanged = composer.changedInstance(viewModel) or composer.changedInstance(navigator)
        var navigationEffect = composer.rememberedValue()
        val empty = Composer.Empty
        if (navigationChanged || navigationEffect === empty) {
            navigationEffect = NavigationEventsEffect(viewModel, navigator, null, 19)
            composer.updateRememberedValue(navigationEffect)
        }
        UiEffects.launch(navigator, navigationEffect as Function2<Any?, Any?, Any?>, composer)
        val key = Unit
        // (dirty and 0xe) == 4 means args was reported changed. A new ArgsEffect capturing the new
        // args then replaces the remembered one.
        val argsChanged = (dirty and 0xe) == 4
        val argsEffectChanged = composer.changedInstance(viewModel) or argsChanged
        var argsEffect = composer.rememberedValue()
        if (argsEffectChanged || argsEffect === empty) {
            argsEffect = ArgsEffect(args, viewModel, null, 22)
            composer.updateRememberedValue(argsEffect)
        }
        // The args effect is launched keyed on Unit, not on args.
        UiEffects.launch(key, argsEffect as Function2<Any?, Any?, Any?>, composer)
        // Remembered slots are read in the same order on every composition: navigation, args,
        // refresh. Inserting another remember between them would shift which slot each read
        // receives.
        val refreshChanged = composer.changedInstance(viewModel)
        var refresh = composer.rememberedValue()
        if (refreshChanged || refresh === empty) {
            refresh = ContentRefreshAction(viewModel, 0)
            composer.updateRememberedValue(refresh)
        }
        // refreshBox gets the remembered refresh action, and its body is a composable lambda over
        // the view model and the collected screen state.
        UiKit.refreshBox(
            0.0F, refresh as Function1<Any?, Any?>, false,
            UiFactories.composableLambda(-979859761, SharedComposableLambda(3, viewModel, screenState), composer),
            composer, 3072, 5
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ContentScreenRestart(args, changed, 2)
    }
}

fun ImeSpacer(changed: Int, composer: Composer) {
    composer.startRestartGroup(-91028542)
    // A zero changed value is the only case offered for skipping. Any set bit runs the body.
    if (composer.shouldExecute(changed != 0, changed and 1)) {
        val bottomPadding = (composer.consume(LayoutLocals.bottomPadding) as DpValue).value
        val insetsCache: WeakHashMap<*, *> = InsetsHolder.viewCache
        val ime = InsetsAccess.current(composer).ime
        val densityKey = UiLocals.density
        val density = composer.consume(densityKey) as DensityProvider
        val imeBottom = ime.insets().bottom
        // The keyboard inset arrives in pixels and is converted to dp through the density local
        // before it is compared with dp values.
        val imeHeight = (composer.consume(densityKey) as DensityProvider).pxToDp(imeBottom)
        val heightChanged = composer.changed(imeHeight)
        var target = composer.rememberedValue()
        // The derived state is rebuilt whenever the keyboard height changes, pairing it with the
        // bottom padding inside ImeHeightCalculation.
        if (heightChanged || target === Composer.Empty) {
            target = DerivedStates.derivedOf(ImeHeightCalculation(imeHeight, bottomPadding))
            composer.updateRememberedValue(target)
        }
        // Opening the keyboard animates slower than closing it.
        Spacers.vertical(
            (Animations.animateDp(
                ((target as ObservedState).getValue() as DpValue).value,
                if (DpValue.compare(imeHeight, 0.0F) > 0) Tweens.tween(600, 0, Easings.standard, 2)
                else Tweens.tween(300, 0, Easings.standard, 2),
                "Spacer", composer, 384, 8
            ).getValue() as DpValue).value,
            composer, 0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ImeSpacerRestart(changed, 20)
    }
}

fun CompactEmptyState(model: ScreenModel, onAction: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-756981590)
    var dirty: Int
    // Bit 8 in model's slot chooses instance comparison over equality. Either way the slot ends as
    // 4 or 2.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // 0x93 covers bit 0 and the low bit of each of the three slots, and 146 = 2 + 16 + 128 means
    // all three are unchanged.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val horizontal = Alignments.centerHorizontal
        val policy = ColumnPolicies.create(Arrangement.Top, horizontal, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeUiNode.Constructor
        // Emits a layout node: it is created on insertion and reused otherwise, then given its
        // measure policy, locals, key hash and modifier before its children. endNode below closes
        // it.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
        val verticalArrangement = Arrangement.Center
        // The column fills the height and centers its items vertically. It passes 0.35 where
        // RegularEmptyState passes 0.5, and the body lambda carries model and onAction.
        ScrollColumn.show(
            Modifier.fillMaxHeight(), verticalArrangement, horizontal, false, 0.35F,
            UiFactories.composableLambda(-2196050, CompactEmptyStateBody(10, model, onAction), composer),
            composer, 221622, 8
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = EmptyStateRestart(model, onAction, modifier, changed, 0)
    }
}

fun CountdownIndicator(state: TimerState, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1022157856)
    // Two slots: state is compared by instance and modifier by equality. 18 = 2 + 16 means both
    // are unchanged.
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val policy = Boxes.policy(Alignments.center, false)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
        // Progress is scaled to degrees, so 0.25 gives a 90 degree arc and 1.0 a full circle.
        val sweep = (state.progress.getValue() as Number).toFloat() * 360.0F
        val density = composer.consume(UiLocals.density) as DensityProvider
        // The stroke width is 1dp converted to pixels with the current density.
        val stroke = StrokeSpec(1, 0, density.dpToPx(1.0F), 0.0F, 26)
        val root = Modifier
        val fillModifier = root.fillMaxSize()
        val arcChanged = composer.changed(sweep) or composer.changedInstance(stroke)
        var drawer = composer.rememberedValue()
        val empty = Composer.Empty
        // The drawer is rebuilt when the sweep or the stroke reads changed. Otherwise the
        // remembered lambda keeps drawing.
        if (arcChanged || drawer === empty) {
            drawer = ProgressArcDrawer(sweep, 1, stroke)
            composer.updateRememberedValue(drawer)
        }
        UiEffects.drawCanvas(6, drawer as Function1<Any?, Any?>, composer, fillModifier)
        var counter = composer.rememberedValue()
        // The count state is taken from state once, when the slot is empty, and kept afterwards.
        if (counter === empty) {
            counter = state.count
            composer.updateRememberedValue(counter)
        }
        // The count is shown as a whole number, because toLong drops any fraction: 7.9 becomes
        // "7".
        val label = ((counter as ObservedState).getValue() as Number).toLong().toString()
        val textStyle = TypeScale.caption(TypeTokens.instance, composer)
        TextStyles.text(
            label, Offsets.offset(root, 0.0F, 1.0F, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, 48, 0, 65532
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SharedComposableLambda(state, modifier, changed, 13)
    }
}

fun RegularEmptyState(model: ScreenModel, onAction: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-735689178)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The compact flag is read once and passed into the body. Apart from that flag and the 0.5
        // argument, the layout matches CompactEmptyState.
        val compact = (composer.consume(DeviceLocals.config) as DeviceConfig).isCompact
        val horizontal = Alignments.centerHorizontal
        val policy = ColumnPolicies.create(Arrangement.Top, horizontal, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
        val verticalArrangement = Arrangement.Center
        ScrollColumn.show(
            Modifier.fillMaxHeight(), verticalArrangement, horizontal, false, 0.5F,
            UiFactories.composableLambda(-1404077918, RegularEmptyStateBody(compact, model, onAction, 1), composer),
            composer, 221622, 8
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = EmptyStateRestart(model, onAction, modifier, changed, 1)
    }
}

fun FixedLayout(size: Int, changed: Int, content: ComposableBlock, composer: Composer, modifier: Modifier) {
    var currentModifier = modifier
    composer.startRestartGroup(-76366866)
    // The first slot is always marked 6, and size is compared into the second slot.
    val dirty = changed or 6 or (if (composer.changed(size)) 32 else 16)
    val unchanged = 0
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The measure policy is rebuilt only when size reads changed (mask 0x70 equal to 32) or
        // the slot is empty.
        val invalid = if ((dirty and 0x70) == 32) 1 else unchanged
        var remembered = composer.rememberedValue()
        if (invalid != 0 || remembered === Composer.Empty) {
            remembered = FixedLayoutPolicy(size)
            composer.updateRememberedValue(remembered)
        }
        val policy = remembered as LayoutPolicy
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val root = Modifier
        // The node is materialized from the plain Modifier, and content is emitted into it by
        // NodeContent.emit.
        val materialized = ModifierFactory.materialize(composer, root)
        val factory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
        NodeContent.emit(6, content, composer, true)
        currentModifier = root
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FixedLayoutRestart(currentModifier, size, content, changed)
    }
}

fun PaymentFailedContent(result: PaymentResult, onRetry: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    // regional selects between the two string sets used for the title and the description.
    val regional = result.isRegional
    composer.startRestartGroup(1807399791)
    // The modifier slot is fixed at 0x180, so only result and onRetry are actually compared.
    val dirty = changed or (if (composer.changed(result)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16) or 0x180
    val resultModifier: Modifier
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val rememberedTitle = composer.rememberedValue()
        val empty = Composer.Empty
        // When the slot is empty, the title is loaded through ResourceLoader. A value already in
        // the slot is used as it is. The description below works the same way.
        val title = (if (rememberedTitle === empty)
            ResourceLoader.load(if (regional) R.string.cis_paywall_failed_title else R.string.suitable_product_payment_fail_title, composer)
        else rememberedTitle) as ResourceValue
        val rememberedDescription = composer.rememberedValue()
        val description = (if (rememberedDescription === empty)
            ResourceLoader.load(if (regional) R.string.cis_paywall_failed_desc else R.string.suitable_product_payment_fail_desc, composer)
        else rememberedDescription) as ResourceValue
        val horizontal = Alignments.centerHorizontal
        val root = Modifier
        // The container fills the screen, applies window inset padding, and then applies system
        // bar padding.
        val containerModifier = Spacing.systemBarsPadding(
            SharedUtils.windowInsetsPadding(composer, root.fillMaxSize())
        )
        val policy = ColumnPolicies.create(Arrangement.Top, horizontal, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierFactory.materialize(composer, containerModifier)
        val factory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
        val verticalArrangement = Arrangement.Center
        // The scrolling content takes the remaining height through weight 1, so the action row is
        // placed below it.
        ScrollColumn.show(
            WeightModifier(1.0F, true), verticalArrangement, horizontal, false, 0.6F,
            UiFactories.composableLambda(843725171, PaymentFailedBody(6, result, title, description), composer),
            composer, 221616, 8
        )
        val configKey = DeviceLocals.config
        // Action row padding: horizontal 16dp on compact and 24dp otherwise, and bottom 32dp when
        // not compact and 16dp when compact.
        ActionRow.show(
            Spacing.padding(
                Spacing.paddingSymmetric(
                    root,
                    ResourceHelpers.dimension(
                        if ((composer.consume(configKey) as DeviceConfig).isCompact) R.dimen.margin_padding_16dp else R.dimen.margin_padding_24dp,
                        composer
                    ),
                    0.0F, 2
                ),
                0.0F, 0.0F, 0.0F,
                ResourceHelpers.dimension(
                    if (!(composer.consume(configKey) as DeviceConfig).isCompact) R.dimen.margin_padding_32dp else R.dimen.margin_padding_16dp,
                    composer
                ),
                7
            ),
            false, UiFactories.composableLambda(-160871261, RetryButtonContent(11, onRetry), composer), null, null,
            composer, 384, 26
        )
        composer.endNode()
        resultModifier = root
    } else {
        composer.skipToGroupEnd()
        // A skipped composition keeps the caller's modifier for the restart block, while an
        // executed one passes the plain Modifier.
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PaymentFailedRestart(changed, 16, result, onRetry, resultModifier)
    }
}

fun EmptyState(model: ScreenModel, onAction: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(1435341257)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Wide configurations get CompactEmptyState and all others get RegularEmptyState. Each
        // sits in its own replace group, so switching replaces the whole subtree.
        if ((composer.consume(DeviceLocals.config) as DeviceConfig).isWide) {
            composer.startReplaceGroup(678452689)
            // dirty and 0x3fe forwards the three parameter slots, bits 1 to 9, and drops bit 0.
            CompactEmptyState(model, onAction, modifier, composer, dirty and 0x3fe)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(678454544)
            RegularEmptyState(model, onAction, modifier, composer, dirty and 0x3fe)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = EmptyStateRestart(model, onAction, modifier, changed, 2)
    }
}

fun SearchSkeletonList(state: SearchResultsState, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(1029734722)
    val stateFlags: Int
    if ((changed and 6) == 0) {
        stateFlags = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        stateFlags = changed
    }
    // modifier's slot is compared only when the caller left it empty.
    val dirty = if ((changed and 0x30) == 0) stateFlags or (if (composer.changed(modifier)) 32 else 16) else stateFlags
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startReplaceGroup(1732593764)
        var sections = state.sections as Collection<*>
        // Without results, show placeholder genre and popular sections.
        if (sections.isEmpty()) {
            // Every placeholder item gets a fresh id from IdGenerator, so the six genre items and
            // the six popular items are all distinct, and each block gets its own id as well.
            val genreTemplate = GenreBlock.template
            val popularItems = arrayOfNulls<PopularItem>(6)
            val genreItems = arrayOfNulls<GenreItem>(6)
            val ids = IdGenerator.instance
            val genreId = ids.nextId()
            val genreTitle = StringResources.get(R.string.search_skeleton_genres_title, composer)
            val genreType = SectionType.GENRES
            val genrePlaceholder = GenreItem.template
            genreItems[0] = GenreItem.withId(genrePlaceholder, ids.nextId())
            genreItems[1] = GenreItem.withId(genrePlaceholder, ids.nextId())
            genreItems[2] = GenreItem.withId(genrePlaceholder, ids.nextId())
            genreItems[3] = GenreItem.withId(genrePlaceholder, ids.nextId())
            genreItems[4] = GenreItem.withId(genrePlaceholder, ids.nextId())
            genreItems[5] = GenreItem.withId(genrePlaceholder, ids.nextId())
            // Both blocks are copied from templates with a new id, a section type, a localized
            // title and the item list. The remaining arguments are passed through unchanged.
            val genreBlock = GenreBlock.copyWith(genreTemplate, genreId, genreType, genreTitle, ListUtils.listOf(genreItems), null, 7154)
            val popularTemplate = PopularBlock.template
            val popularId = ids.nextId()
            val popularTitle = StringResources.get(R.string.search_skeleton_popular_title, composer)
            val popularType = SectionType.NOW_WATCHING
            val popularPlaceholder = PopularItem.template
            popularItems[0] = PopularItem.withId(popularPlaceholder, ids.nextId())
            popularItems[1] = PopularItem.withId(popularPlaceholder, ids.nextId())
            popularItems[2] = PopularItem.withId(popularPlaceholder, ids.nextId())
            popularItems[3] = PopularItem.withId(popularPlaceholder, ids.nextId())
            popularItems[4] = PopularItem.withId(popularPlaceholder, ids.nextId())
            popularItems[5] = PopularItem.withId(popularPlaceholder, ids.nextId())
            sections = ListUtils.listOf(
                arrayOf<SearchBlock>(
                    genreBlock,
                    PopularBlock.copyWith(popularTemplate, popularId, popularType, popularTitle, ListUtils.listOf(popularItems), null, 7154)
                )
            )
        }
        // Real results are used as given, and only an empty collection is replaced by the
        // placeholders.
        val list = sections as List<*>
        composer.endReplaceGroup()
        // Sections are spaced 24dp apart, and the list gets 8dp of bottom content padding.
        val spacing = ResourceHelpers.dimension(R.dimen.margin_padding_24dp, composer)
        val arrangement = ListArrangement(spacing, true, SpacingAlignment(4))
        val contentPadding = LayoutLocals.paddingValues(0.0F, 0.0F, 0.0F, ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer), composer, 7)
        // The list content lambda is rebuilt whenever list is a new instance.
        val listChanged = composer.changedInstance(list)
        var content = composer.rememberedValue()
        if (listChanged || content === Composer.Empty) {
            content = SearchListContent(2, list)
            composer.updateRememberedValue(content)
        }
        ListUi.column(
            modifier, null, contentPadding, arrangement, null, null, false, null,
            content as Function1<Any?, Any?>, composer, (dirty shr 3) and 0xe, 490
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SharedScreenLambda(state, modifier, changed, 1)
    }
}

fun ActivityLifecycleEffect(changed: Int, defaults: Int, composer: Composer, enabled: Boolean) {
    var flag = enabled
    composer.startRestartGroup(1961466127)
    val flagDefaulted = defaults and 1
    val dirty: Int
    // Bit 1 of defaults means enabled was omitted. Its slot is then marked 6, and the flag becomes
    // false when the body runs.
    if (flagDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(flag)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val unchanged = false
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (flagDefaulted != 0) {
            flag = false
        }
        val activity = composer.consume(ActivityLocals.activity) as Activity
        val resumeEvent = LifecycleEventKind.ON_RESUME
        val flagBits = dirty and 0xe
        // flagBits equal to 4 means enabled changed. That, or a different activity instance,
        // rebuilds the resume action.
        val resumeChanged = (flagBits == 4) or composer.changedInstance(activity)
        var onResume = composer.rememberedValue()
        val empty = Composer.Empty
        if (resumeChanged || onResume === empty) {
            // ActivityWindowAction receives the flag, the activity and a selector: 0 here for
            // resume, 1 below for pause.
            onResume = ActivityWindowAction(flag, activity, 0)
            composer.updateRememberedValue(onResume)
        }
        UiDefaults.onLifecycleEvent(resumeEvent, null, onResume as Function0<Any?>, composer, 6)
        val pauseEvent = LifecycleEventKind.ON_PAUSE
        val flagChanged = if (flagBits == 4) true else unchanged
        val pauseChanged = composer.changedInstance(activity) or flagChanged
        var onPause = composer.rememberedValue()
        if (pauseChanged || onPause === empty) {
            onPause = ActivityWindowAction(flag, activity, 1)
            composer.updateRememberedValue(onPause)
        }
        // The resume and pause remembers are read in this order every time, so their slots must
        // not be reordered.
        UiDefaults.onLifecycleEvent(pauseEvent, null, onPause as Function0<Any?>, composer, 6)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LifecycleEffectRestart(flag, changed, defaults)
    }
}

fun SectionSurface(state: SectionState, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(1348797443)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // (dirty shr 6) and 0xe moves modifier's slot into the first position Surfaces.surface
        // reads, and the body lambda carries state and onClick.
        Surfaces.surface(
            modifier, null, Palette.surface, 0L, null, 0.0F,
            UiFactories.composableLambda(-2058680505, SectionContent(1, state, onClick), composer),
            composer, ((dirty shr 6) and 0xe) or 0x180000, 58
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionSurfaceRestart(changed, 3, state, modifier, onClick)
    }
}

fun SettingsScreenLayout(
    modifier: Modifier,
    state: SettingsState,
    selectedIndex: Int,
    onToggle: Function1<Any?, Any?>,
    onSelect: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1510730683)
    // Modifier's slot is fixed at 6, and state, selectedIndex, onToggle and onSelect fill the next
    // four slots. 9362 = 2 + 16 + 128 + 1024 + 8192 means all five are unchanged.
    val dirty = changed or 6 or (if (composer.changedInstance(state)) 32 else 16) or
            (if (composer.changed(selectedIndex)) 256 else 128) or
            (if (composer.changedInstance(onToggle)) 2048 else 1024) or
            (if (composer.changedInstance(onSelect)) 16384 else 8192)
    val resultModifier: Modifier
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val columnPolicy = ColumnPolicies.create(Arrangement.Top, Alignments.start, composer, 0)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val root = Modifier
        val materialized = ModifierFactory.materialize(composer, root)
        val factory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(columnPolicy, setPolicy, composer)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdater.set(locals, setLocals, composer)
        val boxedKeyHash: Int = keyHash
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        NodeUpdater.set(boxedKeyHash, setKeyHash, composer)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        NodeUpdater.apply(applyKeyHash, composer)
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(materialized, setModifier, composer)
        // A header box with the title height is opened as a nested node inside the column node
        // started above.
        val headerModifier = root.height(ResourceHelpers.dimension(R.dimen.settings_title_height, composer).dp)
        val boxPolicy = Boxes.policy(Alignments.topStart, false)
        val boxKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = ModifierFactory.materialize(composer, headerModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(boxPolicy, setPolicy, composer)
        NodeUpdater.set(boxLocals, setLocals, composer)
        // KeyHashUpdater.update handles the key hash and the node assertion for the nested box in
        // one call.
        KeyHashUpdater.update(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
        NodeUpdater.set(boxMaterialized, setModifier, composer)
        val topPadded = Spacing.padding(root, 0.0F, ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13)
        resultModifier = root
        // The title gets 16dp of top padding and 24dp of start padding, and the text is aligned at
        // the vertical center of the start edge.
        val titleModifier = Spacing.padding(topPadded, ResourceHelpers.dimension(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 0.0F, 14)
        val titleAlignment = Alignments.centerStart
        val boxScope = BoxScopeImpl.instance
        val alignedTitle = boxScope.align(titleModifier, titleAlignment)
        TextStyles.text(
            StringResources.get(R.string.settings_title, composer), alignedTitle, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            TypeScale.title(TypeTokens.instance, composer), composer, 0, 0, 65532
        )
        // A divider drawn over a 40 percent black background and aligned to the box's center end.
        Dividers.horizontal(
            boxScope.align(
                Backgrounds.fill(resultModifier, ColorValue.withAlpha(0.4F, Palette.black), RectangleShape),
                Alignments.centerEnd
            ),
            0L, 0.0F, composer, 0, 14
        )
        composer.startReplaceGroup(-572681789)
        composer.endReplaceGroup()
        // Closes the header box, while the column node stays open for the toggle section.
        composer.endNode()
        val fillWidth = resultModifier.fillMaxSize()
        val enabled = state.isEnabled
        // onToggle's slot equals 2048 when it changed, which rebuilds the remembered toggle
        // wrapper.
        val invalid = if ((dirty and 0x1c00) == 2048) 1 else 0
        var toggle = composer.rememberedValue()
        if (invalid != 0 || toggle === Composer.Empty) {
            toggle = SharedCallbackLambda(onToggle, 9)
            composer.updateRememberedValue(toggle)
        }
        UiHelpers.toggleSection(
            3078, 0, toggle as Function0<Any?>,
            UiFactories.composableLambda(-1575520256, SharedScreenLambda(selectedIndex, onSelect, onToggle), composer),
            composer, fillWidth, enabled
        )
        // Closes the column node opened at the top.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SettingsScreenLayoutRestart(resultModifier, state, selectedIndex, onToggle, onSelect, changed)
    }
}

fun DetailsScreen(args: DetailsArgs, composer: Composer, changed: Int) {
    composer.startRestartGroup(986127295)
    val argsFlags0 = (if (composer.changed(args)) 4 else 2) or changed
    val root = Modifier
    // The modifier slot compares the Modifier companion object, which is the same object on every
    // call.
    val dirty = argsFlags0 or (if (composer.changed(root)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // The string form of args.id is passed to the view model lookup together with the class.
        val key = args.id.toString()
        val owner = ViewModelOwners.current(composer)
        if (owner == null) {
            Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val scope = ComposeSupport.rememberScope(ViewModelSupport.scopeSource(owner), composer)
        val extras = ViewModelSupport.creationExtras(owner)
        val viewModel = androidx.datastore.preferences.protobuf.n.t(
            DetailsViewModel::class, owner, key, scope, extras, composer
        ) as DetailsViewModel
        val navigator = composer.consume(NavigationLocals.navigator) as Navigator
        val navigationChanged = composer.changedInstance(viewModel) or composer.changedInstance(navigator)
        var navigationEffect = composer.rememberedValue()
        val empty = Composer.Empty
        if (navigationChanged || navigationEffect === empty) {
            navigationEffect = DetailsNavigationEffect(viewModel, navigator, null, 6)
            composer.updateRememberedValue(navigationEffect)
        }
        UiEffects.launch(viewModel, navigationEffect as Function2<Any?, Any?, Any?>, composer)
        val viewModelChanged = composer.changedInstance(viewModel)
        val argsBits = dirty and 0xe
        // The action that wraps viewModel and args is rebuilt when either of them reads changed.
        val actionChanged = viewModelChanged or (argsBits == 4)
        var action = composer.rememberedValue()
        if (actionChanged || action === empty) {
            action = DetailsAction(20, viewModel, args)
            composer.updateRememberedValue(action)
        }
        val onAction = action as Function1<Any?, Any?>
        val argsChangedFlags = DetailsArgs.changedFlags
        // args' slot bits are combined with DetailsArgs.changedFlags for the header call.
        UiDefaults.detailsHeader(args, null, onAction, composer, argsBits or argsChangedFlags)
        // The layout uses args taken from the collected view-model state, not the screen's own
        // parameter, so it follows state updates.
        DetailsLayout(
            (ViewModelSupport.collectState(viewModel.state, composer, 0).getValue() as DetailsState).args,
            Spacing.padding(root, 0.0F, ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13),
            composer, argsChangedFlags
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = DetailsScreenRestart(args, changed)
    }
}

fun DetailsLayout(args: DetailsArgs, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-575396582)
    // Bit 8 of changed chooses instance comparison for args, and modifier fills the second slot.
    val dirty = (if (if ((changed and 8) == 0) composer.changed(args) else composer.changedInstance(args)) 4 else 2) or
            changed or (if (composer.changed(modifier)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        val density = composer.consume(UiLocals.density) as DensityProvider
        // Each of these objects is created only while its slot is empty: a scroll tracker bound to
        // the density of that moment, an item collector, a visibility flag starting false, a
        // controller over the collector, and a trigger state.
        var tracker = composer.rememberedValue()
        val empty = Composer.Empty
        if (tracker === empty) {
            tracker = ScrollTracker(density)
            composer.updateRememberedValue(tracker)
        }
        val scrollTracker = tracker as ScrollTracker
        var collector = composer.rememberedValue()
        if (collector === empty) {
            collector = ItemCollector()
            composer.updateRememberedValue(collector)
        }
        val itemCollector = collector as ItemCollector
        var visible = composer.rememberedValue()
        if (visible === empty) {
            visible = UiHelpers.stateOf(false)
            composer.updateRememberedValue(visible)
        }
        val visibleState = visible as MutableValueState
        var controller = composer.rememberedValue()
        if (controller === empty) {
            controller = ItemController(itemCollector)
            composer.updateRememberedValue(controller)
        }
        val itemController = controller as ItemController
        var trigger = composer.rememberedValue()
        if (trigger === empty) {
            val unit = Unit
            val policy = UiToken.neverEqual
            val value = ObservableValue(unit, policy)
            composer.updateRememberedValue(value)
            trigger = value
        }
        val triggerState = trigger as MutableValueState
        // The measure policy depends on the tracker instance and the constant 257. Because the
        // constant never varies, in practice only a new tracker rebuilds it.
        val policyChanged = composer.changedInstance(scrollTracker) or composer.changed(257)
        var measure = composer.rememberedValue()
        if (policyChanged || measure === empty) {
            measure = DetailsMeasurePolicy(triggerState, scrollTracker, itemController, visibleState, 5)
            composer.updateRememberedValue(measure)
        }
        val layoutPolicy = measure as LayoutPolicy
        var invalidate = composer.rememberedValue()
        if (invalidate === empty) {
            invalidate = DetailsInvalidate(visibleState, itemController, 5)
            composer.updateRememberedValue(invalidate)
        }
        val onInvalidate = invalidate as Function0<Any?>
        val trackerChanged = composer.changedInstance(scrollTracker)
        var semantics = composer.rememberedValue()
        if (trackerChanged || semantics === empty) {
            semantics = DetailsSemantics(scrollTracker, 5)
            composer.updateRememberedValue(semantics)
        }
        // Semantics derived from the tracker are applied to modifier, and the content lambda
        // receives the trigger, the collector, the invalidate callback and args.
        Layouts.multiMeasure(
            Semantics.apply(modifier, false, semantics as Function1<Any?, Any?>),
            UiFactories.composableLambda(1200550679, DetailsLayoutContent(triggerState, itemCollector, onInvalidate, args), composer),
            layoutPolicy, composer, 48
        )
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SharedScreenLambda(args, modifier, changed, 29)
    }
}

fun SkeletonRow(changed: Int, composer: Composer, modifier: Modifier) {
    composer.startRestartGroup(447441882)
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Uses 16dp horizontal content padding and 8dp spacing between items. The content lambda
        // is created once, since it captures nothing from the parameters.
        val contentPadding = Spacing.paddingValues(2, ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0F)
        val spacing = ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer)
        val arrangement = ListArrangement(spacing, true, SpacingAlignment(4))
        var content = composer.rememberedValue()
        if (content === Composer.Empty) {
            content = SkeletonRowContent(21)
            composer.updateRememberedValue(content)
        }
        // (dirty and 0xe) forwards modifier's slot, and 0x30000000 adds further bits for
        // ListUi.row.
        ListUi.row(
            modifier, null, contentPadding, arrangement, null, null, false, null,
            content as Function1<Any?, Any?>, composer, (dirty and 0xe) or 0x30000000, 490
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SharedModifierRestart(modifier, changed, 22)
    }
}

fun HighlightedCard(modifier: Modifier, accentColor: Long, content: ComposableBlock, composer: Composer, changed: Int) {
    composer.startRestartGroup(-128209733)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(accentColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The defaults block holds no defaults. When bit 0 of changed is set and the defaults are
        // still valid, it skips to the group end.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        var background = composer.rememberedValue()
        val empty = Composer.Empty
        // The background layer color is the accent at 16 percent alpha blended with the palette
        // background at 40 percent alpha, computed once while the slot is empty.
        if (background === empty) {
            val revision = Palette.revision
            val blended = ComposeSupport.blend(ColorValue.withAlpha(0.16F, accentColor), ColorValue.withAlpha(0.4F, Palette.background))
            background = UiHelpers.stateOf(ColorValue(blended))
            composer.updateRememberedValue(background)
        }
        val backgroundState: ObservedState = background as MutableValueState
        var foreground = composer.rememberedValue()
        // The foreground layer color is the accent at 24 percent alpha over the opaque palette
        // background, a higher accent share than the back layer.
        if (foreground === empty) {
            val revision = Palette.revision
            val blended = ComposeSupport.blend(ColorValue.withAlpha(0.24F, accentColor), Palette.background)
            foreground = UiHelpers.stateOf(ColorValue(blended))
            composer.updateRememberedValue(foreground)
        }
        val foregroundState: ObservedState = foreground as MutableValueState
        val rememberedSmall = composer.rememberedValue()
        // The small and large radii are loaded through ResourceLoader with 2 and 4 when their
        // slots are empty.
        val smallRadius = (if (rememberedSmall === empty) ResourceLoader.load(2, composer) else rememberedSmall) as ResourceValue
        val rememberedLarge = composer.rememberedValue()
        val largeRadius = (if (rememberedLarge === empty) ResourceLoader.load(4, composer) else rememberedLarge) as ResourceValue
        val topStart = Alignments.topStart
        val policy = Boxes.policy(topStart, false)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentCompositionLocalMap
        val materialized = ModifierFactory.materialize(composer, modifier)
        val factory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(policy, setPolicy, composer)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdater.set(locals, setLocals, composer)
        val boxedKeyHash: Int = keyHash
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        NodeUpdater.set(boxedKeyHash, setKeyHash, composer)
        val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        NodeUpdater.apply(applyKeyHash, composer)
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(materialized, setModifier, composer)
        val startPadding = ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer)
        val root = Modifier
        // Three stacked layers: the back color offset 16dp from the start, a small-radius clipped
        // layer offset 8dp, and finally the bordered content box on top.
        val backLayer = Spacing.padding(root, startPadding, 0.0F, 0.0F, 0.0F, 14).fillMaxSize()
        val backColor = (backgroundState.getValue() as ColorValue).value
        val shape = RectangleShape
        Boxes.empty(0, composer, Backgrounds.fill(backLayer, backColor, shape))
        Boxes.empty(
            0, composer,
            Backgrounds.fill(
                ListUi.clip(
                    (Spacing.padding(root, ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 0.0F, 14)).fillMaxSize(),
                    RoundedShape(smallRadius.asFloat())
                ),
                (foregroundState.getValue() as ColorValue).value, shape
            )
        )
        // The border is line_size wide, white at 8 percent alpha, and uses the same large-radius
        // shape as the clip.
        val bordered = ModifierFactory.border(
            ListUi.clip(root.fillMaxSize(), RoundedShape(largeRadius.asFloat())),
            ResourceHelpers.dimension(R.dimen.line_size, composer), ColorValue.withAlpha(0.08F, Palette.white), RoundedShape(largeRadius.asFloat())
        )
        val innerPolicy = Boxes.policy(topStart, false)
        val innerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val innerLocals = composer.currentCompositionLocalMap
        val innerMaterialized = ModifierFactory.materialize(composer, bordered)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(innerPolicy, setPolicy, composer)
        NodeUpdater.set(innerLocals, setLocals, composer)
        KeyHashUpdater.update(innerKeyHash, composer, setKeyHash, composer, applyKeyHash)
        NodeUpdater.set(innerMaterialized, setModifier, composer)
        // (dirty shr 3) and 0x70 moves content's slot from bits 7 to 9 into bits 4 to 6, the slot
        // after the BoxScope receiver, and 6 marks the receiver's slot.
        val contentFlags: Int = ((dirty shr 3) and 0x70) or 6
        content.invoke(BoxScopeImpl.instance, composer, contentFlags)
        composer.endNode()
        // The two endNode calls close the inner bordered box and then the outer box.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HighlightedCardRestart(modifier, accentColor, content, changed)
    }
}

/**
 * Drawable images are returned as they are, bitmaps are wrapped in a BitmapDrawable on resources,
 * and every other source is adapted through ImageDrawableAdapter.
 */
fun toDrawable(image: ImageSource, resources: Resources): Drawable {
    if (image is DrawableImage) {
        return image.drawable
    }
    if (image is BitmapImage) {
        return BitmapDrawable(resources, image.bitmap)
    }
    return ImageDrawableAdapter(1, image)
}

/**
 * The inverse direction: a BitmapDrawable yields its bitmap, and every other drawable is wrapped
 * as it is.
 */
fun toImage(drawable: Drawable): ImageSource {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        return BitmapImage(bitmap)
    }
    return DrawableImage(drawable)
}

/**
 * Backward one-dimensional focus search starting at this target.
 */
fun FocusTarget.backwardSearch(predicate: FocusPredicate): Boolean {
    return when (focusState()) {
        FocusStateKind.ActiveParent -> {
            val focused = FocusTreeUtils.activeChild(this)
            if (focused != null) {
                // In backward order, deeper and earlier nodes come before their parents. A focused
                // ActiveParent is therefore tried in three steps: inside it, then its earlier
                // siblings, then the focused node itself if it can take focus.
                when (focused.focusState()) {
                    FocusStateKind.ActiveParent ->
                        focused.backwardSearch(predicate) || this.hasActiveChildConsumeParent(focused, 2, predicate) ||
                                focused.focusProperties().canFocus && predicate.invoke(focused) as Boolean

                    // When the focused child itself holds focus, the search starts directly at its
                    // earlier siblings.
                    FocusStateKind.Active, FocusStateKind.Captured -> this.hasActiveChildConsumeParent(focused, 2, predicate)
                    // An Inactive node reported as the active child contradicts the tree and is
                    // handled like a missing child.
                    FocusStateKind.Inactive -> {
                        Errors.illegalState("ActiveParent must have a focusedChild")
                        false
                    }
                }
            } else {
                Errors.illegalState("ActiveParent must have a focusedChild")
                false
            }
        }

        // From a node that holds focus, only its children are searched, from last to first.
        FocusStateKind.Active, FocusStateKind.Captured -> this.searchFocusBackward(predicate)
        // Children come before the node itself, which mirrors forward search, where a focusable
        // Inactive node is tested first.
        FocusStateKind.Inactive ->
            this.searchFocusBackward(predicate) || focusProperties().canFocus && predicate.invoke(this) as Boolean
    }
}

/**
 * Throws only when valid is false, and shows both operands in the message, for example
 * checkedAdd(9223372036854775807, 1).
 */
fun checkNoOverflow(first: Long, second: Long, valid: Boolean) {
    if (!valid) {
        throw ArithmeticException("overflow: checkedAdd($first, $second)")
    }
}

/**
 * Zero passes. role names the value in the message, for example "count (-3) must be >= 0".
 */
fun checkNonNegative(value: Long, role: String) {
    if (value < 0L) {
        throw IllegalArgumentException("$role ($value) must be >= 0")
    }
}

/**
 * Throws when condition is false and returns normally otherwise.
 */
fun checkRoundingUnnecessary(condition: Boolean) {
    if (!condition) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * Returns 0 when the permission and its app op are granted, -1 when the permission is denied and -2
 * when the app op is denied.
 */
fun checkPermissionGranted(context: Context, permission: String): Int {
    val myPid = Process.myPid()
    val myUid = Process.myUid()
    var packageName: String? = context.packageName
    // Context.checkPermission returns -1 for a denied permission, and only then does the function
    // answer -1 right away.
    if (context.checkPermission(permission, myPid, myUid) != -1) {
        // A permission without an app op is decided by the plain check alone and returns 0.
        val op = AppOpsManager.permissionToOp(permission)
        if (op != null) {
            // When the context has no package name, the first package sharing this uid is used
            // instead, and a uid with no packages counts as denied.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val currentUid = Process.myUid()
            val currentPackage = context.packageName
            val mode: Int
            // When checking this app itself on API 29 and later, the op is checked for the calling
            // uid and then for this app's own uid, and both checks must allow it.
            if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    val ignoredMode = 1
                    var result: Int
                    // A missing AppOpsManager is treated as mode 1, which differs from 0 and is
                    // therefore refused below.
                    if (appOps == null) {
                        result = 1
                    } else {
                        result = appOps.checkOpNoThrow(op, callingUid, packageName)
                    }
                    if (result == 0) {
                        val ownPackage = PackageHelpers.packageNameOf(context)
                        result = if (appOps != null) appOps.checkOpNoThrow(op, myUid, ownPackage) else ignoredMode
                    }
                    mode = result
                } else {
                    // Before API 29, and whenever the uid or package differs, the op is noted as a
                    // proxy op for packageName.
                    mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
            }
            // Any mode other than 0, the allowed mode, maps to -2, which keeps it distinct from
            // the -1 of a denied permission.
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}

/**
 * Registers and at once unregisters a telephony callback; a failure is reported to [probe] with code 5.
 */
fun probeTelephonyCallback(context: Context, probe: TelephonyProbe) {
    try {
        // "phone" is the telephony service name. The callback is unregistered right after it is
        // registered, so only whether registration succeeds is checked.
        val telephony = context.getSystemService("phone") as TelephonyManager
        val listener = TelephonyListener(1, probe)
        telephony.registerTelephonyCallback(probe.executor, listener)
        telephony.unregisterTelephonyCallback(listener)
        return
    } catch (e: RuntimeException) {
        probe.onResult(5)
        return
    }
}
