/*
 * Event for a clicked DownloadEntity; toString labels it ItemClick.
 */
package valvovia

data class ItemClick2(val item: DownloadEntity) : ItemEvent {
  override fun toString(): String = "ItemClick(item=$item)"
}
