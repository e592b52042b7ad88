/*
 * Collection line data that renders itself: Content gets a CollectionLineViewModel from Koin,
 * binds it to the current host, maps this item through ShowcaseMapper and passes the result to
 * ComposeScreens4.LineCollection.
 */
package valvovia

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

data class LineItemCollectionUi(
  val id: Long,
  val collectionType: LineType,
  val title: String,
  val seoTitle: String,
  val seoDescription: String,
  val assets: AssetsUi,
  val slug: String,
  val url: String,
  val webUrl: String,
  val color: String,
  val backgroundColor: String,
) : CollectionItem {

  companion object {
    /**
     * Placeholder with id 0, LineType.UNKNOWN, empty strings and both colors set to #5D6366.
     */
    val EMPTY =
      LineItemCollectionUi(0, LineType.UNKNOWN, "", "", "", AssetsUi.EMPTY, "", "", "", "#5D6366", "#5D6366")
  }

  @Composable
  override fun Content(
    greenCard: LineType,
    lineInfo: AnalyticsLineContext,
  ) {
    val viewModel = koinViewModel<CollectionLineViewModel>()
    viewModel.bind(AppLocals.host.current)
    val collection = ShowcaseMapper.map(this)
    ComposeScreens4.LineCollection(
      collection,
      LineAppearance.Default,
      LineSpacing.Default,
      { item -> viewModel.onItemClick(this, lineInfo, item) },
    )
  }
}
