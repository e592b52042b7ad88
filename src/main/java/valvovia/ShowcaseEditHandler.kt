/*
 * Implements one Function1 callback whose job is fixed by the action code given at construction,
 * working on a TextLayoutNode and its optional TextSubstitution. The meaning of the argument
 * depends on the action: a mutable list to append a layout snapshot to, a StyledText holding new
 * text, or a Boolean. Every call returns a Boolean as Any?. The two changing actions finish by
 * invalidating the node's semantics, measurement and draw, so the node is processed again after
 * its text or display state changes.
 */
package valvovia

import androidx.compose.ui.text.TextLayoutCache


/**
 * Each instance serves one action; to handle several, create one handler per action code.
 */
class ShowcaseEditHandler(
    private val node: TextLayoutNode,
    private val action: Int
) : Function1<Any?, Any?> {

    // 0: collects the current layout result, 1: sets the substitution text, else: toggles the substitution
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                // The cast only checks that the value is a MutableList, not what it holds; a value
                // of another type throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val results = value as MutableList<LaidOutText>
                val cache = node.layoutCache
                val style = node.style
                val color = node.overrideColor
                // The override colour replaces the style colour; with no override the style
                // colour is kept.
                val mergedStyle = style.copy(color = color?.currentColor() ?: style.color)
                val direction = cache.layoutDirection
                // A snapshot is built only when layoutDirection, density, paragraph and
                // paragraphIntrinsics are all non-null; otherwise result is null.
                val result: LaidOutText? = if (direction != null) {
                    val density = cache.density
                    if (density != null) {
                        val styledText = StyledText(cache.text)
                        if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
                            // Reuses the previous constraints with the bits of the constant's
                            // complement cleared.
                            val constraints = cache.prevConstraints and 0x1fffffffcL.inv()
                            val placeholders = emptyList<Any>()
                            val resolver = cache.fontFamilyResolver
                            // The request and the paragraph metrics get the same text, merged
                            // style, empty placeholders, density and resolver, so both describe
                            // one layout.
                            LaidOutText(
                                LayoutRequest(
                                    styledText, mergedStyle, placeholders, cache.maxLines, cache.softWrap,
                                    cache.overflow, density, direction, resolver, constraints
                                ),
                                ParagraphBlock(
                                    ParagraphMetrics(styledText, mergedStyle, placeholders, density, resolver),
                                    constraints, cache.maxLines, cache.overflow
                                ),
                                cache.layoutSize
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (result != null) {
                    results.add(result)
                }
                // Returns false when no snapshot could be made, and in that case the list is left
                // unchanged.
                return result != null
            }
            1 -> {
                val newText = (value as StyledText).text
                val substitution = node.textSubstitution
                if (substitution != null) {
                    // When the new text equals the current substitution, nothing is written, but
                    // the node is still invalidated below and true is returned.
                    if (newText != substitution.substitution) {
                        substitution.substitution = newText
                        val cache = substitution.layoutCache
                        // A substitution without a layout cache only has its text changed.
                        if (cache != null) {
                            // Copies the node's current style and line settings so that the
                            // substitution is laid out like the node itself.
                            cache.text = newText
                            cache.style = node.style
                            cache.fontFamilyResolver = node.fontFamilyResolver
                            cache.overflow = node.overflow
                            cache.softWrap = node.softWrap
                            cache.maxLines = node.maxLines
                            cache.minLines = node.minLines
                            // The infix operators run left to right, so flags 1 become (1 shl 2)
                            // or 2 = 6.
                            cache.dirtyFlags = cache.dirtyFlags shl 2 or 2L
                            cache.markDirty()
                        }
                    }
                } else {
                    // Keeps the node's original text next to the new text.
                    val created = TextSubstitution(node.text, newText)
                    val cache = TextLayoutCache(
                        newText, node.style, node.fontFamilyResolver, node.overflow,
                        node.softWrap, node.maxLines, node.minLines
                    )
                    // The new cache takes the density of the node's own cache, so both layouts are
                    // measured alike.
                    cache.updateDensity(node.layoutCache.density)
                    created.layoutCache = cache
                    node.textSubstitution = created
                }
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            else -> {
                val booleanValue = value as Boolean
                // With no substitution there is nothing to toggle, so the method returns false
                // without invalidating anything.
                val substitution = node.textSubstitution ?: return false
                substitution.isShowingSubstitution = booleanValue
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
        }
    }
}
