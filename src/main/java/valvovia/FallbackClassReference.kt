/*
 * Wraps a Java Class so that equality and hashing follow the wrapped class, and its text form
 * notes that Kotlin reflection is missing.
 */
package valvovia

public class FallbackClassReference public constructor(
    val jClass: Class<*>
) {

    fun getJavaClass(): Class<*> = jClass

    public override fun equals(other: Any?): Boolean =
        other is FallbackClassReference && this.jClass == other.jClass

    public override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
