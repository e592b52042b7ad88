package valvovia

import androidx.compose.material3.carousel.Strategy


/**
 * Equality and hashing use payload and scope only, so two instances that differ just in strategy
 * are equal.
 */
class ScopedPayload(@JvmField public val payload: Any?, @JvmField public val strategy: Strategy, @JvmField public val scope: Scope) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedPayload) return false
        // A ConfigState payload is compared field by field rather than through its own equals. Any
        // other payload uses ==, and the same reference short-circuits both.
        if ((this.payload !== other.payload) && !(if (this.payload is ConfigState && other.payload is ConfigState) (
                    (this.payload as ConfigState).context == (other.payload as ConfigState).context
                    && (this.payload as ConfigState).key == (other.payload as ConfigState).key
                    && (this.payload as ConfigState).enabled == (other.payload as ConfigState).enabled
                    && (this.payload as ConfigState).title == (other.payload as ConfigState).title
                    && (this.payload as ConfigState).subtitle == (other.payload as ConfigState).subtitle
                    && (this.payload as ConfigState).visible == (other.payload as ConfigState).visible
                    && (this.payload as ConfigState).active == (other.payload as ConfigState).active
                    && (this.payload as ConfigState).locked == (other.payload as ConfigState).locked
                    && (this.payload as ConfigState).muted == (other.payload as ConfigState).muted
                    && (this.payload as ConfigState).pinned == (other.payload as ConfigState).pinned
                    && (this.payload as ConfigState).items == (other.payload as ConfigState).items
                    && (this.payload as ConfigState).selected == (other.payload as ConfigState).selected
                    && (this.payload as ConfigState).count == (other.payload as ConfigState).count
                    && (this.payload as ConfigState).config == (other.payload as ConfigState).config
                ) else this.payload == other.payload)) return false
        if (this.scope != other.scope) return false
        return true
    }
    public override fun hashCode(): Int {
        // Mixes in the same ConfigState fields that equals compares, so payloads that are equal
        // field by field hash alike. A null payload hashes to 0.
        var result = if (payload is ConfigState) {
            var result0 = payload.context.hashCode()
            result0 = 31 * result0 + payload.key.hashCode()
            // Extra factors of 31 stand for positions that add nothing to the hash.
            result0 = 31 * 31 * 31 * 31 * result0 + payload.enabled.hashCode()
            result0 = 31 * 31 * result0 + payload.title.hashCode()
            result0 = 31 * result0 + payload.subtitle.hashCode()
            // Constant flags are hashed as `true`.
            result0 = 31 * result0 + true.hashCode()
            result0 = 31 * result0 + payload.visible.hashCode()
            result0 = 31 * result0 + payload.active.hashCode()
            result0 = 31 * result0 + true.hashCode()
            result0 = 31 * result0 + payload.locked.hashCode()
            result0 = 31 * result0 + payload.muted.hashCode()
            result0 = 31 * result0 + payload.pinned.hashCode()
            result0 = 31 * result0 + payload.items.hashCode()
            result0 = 31 * result0 + payload.selected.hashCode()
            result0 = 31 * result0 + payload.count.hashCode()
            // Only the config's key is hashed, while equals compares the whole config.
            result0 = 31 * result0 + payload.config.key.hashCode()
            result0
        } else payload?.hashCode() ?: 0
        // Strategy is left out here, as it is in equals.
        result = 31 * result + scope.hashCode()
        return result
    }
}
