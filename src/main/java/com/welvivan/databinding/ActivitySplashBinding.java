/*
 * Binds the activity_splash layout to an object holding its ConstraintLayout root and four
 * required children: two RelativeLayouts, adsRl and appLogo, plus an ImageView and a TextView.
 * inflate creates the tree and hands the root to bind, which looks the children up by id in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find.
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

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout adsRl;

    @NonNull
    public final RelativeLayout appLogo;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final TextView splashHolder;

    private ActivitySplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout adsRl,
            @NonNull RelativeLayout appLogo,
            @NonNull ImageView bottomIcon,
            @NonNull TextView splashHolder
    ) {
        this.rootView = rootView;
        this.adsRl = adsRl;
        this.appLogo = appLogo;
        this.bottomIcon = bottomIcon;
        this.splashHolder = splashHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement of getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater's return value the layout root, which bind requires.
        // parent only supplies layout params, and addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the shared throw can report it. For example, if
            // adsRl is present and appLogo is not, the message names appLogo, and bottomIcon and
            // splash_holder are not checked.
            id = R.id.adsRl;
            RelativeLayout adsRl = rootView.findViewById(id);
            if (adsRl == null) {
                break missingId;
            }

            id = R.id.appLogo;
            RelativeLayout appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.bottomIcon;
            ImageView bottomIcon = rootView.findViewById(id);
            if (bottomIcon == null) {
                break missingId;
            }

            id = R.id.splash_holder;
            TextView splashHolder = rootView.findViewById(id);
            if (splashHolder == null) {
                break missingId;
            }

            return new ActivitySplashBinding((ConstraintLayout) rootView, adsRl, appLogo, bottomIcon,
                    splashHolder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
