/*
 * Declares typed references to the login layout's views that have ids, plus the bindable
 * clickListener variable. Instances come from inflate, from bind or from
 * DataBindingUtil.setContentView, and each of these goes through the app's mapper, which checks
 * the root view's tag. setClickListener is left to the subclass, and getClickListener reads the
 * protected mClickListener field. The constructor only stores references, so the views must
 * already exist when it runs.
 */
package com.example.gulaohelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gulaohelper.R;

/**
 * Abstract binding for activity_login. The fields are the views that have ids; the six clickable
 * ones share the click listener.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor.
   */
  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final TextView captchaLogin;

  @NonNull
  public final AppCompatEditText etCaptcha;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TextView forgetPassword;

  /**
   * LoginActivity tells this view apart by R.id.get_captcha; tapping it requests a login SMS code.
   */
  @NonNull
  public final AppCompatTextView getCaptcha;

  @NonNull
  public final ConstraintLayout mainFragmentContainer;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final TextView registration;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The argument order must match the cast order in ActivityLoginBindingImpl.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonLogin, TextView captchaLogin, TextView forgetPassword,
      AppCompatTextView getCaptcha, AppCompatEditText etPassword, AppCompatEditText etCaptcha,
      AppCompatEditText etPhone, ConstraintLayout mainFragmentContainer, TextView passwordLogin,
      TextView registration) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order differs from the field declaration order: forgetPassword comes third,
    // and etPassword comes before etCaptcha.
    this.buttonLogin = buttonLogin;
    this.captchaLogin = captchaLogin;
    this.forgetPassword = forgetPassword;
    this.getCaptcha = getCaptcha;
    this.etPassword = etPassword;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.mainFragmentContainer = mainFragmentContainer;
    this.passwordLogin = passwordLogin;
    this.registration = registration;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless the app sets one.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must attach the root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The cast relies on the mapper returning this layout's binding. A root from another layout
    // fails the mapper's tag check and throws, and so does a root with no tag.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
