/*
 * Marker interface with no members, implemented by dialog data such as DeleteHistoryDialogData.
 */
package com.belroro.dialogs

interface DialogData
