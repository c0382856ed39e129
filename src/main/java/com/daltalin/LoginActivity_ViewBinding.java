/*
 * Binds LoginActivity's seven view fields to the views in its layout by id, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root, so it
 * has to run after the activity has set its content view. Each lookup must find a view of the
 * given type. The field name string is used in the failure message. unbind nulls the stored target
 * first, so a second call throws and never touches the activity.
 */
package com.daltalin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so all seven ids must exist in the layout shown at that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if the id is missing or the view is not a
    // MyTextView.
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'registerBtn'", MyTextView.class);
    target.forgotUsername = Utils.findRequiredViewAsType(source, R.id.login_forgotuser, "field 'forgotUsername'", MyTextView.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.login_forgotpassword, "field 'forgotPassword'", MyTextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_signin, "field 'loginBtn'", MyButton.class);
    target.rememberChkbx = Utils.findRequiredViewAsType(source, R.id.login_rememberme, "field 'rememberChkbx'", MyCheckBox.class);
    target.usernameEdt = Utils.findRequiredViewAsType(source, R.id.login_usernm, "field 'usernameEdt'", MyEditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEdt'", MyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws if unbind is called a second time, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.forgotUsername = null;
    target.forgotPassword = null;
    target.loginBtn = null;
    target.rememberChkbx = null;
    target.usernameEdt = null;
    target.passwordEdt = null;
  }
}
