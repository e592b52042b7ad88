package valvovia;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

/**
 * Picks the edge effect implementation that fits the running API level.
 */
public final class ScrollEdgeEffectProvider
{
	public final ScrollEdgeEffect edgeEffect;

	public ScrollEdgeEffectProvider( NestedScrollView scrollView )
	{
		// API 35 and later get the scroll-view-backed effect; older levels fall back to
		// MediaMapperHub.
		this.edgeEffect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? 
			new ApiLevel35EdgeEffect(scrollView) : 
			new MediaMapperHub(23);
	}
}
