package valvovia

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn

/**
 * TextField의 텍스트, 커서 위치 및 조합을 포함하는 데이터입니다.
 */
class TextFieldValue {

    /**
     * 필드에 표시할 서식 있는 텍스트를 나타냅니다.
     */
    val annotatedText: AnnotatedText

    /**
     * 편집 가능한 텍스트에 있는 텍스트 선택 또는 커서의 위치를 나타냅니다.
     * 텍스트 범위 안으로 제한됩니다.
     */
    val selection: TextRange

    /**
     * 이 [TextFieldValue]의 조합 영역을 나타냅니다. 텍스트 범위 안으로 제한됩니다.
     */
    val composition: TextRange?

    /**
     * 일반 텍스트로 [TextFieldValue]를 생성합니다. 조합 영역은 없습니다.
     *
     * @param text 기본값은 빈 문자열입니다.
     * @param selection 기본값은 [TextRange.Zero]입니다.
     */
    constructor(
        text: String = "",
        selection: TextRange = TextRange.Zero
    ) : this(
        AnnotatedText(text),
        selection,
        null
    )

    /**
     * @param annotatedText 서식이 있는 텍스트를 나타냅니다.
     * @param selection 텍스트 길이에 맞게 제한되는 선택 영역입니다.
     * @param composition 텍스트 길이에 맞게 제한되는 조합 영역이며, 없으면 null입니다.
     */
    constructor(
        annotatedText: AnnotatedText,
        selection: TextRange,
        composition: TextRange?
    ) {
        // Assigned first, because the two lines below read its text length.
        this.annotatedText = annotatedText
        this.selection = selection.coerceIn(0, annotatedText.text.length)
        // A null composition stays null and is never constrained.
        this.composition = composition?.let { it.coerceIn(0, annotatedText.text.length) }
    }

    /**
     * 텍스트만 바꾼 복사본을 만듭니다. 선택 영역과 조합 영역은 그대로 유지됩니다.
     */
    fun copy(text: String): TextFieldValue =
        TextFieldValue(AnnotatedText(text), selection, composition)

    /**
     * 주어진 값으로 바꾼 복사본을 만듭니다.
     */
    fun copy(
        annotatedText: AnnotatedText = this.annotatedText,
        selection: TextRange = this.selection,
        composition: TextRange? = this.composition
    ): TextFieldValue = TextFieldValue(annotatedText, selection, composition)

    /**
     * Compares the same three fields that hashCode uses, so equal values hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return selection == other.selection &&
                composition == other.composition &&
                annotatedText == other.annotatedText
    }

    /**
     * For annotatedText hash 1, selection hash 2 and null composition this gives 31 * (1 * 31 + 2)
     * + 0 = 1023. Overflow wraps as Int.
     */
    override fun hashCode(): Int =
        31 * (
                (annotatedText.hashCode() * 31) +
                        selection.hashCode()
                ) +
                (composition?.hashCode() ?: 0)

    override fun toString(): String =
        "TextFieldValue(text='$annotatedText', selection=$selection, composition=$composition)"
}
