/*
 * Wraps the view_special_top layout, a ConstraintLayout root holding a blur view, an image and a
 * text, and hands out typed references to those children. Either inflate overload builds the view
 * tree and passes its root to bind, which looks up each child by id and stops at the first one
 * that is absent. bind can also be called on a tree that was already inflated. All references are
 * fixed when the binding is built, so a binding stays tied to the one tree it was made from.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ViewSpecialTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root, because bind casts the root itself into this field
     * instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout constrainLayout;

    @NonNull
    public final RealtimeBlurView specialTopBlurryView;

    @NonNull
    public final ImageView specialTopImage;

    @NonNull
    public final TextView specialTopText;

    private ViewSpecialTopBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout constrainLayout, @NonNull RealtimeBlurView specialTopBlurryView,
        @NonNull ImageView specialTopImage, @NonNull TextView specialTopText) {
        this.rootView = rootView;
        this.constrainLayout = constrainLayout;
        this.specialTopBlurryView = specialTopBlurryView;
        this.specialTopImage = specialTopImage;
        this.specialTopText = specialTopText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpecialTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpecialTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching happens separately below, so when attachToParent is true a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.view_special_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpecialTopBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a ConstraintLayout, before any child
        // is checked.
        ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.special_top_blurry_view;
            RealtimeBlurView specialTopBlurryView = rootView.findViewById(id);
            if (specialTopBlurryView == null) {
                break missingId;
            }

            id = R.id.special_top_image;
            ImageView specialTopImage = rootView.findViewById(id);
            if (specialTopImage == null) {
                break missingId;
            }

            id = R.id.special_top_text;
            TextView specialTopText = rootView.findViewById(id);
            if (specialTopText == null) {
                break missingId;
            }

            return new ViewSpecialTopBinding((ConstraintLayout) rootView, constrainLayout,
                specialTopBlurryView, specialTopImage, specialTopText);
        }
        // Lookups run in a fixed order, so when several views are absent only the first one is
        // named. For example, if the blur view is among the missing views, it is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
