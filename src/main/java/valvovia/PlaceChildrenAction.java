package valvovia;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places five item groups. Bottom items are the only ones with a non-zero first offset.
 */
public final class PlaceChildrenAction implements Function1 {

	public final ArrayList centerItems;
	public final ArrayList bottomItems;
	public final ArrayList endItems;
	public final int gap;
	public final int startSpacing;
	public final Integer firstGap;
	public final PixelOffset extraOffset;
	public final Integer lastGap;

	public final ArrayList startItems;
	public final ArrayList topItems;
	public final int totalWidth;

	@Override
	public final Object invoke(Object object) {
		ListLayout2MeasureScope listLayoutMeasureScopeWhereDirection = (ListLayout2MeasureScope) object;
		ArrayList list = startItems;
		int size = list.size();
		for (int i2 = 0; i2 < size; i2++) {
			ListItemInfo listItemInfo = (ListItemInfo) list.get(i2);
			// Start items are offset by startSpacing.
			ListLayout2MeasureScope.place(listLayoutMeasureScopeWhereDirection, listItemInfo, 0, startSpacing);
		}
		ArrayList list2 = topItems;
		int size2 = list2.size();
		for (int i3 = 0; i3 < size2; i3++) {
			ListLayout2MeasureScope.place(
				listLayoutMeasureScopeWhereDirection,
				(ListItemInfo) list2.get(i3),
				0,
				0
			);
		}
		ArrayList list3 = centerItems;
		int size3 = list3.size();
		for (int i4 = 0; i4 < size3; i4++) {
			// Center items are offset by totalWidth - gap.
			ListLayout2MeasureScope.place(
				listLayoutMeasureScopeWhereDirection,
				(ListItemInfo) list3.get(i4),
				0,
				totalWidth - gap
			);
		}
		ArrayList list4 = endItems;
		int size4 = list4.size();
		for (int i5 = 0; i5 < size4; i5++) {
			ListItemInfo listItemInfo2 = (ListItemInfo) list4.get(i5);
			// A null firstGap counts as 0, which puts end items at totalWidth.
			Integer num = firstGap;
			ListLayout2MeasureScope.place(
				listLayoutMeasureScopeWhereDirection,
				listItemInfo2,
				0,
				totalWidth - (
					num != null
						? num.intValue()
						: 0
					)
			);
		}
		ArrayList list5 = bottomItems;
		int size5 = list5.size();
		for (int i6 = 0; i6 < size5; i6++) {
			ListItemInfo listItemInfo3 = (ListItemInfo) list5.get(i6);
			// A null extraOffset or lastGap counts as 0.
			PixelOffset rVal = extraOffset;
			int a = rVal != null
				? rVal.value
				: 0;
			Integer num2 = lastGap;
			ListLayout2MeasureScope.place(
				listLayoutMeasureScopeWhereDirection,
				listItemInfo3,
				a,
				totalWidth - (
					(
						num2 != null
							? num2.intValue()
							: 0
						)
					)
			);
		}
		return Unit.INSTANCE;
	}

	/**
	 * The lists come in the order start, top, center, end, bottom, followed by startSpacing,
	 * totalWidth and gap. This differs from the field declaration order.
	 */
	public PlaceChildrenAction(ArrayList list, ArrayList list2, ArrayList list3, ArrayList list4, ArrayList list5, int i, int i2, int i3, Integer num, PixelOffset rVar, Integer num2) {
		startItems = list;
		topItems = list2;
		centerItems = list3;
		endItems = list4;
		bottomItems = list5;
		startSpacing = i;
		totalWidth = i2;
		gap = i3;
		firstGap = num;
		extraOffset = rVar;
		lastGap = num2;
	}
}
