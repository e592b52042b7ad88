/*
 * Wraps a single Compose AlignmentLine in a data class, giving value equality.
 */
package valvovia

import androidx.compose.ui.layout.AlignmentLine

data class Value(val alignmentLine: AlignmentLine)
