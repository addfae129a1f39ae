/*
 * Binds the activity_register layout. inflate builds the tree, and bind looks up thirteen required
 * child views by id: four EditTexts, three clear ImageButtons, a back ImageButton, a CheckBox, two
 * Buttons, a TextView and an ImageView. It keeps them with the ConstraintLayout root in public
 * final fields. Lookups run in a fixed order and stop at the first absent id, which is then named
 * in a NullPointerException; later views are not checked. Callers use the fields rather than
 * calling findViewById themselves.
 */
package com.welvivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvivan.R;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field is set once in the constructor and is never null once bind returns, because bind
     * throws rather than build a binding with a missing view.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView registerAgreementTextView;

    @NonNull
    public final ImageButton registerBackButton;

    @NonNull
    public final CheckBox registerCheckBox;

    @NonNull
    public final Button registerGetVerifyButton;

    @NonNull
    public final EditText registerNameEdittext;

    @NonNull
    public final ImageButton registerNameEdittextClearButton;

    @NonNull
    public final Button registerNextButton;

    @NonNull
    public final EditText registerPasswordEdittext;

    @NonNull
    public final ImageButton registerPasswordEdittextClearButton;

    @NonNull
    public final EditText registerPhoneNumberEdittext;

    @NonNull
    public final ImageButton registerPhoneNumberEdittextClearButton;

    @NonNull
    public final EditText registerVerifyEdittext;

    /**
     * Private: the only caller is bind, after all thirteen lookups have succeeded, so the
     * parameter order must match the argument order there.
     */
    private ActivityRegisterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView registerAgreementTextView,
            @NonNull ImageButton registerBackButton,
            @NonNull CheckBox registerCheckBox,
            @NonNull Button registerGetVerifyButton,
            @NonNull EditText registerNameEdittext,
            @NonNull ImageButton registerNameEdittextClearButton,
            @NonNull Button registerNextButton,
            @NonNull EditText registerPasswordEdittext,
            @NonNull ImageButton registerPasswordEdittextClearButton,
            @NonNull EditText registerPhoneNumberEdittext,
            @NonNull ImageButton registerPhoneNumberEdittextClearButton,
            @NonNull EditText registerVerifyEdittext
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.registerAgreementTextView = registerAgreementTextView;
        this.registerBackButton = registerBackButton;
        this.registerCheckBox = registerCheckBox;
        this.registerGetVerifyButton = registerGetVerifyButton;
        this.registerNameEdittext = registerNameEdittext;
        this.registerNameEdittextClearButton = registerNameEdittextClearButton;
        this.registerNextButton = registerNextButton;
        this.registerPasswordEdittext = registerPasswordEdittext;
        this.registerPasswordEdittextClearButton = registerPasswordEdittextClearButton;
        this.registerPhoneNumberEdittext = registerPhoneNumberEdittext;
        this.registerPhoneNumberEdittextClearButton = registerPhoneNumberEdittextClearButton;
        this.registerVerifyEdittext = registerVerifyEdittext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is unattached and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the inflated root itself, not parent, and
        // that root is what bind needs; parent is still used for layout params. addView then
        // attaches it only on request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump past the constructor call to the shared
        // throw below, with id still holding the id that failed.
        missingId: {
            // Each id is stored before its lookup. For example, if imageView and the agreement
            // text view are found but register_back_button is not, the checks stop there and id
            // equals R.id.register_back_button.
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.register_agreement_textView;
            TextView registerAgreementTextView = rootView.findViewById(id);
            if (registerAgreementTextView == null) {
                break missingId;
            }

            id = R.id.register_back_button;
            ImageButton registerBackButton = rootView.findViewById(id);
            if (registerBackButton == null) {
                break missingId;
            }

            id = R.id.register_check_box;
            CheckBox registerCheckBox = rootView.findViewById(id);
            if (registerCheckBox == null) {
                break missingId;
            }

            id = R.id.register_get_verify_button;
            Button registerGetVerifyButton = rootView.findViewById(id);
            if (registerGetVerifyButton == null) {
                break missingId;
            }

            id = R.id.register_name_edittext;
            EditText registerNameEdittext = rootView.findViewById(id);
            if (registerNameEdittext == null) {
                break missingId;
            }

            id = R.id.register_name_edittext_clear_button;
            ImageButton registerNameEdittextClearButton = rootView.findViewById(id);
            if (registerNameEdittextClearButton == null) {
                break missingId;
            }

            // Lookups follow field order, so if two views are missing, say register_next_button
            // and register_verify_edittext, only register_next_button is reported.
            id = R.id.register_next_button;
            Button registerNextButton = rootView.findViewById(id);
            if (registerNextButton == null) {
                break missingId;
            }

            id = R.id.register_password_edittext;
            EditText registerPasswordEdittext = rootView.findViewById(id);
            if (registerPasswordEdittext == null) {
                break missingId;
            }

            id = R.id.register_password_edittext_clear_button;
            ImageButton registerPasswordEdittextClearButton = rootView.findViewById(id);
            if (registerPasswordEdittextClearButton == null) {
                break missingId;
            }

            id = R.id.register_phone_number_edittext;
            EditText registerPhoneNumberEdittext = rootView.findViewById(id);
            if (registerPhoneNumberEdittext == null) {
                break missingId;
            }

            id = R.id.register_phone_number_edittext_clear_button;
            ImageButton registerPhoneNumberEdittextClearButton = rootView.findViewById(id);
            if (registerPhoneNumberEdittextClearButton == null) {
                break missingId;
            }

            id = R.id.register_verify_edittext;
            EditText registerVerifyEdittext = rootView.findViewById(id);
            if (registerVerifyEdittext == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, imageView,
                    registerAgreementTextView, registerBackButton, registerCheckBox,
                    registerGetVerifyButton, registerNameEdittext, registerNameEdittextClearButton,
                    registerNextButton, registerPasswordEdittext, registerPasswordEdittextClearButton,
                    registerPhoneNumberEdittext, registerPhoneNumberEdittextClearButton,
                    registerVerifyEdittext);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // message; this line is reached only after a break.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
