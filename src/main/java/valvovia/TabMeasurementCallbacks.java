/*
 * Keeps a tabbed card view for the two height-calculator callbacks it implements, one measuring
 * tab height and one reporting tab count.
 */
package valvovia;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabMeasurementCallbacks implements HeightCalculatorFactory.MeasureTabHeightFn, HeightCalculatorFactory.GetTabCountFn {
    public final BaseDivTabbedCardUi tabsView;

    public TabMeasurementCallbacks(BaseDivTabbedCardUi tabsView) {
        this.tabsView = tabsView;
    }
}
