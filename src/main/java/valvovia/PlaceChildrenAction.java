/*
 * Placement step that positions five lists of Placeable children inside the given
 * Placeable.PlacementScope, one list at a time in a fixed order, then returns Unit so it can run
 * as a Kotlin Function1. Each child gets x = 0, except the bottom items. Its y comes from
 * startSpacing, from zero, or from totalWidth minus gap, firstGap or lastGap. Every z-index is 0.
 * Nothing is measured here, so the lists must already hold measured Placeables.
 */
package valvovia;

import androidx.compose.material3.FabPlacement;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenAction implements Function1 {

	public final ArrayList centerItems;
	public final ArrayList bottomItems;
	public final ArrayList endItems;
	public final int gap;
	public final int startSpacing;
	public final Integer firstGap;
	public final FabPlacement extraOffset;
	public final Integer lastGap;

	public final ArrayList startItems;
	public final ArrayList topItems;
	public final int totalWidth;

	@Override
	public final Object invoke(Object object) {
		Placeable.PlacementScope listLayoutMeasureScopeWhereDirection = (Placeable.PlacementScope) object;
		ArrayList list = startItems;
		int size = list.size();
		for (int i2 = 0; i2 < size; i2++) {
			Placeable listItemInfo = (Placeable) list.get(i2);
			listLayoutMeasureScopeWhereDirection.place(listItemInfo, 0, startSpacing, 0f);
		}
		ArrayList list2 = topItems;
		int size2 = list2.size();
		for (int i3 = 0; i3 < size2; i3++) {
			listLayoutMeasureScopeWhereDirection.place(
				(Placeable) list2.get(i3),
				0,
				0, 0f
			);
		}
		ArrayList list3 = centerItems;
		int size3 = list3.size();
		for (int i4 = 0; i4 < size3; i4++) {
			// For example, totalWidth 800 and gap 56 put every center item at y = 744.
			listLayoutMeasureScopeWhereDirection.place(
				(Placeable) list3.get(i4),
				0,
				totalWidth - gap, 0f
			);
		}
		ArrayList list4 = endItems;
		int size4 = list4.size();
		for (int i5 = 0; i5 < size4; i5++) {
			Placeable listItemInfo2 = (Placeable) list4.get(i5);
			// A null firstGap places end items at y = totalWidth.
			Integer num = firstGap;
			listLayoutMeasureScopeWhereDirection.place(
				listItemInfo2,
				0,
				totalWidth - (
					num != null
						? num.intValue()
						: 0
					), 0f
			);
		}
		ArrayList list5 = bottomItems;
		int size5 = list5.size();
		for (int i6 = 0; i6 < size5; i6++) {
			Placeable listItemInfo3 = (Placeable) list5.get(i6);
			FabPlacement rVal = extraOffset;
			// Bottom items are the only group with a horizontal offset, taken from the FAB
			// placement's left edge, or 0 when extraOffset is null.
			int a = rVal != null
				? rVal.getLeft()
				: 0;
			Integer num2 = lastGap;
			listLayoutMeasureScopeWhereDirection.place(
				listItemInfo3,
				a,
				totalWidth - (
					(
						num2 != null
							? num2.intValue()
							: 0
						)
					), 0f
			);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Arguments arrive in a different order from the field declarations: i is startSpacing, i2 is
	 * totalWidth and i3 is gap.
	 */
	public PlaceChildrenAction(ArrayList list, ArrayList list2, ArrayList list3, ArrayList list4, ArrayList list5, int i, int i2, int i3, Integer num, FabPlacement rVar, Integer num2) {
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
