package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Модель для ленты с промо-трейлерами (Promo Trailers).
 *
 * @property collectionId Идентификатор подборки.
 * @property subtitle Подзаголовок.
 * @property type Тип ленты.
 * @property title Заголовок.
 * @property text Текст.
 * @property lineIndex Индекс линии в общем списке.
 * @property contentUrl URL контента.
 * @property webUrl Ссылка на веб-версию контента.
 * @property description Описание.
 * @property items Список элементов ленты.
 * @property countItems Количество элементов.
 * @property analytics Данные для аналитики.
 */
data class ShowcaseLinePromoTrailers(
    override val id: Long = 0L,
    val collectionId: Long = 0L,
    override val type: ListDetails = ListDetails.UNKNOWN,
    override val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    val items: List<Any?> = emptyList(),
    val countItems: Int = 0,
    val analytics: AnalyticsInfo = AnalyticsInfo.DEFAULT,
) : SectionItem, Sized {

    /**
     * Индекс линии для [Sized].
     */
    override val count: Int
        get() = lineIndex

    // Шина событий ленты
    private val events = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * The returned flow keeps the last event for new collectors; when its four extra slots are
     * full, emissions do not suspend and the newest value is dropped.
     */
    override fun getEvents() = events

    @Composable
    override fun render(section: SearchSection) {
        // The click lambda is rebuilt only when this line stops being equal to the remembered one,
        // not on every recomposition.
        val onClick = remember(this) { { onPromoTrailersClick(this) } }
        PromoTrailersContainer(0L, onClick) {
            PromoTrailersContent(this)
        }
    }

    /**
     * Emptiness is data-class equality with the all-default instance, whose count is -1; the event
     * flow is outside the constructor and does not take part.
     */
    override fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ShowcaseLinePromoTrailers()
    }
}
