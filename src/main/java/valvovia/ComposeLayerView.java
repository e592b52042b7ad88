/*
 * Abstract base for a View that is also a Compose OwnedLayer; loading the class sets DEFAULT_FLAGS
 * to 0 and constructs a LayerSetup.
 */
package valvovia;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.OwnedLayer;

public abstract class ComposeLayerView extends
		View
		implements
			OwnedLayer {
	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
		new LayerSetup();
	}

	public ComposeLayerView(Context context) {
		super(context);
	}
}
