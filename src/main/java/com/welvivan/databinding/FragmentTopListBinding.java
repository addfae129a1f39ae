/*
 * Gives typed access to the fragment_top_list layout, a LinearLayout root containing a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the view tree and forwards it to bind.
 * bind finds both children by id and builds the binding, or throws NullPointerException with the
 * resource name of the first missing child, so the fields are never null.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class FragmentTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final SwipeRefreshLayout topSwipeRefreshLayout;

  private FragmentTopListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topRecyclerView,
      @NonNull SwipeRefreshLayout topSwipeRefreshLayout) {
    this.rootView = rootView;
    this.topRecyclerView = topRecyclerView;
    this.topSwipeRefreshLayout = topSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout parameters for the inflated root; attaching happens only by the
   * addView call when attachToParent is true, and a null parent is then not allowed.
   */
  @NonNull
  public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler view is looked up first, so if both children are missing the exception names it
    // rather than the refresh layout.
    missingId: {
      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = rootView.findViewById(id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_swipe_refresh_layout;
      SwipeRefreshLayout topSwipeRefreshLayout = rootView.findViewById(id);
      if (topSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new FragmentTopListBinding((LinearLayout) rootView, topRecyclerView,
          topSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
