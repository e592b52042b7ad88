/*
 * Holds typed references to the five child views of the settings-switch layout plus its
 * FrameLayout root. The inflate overloads build the view tree and hand it to bind, which looks up
 * each view by id in a fixed order and fails on the first one that is absent. Instances are made
 * only through bind, so every public field is non-null once construction succeeds.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_settings_switch.xml, found by id.
 */
public final class VSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout vSettingsSwitchContainer;

  @NonNull
  public final TextView vSettingsSwitchTitle;

  @NonNull
  public final TextView vSettingsSwitchDescription;

  @NonNull
  public final SwitchCompat vSettingsSwitch;

  @NonNull
  public final View vSettingsSwitchDivider;

  private VSettingsSwitchBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout vSettingsSwitchContainer, @NonNull TextView vSettingsSwitchTitle, @NonNull TextView vSettingsSwitchDescription, @NonNull SwitchCompat vSettingsSwitch, @NonNull View vSettingsSwitchDivider) {
    this.rootView = rootView;
    this.vSettingsSwitchContainer = vSettingsSwitchContainer;
    this.vSettingsSwitchTitle = vSettingsSwitchTitle;
    this.vSettingsSwitchDescription = vSettingsSwitchDescription;
    this.vSettingsSwitch = vSettingsSwitch;
    this.vSettingsSwitchDivider = vSettingsSwitchDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created without parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so the parent's
    // layout params still apply while bind receives the inflated root rather than the parent.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.v_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // missing view's id. For example, if the switch is absent, the first three lookups succeed and
    // the error names the switch's id.
    missingId: {
      id = R.id.v_settings_switch_container;
      ConstraintLayout vSettingsSwitchContainer = rootView.findViewById(id);
      if (vSettingsSwitchContainer == null) {
        break missingId;
      }
      id = R.id.v_settings_switch_title;
      TextView vSettingsSwitchTitle = rootView.findViewById(id);
      if (vSettingsSwitchTitle == null) {
        break missingId;
      }
      id = R.id.v_settings_switch_description;
      TextView vSettingsSwitchDescription = rootView.findViewById(id);
      if (vSettingsSwitchDescription == null) {
        break missingId;
      }
      id = R.id.v_settings_switch;
      SwitchCompat vSettingsSwitch = rootView.findViewById(id);
      if (vSettingsSwitch == null) {
        break missingId;
      }
      id = R.id.v_settings_switch_divider;
      View vSettingsSwitchDivider = rootView.findViewById(id);
      if (vSettingsSwitchDivider == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new VSettingsSwitchBinding((FrameLayout) rootView, vSettingsSwitchContainer, vSettingsSwitchTitle, vSettingsSwitchDescription, vSettingsSwitch, vSettingsSwitchDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
