/*
 * Gets the parent content id for a line item's id through the view model.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.LineItemData

internal suspend fun parentContentId(viewModel: GeneralViewModel, data: LineItemData) =
    viewModel.run { getParentContentId(data.id) }
