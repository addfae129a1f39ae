/*
 * Gives typed access to the views of the view_detail_top_sub_content layout, whose root is a
 * LinearLayout with an annotation, a body, a title and an image. Both inflate methods inflate the
 * layout and funnel into bind. bind finds each child by id and returns an instance only when all
 * four are present, so no field is ever null; otherwise it throws with the missing view's resource
 * name.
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

public final class ViewDetailTopSubContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailSubAnnotation;

  @NonNull
  public final TextView detailSubBody;

  @NonNull
  public final ImageView detailSubImageView;

  @NonNull
  public final TextView detailSubTitle;

  private ViewDetailTopSubContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailSubAnnotation, @NonNull TextView detailSubBody,
      @NonNull ImageView detailSubImageView, @NonNull TextView detailSubTitle) {
    this.rootView = rootView;
    this.detailSubAnnotation = detailSubAnnotation;
    this.detailSubBody = detailSubBody;
    this.detailSubImageView = detailSubImageView;
    this.detailSubTitle = detailSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailTopSubContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTopSubContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView call below does that instead and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_top_sub_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTopSubContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first absent view in the order annotation,
    // body, image, title.
    missingId: {
      id = R.id.detail_sub_annotation;
      TextView detailSubAnnotation = rootView.findViewById(id);
      if (detailSubAnnotation == null) {
        break missingId;
      }

      id = R.id.detail_sub_body;
      TextView detailSubBody = rootView.findViewById(id);
      if (detailSubBody == null) {
        break missingId;
      }

      id = R.id.detail_sub_image_view;
      ImageView detailSubImageView = rootView.findViewById(id);
      if (detailSubImageView == null) {
        break missingId;
      }

      id = R.id.detail_sub_title;
      TextView detailSubTitle = rootView.findViewById(id);
      if (detailSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewDetailTopSubContentBinding((LinearLayout) rootView, detailSubAnnotation,
          detailSubBody, detailSubImageView, detailSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
