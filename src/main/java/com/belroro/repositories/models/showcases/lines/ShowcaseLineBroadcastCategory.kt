package com.belroro.repositories.models.showcases.lines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData

/**
 * ShowcaseLineBroadcastCategory
 *
 * Репрезентация на елемент от тип ред снимка от тип 'категория'.
 * Дефинира структура от данни за съхранение и
 * представяне в потребителски интерфейс.
 *
 */
data class ShowcaseLineBroadcastCategory(
  override val id: Long = 0,
  override val collectionId: Long = 0,

  override val type: LineType = LineType.UNKNOWN,

  override val title: String = "",
  override val subtitle: String = "",
  override val text: String = "",

  override val lineIndex: Int = -1,
  override val contentUrl: String = "",
  override val webUrl: String = "",

  override val description: String = "",

  override val items: List<ShowcaseLineItemData> = emptyList(),
  override val countItems: Int = 0
): ShowcaseLine, WithWideItems {

  /**
   * DrawLine
   *
   * Изобразява себе си, като част от потребителски интерфейс.
   * @param [modifier] съдържа промени, които се комбинират с това модифициране
   * @param [style] стил на изобразяване
   *
   */

  @Composable
  override fun DrawLine(
    modifier: Modifier,
    style: ShowcaseStyle
  ) {
      // Drawn by the full twin of this line.
      toTwin().DrawLine(modifier, style)
  }

  override fun isWide(): Boolean = super.isWide()
  override fun hasItems(): Boolean = super.hasItems()

  /**
   * Data class equality compares every property, so this holds only when all fields keep their
   * defaults; a nonzero id or any item makes the line non-empty.
   */
  override fun isEmpty(): Boolean = this.equals(EMPTY)

  companion object {
    // Built purely from the constructor defaults, including lineIndex -1 and LineType.UNKNOWN, so
    // it is the reference value for isEmpty.
    val EMPTY: ShowcaseLineBroadcastCategory = ShowcaseLineBroadcastCategory()
  }

}

/** The same line as the full ShowcaseLineBroadcastCategory, which draws it. */
private fun ShowcaseLineBroadcastCategory.toTwin() = com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory(
    id = id,
    collectionId = collectionId,
    type = type,
    title = title,
    subtitle = subtitle,
    text = text,
    lineIndex = lineIndex,
    contentUrl = contentUrl,
    webUrl = webUrl,
    description = description,
    items = items,
    countItems = countItems,
)
