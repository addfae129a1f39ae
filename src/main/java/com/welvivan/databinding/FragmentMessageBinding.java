/*
 * Wraps the fragment_message layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. A caller either inflates the layout with one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which finds
 * every child by id, checks that each one is present and hands them all to the private
 * constructor. If any child is absent, bind throws before an object exists, so a built instance
 * has all fields set, and they never change afterwards.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the view that bind received, cast, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageCommentImage;

  @NonNull
  public final RelativeLayout messageCommentRelativeLayout;

  @NonNull
  public final TextView messageCommentTitle;

  @NonNull
  public final ImageView messageLikeImage;

  @NonNull
  public final RelativeLayout messageLikeRelativeLayout;

  @NonNull
  public final TextView messageLikeTitle;

  @NonNull
  public final TextView textView2;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageCommentImage,
      @NonNull RelativeLayout messageCommentRelativeLayout,
      @NonNull TextView messageCommentTitle, @NonNull ImageView messageLikeImage,
      @NonNull RelativeLayout messageLikeRelativeLayout, @NonNull TextView messageLikeTitle,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.messageCommentImage = messageCommentImage;
    this.messageCommentRelativeLayout = messageCommentRelativeLayout;
    this.messageCommentTitle = messageCommentTitle;
    this.messageLikeImage = messageLikeImage;
    this.messageLikeRelativeLayout = messageLikeRelativeLayout;
    this.messageLikeTitle = messageLikeTitle;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters that match that
   * parent's type. The false flag stops the inflater from attaching the root; attaching is done
   * here with addView when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the child that was not found. Lookups run in this order, so if several views are
    // missing only the earliest is reported.
    missingId: {
      id = R.id.message_comment_image;
      ImageView messageCommentImage = rootView.findViewById(id);
      if (messageCommentImage == null) {
        break missingId;
      }

      id = R.id.message_comment_relative_layout;
      RelativeLayout messageCommentRelativeLayout = rootView.findViewById(id);
      if (messageCommentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.message_comment_title;
      TextView messageCommentTitle = rootView.findViewById(id);
      if (messageCommentTitle == null) {
        break missingId;
      }

      id = R.id.message_like_image;
      ImageView messageLikeImage = rootView.findViewById(id);
      if (messageLikeImage == null) {
        break missingId;
      }

      id = R.id.message_like_relative_layout;
      RelativeLayout messageLikeRelativeLayout = rootView.findViewById(id);
      if (messageLikeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.message_like_title;
      TextView messageLikeTitle = rootView.findViewById(id);
      if (messageLikeTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) rootView, messageCommentImage,
          messageCommentRelativeLayout, messageCommentTitle, messageLikeImage,
          messageLikeRelativeLayout, messageLikeTitle, textView2);
    }
    // Turns the numeric id into its resource name, in the form package:id/name (for example ending
    // in message_like_title if that lookup failed), so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
