/*
 * Abstracts child lookup and start and end positions for laying out views.
 */
package valvovia;

import android.view.View;

public interface ViewLayoutHelper {
    View getChildAt2(int i);

    int getEndOffset();

    int getStartOffset();

    int getViewEnd(View view);

    int getViewStart(View view);
}
