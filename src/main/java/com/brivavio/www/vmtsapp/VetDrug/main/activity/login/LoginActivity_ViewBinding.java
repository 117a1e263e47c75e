/*
 * Connects LoginActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each id, casts the view to the field's declared type, stores it on the
 * target, and installs listeners that forward check changes to onCheckedChanged and clicks to
 * onClick. The View fields keep the views that received listeners so unbind can detach them before
 * nulling the target's fields. A binding is released once: a second unbind throws.
 */
package com.brivavio.www.vmtsapp.VetDrug.main.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavio.www.vmtsapp.R;
import com.brivavio.www.vmtsapp.VetDrug.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as released.
   */
  private LoginActivity target;

  private View rbType01View;

  private View rbType02View;

  private View rbType03View;

  private View cbRememberView;

  private View btnLoginView;

  private View tvLNopwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as
    // LoginActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.cletUser = Utils.findRequiredViewAsType(source, R.id.clet_user, "field 'cletUser'", ClearEditText.class);
    target.cbInvisible = Utils.findRequiredViewAsType(source, R.id.cb_invisible, "field 'cbInvisible'", CheckBox.class);
    target.cletPwd = Utils.findRequiredViewAsType(source, R.id.clet_pwd, "field 'cletPwd'", ClearEditText.class);
    // Views that need both a field and a listener are looked up and cast in separate steps, and
    // the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rb_type_01, "field 'rbType01' and method 'onCheckedChanged'");
    target.rbType01 = Utils.castView(view, R.id.rb_type_01, "field 'rbType01'", RadioButton.class);
    rbType01View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards every check change, both checks and unchecks, to the activity's handler.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_02, "field 'rbType02' and method 'onCheckedChanged'");
    target.rbType02 = Utils.castView(view, R.id.rb_type_02, "field 'rbType02'", RadioButton.class);
    rbType02View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_03, "field 'rbType03' and method 'onCheckedChanged'");
    target.rbType03 = Utils.castView(view, R.id.rb_type_03, "field 'rbType03'", RadioButton.class);
    rbType03View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The remember box shares onCheckedChanged with the radios; the handler tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.cb_remember, "field 'cbRemember' and method 'onCheckedChanged'");
    target.cbRemember = Utils.castView(view, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    cbRememberView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The login button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not post two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_l_nopwd, "method 'onClick'");
    tvLNopwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * cbInvisible gets its listener in LoginActivity.initView, not here, so unbind leaves that one
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind after the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cletUser = null;
    target.cbInvisible = null;
    target.cletPwd = null;
    target.rbType01 = null;
    target.rbType02 = null;
    target.rbType03 = null;
    target.cbRemember = null;

    ((CompoundButton) rbType01View).setOnCheckedChangeListener(null);
    rbType01View = null;
    ((CompoundButton) rbType02View).setOnCheckedChangeListener(null);
    rbType02View = null;
    ((CompoundButton) rbType03View).setOnCheckedChangeListener(null);
    rbType03View = null;
    ((CompoundButton) cbRememberView).setOnCheckedChangeListener(null);
    cbRememberView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLNopwdView.setOnClickListener(null);
    tvLNopwdView = null;
  }
}
