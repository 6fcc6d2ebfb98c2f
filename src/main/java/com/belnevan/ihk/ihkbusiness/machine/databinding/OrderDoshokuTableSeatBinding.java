/*
 * Binds the `order_doshoku_table_seat` layout to typed fields. `inflate` builds the tree and calls
 * `bind`, which finds ten children by id and passes them, with the root cast to
 * `ConstraintLayout`, to the private constructor. Each field of a returned object refers to a view
 * in that one tree. The first id that cannot be found stops `bind` with a `NullPointerException`
 * naming it, and no later lookup runs.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class OrderDoshokuTableSeatBinding implements ViewBinding {
  /**
   * Private, exposed only through `getRoot`; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final AppCompatTextView amountTv;

  @NonNull
  public final AppCompatTextView bookedTv;

  /**
   * `content` and `cv` are containers inside the root. Because lookups search at any depth, the
   * views inside them are bound directly from the root, and regrouping them does not change
   * binding.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatTextView orderCountTv;

  /**
   * Typed as plain `TextView`, so this id may be declared in the layout as `TextView` or any
   * subclass such as `AppCompatTextView`. A non-`TextView` fails the assignment in `bind` with
   * `ClassCastException`.
   */
  @NonNull
  public final TextView seatNameTv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Only `bind` calls this, with every argument already checked non-null. Several parameters share
   * the type `TextView` or `AppCompatTextView`, so the order must match the call in `bind`.
   */
  private OrderDoshokuTableSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountLayout, @NonNull AppCompatTextView amountTv,
      @NonNull AppCompatTextView bookedTv, @NonNull ConstraintLayout content,
      @NonNull CardView cv, @NonNull AppCompatTextView orderCountTv, @NonNull TextView seatNameTv,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTv = amountTv;
    this.bookedTv = bookedTv;
    this.content = content;
    this.cv = cv;
    this.orderCountTv = orderCountTv;
    this.seatNameTv = seatNameTv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDoshokuTableSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller adds
    // `getRoot()` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDoshokuTableSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the layout root is returned; attaching happens only through the
    // explicit `addView` below.
    View root = inflater.inflate(R.layout.order_doshoku_table_seat, parent, false);
    // Needs a non-null `parent` whenever `attachToParent` is true, or `addView` throws
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDoshokuTableSeatBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Ids are checked in declaration order. If `cv` is absent, `amount_layout`, `amount_tv`,
    // `booked_tv` and `content` are found, `order_count_tv` and later ids are never searched, and
    // the message names `cv`.
    missingId: {
      id = R.id.amount_layout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.booked_tv;
      AppCompatTextView bookedTv = ViewBindings.findChildViewById(rootView, id);
      if (bookedTv == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.order_count_tv;
      AppCompatTextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.seat_name_tv;
      TextView seatNameTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNameTv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws `ClassCastException` if
      // the layout root is not a `ConstraintLayout`.
      return new OrderDoshokuTableSeatBinding((ConstraintLayout) rootView, amountLayout, amountTv,
          bookedTv, content, cv, orderCountTv, seatNameTv, tvDesc, tvName, tvTag);
    }
    // Only a `break` reaches this, so `id` is the id that was not found, turned into its
    // `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
