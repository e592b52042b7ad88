/*
 * Defines the closed set of icon entries for the selection menu, each fixing one drawable id and
 * the MenuActions value it stands for. The four subtypes are plain classes with handwritten
 * equals, hashCode and toString over icon and actions. Both values are constants of each subtype,
 * so any two instances of one subtype are equal and hash alike, while instances of different
 * subtypes never compare equal.
 */
package com.belroro.compose.watching

import com.belroro.R

import androidx.annotation.DrawableRes

/**
 * Being sealed, a when over ImageMenuItem can cover all four subtypes without an else branch.
 */
sealed interface ImageMenuItem : ActionHolder {

  val icon: Int

  class ClearSelection : ImageMenuItem {

    @DrawableRes
    override val icon = R.drawable.ic_selection_clear

    override val actions: MenuActions = MenuActions.ClearSelection

    /**
     * Checks identity first, then type; within one class the field checks that follow always pass,
     * because both fields are fixed constants.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClearSelection) return false

      if (icon != other.icon) return false
      if (actions != other.actions) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines the two fields with the multiplier 31, so the result depends on both the icon id
      // and the action's own hash.
      var result = icon.hashCode()
      result = 31 * result + actions.hashCode()
      return result
    }

    override fun toString(): String {
      return "ClearSelection(icon=$icon, action=$actions)"
    }
  }

  class DeleteSelected : ImageMenuItem {

    @DrawableRes
    override val icon = R.drawable.ic_selection_delete

    override val actions: MenuActions = MenuActions.DeleteSelection

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteSelected) return false

      if (icon != other.icon) return false
      if (actions != other.actions) return false

      return true
    }

    override fun hashCode(): Int {
      var result = icon.hashCode()
      result = 31 * result + actions.hashCode()
      return result
    }

    override fun toString(): String {
      return "DeleteSelected(icon=$icon, action=$actions)"
    }
  }

  class UpdateAccess : ImageMenuItem {

    @DrawableRes
    override val icon = R.drawable.ic_purchases

    override val actions: MenuActions = MenuActions.UpdateAccess

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpdateAccess) return false

      if (icon != other.icon) return false
      if (actions != other.actions) return false

      return true
    }

    override fun hashCode(): Int {
      var result = icon.hashCode()
      result = 31 * result + actions.hashCode()
      return result
    }

    override fun toString(): String {
      return "UpdateAccess(icon=$icon, action=$actions)"
    }
  }

  class SelectAll : ImageMenuItem {

    @DrawableRes
    override val icon = R.drawable.ic_select_all

    override val actions: MenuActions = MenuActions.SelectAll

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelectAll) return false

      if (icon != other.icon) return false
      if (actions != other.actions) return false

      return true
    }

    override fun hashCode(): Int {
      var result = icon.hashCode()
      result = 31 * result + actions.hashCode()
      return result
    }

    override fun toString(): String {
      return "SelectAll(icon=$icon, action=$actions)"
    }
  }
}
