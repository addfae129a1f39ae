/*
 * Wraps the inflated content_log_off_agreement layout in an object holding only its
 * ConstraintLayout root. inflate builds the tree, and bind checks it for null and casts it without
 * looking up any children, so only a null or non-ConstraintLayout root can make binding fail.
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

public final class ContentLogOffAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentLogOffAgreementBinding(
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
    public static ContentLogOffAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLogOffAgreementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the layout root itself. addView attaches
        // it only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.content_log_off_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLogOffAgreementBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentLogOffAgreementBinding((ConstraintLayout) rootView);
    }
}
