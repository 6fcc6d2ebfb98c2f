/*
 * Wraps the order_fragment_member_search layout so callers reach its views through typed fields
 * instead of repeated findViewById calls. Both inflate overloads produce the root view and hand it
 * to bind, and bind either returns a fully populated instance or throws. The root and the eleven
 * child fields are final and set once in the private constructor, and bind calls that constructor
 * only after every lookup has found its view.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * getRoot is the ViewBinding entry point, and it returns the top-level view that holds every bound
 * child.
 */
public final class OrderFragmentMemberSearchBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot, which returns it typed as
   * LinearLayoutCompat rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is a view found under the root by its layout ID. None of them is null,
   * because bind builds the object only after every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout memberDetailLayout;

  @NonNull
  public final AppCompatEditText memberNumberEdit;

  @NonNull
  public final AppCompatTextView memberNumberUnitTv;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final LinearLayoutCompat memberSearchLayout;

  @NonNull
  public final AppCompatTextView notUseMemberTv;

  @NonNull
  public final AppCompatTextView searchBtn;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatTextView searchMemberTitleTv;

  @NonNull
  public final AppCompatTextView useMemberTv;

  /**
   * Private, so bind is the only way to build an instance. The views are stored exactly as given,
   * with no checks here.
   */
  private OrderFragmentMemberSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout memberDetailLayout, @NonNull AppCompatEditText memberNumberEdit,
      @NonNull AppCompatTextView memberNumberUnitTv, @NonNull RecyclerView memberRv,
      @NonNull LinearLayoutCompat memberSearchLayout, @NonNull AppCompatTextView notUseMemberTv,
      @NonNull AppCompatTextView searchBtn, @NonNull AppCompatEditText searchEt,
      @NonNull ConstraintLayout searchLayout, @NonNull AppCompatTextView searchMemberTitleTv,
      @NonNull AppCompatTextView useMemberTv) {
    this.rootView = rootView;
    this.memberDetailLayout = memberDetailLayout;
    this.memberNumberEdit = memberNumberEdit;
    this.memberNumberUnitTv = memberNumberUnitTv;
    this.memberRv = memberRv;
    this.memberSearchLayout = memberSearchLayout;
    this.notUseMemberTv = notUseMemberTv;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.searchMemberTitleTv = searchMemberTitleTv;
    this.useMemberTv = useMemberTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the XML root's layout_ attributes into layout
    // parameters, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always deferred with false and done by hand below, so the binding's root is the
    // inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.order_fragment_member_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentMemberSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labeled block works like a goto. Any failed lookup breaks out with id still holding the
    // ID that failed, which skips the return.
    missingId: {
      id = R.id.member_detail_layout;
      ConstraintLayout memberDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberDetailLayout == null) {
        break missingId;
      }

      id = R.id.member_number_edit;
      AppCompatEditText memberNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberEdit == null) {
        break missingId;
      }

      id = R.id.member_number_unit_tv;
      AppCompatTextView memberNumberUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberUnitTv == null) {
        break missingId;
      }

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.member_search_layout;
      LinearLayoutCompat memberSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberSearchLayout == null) {
        break missingId;
      }

      id = R.id.not_use_member_tv;
      AppCompatTextView notUseMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (notUseMemberTv == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_member_title_tv;
      AppCompatTextView searchMemberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchMemberTitleTv == null) {
        break missingId;
      }

      id = R.id.use_member_tv;
      AppCompatTextView useMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (useMemberTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayoutCompat.
      return new OrderFragmentMemberSearchBinding((LinearLayoutCompat) rootView,
          memberDetailLayout, memberNumberEdit, memberNumberUnitTv, memberRv, memberSearchLayout,
          notUseMemberTv, searchBtn, searchEt, searchLayout, searchMemberTitleTv, useMemberTv);
    }
    // Example: if search_et is absent, the first seven lookups pass and id equals R.id.search_et
    // when the break happens. getResourceName then yields the full name ending in id/search_et,
    // and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
