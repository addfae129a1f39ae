/*
 * Gives typed access to the views of the safe_center_item layout, whose root is a RelativeLayout
 * holding an arrow, an icon, a line image and a title. Both inflate methods load the layout and
 * pass its root to bind, and a caller that already has an inflated root can call bind directly.
 * bind looks up each child and hands them to the private constructor, so an instance exists only
 * when every field holds a found view.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class SafeCenterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myArrowSmall;

  @NonNull
  public final ImageView myItemIcon;

  @NonNull
  public final ImageView myItemLine;

  @NonNull
  public final TextView myItemTitle;

  private SafeCenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView myArrowSmall, @NonNull ImageView myItemIcon, @NonNull ImageView myItemLine,
      @NonNull TextView myItemTitle) {
    this.rootView = rootView;
    this.myArrowSmall = myArrowSmall;
    this.myItemIcon = myItemIcon;
    this.myItemLine = myItemLine;
    this.myItemTitle = myItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.safe_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view in
    // lookup order. If both the icon and the title were absent, the message would name
    // my_item_icon.
    missingId: {
      id = R.id.my_arrow_small;
      ImageView myArrowSmall = rootView.findViewById(id);
      if (myArrowSmall == null) {
        break missingId;
      }

      id = R.id.my_item_icon;
      ImageView myItemIcon = rootView.findViewById(id);
      if (myItemIcon == null) {
        break missingId;
      }

      id = R.id.my_item_line;
      ImageView myItemLine = rootView.findViewById(id);
      if (myItemLine == null) {
        break missingId;
      }

      id = R.id.my_item_title;
      TextView myItemTitle = rootView.findViewById(id);
      if (myItemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SafeCenterItemBinding((RelativeLayout) rootView, myArrowSmall, myItemIcon,
          myItemLine, myItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
