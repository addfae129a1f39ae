/*
 * Keeps direct references to the body text, image, line view and title text of the
 * view_my_collection_item layout. inflate creates that layout under an optional parent and
 * forwards its root to bind, which checks the four IDs in a fixed order and stops at the first one
 * not found. A returned object therefore always holds four non-null views plus the LinearLayout
 * root.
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

public final class ViewMyCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myCollectionBody;

  @NonNull
  public final ImageView myCollectionImageView;

  /**
   * Typed as plain View, so any view kind carrying the my_collection_line ID satisfies bind.
   */
  @NonNull
  public final View myCollectionLine;

  @NonNull
  public final TextView myCollectionTitle;

  private ViewMyCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myCollectionBody, @NonNull ImageView myCollectionImageView,
      @NonNull View myCollectionLine, @NonNull TextView myCollectionTitle) {
    this.rootView = rootView;
    this.myCollectionBody = myCollectionBody;
    this.myCollectionImageView = myCollectionImageView;
    this.myCollectionLine = myCollectionLine;
    this.myCollectionTitle = myCollectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this root and not the parent; addView below
    // performs the attach when asked.
    View root = inflater.inflate(R.layout.view_my_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_collection_body;
      TextView myCollectionBody = rootView.findViewById(id);
      if (myCollectionBody == null) {
        break missingId;
      }

      id = R.id.my_collection_image_view;
      ImageView myCollectionImageView = rootView.findViewById(id);
      if (myCollectionImageView == null) {
        break missingId;
      }

      id = R.id.my_collection_line;
      // No cast is involved here, unlike the typed lookups where a view of the wrong class fails
      // with ClassCastException at assignment.
      View myCollectionLine = rootView.findViewById(id);
      if (myCollectionLine == null) {
        break missingId;
      }

      id = R.id.my_collection_title;
      TextView myCollectionTitle = rootView.findViewById(id);
      if (myCollectionTitle == null) {
        break missingId;
      }

      return new ViewMyCollectionItemBinding((LinearLayout) rootView, myCollectionBody,
          myCollectionImageView, myCollectionLine, myCollectionTitle);
    }
    // Reached only through a break; id holds the first missing ID, for example
    // my_collection_image_view when the body is found but the image is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
