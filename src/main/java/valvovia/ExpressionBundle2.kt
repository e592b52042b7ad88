/*
 * Bundles five expressions, gives them a cached hash and writes them to JSON. hash() adds the
 * class hash and each field's hashCode once, stores the sum in _hash and returns the stored value
 * on later calls. writeToJSON hands the bundle and the built-in parsing context to a serializer
 * held by builtInParserComponent.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

public class ExpressionBundle2(
	@JvmField public val alpha: Expression<Boolean>,
	@JvmField public val scale: Expression<Long>,
	@JvmField public val rotation: Expression<Long>,
	@JvmField public val duration: Expression<Long>,
	@JvmField public val easing: Expression<ClampMode>,
) : JSONSerializable, Hashable {
	/**
	 * Null until hash() first runs; the five fields are vals, so the references the cached sum
	 * came from never change.
	 */
	private var _hash: Int? = null
	
	public override fun hash(): Int {
		val tmpHash: Int? = this._hash
		if (tmpHash != null) {
			return tmpHash
		}
		// Plain Int addition wraps on overflow, and addition is order-free, so swapping the values
		// of scale and rotation, say 3 and 5, gives the same hash.
		val classHash: Int = ExpressionBundle2::class.hashCode()
		val withAlpha: Int = classHash.plus(this.alpha.hashCode())
		val withScale: Int = withAlpha.plus(this.scale.hashCode())
		val withRotation: Int = withScale.plus(this.rotation.hashCode())
		val withDuration: Int = withRotation.plus(this.duration.hashCode())
		val result: Int = withDuration.plus(this.easing.hashCode())
		this._hash = result
		return result
	}
	
	public override fun writeToJSON(): JSONObject {
		val value: ExpressionBundleSerializer = builtInParserComponent.u0.value
		val provided: ParsingContext = builtInParsingContext
		return value.serialize(provided, this)
	}
	
	/**
	 * duration is the only field with no constant here.
	 */
	companion object {
		public val DEFAULT_ALPHA: Expression<Boolean>
		
		public val DEFAULT_SCALE: Expression<Long>
		
		public val DEFAULT_ROTATION: Expression<Long>
		
		public val DEFAULT_EASING: Expression<ClampMode>
		
		/**
		 * Scale and rotation both start from the same Long zero.
		 */
		init {
			val l: Long = 0
			DEFAULT_ALPHA = Expression.constant(true)
			DEFAULT_SCALE = Expression.constant(l)
			DEFAULT_ROTATION = Expression.constant(l)
			DEFAULT_EASING = Expression.constant(ClampMode.CLAMP)
		}
	}
}
