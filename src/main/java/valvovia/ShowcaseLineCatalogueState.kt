/*
 * Wraps one ShowcaseLineCatalogue as a state value, with equality and hashing delegated to that
 * line.
 */
package valvovia

public class ShowcaseLineCatalogueState(line: ShowcaseLineCatalogue) {
    public val line: ShowcaseLineCatalogue

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseLineCatalogueState) return false
        if (line != (other as ShowcaseLineCatalogueState).line) return false
        return true
    }
    public override fun hashCode(): Int {
        val lineValue: ShowcaseLineCatalogue = this.line
        return lineValue.hashCode()
    }
    public override fun toString(): String {
        return "ShowcaseLineCatalogueState(line=${line})"
    }
    public companion object {
        /**
         * Created once when the companion initializes, so every read returns the same instance. It
         * equals any state whose line equals ShowcaseLineCatalogue.EMPTY.
         */
        public val DEFAULT: ShowcaseLineCatalogueState = ShowcaseLineCatalogueState(ShowcaseLineCatalogue.EMPTY)
    }
    init {
        this.line = line
    }
}
