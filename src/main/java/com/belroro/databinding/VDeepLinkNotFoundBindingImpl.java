/*
 * Supplies the base binding's views by casting the root and finding the header and the message by
 * id.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.belroro.R;

/**
 * VDeepLinkNotFoundBinding for layout/v_deep_link_not_found.xml: the views are found by id.
 */
public class VDeepLinkNotFoundBindingImpl extends VDeepLinkNotFoundBinding {
  public VDeepLinkNotFoundBindingImpl(@NonNull View root) {
    // The root must be a LinearLayout or the cast throws ClassCastException.
    super((LinearLayout) root,
        (FrameLayout) root.findViewById(R.id.deep_link_not_found_header),
        (TextView) root.findViewById(R.id.message_text));
  }
}
