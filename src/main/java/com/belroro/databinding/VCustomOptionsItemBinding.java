package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the option row's ConstraintLayout root and its three required children; every field is
 * non-null once built.
 */
public final class VCustomOptionsItemBinding implements ViewBinding {

	@NonNull
	public final TextView radioTextFirst;

	@NonNull
	public final AppCompatRadioButton radioButtonFirst;

	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final TextView radioTextSecond;
	
	public VCustomOptionsItemBinding(
	@NonNull ConstraintLayout rootView,@NonNull TextView radioTextFirst,@NonNull AppCompatRadioButton radioButtonFirst,
	@NonNull TextView radioTextSecond) {
		this.rootView = rootView;
		this.radioTextFirst = radioTextFirst;
		this.radioButtonFirst = radioButtonFirst;
		this.radioTextSecond = radioTextSecond;
	}

	@NonNull
	public static VCustomOptionsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Inflated without a parent and not attached, so the caller must add the returned root to
		// its hierarchy.
		View view = layoutInflater.inflate(2131558707, null, false);
		int id;
// Each lookup stores its id before searching, so on a miss the exception names exactly the view
// that was absent.
missingId: {
			id = 2131362500;
			TextView radioTextFirst = (TextView) ViewBindings.findChildViewById(view, id);
			if (radioTextFirst == null) {
				break missingId;
			}

			id = 2131362501;
			AppCompatRadioButton radioButtonFirst = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
			if (radioButtonFirst == null) {
				break missingId;
			}

			// Assumes the layout root is a ConstraintLayout; any other root type throws
			// ClassCastException here.
			ConstraintLayout rootView = (ConstraintLayout) view;

			id = 2131362503;
			TextView radioTextSecond = (TextView) ViewBindings.findChildViewById(view, id);
			if (radioTextSecond == null) {
				break missingId;
			}

			return new VCustomOptionsItemBinding(rootView,radioTextFirst,radioButtonFirst,radioTextSecond);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
