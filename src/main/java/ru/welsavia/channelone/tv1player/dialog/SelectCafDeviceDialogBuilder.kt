/*
 * Declares an empty internal dialog builder class with no members or behavior.
 */
package ru.welsavia.channelone.tv1player.dialog

internal class SelectCafDeviceDialogBuilder
