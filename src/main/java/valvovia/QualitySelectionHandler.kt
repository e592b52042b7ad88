package valvovia

/**
 * Handles the pick of a quality row in the live-TV quality dialog; [QualityDialogController]
 * holds it for the dialog's list of qualities.
 */
interface QualitySelectionHandler
