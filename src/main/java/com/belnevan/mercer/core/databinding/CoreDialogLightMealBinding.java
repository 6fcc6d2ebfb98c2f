/*
 * Turns the inflated light-meal dialog layout into a binding that holds its LinearLayout root, two
 * ConstraintLayout containers, a close icon and two text views. Whether the root is inflated fresh
 * or given, bind does the work. bind checks five ids in order and returns only when all five are
 * found. The constructor is private, so bind is the only way a binding is created, and it never
 * yields one with a missing view.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;

/**
 * Binds R.layout.core_dialog_light_meal: the two mode cards, their "current" labels and a close
 * icon.
 */
public final class CoreDialogLightMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two fields are containers, not leaf views. Their child views are reached only through
   * these containers, not through fields of their own.
   */
  @NonNull
  public final ConstraintLayout clHeavyMeal;

  @NonNull
  public final ConstraintLayout clLightMeal;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This label and the one after it pair with the two containers above, one label for each.
   */
  @NonNull
  public final AppCompatTextView tvHeavyMealCurrentUsing;

  @NonNull
  public final AppCompatTextView tvLightMealCurrentUsing;

  private CoreDialogLightMealBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeavyMeal, @NonNull ConstraintLayout clLightMeal,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvHeavyMealCurrentUsing,
      @NonNull AppCompatTextView tvLightMealCurrentUsing) {
    this.rootView = rootView;
    this.clHeavyMeal = clHeavyMeal;
    this.clLightMeal = clLightMeal;
    this.ivClose = ivClose;
    this.tvHeavyMealCurrentUsing = tvHeavyMealCurrentUsing;
    this.tvLightMealCurrentUsing = tvLightMealCurrentUsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogLightMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogLightMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves the root's layout params, while
    // keeping the returned view the layout root for bind.
    View root = inflater.inflate(R.layout.core_dialog_light_meal, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogLightMealBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // Every null check below leaves this labelled block. Falling out of it can only happen through
    // one of those breaks.
    missingId: {
      id = R.id.cl_heavy_meal;
      ConstraintLayout clHeavyMeal = ViewBindings.findChildViewById(rootView, id);
      if (clHeavyMeal == null) {
        break missingId;
      }

      // This lookup runs only after cl_heavy_meal was found. With both containers missing, the
      // exception names cl_heavy_meal.
      id = R.id.cl_light_meal;
      ConstraintLayout clLightMeal = ViewBindings.findChildViewById(rootView, id);
      if (clLightMeal == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_heavy_meal_current_using;
      AppCompatTextView tvHeavyMealCurrentUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvHeavyMealCurrentUsing == null) {
        break missingId;
      }

      id = R.id.tv_light_meal_current_using;
      AppCompatTextView tvLightMealCurrentUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMealCurrentUsing == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreDialogLightMealBinding((LinearLayout) rootView, clHeavyMeal, clLightMeal,
          ivClose, tvHeavyMealCurrentUsing, tvLightMealCurrentUsing);
    }
    // Resolving the name through the root's resources turns the numeric id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
