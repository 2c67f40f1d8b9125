/*
 * Fills the fourteen view fields of ShopAuthThreeFragment from a root view and clears them again.
 * The constructor looks up each id once, and unbind later sets every field back to null.
 */
package com.yx.talk.view.fragments.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopAuthThreeFragment_ViewBinding<T extends ShopAuthThreeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws if the id is
   * missing from the layout or the view is of another type. The quoted field name is used in that
   * error message.
   */
  @UiThread
  public ShopAuthThreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.authLogoLl = Utils.findRequiredViewAsType(source, R.id.auth_logo_ll, "field 'authLogoLl'", LinearLayout.class);
    target.authLogoTv = Utils.findRequiredViewAsType(source, R.id.auth_logo_tv, "field 'authLogoTv'", TextView.class);
    target.authLogoIv = Utils.findRequiredViewAsType(source, R.id.auth_logo_iv, "field 'authLogoIv'", ImageView.class);
    target.authZlLl = Utils.findRequiredViewAsType(source, R.id.auth_zl_ll, "field 'authZlLl'", LinearLayout.class);
    target.authZlTv = Utils.findRequiredViewAsType(source, R.id.auth_zl_tv, "field 'authZlTv'", TextView.class);
    target.authZlIv = Utils.findRequiredViewAsType(source, R.id.auth_zl_iv, "field 'authZlIv'", ImageView.class);
    target.authId1Ll = Utils.findRequiredViewAsType(source, R.id.auth_id1_ll, "field 'authId1Ll'", LinearLayout.class);
    target.authId1Tv = Utils.findRequiredViewAsType(source, R.id.auth_id_tv_1, "field 'authId1Tv'", TextView.class);
    target.authId1Iv = Utils.findRequiredViewAsType(source, R.id.auth_id1_iv, "field 'authId1Iv'", ImageView.class);
    target.authId2Ll = Utils.findRequiredViewAsType(source, R.id.auth_id2_ll, "field 'authId2Ll'", LinearLayout.class);
    target.authId2Tv = Utils.findRequiredViewAsType(source, R.id.auth_id_tv_2, "field 'authId2Tv'", TextView.class);
    target.authId2Iv = Utils.findRequiredViewAsType(source, R.id.auth_id2_iv, "field 'authId2Iv'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  /**
   * Clears each bound field so the fragment no longer holds its views. Because target becomes null
   * at the end, a second call throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authLogoLl = null;
    target.authLogoTv = null;
    target.authLogoIv = null;
    target.authZlLl = null;
    target.authZlTv = null;
    target.authZlIv = null;
    target.authId1Ll = null;
    target.authId1Tv = null;
    target.authId1Iv = null;
    target.authId2Ll = null;
    target.authId2Tv = null;
    target.authId2Iv = null;
    target.btn_save = null;
    target.btn_submit = null;

    // Clearing target is what makes a repeated unbind fail instead of nulling the fields again.
    this.target = null;
  }
}
