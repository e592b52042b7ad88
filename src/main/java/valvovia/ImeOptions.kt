/*
 * Immutable set of keyboard input options with value equality, a matching hash and a readable
 * dump. The integer fields hold codes that toString turns into text through the helper objects.
 * hashCode and toString also carry a fixed slot for platform options, which this class always
 * treats as null.
 */
package valvovia

import androidx.compose.ui.text.intl.LocaleList

public class ImeOptions(
  public val singleLine: Boolean,
  public val capitalization: Int,
  public val autoCorrect: Boolean,
  public val keyboardType: Int,
  public val imeAction: Int,
  public val hintLocales: LocaleList
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImeOptions) return false
    if (singleLine != other.singleLine) return false
    if (capitalization != other.capitalization) return false
    if (autoCorrect != other.autoCorrect) return false
    if (keyboardType != other.keyboardType) return false
    if (imeAction != other.imeAction) return false
    if (hintLocales != other.hintLocales) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier hash over the fields in declaration order, and the fixed null
   * slot adds 0 just before the locales.
   */
  public override fun hashCode(): Int {
    var result = singleLine.hashCode()
    result = 31 * result + capitalization
    result = 31 * result + autoCorrect.hashCode()
    result = 31 * result + keyboardType
    result = 31 * result + imeAction
    result = 31 * result + (null?.hashCode() ?: 0)
    // Hashes the wrapped locale list rather than the LocaleList object itself.
    result = 31 * result + hintLocales.localeList.hashCode()
    return result
  }

  public override fun toString(): String = buildString {
    append("ImeOptions(")
    append("singleLine=")
    append(singleLine)
    append(", ")
    append("capitalization=")
    append(KeyboardCapitalizationHelper.toText(capitalization))
    append(", ")
    append("autoCorrect=")
    append(autoCorrect)
    append(", ")
    append("keyboardType=")
    append(KeyboardTypeHelper.toText(keyboardType))
    append(", ")
    append("imeAction=")
    append(ImeActionHelper.toText(imeAction))
    append(", ")
    append("platformImeOptions=")
    append("null")
    append(", ")
    append("hintLocales=")
    append(hintLocales)
    append(')')
  }

  public companion object {
    /**
     * Default options are multi-line with autocorrect on and no hint locales; the integer codes
     * are used as they stand.
     */
    public val DEFAULT: ImeOptions = ImeOptions(
      singleLine = false,
      capitalization = 0,
      autoCorrect = true,
      keyboardType = 1,
      imeAction = 1,
      hintLocales = LocaleList.Empty
    )
  }
}
