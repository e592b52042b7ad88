/*
 * A DismissResult that carries the sku and prints as Failed(sku=...).
 */
package valvovia

data class FailedSku(override val sku: String) : DismissResult {
    override fun toString(): String = "Failed(sku=$sku)"
}
