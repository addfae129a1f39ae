/*
 * Binds the view_most_search layout, whose LinearLayout root must contain one TextView with the
 * most_search_item ID; inflate builds the layout and delegates to bind, which returns the binding
 * or throws if that view is missing.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewMostSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mostSearchItem;

  private ViewMostSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mostSearchItem) {
    this.rootView = rootView;
    this.mostSearchItem = mostSearchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout root
    // itself; attachToParent then adds it, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_most_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMostSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.most_search_item;
      TextView mostSearchItem = rootView.findViewById(id);
      // With only one lookup, a failed check always reports most_search_item.
      if (mostSearchItem == null) {
        break missingId;
      }

      return new ViewMostSearchBinding((LinearLayout) rootView, mostSearchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
