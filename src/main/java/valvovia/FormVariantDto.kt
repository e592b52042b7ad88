package valvovia

/**
 * One entry of a form's "variants" list (FormDto).
 */
class FormVariantDto
