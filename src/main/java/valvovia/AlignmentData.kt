package valvovia

import androidx.compose.ui.Alignment

/**
 * A box child's own alignment, read from its parent data by ComposeSupport.drawWithLayout.
 */
class AlignmentData(val alignment: Alignment)
