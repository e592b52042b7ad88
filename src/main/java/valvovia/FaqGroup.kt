/*
 * Plain holder for one FAQ group and its untyped answers list.
 */
package valvovia

data class FaqGroup(
    val id: Int,
    val logo: String,
    val number: Int,
    val title: String,
    val answers: ArrayList<*>
)
