package valvovia

/**
 * One entry of a blank form's "variants" list (FormBlankDto).
 */
class FormVariant
