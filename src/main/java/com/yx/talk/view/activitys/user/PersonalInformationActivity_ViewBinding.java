/*
 * Binds the personal-information screen's views to a PersonalInformationActivity and later
 * releases them. The constructor looks up each view by resource id under a root view, casts it,
 * and stores it in a field of the target activity. For every row the user can tap, it keeps its
 * own reference to the view and attaches a click listener that forwards to the activity's single
 * onClick(View). unbind() then clears the activity fields, detaches those listeners and drops all
 * references, so it must run after construction and only once.
 */
package com.yx.talk.view.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

/**
 * Implements butterknife's Unbinder, so the owner keeps the returned instance and calls unbind()
 * when the activity's views are no longer used.
 */
public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Holds the bound activity; it is null once unbind() has run, and unbind() uses that to detect a
   * second call.
   */
  protected T target;

  /**
   * Each private View field holds a clickable view so that unbind() can remove its listener
   * without going through the activity, whose fields are cleared first.
   */
  private View viewLinearModel;

  private View viewLlCompanyName;

  private View viewLlCompanyAddress;

  private View viewCompanyIsMainPage;

  private View viewLlCompanyIsMainPage;

  private View viewLlAlipay;

  private View viewLlWeixin;

  private View viewLlCompanyIndustry;

  private View viewLlCompanyPosition;

  private View viewLeftBack;

  private View viewRightCommit;

  private View viewLinearNick;

  private View viewLinearQrcode;

  private View viewLinearSex;

  private View viewLinearCity;

  private View viewLinearSign;

  private View viewLinearHead;

  private View viewLlAlipayInite;

  /**
   * Unlike the others, this view has no matching field on the activity; this private reference is
   * the only way unbind() can reach it to remove its listener.
   */
  private View viewLinBossId;

  /**
   * Must run on the UI thread, since it touches views and sets listeners. The source is the root
   * under which every id is looked up, for example the activity's decor view.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error message.
    target.model = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'model'", TextView.class);
    // Looks the view up untyped first, because the same view is both stored on the activity and
    // given a click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.linear_model, "field 'linearModel' and method 'onClick'");
    // Casts the already-found view rather than searching again, so the field and the listener
    // always refer to the same view object.
    target.linearModel = Utils.castView(view, R.id.linear_model, "field 'linearModel'", LinearLayout.class);
    // Keeps the reference for unbind(), which removes the listener later.
    viewLinearModel = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls target.onClick once. All rows share one onClick, which
    // must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityPersonalInformation = Utils.findRequiredViewAsType(source, R.id.activity_personal_information, "field 'activityPersonalInformation'", LinearLayout.class);
    target.twoDimensionCode = Utils.findRequiredViewAsType(source, R.id.twodimensioncode, "field 'twoDimensionCode'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onClick'");
    target.llCompanyName = Utils.castView(view, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    viewLlCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_address, "field 'llCompanyAddress' and method 'onClick'");
    target.llCompanyAddress = Utils.castView(view, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
    viewLlCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the clickable view is the TextView itself, not a wrapping row, and it is also stored on
    // the activity as a TextView.
    view = Utils.findRequiredView(source, R.id.company_is_main_page, "field 'companyIsMainPage' and method 'onClick'");
    target.companyIsMainPage = Utils.castView(view, R.id.company_is_main_page, "field 'companyIsMainPage'", TextView.class);
    viewCompanyIsMainPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row around the previous text view gets its own listener as well; both forward to the
    // same onClick, whose view id is ll_company_is_main_page here and company_is_main_page for a
    // tap on the text.
    view = Utils.findRequiredView(source, R.id.ll_company_is_main_page, "field 'llCompanyIsMainPage' and method 'onClick'");
    target.llCompanyIsMainPage = Utils.castView(view, R.id.ll_company_is_main_page, "field 'llCompanyIsMainPage'", LinearLayout.class);
    viewLlCompanyIsMainPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row is bound only as a clickable container; no separate text view for it is looked up
    // here.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClick'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    viewLlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_industry, "field 'llCompanyIndustry' and method 'onClick'");
    target.llCompanyIndustry = Utils.castView(view, R.id.ll_company_industry, "field 'llCompanyIndustry'", LinearLayout.class);
    viewLlCompanyIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_position, "field 'llCompanyPosition' and method 'onClick'");
    target.llCompanyPosition = Utils.castView(view, R.id.ll_company_position, "field 'llCompanyPosition'", LinearLayout.class);
    viewLlCompanyPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow is an ImageView but goes through the same onClick as every row.
    view = Utils.findRequiredView(source, R.id.leftback, "field 'leftBack' and method 'onClick'");
    target.leftBack = Utils.castView(view, R.id.leftback, "field 'leftBack'", ImageView.class);
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // The commit button is a TextView in the title bar; its taps also land in onClick.
    view = Utils.findRequiredView(source, R.id.right_commit, "field 'rightCommit' and method 'onClick'");
    target.rightCommit = Utils.castView(view, R.id.right_commit, "field 'rightCommit'", TextView.class);
    viewRightCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The head image is bound with the custom NiceImageView type, so the cast fails if the layout
    // uses a different class for this id.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", NiceImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_nick, "field 'linearNick' and method 'onClick'");
    target.linearNick = Utils.castView(view, R.id.linear_nick, "field 'linearNick'", LinearLayout.class);
    viewLinearNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qrcode, "field 'linearQrcode' and method 'onClick'");
    target.linearQrcode = Utils.castView(view, R.id.linear_qrcode, "field 'linearQrcode'", LinearLayout.class);
    viewLinearQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sex, "field 'linearSex' and method 'onClick'");
    target.linearSex = Utils.castView(view, R.id.linear_sex, "field 'linearSex'", LinearLayout.class);
    viewLinearSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_city, "field 'linearCity' and method 'onClick'");
    target.linearCity = Utils.castView(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    viewLinearCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sign, "field 'linearSign' and method 'onClick'");
    target.linearSign = Utils.castView(view, R.id.linear_sign, "field 'linearSign'", LinearLayout.class);
    viewLinearSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_head, "field 'linearHead' and method 'onClick'");
    target.linearHead = Utils.castView(view, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
    viewLinearHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name keeps its underscore style; the description string matches it so a lookup
    // error names the real field.
    view = Utils.findRequiredView(source, R.id.ll_alipayInite, "field 'll_alipayInite' and method 'onClick'");
    target.ll_alipayInite = Utils.castView(view, R.id.ll_alipayInite, "field 'll_alipayInite'", LinearLayout.class);
    viewLlAlipayInite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for display only; it gets no listener and so has no private reference.
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatus, "field 'tvMaritalStatus'", TextView.class);
    // Only the method is named in the description because nothing is stored on the activity; the
    // view exists here purely to receive clicks.
    view = Utils.findRequiredView(source, R.id.lin_boss_id, "method 'onClick'");
    viewLinBossId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the field to a local so the null check and every assignment below use the same
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice; calling
    // unbind() again is a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields stops it from holding views after they are released;
    // code that reads these fields after unbind() gets null.
    target.model = null;
    target.linearModel = null;
    target.activityPersonalInformation = null;
    target.twoDimensionCode = null;
    target.companyName = null;
    target.llCompanyName = null;
    target.companyAddress = null;
    target.llCompanyAddress = null;
    target.companyIsMainPage = null;
    target.llCompanyIsMainPage = null;
    target.alipay = null;
    target.llAlipay = null;
    target.llWeixin = null;
    target.companyIndustry = null;
    target.llCompanyIndustry = null;
    target.companyPosition = null;
    target.llCompanyPosition = null;
    target.leftBack = null;
    target.centerTitle = null;
    target.rightCommit = null;
    target.headImg = null;
    target.nick = null;
    target.linearNick = null;
    target.linearQrcode = null;
    target.sex = null;
    target.linearSex = null;
    target.city = null;
    target.linearCity = null;
    target.sign = null;
    target.linearSign = null;
    target.linearHead = null;
    target.ll_alipayInite = null;
    target.tvMaritalStatus = null;

    // Removing each listener drops the anonymous listener, which holds target, so the view no
    // longer keeps the activity reachable; the private reference is then nulled too.
    viewLinearModel.setOnClickListener(null);
    viewLinearModel = null;
    viewLlCompanyName.setOnClickListener(null);
    viewLlCompanyName = null;
    viewLlCompanyAddress.setOnClickListener(null);
    viewLlCompanyAddress = null;
    viewCompanyIsMainPage.setOnClickListener(null);
    viewCompanyIsMainPage = null;
    viewLlCompanyIsMainPage.setOnClickListener(null);
    viewLlCompanyIsMainPage = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewLlCompanyIndustry.setOnClickListener(null);
    viewLlCompanyIndustry = null;
    viewLlCompanyPosition.setOnClickListener(null);
    viewLlCompanyPosition = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewRightCommit.setOnClickListener(null);
    viewRightCommit = null;
    viewLinearNick.setOnClickListener(null);
    viewLinearNick = null;
    viewLinearQrcode.setOnClickListener(null);
    viewLinearQrcode = null;
    viewLinearSex.setOnClickListener(null);
    viewLinearSex = null;
    viewLinearCity.setOnClickListener(null);
    viewLinearCity = null;
    viewLinearSign.setOnClickListener(null);
    viewLinearSign = null;
    viewLinearHead.setOnClickListener(null);
    viewLinearHead = null;
    viewLlAlipayInite.setOnClickListener(null);
    viewLlAlipayInite = null;
    // This view is cleared here as well, even though no activity field was ever set for it.
    viewLinBossId.setOnClickListener(null);
    viewLinBossId = null;

    // Done last, so a failure partway through leaves target set; setting it to null also makes any
    // later unbind() call throw.
    this.target = null;
  }
}
