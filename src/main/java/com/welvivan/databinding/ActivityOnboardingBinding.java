/*
 * Wraps the inflated activity_onboarding layout in an object that holds only its ConstraintLayout
 * root. Both inflate overloads end in bind, which checks for null and casts. No child views are
 * looked up, so a missing id can never make this binding fail.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityOnboardingBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // while parent still supplies layout params. Attaching is then done by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so a null view is rejected here by
        // name before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityOnboardingBinding((ConstraintLayout) rootView);
    }
}
