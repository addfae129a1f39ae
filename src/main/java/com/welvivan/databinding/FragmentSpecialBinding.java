/*
 * Binds the fragment_special layout, a ConstraintLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to typed final fields. Both inflate overloads inflate the layout and call
 * bind, and bind can also wrap a view inflated elsewhere. bind looks up each child by id and
 * either constructs the binding or throws NullPointerException naming the first view it did not
 * find.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class FragmentSpecialBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView specialTopListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout specialTopSwipeRefreshLayout;

  private FragmentSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView specialTopListRecyclerView,
      @NonNull SwipeRefreshLayout specialTopSwipeRefreshLayout) {
    this.rootView = rootView;
    this.specialTopListRecyclerView = specialTopListRecyclerView;
    this.specialTopSwipeRefreshLayout = specialTopSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, so no parent-specific layout parameters are applied to
   * the root.
   */
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with false lets the inflater size the root for that parent without
   * attaching it. addView attaches it afterwards only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the constructor call to the throw, and id keeps the id whose lookup
    // returned null.
    missingId: {
      id = R.id.special_top_list_recycler_view;
      RecyclerView specialTopListRecyclerView = rootView.findViewById(id);
      if (specialTopListRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_top_swipe_refresh_layout;
      SwipeRefreshLayout specialTopSwipeRefreshLayout = rootView.findViewById(id);
      if (specialTopSwipeRefreshLayout == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast throws ClassCastException if the root is
      // another type.
      return new FragmentSpecialBinding((ConstraintLayout) rootView, specialTopListRecyclerView,
          specialTopSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
