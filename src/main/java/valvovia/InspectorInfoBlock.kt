package valvovia

import androidx.compose.ui.platform.InspectorInfo

/** The inspector-info block that modifier elements such as RtlOffsetElement take. */
typealias InspectorInfoBlock = InspectorInfo.() -> Unit
