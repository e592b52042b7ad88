/*
 * Screen state wrapping one showcase line; DEFAULT wraps the line type's EMPTY value.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv as ShowcaseLine

data class ShowcaseLineTvState(
    val line: ShowcaseLine
) {
    companion object {
        val DEFAULT = ShowcaseLineTvState(line = ShowcaseLine.EMPTY)
    }
}
