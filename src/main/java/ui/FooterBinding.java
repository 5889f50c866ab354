/*
 * Inflates or binds the sign-up layout and collects its required children into one object. inflate
 * creates the layout and, when asked, adds it to the parent, then hands the new root to bind. bind
 * looks up each child by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming that id. The email and password child is wrapped through
 * ItemCarouselBinding.bind before the remaining lookups.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import customtabs.ItemCarouselBinding;

import la.unum.design.R;

/**
 * The sign-up screen: toolbar, focus takeover view, the email/password include, action button,
 * log-in link and terms text. The constructor takes the same argument list as
 * ScreenLayoutBinding.
 */
public final class FooterBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemCarouselBinding emailPassword;
    public final View focusTakeover;
    public final TextView logIn;
    public final Button actionButton;
    public final TextView termsAndConditions;
    public final MaterialToolbar toolbar;

    public FooterBinding(LinearLayout root, ItemCarouselBinding emailPassword, View focusTakeover, TextView logIn, Button actionButton, TextView termsAndConditions, MaterialToolbar toolbar) {
        this.root = root;
        this.emailPassword = emailPassword;
        this.focusTakeover = focusTakeover;
        this.logIn = logIn;
        this.actionButton = actionButton;
        this.termsAndConditions = termsAndConditions;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, not the parent, so
        // bind gets the view it casts to LinearLayout. When attachToParent is true, parent must
        // not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found,
        // and the message below can name it.
        missingId: {
            id = R.id.email_password;
            View emailPassword = ViewBindings.findChildViewById(rootView, id);
            if (emailPassword == null) {
                break missingId;
            }
            // The nested binding is created as soon as its view is found, before the other
            // children are looked up.
            ItemCarouselBinding emailPasswordBinding = ItemCarouselBinding.bind(emailPassword);
            id = R.id.focus_takeover;
            View focusTakeover = ViewBindings.findChildViewById(rootView, id);
            if (focusTakeover == null) {
                break missingId;
            }
            id = R.id.log_in;
            TextView logIn = ViewBindings.findChildViewById(rootView, id);
            if (logIn == null) {
                break missingId;
            }
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.terms_and_conditions;
            TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; any other root type throws a ClassCastException
            // here.
            return new FooterBinding((LinearLayout) rootView, emailPasswordBinding, focusTakeover, logIn, actionButton, termsAndConditions, toolbar);
        }
        // getResourceName turns the numeric id into its package, type and entry name, giving a
        // readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
