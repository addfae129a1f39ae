/*
 * Binds the view_special_detail_header layout: a RelativeLayout root with an image, a line view
 * and a title text. inflate creates the layout under an optional parent and passes the root to
 * bind, which resolves the three IDs in order and throws at the first one not found.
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

public final class ViewSpecialDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView specialDetailImage;

  /**
   * Typed as View, so bind accepts any widget class under the special_detail_line ID.
   */
  @NonNull
  public final View specialDetailLine;

  @NonNull
  public final TextView specialDetailTitle;

  private ViewSpecialDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView specialDetailImage, @NonNull View specialDetailLine,
      @NonNull TextView specialDetailTitle) {
    this.rootView = rootView;
    this.specialDetailImage = specialDetailImage;
    this.specialDetailLine = specialDetailLine;
    this.specialDetailTitle = specialDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead, so attaching is done
    // separately and bind always gets the header root.
    View root = inflater.inflate(R.layout.view_special_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view, image
    // before line before title.
    missingId: {
      id = R.id.special_detail_image;
      ImageView specialDetailImage = rootView.findViewById(id);
      if (specialDetailImage == null) {
        break missingId;
      }

      id = R.id.special_detail_line;
      View specialDetailLine = rootView.findViewById(id);
      if (specialDetailLine == null) {
        break missingId;
      }

      id = R.id.special_detail_title;
      TextView specialDetailTitle = rootView.findViewById(id);
      if (specialDetailTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all views are found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-ID error.
      return new ViewSpecialDetailHeaderBinding((RelativeLayout) rootView, specialDetailImage,
          specialDetailLine, specialDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
