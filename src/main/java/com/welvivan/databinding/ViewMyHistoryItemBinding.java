/*
 * Holds the image and title of one view_my_history_item row under its LinearLayout root. inflate
 * creates the layout and passes it to bind, which looks up the two views and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewMyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myHistoryImageView;

  @NonNull
  public final TextView myHistoryTitle;

  private ViewMyHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myHistoryImageView, @NonNull TextView myHistoryTitle) {
    this.rootView = rootView;
    this.myHistoryImageView = myHistoryImageView;
    this.myHistoryTitle = myHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attachment is done below through addView so that
    // bind receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.view_my_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id always ends the block holding the last ID tried; the break path reads it to name the
    // missing view.
    missingId: {
      id = R.id.my_history_image_view;
      ImageView myHistoryImageView = rootView.findViewById(id);
      if (myHistoryImageView == null) {
        break missingId;
      }

      id = R.id.my_history_title;
      TextView myHistoryTitle = rootView.findViewById(id);
      if (myHistoryTitle == null) {
        break missingId;
      }

      // Both views found; the cast then requires the root to be a LinearLayout.
      return new ViewMyHistoryItemBinding((LinearLayout) rootView, myHistoryImageView,
          myHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
