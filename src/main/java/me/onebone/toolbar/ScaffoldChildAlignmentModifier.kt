/*
 * Supplies Compose parent data for scaffold children, reusing an existing ScaffoldParentData or
 * creating an empty one otherwise.
 */
package me.onebone.toolbar

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal class ScaffoldChildAlignmentModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = parentData as? ScaffoldParentData
        ?: ScaffoldParentData()
}
