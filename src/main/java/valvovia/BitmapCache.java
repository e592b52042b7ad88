/*
 * Contract to load a bitmap by KeyWithExtras, store one with a map and an int, or cancel by int.
 */
package valvovia;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {

	BitmapWithExtras load(KeyWithExtras keyWithExtras);

	void put(
		KeyWithExtras keyWithExtras,
		Bitmap bitmap,
		Map map,
		int i
	);

	void cancel(int i);
}
