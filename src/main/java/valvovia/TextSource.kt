package valvovia

/**
 * The text source a [TextEditorViewModel] edits.
 */
interface TextSource
