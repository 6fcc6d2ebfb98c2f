/*
 * Binds the goods-list fragment layout, whose root is a LinearLayoutCompat, to typed references
 * for three text views, a RecyclerView and a ViewPager2. Either inflate overload inflates
 * R.layout.fragment_goods_list and delegates to bind. bind resolves all five IDs before
 * constructing the object, so every public field is non-null once an instance exists.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentGoodsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is not looked up by ID but cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView addGoodsTv;

  @NonNull
  public final AppCompatTextView backTv;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final RecyclerView goodsTypeRv;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGoodsListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addGoodsTv, @NonNull AppCompatTextView backTv,
      @NonNull AppCompatTextView goodsNameTv, @NonNull RecyclerView goodsTypeRv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addGoodsTv = addGoodsTv;
    this.backTv = backTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsTypeRv = goodsTypeRv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here, so the view is added with
    // parent.addView only when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_goods_tv;
      // The five lookups run in the order add_goods_tv, back_tv, goods_name_tv, goods_type_rv,
      // view_pager, and the first null stops the rest. A layout lacking both back_tv and
      // view_pager reports back_tv.
      AppCompatTextView addGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsTv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_type_rv;
      RecyclerView goodsTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeRv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat. The views found above are
      // passed in the constructor's field order.
      return new FragmentGoodsListBinding((LinearLayoutCompat) rootView, addGoodsTv, backTv,
          goodsNameTv, goodsTypeRv, viewPager);
    }
    // id holds the last assigned ID, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
