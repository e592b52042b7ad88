/*
 * Measures a single row of children. Each child starts at the larger of its max intrinsic width at
 * the height limit and minItemSize. When the row fits inside width minus padding on both sides,
 * the leftover space widens every child. Each child is then measured at exactly its width, and the
 * row's height is that of the tallest child. ChildLayoutAction later places the results using the
 * padding and spacing.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SpacedRowLayout implements LayoutMeasurer {

	public final int width;
	public final float spacing;
	public final float contentPadding;
	public final float minItemSize;

	@Override
	public final LayoutResult measure(LayoutScope subcomposeMeasureScope, List list, long j) {
		int sum;
		Object max;
		int param_int = subcomposeMeasureScope.roundToPx(spacing);
		int param_int2 = subcomposeMeasureScope.roundToPx(contentPadding);
		int param_int3 = subcomposeMeasureScope.roundToPx(minItemSize);
		int size = list.size();
		int i = 0;
		// n children need n - 1 gaps; an empty list gives 0.
		int total_spacing = Math.max(size - 1, 0) * param_int;
		int total_padding = param_int2 * 2;
		int max_item_width_available = width - total_padding;
		ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
		Iterator it = list.iterator();
		while (it.hasNext()) {
			arrayList.add(Integer.valueOf(Math.max(((Marker5) it.next()).maxIntrinsicWidth(RangeBits.maxHeight(j)), param_int3)));
		}
		int num_max_item_width = 0;
		for (Number item_width : (ArrayList<Number>) arrayList) {
			num_max_item_width += item_width.intValue();
		}
		int total_width = num_max_item_width + total_spacing;
		// item_width_unset is true only when there is at least one child and the row fits. The
		// size check also keeps the division below away from zero.
		boolean item_width_unset = (size > 0 && total_width <= max_item_width_available) ? true : false;
		if (item_width_unset) {
			// Spreads the leftover width evenly, the remainder one pixel at a time from the start.
			int num_max_item_width_per_extra = max_item_width_available - total_width;
			// Example: width 301 and padding 10 leave 281. Widths 50, 60 and 70 with spacing 8
			// total 196, so 85 extra gives 28 each with 1 left over, making 79, 88 and 98.
			int total_space_extra = num_max_item_width_per_extra / size;
			int num_max_item_width_per_extra_rem = num_max_item_width_per_extra % size;
			ArrayList widened = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
			for (Number num_max_item_width_item : (ArrayList<Number>) arrayList) {
				int max_item_width_available_item = num_max_item_width_item.intValue();
				int extra = 0;
				if (num_max_item_width_per_extra_rem > 0) {
					--num_max_item_width_per_extra_rem;
					extra = 1;
				}
				widened.add(Integer.valueOf(max_item_width_available_item + total_space_extra + extra));
			}
			arrayList = widened;
		}
		ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
		Iterator it2 = list.iterator();
		int i2 = 0;
		while (it2.hasNext()) {
			Object next = it2.next();
			int next_index = i2 + 1;
			// Only an int overflow of the running index could make it negative.
			if (i2 < 0) {
				ListUtils.throwIndexOverflow();
				throw null;
			}
			Marker5 measurable2 = (Marker5) next;
			int item_width = ((Number) arrayList.get(i2)).intValue();
			// Width is fixed to the computed value, while height may range from 0 to the incoming
			// maximum.
			arrayList2.add(measurable2.measure(ConstraintsFactory.create(item_width, item_width, 0, RangeBits.maxHeight(j))));
			i2 = next_index;
		}
		Iterator it3 = arrayList2.iterator();
		if (it3.hasNext()) {
			max = ((ListItemInfo) it3.next()).height;
			while (it3.hasNext()) {
				Integer num = ((ListItemInfo) it3.next()).height;
				if (((Comparable) max).compareTo((Object) num) < 0) max = num;
			}
		} else {
			max = null;
		}
		Integer max_height = (Integer) max;
		int height = max_height != null
			? max_height.intValue()
			: 0;
		// An unfitted row reports its natural width, which can exceed width; a fitted row reports
		// width exactly.
		if (!item_width_unset) {
			Iterator it4 = arrayList.iterator();
			while (it4.hasNext()) {
				i += ((Number) it4.next()).intValue();
			}
			sum = i + total_padding + total_spacing;
		} else {
			sum = width;
		}
		return LayoutScope.layout(
			subcomposeMeasureScope,
			sum,
			height,
			new ChildLayoutAction(arrayList2, param_int2, param_int)
		);
	}

	/**
	 * The arguments are spacing, contentPadding and minItemSize, then width in pixels.
	 */
	public SpacedRowLayout(
		float f,
		float f2,
		float f3,
		int i
	) {
		spacing = f;
		contentPadding = f2;
		minItemSize = f3;
		width = i;
	}
}
