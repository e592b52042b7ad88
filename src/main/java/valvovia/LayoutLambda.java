/*
 * Layout callback, run with a ListLayout, that places already measured children; kind picks one of
 * three layouts. The first constructor always sets kind 0 and stores list-item children. The
 * second takes kind from its caller and stores tab-row inputs. The Object fields hold different
 * types per kind and invoke casts them back, so the constructor and the kind must agree or a
 * ClassCastException follows. Both tab layouts place the tabs, subcompose dividers and indicators,
 * and may launch a coroutine that scrolls the selected tab toward the center.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LayoutLambda implements Function1 {

    /**
     * 0 selects the list-item layout, 1 the first tab row, and any other value the second tab row.
     */
    public final int kind;
    /**
     * Kind 0 uses it as the height the side items are centered in. The tab kinds use it as start
     * padding before the first tab and again after the last.
     */
    public final int width;
    /**
     * Kind 0 uses it as the row width the right item aligns to; the tab kinds use it as the tab to
     * select and scroll to.
     */
    public final int selectedIndex;
    /**
     * Slots whose contents depend on kind, as the constructor assignments show; for example, for
     * kind 0 this holds the left item.
     */
    public final Object items;
    public final Object measurer;
    public final Object constraints;
    public final Object anchor;
    public final Object divider;
    public final Object contentPadding;
    public final Object innerPadding;
    public final Object indicatorColor;

    public LayoutLambda(
        int width,
        int selectedIndex,
        ListItemInfo left,
        ListItemInfo right,
        ListItemInfo top,
        ListItemInfo bottom,
        ListItemInfo anchor,
        ListItemInfo icon,
        ItemLayoutConfig alignment,
        LayoutMeasureScope scope
    ) {
        // Fixed to 0 because invoke's case 0 casts the slots to exactly these types.
        this.kind = 0;
        this.width = width;
        this.selectedIndex = selectedIndex;
        this.items = left;
        this.measurer = right;
        this.constraints = top;
        this.anchor = bottom;
        this.divider = anchor;
        this.contentPadding = icon;
        this.innerPadding = alignment;
        this.indicatorColor = scope;
    }

    public LayoutLambda(
        int scrollableWidth,
        ArrayList items,
        TabSubcomposeScope tabs,
        ComposableBlock positionalLambda,
        Object offsetScope,
        int scrollValue,
        RangeBits constraints,
        DigitParser width,
        DigitParser height,
        ComposableBlock lambda,
        int kind
    ) {
        // Kind 1 expects ScrollableTabData in the anchor slot; any other nonzero kind expects
        // StyledScrollableTabData, as the casts in invoke require.
        this.kind = kind;
        this.width = scrollableWidth;
        this.items = items;
        this.measurer = tabs;
        this.constraints = positionalLambda;
        this.anchor = offsetScope;
        this.selectedIndex = scrollValue;
        this.divider = constraints;
        this.contentPadding = width;
        this.innerPadding = height;
        this.indicatorColor = lambda;
    }

    @Override
    public final Object invoke(Object layoutInfo) {
        int kind = this.kind;
        Object indicatorColor = this.indicatorColor;
        Object innerPadding = this.innerPadding;
        Object contentPadding = this.contentPadding;
        Object divider = this.divider;
        int selectedIndex = this.selectedIndex;
        Object anchor = this.anchor;
        Object constraints = this.constraints;
        Object measurer = this.measurer;
        Object items = this.items;
        int width = this.width;

        switch(kind) {
            case 0: {
                final ListItemInfo leftPlaceable = (ListItemInfo) items;
                final ListItemInfo rightPlaceable = (ListItemInfo) measurer;
                final ListItemInfo topPlaceable = (ListItemInfo) constraints;
                final ListItemInfo bottomPlaceable = (ListItemInfo) anchor;
                final ListItemInfo anchorPlaceable = (ListItemInfo) divider;
                final ListItemInfo iconPlaceable = (ListItemInfo) contentPadding;
                final ItemLayoutConfig alignment = (ItemLayoutConfig) innerPadding;
                final LayoutMeasureScope scope = (LayoutMeasureScope) indicatorColor;
                ListLayout layout = (ListLayout) layoutInfo;
                float fraction = alignment.fraction;
                boolean fillWidth = alignment.centered;
                // Padding and the 12-unit end gap are scaled by this density; for example, density
                // 2 turns 12 into 24 px.
                float d = scope.getDensity();
                TextDirection2 direction = scope.getLayoutDirection();
                SizeModifier paddingValues = alignment.paddingValues;
                int baselineOffset = LayoutConstants.baselineOffset;
                int paddingTop = FloatRounding.roundToInt(paddingValues.topPadding() * d);
                // Start padding is resolved with the layout direction before scaling by density.
                int paddingStart = FloatRounding.roundToInt(PaddingModifiers.startPadding(paddingValues, direction) * d);
                float totalEndWidth = 12.0F * d;
                if (leftPlaceable != null) {
                    // The left item sits at x 0, centered vertically: with width 56 and height 24
                    // it lands at y 16.
                    ListLayout.place(layout, leftPlaceable, 0, Math.round((width - leftPlaceable.height) / 2.0F * 1.0F));
                }

                if (rightPlaceable != null) {
                    // The right item's right edge meets selectedIndex, which carries the row width
                    // here.
                    ListLayout.place(layout, rightPlaceable, selectedIndex - rightPlaceable.width,
                        Math.round((width - rightPlaceable.height) / 2.0F * 1.0F));
                }

                if (bottomPlaceable != null) {
                    // The y value is MathHelpers.lerp of the centered-or-top-padded position and
                    // minus half the item's height, by fraction. The x value goes from the left
                    // item's width less the gap toward 0 as fraction rises to 1, plus start
                    // padding.
                    int baseline = MathHelpers.lerp(
                        fillWidth ? Math.round((width - bottomPlaceable.height) / 2.0F * 1.0F) : paddingTop,
                        -(bottomPlaceable.height / 2),
                        fraction);
                    ListLayout.place(layout, bottomPlaceable,
                        FloatRounding.roundToInt(leftPlaceable == null ? 0.0F : (1.0F - fraction) * (leftPlaceable.width - totalEndWidth)) + paddingStart,
                        baseline);
                }

                // topPlaceable is read without a null check, so this layout requires it. Its y is
                // the larger of its centered-or-padded position and half the bottom item's height.
                int maxiconWidth = Math.max(
                    fillWidth ? Math.round((width - topPlaceable.height) / 2.0F * 1.0F) : paddingTop,
                    (bottomPlaceable != null ? bottomPlaceable.height : 0) / 2);
                // Placed just right of the left item, or at 0 when there is no left item.
                ListLayout.place(layout, topPlaceable, leftPlaceable != null ? leftPlaceable.width : 0, maxiconWidth);

                // The optional anchor item follows the top item's x and y rule, using its own
                // height.
                if (anchorPlaceable != null) {
                    int anchorY = Math.max(
                        fillWidth ? Math.round((width - anchorPlaceable.height) / 2.0F * 1.0F) : paddingTop,
                        (bottomPlaceable != null ? bottomPlaceable.height : 0) / 2);
                    ListLayout.place(layout, anchorPlaceable, leftPlaceable != null ? leftPlaceable.width : 0, anchorY);
                }

                // The icon item is placed at zero offset on every pass.
                ListLayout.placeWithOffset(layout, iconPlaceable, 0L);
                return Unit.INSTANCE;
            }

            case 1: {
                ArrayList numberPlaceables = (ArrayList) items;
                TabSubcomposeScope prefixPlaceable = (TabSubcomposeScope) measurer;
                ComposableBlock suffixPlaceable = (ComposableBlock) constraints;
                ScrollableTabData total = (ScrollableTabData) anchor;
                RangeBits roundedWidthConstraints = (RangeBits) divider;
                DigitParser constraint = (DigitParser) contentPadding;
                DigitParser groupSpacing = (DigitParser) innerPadding;
                ComposableBlock digitLambda = (ComposableBlock) indicatorColor;
                ListLayout layout = (ListLayout) layoutInfo;
                // Tab positions in dp, indexed like the tab list. They feed both the indicator
                // content and the scroll target.
                ArrayList tabPositions = new ArrayList<>();
                int placeableCount = numberPlaceables.size();
                // Tabs run left to right from the start padding: start 52 with widths 100 and 120
                // places them at 52 and 152, ending at 272.
                int left = width;
                for (int i = 0; i < placeableCount; i++) {
                    ListItemInfo placeable = (ListItemInfo) numberPlaceables.get(i);
                    ListLayout.place(layout, placeable, left, 0);
                    tabPositions.add(new TabOffset(layout.toDp(left), layout.toDp(placeable.width)));
                    left += placeable.width;
                }

                // Dividers are subcomposed only after the tabs are placed. Each is measured with
                // constraints built from the constraint and width values.
                List dividers = prefixPlaceable.subcompose(TabRowSlot.Divider, suffixPlaceable);
                int dividerCount = dividers.size();
                for (int i = 0; i < dividerCount; i++) {
                    MeasurableItem measurable = (MeasurableItem) dividers.get(i);
                    long value = roundedWidthConstraints.value;
                    int dividerWidth = constraint.value;
                    ListItemInfo dividerPlaceable = measurable.measure(
                        RangeBits.copy(dividerWidth, value, dividerWidth, 0, 0, 8));
                    // The top is groupSpacing.value minus the height, so the divider's bottom edge
                    // lands at that value.
                    ListLayout.place(layout, dividerPlaceable, 0, groupSpacing.value - dividerPlaceable.height);
                }

                TabRowSlot indicatorSlot = TabRowSlot.Indicator;
                // The indicator content receives the positions gathered above, so the tab loop
                // must run before this subcomposition.
                IndicatorContent indicatorContent = new IndicatorContent(digitLambda, tabPositions, 0);
                List indicators = prefixPlaceable.subcompose(indicatorSlot,
                    new ComposableBlock(indicatorContent, true, 1130567612));
                int indicatorCount = indicators.size();
                for (int i = 0; i < indicatorCount; i++) {
                    MeasurableItem measurable = (MeasurableItem) indicators.get(i);
                    int indicatorWidth = constraint.value;
                    int indicatorHeight = groupSpacing.value;
                    // Both sizes are checked before building fixed constraints; a negative value
                    // in either one raises the error.
                    if (((indicatorWidth >= 0 ? 1 : 0) & (indicatorHeight >= 0 ? 1 : 0)) == 0) {
                        ErrorThrower.throwIllegalArgument("width and height must be >= 0");
                    }
                    // Each indicator is measured to exactly that width and height and placed at
                    // the origin.
                    ListLayout.place(layout, measurable.measure(
                        ConstraintsFactory.create(indicatorWidth, indicatorWidth, indicatorHeight, indicatorHeight)), 0, 0);
                }

                ScrollPosition scrollState = total.scrollState;
                Integer selectedTab = total.selectedTab;
                // Scrolling is considered only when the selection differs from the recorded one,
                // or none is recorded yet, so relayouts with the same tab do not scroll again.
                if (selectedTab == null || selectedTab.intValue() != selectedIndex) {
                    total.selectedTab = selectedIndex;
                    // An index outside the tab list yields null and skips scrolling, though the
                    // index is already recorded.
                    TabOffset selected = (TabOffset) CollectionsKt.getOrNull(tabPositions, selectedIndex);
                    if (selected != null) {
                        TabOffset last = (TabOffset) CollectionsKt.last(tabPositions);
                        // The full row width is the last tab's end plus the start padding repeated
                        // as end padding; the visible width subtracts the scroll range.
                        int totalTabRowWidth = prefixPlaceable.roundToPx(last.left + last.width) + width;
                        int visibleWidth = totalTabRowWidth - scrollState.maxValue.getIntValue();
                        // Centering offset, clamped to the scroll range. With density 1, row 324,
                        // max scroll 124, and tab 1 at 152 with width 120, visible is 200 and the
                        // target is 152 - (100 - 60) = 112.
                        int centeredOffset = prefixPlaceable.roundToPx(selected.left)
                            - (visibleWidth / 2 - prefixPlaceable.roundToPx(selected.width) / 2);
                        int availableSpace = totalTabRowWidth - visibleWidth;
                        int target = ClampMath.coerceIn(centeredOffset, 0, availableSpace < 0 ? 0 : availableSpace);
                        // A scroll coroutine is launched only when the current position differs
                        // from the target.
                        if (scrollState.value.getIntValue() != target) {
                            CoroutineLauncher2.launch(total.coroutineScope, null, null,
                                new ScrollToTabAction(total, target, null, 5), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Mirrors kind 1 with the styled tab types: tabs placed from the start padding,
                // dividers and indicators subcomposed under TabIndicatorStyle slots, and the same
                // scroll-target arithmetic.
                ArrayList digitPlaceables = (ArrayList) items;
                TabSubcomposeScope prefixPlaceable_ = (TabSubcomposeScope) measurer;
                ComposableBlock suffixPlaceable_ = (ComposableBlock) constraints;
                StyledScrollableTabData totalWidth_ = (StyledScrollableTabData) anchor;
                RangeBits roundedWidthConstraints_ = (RangeBits) divider;
                DigitParser digitConstraint = (DigitParser) contentPadding;
                DigitParser lastGroupConstraint = (DigitParser) innerPadding;
                ComposableBlock digitWidthLambda = (ComposableBlock) indicatorColor;
                ListLayout layout_ = (ListLayout) layoutInfo;
                ArrayList widthRanges = new ArrayList<>();
                int placeableCount = digitPlaceables.size();
                // Saves the start padding because the loop below advances width itself, and the
                // row-width sum needs the original value.
                int start = width;

                for (int i = 0; i < placeableCount; ++i) {
                    ListItemInfo widthPair = (ListItemInfo) digitPlaceables.get(i);
                    ListLayout.place(layout_, widthPair, width, 0);
                    // Unlike kind 1, dp conversion here goes through the subcompose scope instead
                    // of the layout.
                    widthRanges.add(new TabExtent(prefixPlaceable_.toDp(width), prefixPlaceable_.toDp(widthPair.width)));
                    width += widthPair.width;
                }

                List dividers = prefixPlaceable_.subcompose(TabIndicatorStyle.Divider, suffixPlaceable_);
                int dividerCount = dividers.size();

                for (int i = 0; i < dividerCount; ++i) {
                    MeasurableItem measurable = (MeasurableItem) dividers.get(i);
                    long value = roundedWidthConstraints_.value;
                    int dividerWidth = digitConstraint.value;
                    ListItemInfo dividerPlaceable = measurable.measure(
                        RangeBits.copy(dividerWidth, value, dividerWidth, 0, 0, 8));
                    ListLayout.place(layout_, dividerPlaceable, 0, lastGroupConstraint.value - dividerPlaceable.height);
                }

                TabIndicatorStyle indicatorSlot = TabIndicatorStyle.Indicator;
                IndicatorContent indicatorContent = new IndicatorContent(digitWidthLambda, widthRanges, 1);
                List indicators = prefixPlaceable_.subcompose(indicatorSlot,
                    new ComposableBlock(indicatorContent, true, -43203918));
                int indicatorCount = indicators.size();

                for (int i = 0; i < indicatorCount; ++i) {
                    MeasurableItem widthMeasurable = (MeasurableItem) indicators.get(i);
                    int indicatorWidth = digitConstraint.value;
                    int indicatorHeight = lastGroupConstraint.value;
                    if (((indicatorWidth >= 0 ? 1 : 0) & (indicatorHeight >= 0 ? 1 : 0)) == 0) {
                        ErrorThrower.throwIllegalArgument("width and height must be >= 0");
                    }

                    ListLayout.place(layout_, widthMeasurable.measure(
                        ConstraintsFactory.create(indicatorWidth, indicatorWidth, indicatorHeight, indicatorHeight)), 0, 0);
                }

                ScrollPosition scrollState = totalWidth_.scrollState;
                Integer selectedTab = totalWidth_.selectedTab;
                if (selectedTab == null || selectedTab.intValue() != selectedIndex) {
                    totalWidth_.selectedTab = selectedIndex;
                    TabExtent selected = (TabExtent) CollectionsKt.getOrNull(widthRanges, selectedIndex);
                    if (selected != null) {
                        TabExtent last = (TabExtent) CollectionsKt.last(widthRanges);
                        // Uses the saved start, since width now holds the end of the last tab.
                        int totalTabRowWidth = prefixPlaceable_.roundToPx(last.left + last.width) + start;
                        int visibleWidth = totalTabRowWidth - scrollState.maxValue.getIntValue();
                        int centeredOffset = prefixPlaceable_.roundToPx(selected.left)
                            - (visibleWidth / 2 - prefixPlaceable_.roundToPx(selected.width) / 2);
                        int availableSpace = totalTabRowWidth - visibleWidth;
                        int target = ClampMath.coerceIn(centeredOffset, 0, availableSpace < 0 ? 0 : availableSpace);
                        if (scrollState.value.getIntValue() != target) {
                            CoroutineLauncher2.launch(totalWidth_.coroutineScope, null, null,
                                new ScrollToTabAction(totalWidth_, target, null, 6), 3);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
