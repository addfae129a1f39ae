/*
 * Wraps the detail screen's layout, whose root is a RelativeLayout, and exposes eleven of its
 * child views as public final fields. These include a back button, a recycler view, and a bottom
 * bar with collection, comment and share sections plus an edit field. The inflate overloads
 * inflate the layout and pass it to bind. bind can also be called directly on an already-inflated
 * view. bind looks the views up one at a time in a fixed order and stops at the first one that is
 * missing. It then throws, naming that ID, so an instance only exists when every view was found.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton detailBackButton;

  @NonNull
  public final LinearLayout detailBottomButtonsLinearlayout;

  @NonNull
  public final ImageView detailBottomCollectionImageview;

  @NonNull
  public final LinearLayout detailBottomCollectionLayout;

  @NonNull
  public final TextView detailBottomCollectionTextview;

  @NonNull
  public final LinearLayout detailBottomCommentLayout;

  @NonNull
  public final TextView detailBottomCommentTextview;

  @NonNull
  public final EditText detailBottomEdittext;

  @NonNull
  public final LinearLayout detailBottomShareLayout;

  @NonNull
  public final LinearLayout detailCommentBar;

  @NonNull
  public final RecyclerView detailRecyclerView;

  /**
   * Private: instances come only from bind, which supplies the views in field order after checking
   * each for null.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton detailBackButton,
      @NonNull LinearLayout detailBottomButtonsLinearlayout,
      @NonNull ImageView detailBottomCollectionImageview,
      @NonNull LinearLayout detailBottomCollectionLayout,
      @NonNull TextView detailBottomCollectionTextview,
      @NonNull LinearLayout detailBottomCommentLayout,
      @NonNull TextView detailBottomCommentTextview, @NonNull EditText detailBottomEdittext,
      @NonNull LinearLayout detailBottomShareLayout, @NonNull LinearLayout detailCommentBar,
      @NonNull RecyclerView detailRecyclerView) {
    this.rootView = rootView;
    this.detailBackButton = detailBackButton;
    this.detailBottomButtonsLinearlayout = detailBottomButtonsLinearlayout;
    this.detailBottomCollectionImageview = detailBottomCollectionImageview;
    this.detailBottomCollectionLayout = detailBottomCollectionLayout;
    this.detailBottomCollectionTextview = detailBottomCollectionTextview;
    this.detailBottomCommentLayout = detailBottomCommentLayout;
    this.detailBottomCommentTextview = detailBottomCommentTextview;
    this.detailBottomEdittext = detailBottomEdittext;
    this.detailBottomShareLayout = detailBottomShareLayout;
    this.detailCommentBar = detailCommentBar;
    this.detailRecyclerView = detailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only uses parent for layout params. When
    // attachToParent is true, the root is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit. Any failed lookup breaks to the code after it, with
    // id still holding the identifier that failed. Lookups after the missing one are never tried.
    missingId: {
      id = R.id.detail_back_button;
      // findViewById searches the whole tree under rootView. If a view with this ID has another
      // class, the cast throws ClassCastException rather than breaking out.
      ImageButton detailBackButton = (ImageButton) rootView.findViewById(id);
      if (detailBackButton == null) {
        break missingId;
      }

      id = R.id.detail_bottom_buttons_linearlayout;
      LinearLayout detailBottomButtonsLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (detailBottomButtonsLinearlayout == null) {
        break missingId;
      }

      // For example, if detail_bottom_collection_imageview is missing, the first two lookups
      // succeed, this one returns null, and the break leaves id at this value.
      id = R.id.detail_bottom_collection_imageview;
      ImageView detailBottomCollectionImageview = (ImageView) rootView.findViewById(id);
      if (detailBottomCollectionImageview == null) {
        break missingId;
      }

      id = R.id.detail_bottom_collection_layout;
      LinearLayout detailBottomCollectionLayout = (LinearLayout) rootView.findViewById(id);
      if (detailBottomCollectionLayout == null) {
        break missingId;
      }

      id = R.id.detail_bottom_collection_textview;
      TextView detailBottomCollectionTextview = (TextView) rootView.findViewById(id);
      if (detailBottomCollectionTextview == null) {
        break missingId;
      }

      id = R.id.detail_bottom_comment_layout;
      LinearLayout detailBottomCommentLayout = (LinearLayout) rootView.findViewById(id);
      if (detailBottomCommentLayout == null) {
        break missingId;
      }

      id = R.id.detail_bottom_comment_textview;
      TextView detailBottomCommentTextview = (TextView) rootView.findViewById(id);
      if (detailBottomCommentTextview == null) {
        break missingId;
      }

      id = R.id.detail_bottom_edittext;
      EditText detailBottomEdittext = (EditText) rootView.findViewById(id);
      if (detailBottomEdittext == null) {
        break missingId;
      }

      id = R.id.detail_bottom_share_layout;
      LinearLayout detailBottomShareLayout = (LinearLayout) rootView.findViewById(id);
      if (detailBottomShareLayout == null) {
        break missingId;
      }

      id = R.id.detail_comment_bar;
      LinearLayout detailCommentBar = (LinearLayout) rootView.findViewById(id);
      if (detailCommentBar == null) {
        break missingId;
      }

      id = R.id.detail_recyclerView;
      RecyclerView detailRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws if the inflated or
      // supplied root is not a RelativeLayout.
      return new ActivityDetailBinding((RelativeLayout) rootView, detailBackButton,
          detailBottomButtonsLinearlayout, detailBottomCollectionImageview,
          detailBottomCollectionLayout, detailBottomCollectionTextview,
          detailBottomCommentLayout, detailBottomCommentTextview, detailBottomEdittext,
          detailBottomShareLayout, detailCommentBar, detailRecyclerView);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For the example above,
    // the message ends in id/detail_bottom_collection_imageview, which points straight at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
