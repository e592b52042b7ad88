/*
 * One lambda class serves two roles, chosen by kind. Kind 0 handles a tap on laid-out text and
 * opens the url-tagged annotation under it. It sends the url to onUrlClick when set and otherwise
 * to fallback.open. Any other kind fills a semantics receiver with link actions built as
 * GalvenorTaskLambda instances.
 */
package valvovia
import ru.welsavia.channelone.tv1player.util.CollectionUtils

class LinkClickAction(val value: Any?, val text: AnnotatedText, val onUrlClick: Function1<Any?, Any?>?, val fallback: UrlOpener, val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val offset = (input as TimedInput).position
                // value must be a MutableValue holding the current layout. While that layout is
                // null, the tap is ignored.
                val layoutResult = (value as MutableValue<*>).value as LayoutResult?
                if (layoutResult != null) {
                    val lineIndex = layoutResult.paragraphs.offsetForPosition(offset)
                    // The range query spans a single offset, and only the first annotation found
                    // there is examined.
                    val range = text.annotationsInRange(lineIndex, lineIndex).firstOrNull() as Range?
                    if (range != null && range.tag == "url") {
                        val url = range.item as String
                        if (onUrlClick != null) {
                            onUrlClick.invoke(url)
                        } else {
                            fallback.open(url)
                        }
                    }
                }
                Unit
            }
            else -> {
                val receiver = input as ProgressWriter
                val annotationRanges = value as List<Range>
                val size = annotationRanges.size

                // With exactly one link, it becomes the element's onClick action. With zero or
                // several, each range becomes a custom action, so an empty list sets an empty
                // action list.
                if (size == 1) {
                    DbSchema.setRole(receiver, 0)
                    // Example: text hello with a range from 0 to 5 gives the label Link (hello).
                    val url = "Link (" + text.subSequence(
                        annotationRanges[0].start,
                        annotationRanges[0].end
                    ).text + ")"
                    val action = GalvenorTaskLambda(1, annotationRanges, onUrlClick, fallback)
                    receiver.set(SemanticKeys.onClick, AccessibilityAction(url, action))
                } else {
                    val list = annotationRanges
                    val collectionArray = ArrayList<LabeledAction>(CollectionUtils.collectionSizeOrDefault(list, 10))
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val range = iterator.next() as Range
                        val url = "Link (" + text.subSequence(
                            range.start,
                            range.end
                        ).text + ")"
                        val action = GalvenorTaskLambda(2, range, onUrlClick, fallback)
                        collectionArray.add(LabeledAction(url, action))
                    }
                    receiver.set(SemanticKeys.customActions, collectionArray)
                }
                Unit
            }
        }
    }
}
