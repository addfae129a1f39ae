/*
 * Keeps references to the top text, image, title and body of the view_search_detail layout under
 * its LinearLayout root. Each inflate overload creates that layout and calls bind, and bind can
 * also wrap a view obtained elsewhere. bind finds the four views by ID, in body, image, title,
 * top-text order, and throws at the first one missing, so no partly filled binding is ever
 * returned.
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

public final class ViewSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchDetailBody;

  @NonNull
  public final ImageView searchDetailImage;

  @NonNull
  public final TextView searchDetailTitle;

  @NonNull
  public final TextView searchDetailTopText;

  private ViewSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchDetailBody, @NonNull ImageView searchDetailImage,
      @NonNull TextView searchDetailTitle, @NonNull TextView searchDetailTopText) {
    this.rootView = rootView;
    this.searchDetailBody = searchDetailBody;
    this.searchDetailImage = searchDetailImage;
    this.searchDetailTitle = searchDetailTitle;
    this.searchDetailTopText = searchDetailTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the shared error path after the
    // block instead of repeating the throw four times.
    missingId: {
      id = R.id.search_detail_body;
      TextView searchDetailBody = rootView.findViewById(id);
      if (searchDetailBody == null) {
        break missingId;
      }

      id = R.id.search_detail_image;
      ImageView searchDetailImage = rootView.findViewById(id);
      if (searchDetailImage == null) {
        break missingId;
      }

      id = R.id.search_detail_title;
      TextView searchDetailTitle = rootView.findViewById(id);
      if (searchDetailTitle == null) {
        break missingId;
      }

      id = R.id.search_detail_top_text;
      TextView searchDetailTopText = rootView.findViewById(id);
      if (searchDetailTopText == null) {
        break missingId;
      }

      return new ViewSearchDetailBinding((LinearLayout) rootView, searchDetailBody,
          searchDetailImage, searchDetailTitle, searchDetailTopText);
    }
    // For example, if only search_detail_top_text is absent, the last check breaks and this names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
