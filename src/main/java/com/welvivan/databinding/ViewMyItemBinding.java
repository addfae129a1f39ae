/*
 * Binds a view_my_item row: a RelativeLayout root holding a small arrow image, an icon image, a
 * line image and a title text. inflate builds the layout and hands its root to bind, which finds
 * each view by ID in a fixed order and throws on the first absence, so a returned binding always
 * has all four references.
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

public final class ViewMyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myArrowSmall;

  @NonNull
  public final ImageView myItemIcon;

  /**
   * An ImageView rather than a plain View, so the my_item_line ID must name an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView myItemLine;

  @NonNull
  public final TextView myItemTitle;

  private ViewMyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView myArrowSmall,
      @NonNull ImageView myItemIcon, @NonNull ImageView myItemLine, @NonNull TextView myItemTitle) {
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
  public static ViewMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root; addView then attaches it only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyItemBinding bind(@NonNull View rootView) {
    int id;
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

      return new ViewMyItemBinding((RelativeLayout) rootView, myArrowSmall, myItemIcon, myItemLine,
          myItemTitle);
    }
    // Converts the failing numeric ID, such as my_item_icon's, into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
