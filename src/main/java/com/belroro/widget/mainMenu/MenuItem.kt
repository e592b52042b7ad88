/*
 * Holds one menu entry: a view id plus its icon and title resource ids.
 */
package com.belroro.widget.mainMenu

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class MenuItem(@IdRes val id: Int, @DrawableRes val icon: Int, @StringRes val title: Int)
