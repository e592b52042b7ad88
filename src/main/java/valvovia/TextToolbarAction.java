package valvovia;

/**
 * Enumeration of available text toolbar actions.
 */
public enum TextToolbarAction
{
	Cut(android.R.string.cut, android.R.attr.actionModeCutDrawable, ComposeHelpers4.emptyLock),
	Copy(android.R.string.copy, android.R.attr.actionModeCopyDrawable, ComposeHelpers4.loadingLock),
	Paste(android.R.string.paste, android.R.attr.actionModePasteDrawable, ComposeHelpers4.errorLock),
	SelectAll(android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable, ComposeHelpers4.retryLock),
	/**
	 * Autofill passes 0 in place of an icon attribute.
	 */
	Autofill(android.R.string.autofill, 0, ComposeHelpers4.idleLock);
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
