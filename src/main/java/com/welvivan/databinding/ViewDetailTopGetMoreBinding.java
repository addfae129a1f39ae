/*
 * Gives typed access to the views of the view_detail_top_get_more layout, whose root is a
 * LinearLayout: a header RelativeLayout with its own view, a change button, a CardView with image,
 * title and body, a triangle image, an end LinearLayout and a bottom view. inflate loads the
 * layout and passes the root to bind, which resolves all ten children before it calls the private
 * constructor. A binding therefore either has every field set or is never created.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ViewDetailTopGetMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton changeAChange;

  @NonNull
  public final TextView detailGetMoreBody1;

  /**
   * An androidx CardView, so the layout depends on the cardview library at runtime.
   */
  @NonNull
  public final CardView detailGetMoreCardView1;

  @NonNull
  public final RelativeLayout detailGetMoreHeader;

  @NonNull
  public final View detailGetMoreHeaderView;

  @NonNull
  public final ImageView detailGetMoreImage1;

  /**
   * Only this container is bound. Any children it holds need their own lookups.
   */
  @NonNull
  public final LinearLayout detailGetMoreTheEnd;

  @NonNull
  public final TextView detailGetMoreTitle1;

  /**
   * Typed only as View; callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View getMoreBottom;

  @NonNull
  public final ImageView getMoreTriangle1;

  private ViewDetailTopGetMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton changeAChange, @NonNull TextView detailGetMoreBody1,
      @NonNull CardView detailGetMoreCardView1, @NonNull RelativeLayout detailGetMoreHeader,
      @NonNull View detailGetMoreHeaderView, @NonNull ImageView detailGetMoreImage1,
      @NonNull LinearLayout detailGetMoreTheEnd, @NonNull TextView detailGetMoreTitle1,
      @NonNull View getMoreBottom, @NonNull ImageView getMoreTriangle1) {
    this.rootView = rootView;
    this.changeAChange = changeAChange;
    this.detailGetMoreBody1 = detailGetMoreBody1;
    this.detailGetMoreCardView1 = detailGetMoreCardView1;
    this.detailGetMoreHeader = detailGetMoreHeader;
    this.detailGetMoreHeaderView = detailGetMoreHeaderView;
    this.detailGetMoreImage1 = detailGetMoreImage1;
    this.detailGetMoreTheEnd = detailGetMoreTheEnd;
    this.detailGetMoreTitle1 = detailGetMoreTitle1;
    this.getMoreBottom = getMoreBottom;
    this.getMoreTriangle1 = getMoreTriangle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailTopGetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and is not attached; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTopGetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only supplies layout params. attachToParent
    // leads to addView below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_detail_top_get_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTopGetMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id keeps that view's id for the message. With
    // both the card view and the triangle absent, detail_get_more_card_view1 is reported because
    // it is checked earlier.
    missingId: {
      id = R.id.change_a_change;
      ImageButton changeAChange = rootView.findViewById(id);
      if (changeAChange == null) {
        break missingId;
      }

      id = R.id.detail_get_more_body1;
      TextView detailGetMoreBody1 = rootView.findViewById(id);
      if (detailGetMoreBody1 == null) {
        break missingId;
      }

      id = R.id.detail_get_more_card_view1;
      CardView detailGetMoreCardView1 = rootView.findViewById(id);
      if (detailGetMoreCardView1 == null) {
        break missingId;
      }

      id = R.id.detail_get_more_header;
      RelativeLayout detailGetMoreHeader = rootView.findViewById(id);
      if (detailGetMoreHeader == null) {
        break missingId;
      }

      id = R.id.detail_get_more_header_view;
      View detailGetMoreHeaderView = rootView.findViewById(id);
      if (detailGetMoreHeaderView == null) {
        break missingId;
      }

      id = R.id.detail_get_more_image1;
      ImageView detailGetMoreImage1 = rootView.findViewById(id);
      if (detailGetMoreImage1 == null) {
        break missingId;
      }

      id = R.id.detail_get_more_the_end;
      LinearLayout detailGetMoreTheEnd = rootView.findViewById(id);
      if (detailGetMoreTheEnd == null) {
        break missingId;
      }

      id = R.id.detail_get_more_title1;
      TextView detailGetMoreTitle1 = rootView.findViewById(id);
      if (detailGetMoreTitle1 == null) {
        break missingId;
      }

      id = R.id.get_more_bottom;
      View getMoreBottom = rootView.findViewById(id);
      if (getMoreBottom == null) {
        break missingId;
      }

      id = R.id.get_more_triangle_1;
      ImageView getMoreTriangle1 = rootView.findViewById(id);
      if (getMoreTriangle1 == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast demands a LinearLayout root.
      return new ViewDetailTopGetMoreBinding((LinearLayout) rootView, changeAChange,
          detailGetMoreBody1, detailGetMoreCardView1, detailGetMoreHeader, detailGetMoreHeaderView,
          detailGetMoreImage1, detailGetMoreTheEnd, detailGetMoreTitle1, getMoreBottom,
          getMoreTriangle1);
    }
    // getResourceName renders the numeric id as its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
