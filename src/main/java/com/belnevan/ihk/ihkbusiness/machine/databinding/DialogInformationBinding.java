/*
 * Binds the views of the dialog_information layout, whose root is a ConstraintLayout, to six typed
 * fields. inflate inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds each child by id and either builds the object or throws, naming the first
 * missing id. The fields do not change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView informationTitleTv;

  @NonNull
  public final AppCompatTextView openBusinessTv;

  @NonNull
  public final AppCompatTextView progressHintTv;

  @NonNull
  public final RecyclerView progressRv;

  @NonNull
  public final AppCompatImageView qrCodeTv;

  @NonNull
  public final AppCompatTextView turnDownTv;

  /**
   * Called only from bind once all six views are found, so no field is ever null.
   */
  private DialogInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView informationTitleTv, @NonNull AppCompatTextView openBusinessTv,
      @NonNull AppCompatTextView progressHintTv, @NonNull RecyclerView progressRv,
      @NonNull AppCompatImageView qrCodeTv, @NonNull AppCompatTextView turnDownTv) {
    this.rootView = rootView;
    this.informationTitleTv = informationTitleTv;
    this.openBusinessTv = openBusinessTv;
    this.progressHintTv = progressHintTv;
    this.progressRv = progressRv;
    this.qrCodeTv = qrCodeTv;
    this.turnDownTv = turnDownTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters. The check below
    // adds the root to the parent, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves id set to the failing view's id and jumps past the return to the throw
    // after this block; the remaining lookups are skipped.
    missingId: {
      id = R.id.information_title_tv;
      AppCompatTextView informationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTitleTv == null) {
        break missingId;
      }

      id = R.id.open_business_tv;
      AppCompatTextView openBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (openBusinessTv == null) {
        break missingId;
      }

      id = R.id.progress_hint_tv;
      AppCompatTextView progressHintTv = ViewBindings.findChildViewById(rootView, id);
      if (progressHintTv == null) {
        break missingId;
      }

      id = R.id.progress_rv;
      RecyclerView progressRv = ViewBindings.findChildViewById(rootView, id);
      if (progressRv == null) {
        break missingId;
      }

      id = R.id.qr_code_tv;
      AppCompatImageView qrCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTv == null) {
        break missingId;
      }

      id = R.id.turn_down_tv;
      AppCompatTextView turnDownTv = ViewBindings.findChildViewById(rootView, id);
      if (turnDownTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogInformationBinding((ConstraintLayout) rootView, informationTitleTv,
          openBusinessTv, progressHintTv, progressRv, qrCodeTv, turnDownTv);
    }
    // If progress_rv is absent but the three ids before it are found, the message ends with the
    // resource name for id progress_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
