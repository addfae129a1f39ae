/*
 * Gives typed access to the views of the view_detail_top_content layout, whose root is a
 * LinearLayout with a title, a subtitle, a body text and an image. Both inflate methods inflate
 * the layout and pass the root to bind. bind finds the four children by id and builds the binding
 * only when all of them exist; otherwise it throws and names the missing id.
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

public final class ViewDetailTopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTopContentBody;

  @NonNull
  public final ImageView detailTopContentImage;

  @NonNull
  public final TextView detailTopContentSubtitle;

  @NonNull
  public final TextView detailTopContentTitle;

  private ViewDetailTopContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTopContentBody, @NonNull ImageView detailTopContentImage,
      @NonNull TextView detailTopContentSubtitle, @NonNull TextView detailTopContentTitle) {
    this.rootView = rootView;
    this.detailTopContentBody = detailTopContentBody;
    this.detailTopContentImage = detailTopContentImage;
    this.detailTopContentSubtitle = detailTopContentSubtitle;
    this.detailTopContentTitle = detailTopContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens in the addView call below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTopContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first view that was not found.
    // The lookups run body, image, subtitle, title, so a missing body is reported before a missing
    // title.
    missingId: {
      id = R.id.detail_top_content_body;
      TextView detailTopContentBody = rootView.findViewById(id);
      if (detailTopContentBody == null) {
        break missingId;
      }

      id = R.id.detail_top_content_image;
      ImageView detailTopContentImage = rootView.findViewById(id);
      if (detailTopContentImage == null) {
        break missingId;
      }

      id = R.id.detail_top_content_subtitle;
      TextView detailTopContentSubtitle = rootView.findViewById(id);
      if (detailTopContentSubtitle == null) {
        break missingId;
      }

      id = R.id.detail_top_content_title;
      TextView detailTopContentTitle = rootView.findViewById(id);
      if (detailTopContentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDetailTopContentBinding((LinearLayout) rootView, detailTopContentBody,
          detailTopContentImage, detailTopContentSubtitle, detailTopContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
