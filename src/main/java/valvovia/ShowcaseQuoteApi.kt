/*
 * Serializable quote with text and author, both empty by default; EMPTY is the all-default
 * instance.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class ShowcaseQuoteApi(
  public val text: String = "",
  public val author: String = "",
) {
    override fun toString(): String = "QuoteApi(text=$text, author=$author)"

    public companion object {
        public val EMPTY: ShowcaseQuoteApi = ShowcaseQuoteApi()
    }
}
