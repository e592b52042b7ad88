/*
 * Finds the four header views by id, casts them and passes them with the root to the base
 * constructor.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.belroro.R;

/**
 * VHeaderWithFlowBinding for layout/v_header_with_flow.xml: the views are found by id.
 */
public class VHeaderWithFlowBindingImpl extends VHeaderWithFlowBinding {
  public VHeaderWithFlowBindingImpl(@NonNull View root) {
    // findViewById returns null for an absent id, and casting null succeeds, so a missing view
    // leaves its field null instead of throwing.
    super((FrameLayout) root,
        (ImageView) root.findViewById(R.id.v_header_flow_btn_back),
        (ImageView) root.findViewById(R.id.v_header_flow_logo),
        (LinearLayout) root.findViewById(R.id.v_header_flow_container),
        (ImageView) root.findViewById(R.id.v_header_flow_btn_close));
  }
}
