/*
 * Defines a closed set of context menu entries. Each entry pairs a string resource for its label
 * with a MenuActions value, and both have defaults. Each one returns its action through the shared
 * actions property, so callers can handle every entry the same way through ActionHolder.
 */
package com.belroro.compose.watching

import com.belroro.R

import androidx.annotation.StringRes

sealed interface ContextMenuItem : ActionHolder {
    /**
     * Holds a string resource id, not display text, so it must be resolved before it is shown.
     */
    val name: Int

    /**
     * As data classes, two default-built instances of the same entry compare equal.
     */
    data class Delete(
        @StringRes override val name: Int = R.string.delete,
        val action: MenuActions.Delete = MenuActions.Delete
    ) : ContextMenuItem {
        override val actions: MenuActions get() = action
    }

    data class UpdateAccess(
        @StringRes override val name: Int = R.string.update_download_access,
        val action: MenuActions.UpdateAccess = MenuActions.UpdateAccess
    ) : ContextMenuItem {
        override val actions: MenuActions get() = action
    }

    data class DeleteAll(
        @StringRes override val name: Int = R.string.delete_all_downloads,
        val action: MenuActions.DeleteAll = MenuActions.DeleteAll
    ) : ContextMenuItem {
        override val actions: MenuActions get() = action
    }

}
