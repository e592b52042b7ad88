package valvovia;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys;

/**
 * Enumeration of available text toolbar actions.
 */
public enum TextToolbarAction
{
	Cut(android.R.string.cut, android.R.attr.actionModeCutDrawable, TextContextMenuKeys.INSTANCE.getCutKey()),
	Copy(android.R.string.copy, android.R.attr.actionModeCopyDrawable, TextContextMenuKeys.INSTANCE.getCopyKey()),
	Paste(android.R.string.paste, android.R.attr.actionModePasteDrawable, TextContextMenuKeys.INSTANCE.getPasteKey()),
	SelectAll(android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable, TextContextMenuKeys.INSTANCE.getSelectAllKey()),
	/**
	 * Autofill passes 0 in place of an icon attribute.
	 */
	Autofill(android.R.string.autofill, 0, TextContextMenuKeys.INSTANCE.getAutofillKey());
	/**
	 * The per-constant object passed third, stored next to the resource ids.
	 */
	public final Object icon;
	public final int titleRes;
	public final int iconRes;

	/**
	 * Initializes enum constant.
	 *
	 * @param titleRes string res that contains this item's title.
	 * @param iconRes attr that points to drawable that contains this item's icon.
	 */
	TextToolbarAction(int titleRes, int iconRes, Object icon)
	{
		this.icon = icon;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
	}
}
