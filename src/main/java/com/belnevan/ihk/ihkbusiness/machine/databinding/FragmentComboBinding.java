/*
 * Gives typed access to five child views of the fragment_combo layout: three text views, a
 * LinearLayoutCompat and a RecyclerView. An instance comes from inflate, which builds the layout
 * and forwards its root to bind, or from calling bind directly on an existing tree. bind resolves
 * the views by id in declaration order and returns only when all five exist. Otherwise it throws,
 * naming the first absent one.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentComboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addGoodsTv;

  @NonNull
  public final AppCompatTextView backTv;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final RecyclerView goodsRv;

  /**
   * All fields are final and set only here, so a binding's views stay fixed for its lifetime.
   * Inflating the layout again means creating a new binding.
   */
  private FragmentComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addGoodsTv, @NonNull AppCompatTextView backTv,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatTextView goodsNameTv,
      @NonNull RecyclerView goodsRv) {
    this.rootView = rootView;
    this.addGoodsTv = addGoodsTv;
    this.backTv = backTv;
    this.bottomLayout = bottomLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsRv = goodsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComboBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout params; a caller that adds
    // it to a container supplies them at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_combo, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // If it is false, the returned root is left detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComboBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_goods_tv;
      AppCompatTextView addGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsTv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_rv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      return new FragmentComboBinding((ConstraintLayout) rootView, addGoodsTv, backTv, bottomLayout,
          goodsNameTv, goodsRv);
    }
    // Reached only through a break, when id still holds the lookup that failed, for example
    // add_goods_tv if that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
