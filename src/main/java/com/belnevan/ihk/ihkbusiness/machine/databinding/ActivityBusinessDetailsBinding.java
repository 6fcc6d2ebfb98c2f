/*
 * Binds the business-details screen: an image view, two text views and three included layouts (a
 * small top bar, a business detail block and a goods sales rank block), each include wrapped by
 * its own binding. Both inflate overloads create the view tree and call bind, which resolves every
 * reference once in a fixed order and throws if any id is absent. As a result, the view fields of
 * a returned object are all non-null.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityBusinessDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Holds the binding of the include, not its root view; the include's root is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final IncludeBusinessDetailLayoutBinding businessLayout;

  @NonNull
  public final IncludeGoodsSalesRankLayoutBinding goodsSalesLayout;

  @NonNull
  public final AppCompatTextView titleLineTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final IncludeTopBarSmallBinding topBar;

  private ActivityBusinessDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv,
      @NonNull IncludeBusinessDetailLayoutBinding businessLayout,
      @NonNull IncludeGoodsSalesRankLayoutBinding goodsSalesLayout,
      @NonNull AppCompatTextView titleLineTv, @NonNull AppCompatTextView titleTv,
      @NonNull IncludeTopBarSmallBinding topBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.businessLayout = businessLayout;
    this.goodsSalesLayout = goodsSalesLayout;
    this.titleLineTv = titleLineTv;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to that
    // parent while staying detached until the addView below; a null parent with attachToParent
    // true fails at that call.
    View root = inflater.inflate(R.layout.activity_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, back_iv first and top_bar last, and id is reassigned before
      // each so that a break leaves it naming the first view that was not found.
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.business_layout;
      View businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }
      // The nested bind receives only the include's root, so the ids inside that include are
      // searched within its subtree.
      IncludeBusinessDetailLayoutBinding businessLayoutBinding = IncludeBusinessDetailLayoutBinding.bind(businessLayout);

      id = R.id.goods_sales_layout;
      View goodsSalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSalesLayout == null) {
        break missingId;
      }
      IncludeGoodsSalesRankLayoutBinding goodsSalesLayoutBinding = IncludeGoodsSalesRankLayoutBinding.bind(goodsSalesLayout);

      id = R.id.title_line_tv;
      AppCompatTextView titleLineTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLineTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding topBarBinding = IncludeTopBarSmallBinding.bind(topBar);

      return new ActivityBusinessDetailsBinding((ConstraintLayout) rootView, backIv,
          businessLayoutBinding, goodsSalesLayoutBinding, titleLineTv, titleTv, topBarBinding);
    }
    // getResourceName maps the int id back to its name, so the message reads as the fixed prefix
    // followed by the package, type and entry name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
