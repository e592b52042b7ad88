package com.belroro.mvvm.main

import com.belroro.R

// Menu item ids mapped to the string resources of their labels.
val itemLabels = mapOf(
    R.id.home to 2131886562,
    R.id.search to 2131886561,
    R.id.reels to 2131886564,
    R.id.library to 2131886563,
    R.id.more to 2131886566,
)

/**
 * Same as itemLabels except for the label resource used for R.id.more.
 */
val alternateItemLabels = mapOf(
    R.id.home to 2131886562,
    R.id.search to 2131886561,
    R.id.reels to 2131886564,
    R.id.library to 2131886563,
    R.id.more to 2131886565,
)
