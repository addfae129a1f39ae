/*
 * Gives typed access to the fragment_search layout's EditText and RecyclerView under a FrameLayout
 * root. inflate builds the view tree and delegates to bind, which looks up both children by id.
 * bind returns a binding only when both exist; otherwise it throws NullPointerException carrying
 * the resource name of the first one missing.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchMostSearchRecyclerView;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText searchEditText,
      @NonNull RecyclerView searchMostSearchRecyclerView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchMostSearchRecyclerView = searchMostSearchRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; the root is attached to it only
   * through addView when attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The edit text is checked before the recycler view. id is updated before each lookup, so the
    // code after this block reports the one that failed.
    missingId: {
      id = R.id.search_edit_text;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_most_search_recycler_view;
      RecyclerView searchMostSearchRecyclerView = rootView.findViewById(id);
      if (searchMostSearchRecyclerView == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout.
      return new FragmentSearchBinding((FrameLayout) rootView, searchEditText,
          searchMostSearchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
