/*
 * Gives typed access to the two children of the fragment_on_boarding1 layout, an ImageView and a
 * TextView under a FrameLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind finds each child by id and either builds the binding or throws NullPointerException
 * carrying the resource name of the first child it could not find.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class FragmentOnBoarding1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onBoardingImageview1;

  @NonNull
  public final TextView onBoardingText1;

  private FragmentOnBoarding1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView onBoardingImageview1, @NonNull TextView onBoardingText1) {
    this.rootView = rootView;
    this.onBoardingImageview1 = onBoardingImageview1;
    this.onBoardingText1 = onBoardingText1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only to derive layout parameters. The root is added to it separately
   * when attachToParent is true, so a null parent is allowed only when that flag is false.
   */
  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the throw below,
    // with id still set to the lookup that returned null.
    missingId: {
      id = R.id.on_boarding_imageview1;
      ImageView onBoardingImageview1 = rootView.findViewById(id);
      if (onBoardingImageview1 == null) {
        break missingId;
      }

      id = R.id.on_boarding_text1;
      TextView onBoardingText1 = rootView.findViewById(id);
      if (onBoardingText1 == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout would fail this cast with ClassCastException.
      return new FragmentOnBoarding1Binding((FrameLayout) rootView, onBoardingImageview1,
          onBoardingText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
