package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * The "array_insert_value" action: inserts [value] into the array variable [variableName], at
 * [index] (at the end when absent). Read and written by ArrayInsertValueJsonParser.
 */
class ArrayInsertValue(
    @JvmField val index: Expression<Long>?,
    @JvmField val variableName: Expression<String>,
    @JvmField val value: ComparisonCondition,
)
