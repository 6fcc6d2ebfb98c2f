/*
 * Binds the specification fragment layout to its ConstraintLayout root and seven typed child
 * views. The inflate overloads build the view tree and delegate to bind. bind resolves the
 * children by id, throws a NullPointerException naming the first one it cannot find, and otherwise
 * passes them to the private constructor in parameter order. The instance holds only final
 * references and never changes after construction.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentSpecificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addGoodsTv;

  @NonNull
  public final AppCompatTextView backTv;

  /**
   * A ConstraintLayout Barrier positions other views rather than showing content. bind still
   * requires it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierBottomButton;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView minusTv;

  @NonNull
  public final AppCompatTextView plusTv;

  @NonNull
  public final RecyclerView specificationRv;

  /**
   * Parameter order must match the argument order in bind. Four of the parameters are
   * AppCompatTextView, so a swap would not be caught at compile time.
   */
  private FragmentSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addGoodsTv, @NonNull AppCompatTextView backTv,
      @NonNull Barrier barrierBottomButton, @NonNull AppCompatTextView goodsNameTv,
      @NonNull AppCompatTextView minusTv, @NonNull AppCompatTextView plusTv,
      @NonNull RecyclerView specificationRv) {
    this.rootView = rootView;
    this.addGoodsTv = addGoodsTv;
    this.backTv = backTv;
    this.barrierBottomButton = barrierBottomButton;
    this.goodsNameTv = goodsNameTv;
    this.minusTv = minusTv;
    this.plusTv = plusTv;
    this.specificationRv = specificationRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens afterwards through
    // addView, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_specification, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_specification. The final cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentSpecificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run one after another. id always holds the last id tried, so the error path names
    // exactly the view that was absent.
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

      id = R.id.barrier_bottom_button;
      Barrier barrierBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomButton == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.minus_tv;
      AppCompatTextView minusTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTv == null) {
        break missingId;
      }

      id = R.id.plus_tv;
      AppCompatTextView plusTv = ViewBindings.findChildViewById(rootView, id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.specification_rv;
      RecyclerView specificationRv = ViewBindings.findChildViewById(rootView, id);
      if (specificationRv == null) {
        break missingId;
      }

      return new FragmentSpecificationBinding((ConstraintLayout) rootView, addGoodsTv, backTv,
          barrierBottomButton, goodsNameTv, minusTv, plusTv, specificationRv);
    }
    // For example, if back_tv is missing, the message ends with ":id/back_tv", and the lookups
    // after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
