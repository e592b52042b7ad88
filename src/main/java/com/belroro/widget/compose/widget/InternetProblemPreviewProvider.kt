/*
 * Supplies NETWORK and SERVER as preview parameters, covering both image and title branches of
 * InternetProblem.
 */
package com.belroro.widget.compose.widget

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.repositories.NetErrorType

private class InternetProblemPreviewProvider : PreviewParameterProvider<NetErrorType> {
	override val values: Sequence<NetErrorType> = sequenceOf(NetErrorType.NETWORK, NetErrorType.SERVER)
}
