/*
 * Wraps a payload together with a Strategy and a Scope so that wrappers can be compared and
 * hashed. When both payloads are ConfigState, they match on a fixed list of fourteen request
 * fields compared one by one; otherwise the payloads' own equals decides. The strategy is stored
 * but left out of both equals and hashCode, so wrappers differing only in strategy are equal.
 * hashCode follows the same field choice, so that equal wrappers hash alike.
 */
package valvovia

import coil.ImageLoader as Scope
import coil.compose.EqualityDelegate as Strategy
import coil.request.ImageRequest as ConfigState


class ScopedPayload(@JvmField public val payload: Any?, @JvmField public val strategy: Strategy, @JvmField public val scope: Scope) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedPayload) return false
        // The same payload object passes at once. The field-by-field comparison runs only when
        // both payloads are ConfigState; a ConfigState against any other type, or two other types,
        // falls back to payload ==.
        if ((this.payload !== other.payload) && !(if (this.payload is ConfigState && other.payload is ConfigState) (
                    (this.payload as ConfigState).context == (other.payload as ConfigState).context
                    && (this.payload as ConfigState).data == (other.payload as ConfigState).data
                    && (this.payload as ConfigState).bitmapConfig == (other.payload as ConfigState).bitmapConfig
                    && (this.payload as ConfigState).transformations == (other.payload as ConfigState).transformations
                    && (this.payload as ConfigState).headers == (other.payload as ConfigState).headers
                    && (this.payload as ConfigState).allowHardware == (other.payload as ConfigState).allowHardware
                    && (this.payload as ConfigState).allowRgb565 == (other.payload as ConfigState).allowRgb565
                    && (this.payload as ConfigState).memoryCachePolicy == (other.payload as ConfigState).memoryCachePolicy
                    && (this.payload as ConfigState).diskCachePolicy == (other.payload as ConfigState).diskCachePolicy
                    && (this.payload as ConfigState).networkCachePolicy == (other.payload as ConfigState).networkCachePolicy
                    && (this.payload as ConfigState).sizeResolver == (other.payload as ConfigState).sizeResolver
                    && (this.payload as ConfigState).scale == (other.payload as ConfigState).scale
                    && (this.payload as ConfigState).precision == (other.payload as ConfigState).precision
                    && (this.payload as ConfigState).parameters == (other.payload as ConfigState).parameters
                ) else this.payload == other.payload)) return false
        // The scope is compared with its own equals. Together with the payload check, this is the
        // whole of equality.
        if (this.scope != other.scope) return false
        return true
    }
    public override fun hashCode(): Int {
        // Every field hashed here is one that equals compares, so payloads that match field by
        // field produce the same hash.
        var result = if (payload is ConfigState) {
            var result0 = payload.context.hashCode()
            result0 = 31 * result0 + payload.data.hashCode()
            // Extra factors of 31 stand for positions that add nothing to the hash.
            result0 = 31 * 31 * 31 * 31 * result0 + payload.bitmapConfig.hashCode()
            result0 = 31 * 31 * result0 + payload.transformations.hashCode()
            result0 = 31 * result0 + payload.headers.hashCode()
            // Constant flags are hashed as `true`.
            result0 = 31 * result0 + true.hashCode()
            result0 = 31 * result0 + payload.allowHardware.hashCode()
            result0 = 31 * result0 + payload.allowRgb565.hashCode()
            result0 = 31 * result0 + true.hashCode()
            result0 = 31 * result0 + payload.memoryCachePolicy.hashCode()
            result0 = 31 * result0 + payload.diskCachePolicy.hashCode()
            result0 = 31 * result0 + payload.networkCachePolicy.hashCode()
            result0 = 31 * result0 + payload.sizeResolver.hashCode()
            result0 = 31 * result0 + payload.scale.hashCode()
            result0 = 31 * result0 + payload.precision.hashCode()
            // Parameters hash by their entries, as Parameters.equals compares them.
            result0 = 31 * result0 + payload.parameters.hashCode()
            result0
        } else payload?.hashCode() ?: 0
        // The strategy is not mixed in, matching equals, which ignores it.
        result = 31 * result + scope.hashCode()
        return result
    }
}
