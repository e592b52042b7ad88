/*
 * Wraps a parent BoxScope together with an image painter, an alignment and a contentScale, so
 * content placed inside the image can use the box's layout modifiers. The parent scope handles
 * align and every other BoxScope member through delegation. equals, hashCode and toString treat
 * description, alpha, color filter and clipping as fixed values.
 */
package valvovia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter

class SubcomposeImageScope(
    @JvmField val parentScope: BoxScope,
    @JvmField val painter: AsyncImagePainter,
    @JvmField val alignment: Alignment,
    @JvmField val contentScale: LongCombiner,
) : BoxScope by parentScope {

    /**
     * Runs align in the parent scope's context, so alignment inside the image resolves the same
     * way as in the enclosing box.
     */
    override fun Modifier.align(alignment: Alignment): Modifier =
        parentScope.run { this@align.align(alignment) }

    /**
     * The painter is compared by identity, while parentScope, alignment and contentScale use
     * equals. A different painter instance makes two scopes unequal even if the painters would
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SubcomposeImageScope) {
            if (parentScope == other.parentScope) {
                if (painter !== other.painter) {
                    return false
                }
                if (alignment == other.alignment && contentScale == other.contentScale && 1.0f.compareTo(1.0f) == 0) {
                    return true
                }
            }
        }
        return false
    }

    // Description, alpha, color filter and clipping are fixed, so they enter the hash as constants
    override fun hashCode(): Int {
        val parentHash = parentScope.hashCode() * 31
        val painterHash = (painter.hashCode() + parentHash) * 961
        val alignmentHash = (alignment.hashCode() + painterHash) * 31
        val alphaHash = StringBuilderUtils.mixFloat(1.0f, (contentScale.hashCode() + alignmentHash) * 31, 961)
        return true.hashCode() + alphaHash
    }

    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(parentScope=" + parentScope + ", painter=" + painter + ", contentDescription=, alignment=" +
            alignment + ", contentScale=" + contentScale + ", alpha=1.0, colorFilter=null, clipToBounds=true)"
    }
}
