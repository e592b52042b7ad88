package valvovia;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the auto-size text configuration of a {@link TextView}.
 */
public final class TextAutoSizer {

  public int autoSizeTextType = 0;
  public float autoSizeMinTextSize = -1f;
  public float autoSizeMaxTextSize = -1f;
  public float autoSizeStepGranularity = -1f;
  public int[] autoSizeTextSizesInPx = new int[0];
  public boolean needsAutoSizeText = false;
  public final TextView textView;
  public final Context context;

  static {
    new RectF();
    new ConcurrentHashMap<>();
  }

    public TextAutoSizer(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        // The platform-specific implementation is created but not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new Api29AutoSizeImpl();
        } else {
            new BaseAutoSizeImpl();
        }
    }

  /**
   * Returns false when the view is an {@link AppCompatEditText}.
   */
  public final boolean shouldAutoSizeContents() {
    return !(textView instanceof AppCompatEditText);
  }

  /**
   * Sanitizes the auto-size preset sizes. Sorts the array in place, then removes zero and negative
   * values and duplicate values.
   *
   * @param presetValues an {@code int[]} of preset size values to be sanitized.
   * @return the sorted array of valid preset sizes in pixels.
   */
  public static int[] cleanupAutoSizePresetSizes(int[] presetValues) {
    final int presetValuesLength = presetValues.length;
    if (presetValuesLength == 0) {
      return presetValues;
    }

    Arrays.sort(presetValues);
    List<Integer> uniqueValidSizes = new ArrayList<Integer>();

    for (int i = 0; i < presetValuesLength; i++) {
      final int currentPresetValue = presetValues[i];
      if (currentPresetValue > 0
          && Collections.binarySearch(uniqueValidSizes, currentPresetValue) < 0) {
        uniqueValidSizes.add(currentPresetValue);
      }
    }

    // Also, only create a new array if we really need to.
    if (presetValuesLength == uniqueValidSizes.size()) {
      return presetValues;
    } else {
      final int uniqueValidSizesLength = uniqueValidSizes.size();
      presetValues = new int[uniqueValidSizesLength];
      for (int i = 0; i < uniqueValidSizesLength; i += 1) {
        presetValues[i] = uniqueValidSizes.get(i);
      }
    }
    return presetValues;
  }
}
