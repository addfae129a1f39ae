/*
 * Binds the fragment_on_boarding4 layout, a FrameLayout root with seven required children: two
 * Buttons, two TextViews, an ImageView, an ImageButton and a LinearLayout. The inflate methods
 * create the view tree and pass it to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only when every lookup found a view. Otherwise it throws
 * NullPointerException naming the first missing view, so the public fields are never null and
 * never reassigned.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class FragmentOnBoarding4Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout because bind casts the given view to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView onBoardingAgreementTitle;

  @NonNull
  public final ImageView onBoardingImageview4;

  @NonNull
  public final TextView onBoardingText4;

  @NonNull
  public final ImageButton onBoardingText4NextButton;

  @NonNull
  public final LinearLayout privacyAgreementLayout;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantee
   * non-null arguments.
   */
  private FragmentOnBoarding4Binding(@NonNull FrameLayout rootView, @NonNull Button agreeButton,
      @NonNull Button cancelButton, @NonNull TextView onBoardingAgreementTitle,
      @NonNull ImageView onBoardingImageview4, @NonNull TextView onBoardingText4,
      @NonNull ImageButton onBoardingText4NextButton,
      @NonNull LinearLayout privacyAgreementLayout) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.onBoardingAgreementTitle = onBoardingAgreementTitle;
    this.onBoardingImageview4 = onBoardingImageview4;
    this.onBoardingText4 = onBoardingText4;
    this.onBoardingText4NextButton = onBoardingText4NextButton;
    this.privacyAgreementLayout = privacyAgreementLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets default
   * layout parameters.
   */
  @NonNull
  public static FragmentOnBoarding4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only to build layout parameters. Attaching is done by addView
   * below when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentOnBoarding4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order agree_button, cancel_button, title, image, text, next button,
    // layout. Each assigns id first, so after a break id names the earliest missing view, and any
    // views after it are not checked.
    missingId: {
      id = R.id.agree_button;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.on_boarding_agreement_title;
      TextView onBoardingAgreementTitle = rootView.findViewById(id);
      if (onBoardingAgreementTitle == null) {
        break missingId;
      }

      id = R.id.on_boarding_imageview4;
      ImageView onBoardingImageview4 = rootView.findViewById(id);
      if (onBoardingImageview4 == null) {
        break missingId;
      }

      id = R.id.on_boarding_text4;
      TextView onBoardingText4 = rootView.findViewById(id);
      if (onBoardingText4 == null) {
        break missingId;
      }

      id = R.id.on_boarding_text4_next_button;
      ImageButton onBoardingText4NextButton = rootView.findViewById(id);
      if (onBoardingText4NextButton == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_layout;
      LinearLayout privacyAgreementLayout = rootView.findViewById(id);
      if (privacyAgreementLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentOnBoarding4Binding((FrameLayout) rootView, agreeButton, cancelButton,
          onBoardingAgreementTitle, onBoardingImageview4, onBoardingText4, onBoardingText4NextButton,
          privacyAgreementLayout);
    }
    // getResourceName turns the integer id into a readable name such as one ending in
    // privacy_agreement_layout, so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
