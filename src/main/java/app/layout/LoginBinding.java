/*
 * Wraps a login screen and stores just its root and its login button; the image view and both text
 * views passed in are dropped.
 */
package app.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.login.widget.LoginButton;

public final class LoginBinding {
    public final LoginButton loginButton;

    public final ConstraintLayout root;

    public LoginBinding(
            ConstraintLayout root, ImageView imageView, LoginButton loginButton, TextView text, TextView text2) {
        this.root = root;
        this.loginButton = loginButton;
    }
}
