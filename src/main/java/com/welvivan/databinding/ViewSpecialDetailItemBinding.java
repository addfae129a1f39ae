/*
 * Binds the view_special_detail_item layout, whose ConstraintLayout root carries an image and a
 * title text. inflate builds the layout and hands it to bind, which casts the root first and then
 * resolves the two child views by ID, throwing at the first missing one. The constrainLayout field
 * and getRoot refer to the same root view.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewSpecialDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView specialDetailItemImage;

  @NonNull
  public final TextView specialDetailItemTitle;

  private ViewSpecialDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainLayout, @NonNull ImageView specialDetailItemImage,
      @NonNull TextView specialDetailItemTitle) {
    this.rootView = rootView;
    this.constrainLayout = constrainLayout;
    this.specialDetailItemImage = specialDetailItemImage;
    this.specialDetailItemTitle = specialDetailItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as the item root while
    // letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.view_special_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialDetailItemBinding bind(@NonNull View rootView) {
    // The root view itself is the constrainLayout view.
    ConstraintLayout constrainLayout = (ConstraintLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before IDs are checked.
    int id;
    missingId: {
      id = R.id.special_detail_item_image;
      ImageView specialDetailItemImage = rootView.findViewById(id);
      if (specialDetailItemImage == null) {
        break missingId;
      }

      id = R.id.special_detail_item_title;
      TextView specialDetailItemTitle = rootView.findViewById(id);
      if (specialDetailItemTitle == null) {
        break missingId;
      }

      return new ViewSpecialDetailItemBinding((ConstraintLayout) rootView, constrainLayout,
          specialDetailItemImage, specialDetailItemTitle);
    }
    // Only the two child IDs can reach here; the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
