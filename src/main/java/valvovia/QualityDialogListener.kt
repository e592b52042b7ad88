package valvovia

/**
 * Listens to the live-TV quality dialog that [QualityDialogController] describes; the controller
 * only holds it for the dialog it builds.
 */
interface QualityDialogListener
