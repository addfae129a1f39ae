/*
 * Binds the activity_privacy layout. inflate builds the view tree and hands its root to bind,
 * which finds four required child views by id and stores them, with the ConstraintLayout root, in
 * public final fields. Callers reach those views through the fields instead of repeating lookups.
 * bind fails with a NullPointerException naming the first id it cannot find, so a layout edit that
 * drops or renames one of these ids shows up on the first bind.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Switch privacyAgreementSwitch;

    @NonNull
    public final LinearLayout privacyAgreementSwitchLinearlayout;

    @NonNull
    public final ImageButton privacyBackButton;

    private ActivityPrivacyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout,
            @NonNull Switch privacyAgreementSwitch,
            @NonNull LinearLayout privacyAgreementSwitchLinearlayout,
            @NonNull ImageButton privacyBackButton
    ) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.privacyAgreementSwitch = privacyAgreementSwitch;
        this.privacyAgreementSwitchLinearlayout = privacyAgreementSwitchLinearlayout;
        this.privacyBackButton = privacyBackButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached; showing getRoot() is up to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the call returns the layout's own root rather than parent,
        // while parent still supplies layout params. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view. For example, if the switch is absent, id is R.id.privacy_agreement_switch and the
        // exception names that resource. findViewById searches rootView and its descendants and
        // returns the first match.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.privacy_agreement_switch;
            Switch privacyAgreementSwitch = rootView.findViewById(id);
            if (privacyAgreementSwitch == null) {
                break missingId;
            }

            id = R.id.privacy_agreement_switch_linearlayout;
            LinearLayout privacyAgreementSwitchLinearlayout = rootView.findViewById(id);
            if (privacyAgreementSwitchLinearlayout == null) {
                break missingId;
            }

            id = R.id.privacy_back_button;
            ImageButton privacyBackButton = rootView.findViewById(id);
            if (privacyBackButton == null) {
                break missingId;
            }

            return new ActivityPrivacyBinding((ConstraintLayout) rootView, linearLayout,
                    privacyAgreementSwitch, privacyAgreementSwitchLinearlayout, privacyBackButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
