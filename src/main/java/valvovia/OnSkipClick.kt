/*
 * A skip click carrying one OfflineItem page; equality compares that page.
 */
package valvovia

data class OnSkipClick(val page: OfflineItem) : SkipClick
