/*
 * Connects a MainActivity instance to the views of its layout for ButterKnife. The constructor
 * looks up forty views by id from source and stores each in a field of the target. Ten of them
 * also get a click listener that forwards to the target's single onClick(View), so that method has
 * to branch on the view id. unbind() reverses the constructor by clearing all forty target fields
 * and the ten listeners, and it can run only once per instance.
 */
package com.yx.talk.view.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.baselib.widgets.view.NoScrollViewPager;
import com.yx.talk.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The ten view fields hold the clickable views separately from the target, so unbind() can
   * detach their listeners after the target's fields are already null.
   */
  private View viewRichScan;

  private View viewPlusAdd;

  private View viewLayoutSearch;

  private View viewSaoBaIv;

  private View viewMessageLayout;

  private View viewContactLayout;

  private View viewFindLayout;

  private View viewDynamicLayout;

  private View viewSetLayout;

  private View viewAuthBtn;

  /**
   * Must run on the main thread. Every lookup here is required: a missing id throws
   * IllegalStateException naming the field, and a view of the wrong type throws from castView or
   * findRequiredViewAsType. A layout change that drops or retypes any of these forty views
   * therefore fails at bind time rather than later.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped and cast afterwards, so the same view object serves
    // the target field, the saved field and the listener.
    view = Utils.findRequiredView(source, R.id.rich_scan, "field 'richScan' and method 'onClick'");
    target.richScan = Utils.castView(view, R.id.rich_scan, "field 'richScan'", ImageView.class);
    viewRichScan = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so quick
    // repeated taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", TextView.class);
    target.mesJiazai = Utils.findRequiredViewAsType(source, R.id.mes_jiazai, "field 'mesJiazai'", ImageView.class);
    target.mesJiazaiHome = Utils.findRequiredViewAsType(source, R.id.mes_jiazai_home, "field 'mesJiazaiHome'", ImageView.class);
    target.plusSearch = Utils.findRequiredViewAsType(source, R.id.plus_search, "field 'plusSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.plus_add, "field 'plusAdd' and method 'onClick'");
    target.plusAdd = Utils.castView(view, R.id.plus_add, "field 'plusAdd'", ImageView.class);
    viewPlusAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    // layout_search is stored as a plain View without a cast, so any view type in the layout is
    // accepted for it.
    target.layoutSearch = view;
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", RelativeLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.titleNums = Utils.findRequiredViewAsType(source, R.id.title_nums, "field 'titleNums'", TextView.class);
    target.txtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'txtClear'", TextView.class);
    // saoBa_iv must be an ImageView and, like rich_scan and plus_add, forwards its clicks to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.saoBa_iv, "field 'saoBaIv' and method 'onClick'");
    target.saoBaIv = Utils.castView(view, R.id.saoBa_iv, "field 'saoBaIv'", ImageView.class);
    viewSaoBaIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_Layout, "field 'linLayout'", RelativeLayout.class);
    // The five layouts messageLayout, contactLayout, findLayout, dynamic_layout and setLayout all
    // forward to the same onClick. Their text, count and icon views are bound without listeners.
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onClick'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    viewMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.contactNum = Utils.findRequiredViewAsType(source, R.id.contact_num, "field 'contactNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contactLayout' and method 'onClick'");
    target.contactLayout = Utils.castView(view, R.id.contact_layout, "field 'contactLayout'", RelativeLayout.class);
    viewContactLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    target.findNum = Utils.findRequiredViewAsType(source, R.id.find_num, "field 'findNum'", TextView.class);
    target.findNews = Utils.findRequiredViewAsType(source, R.id.find_News, "field 'findNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_layout, "field 'findLayout' and method 'onClick'");
    target.findLayout = Utils.castView(view, R.id.find_layout, "field 'findLayout'", RelativeLayout.class);
    viewFindLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string names the field dynamic_layout as it stands, so a lookup error for
    // this view reports that name.
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout' and method 'onClick'");
    target.dynamic_layout = Utils.castView(view, R.id.dynamic_layout, "field 'dynamic_layout'", RelativeLayout.class);
    viewDynamicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic, "field 'dynamic'", TextView.class);
    target.dynamicNum = Utils.findRequiredViewAsType(source, R.id.dynamic_num, "field 'dynamicNum'", TextView.class);
    target.dynamicNews = Utils.findRequiredViewAsType(source, R.id.dynamic_News, "field 'dynamicNews'", TextView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    target.setNum = Utils.findRequiredViewAsType(source, R.id.set_num, "field 'setNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_layout, "field 'setLayout' and method 'onClick'");
    target.setLayout = Utils.castView(view, R.id.set_layout, "field 'setLayout'", RelativeLayout.class);
    viewSetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bottomview, ll_layout_cover and ll_auth_tip are bound without listeners, so only authBtn
    // among the views near them reacts to clicks here.
    target.bottomview = Utils.findRequiredViewAsType(source, R.id.bottomview, "field 'bottomview'", LinearLayout.class);
    target.ll_layout_cover = Utils.findRequiredViewAsType(source, R.id.ll_layout_cover, "field 'll_layout_cover'", LinearLayout.class);
    target.ll_auth_tip = Utils.findRequiredViewAsType(source, R.id.ll_auth_tip, "field 'll_auth_tip'", LinearLayout.class);
    // authBtn is the tenth and last clickable view, and it must be a Button.
    view = Utils.findRequiredView(source, R.id.auth_btn, "field 'authBtn' and method 'onClick'");
    target.authBtn = Utils.castView(view, R.id.auth_btn, "field 'authBtn'", Button.class);
    viewAuthBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // idViewpager must be a NoScrollViewPager in the layout; a plain ViewPager there makes the
    // cast throw.
    target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", NoScrollViewPager.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.iv_contact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'iv_contact'", ImageView.class);
    target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
    target.iv_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'iv_dynamic'", ImageView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super. Calling it twice throws, because the first call
   * sets target to null at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are cleared, activity code that reads any of these views sees null.
    target.richScan = null;
    target.title = null;
    target.titleHome = null;
    target.mesJiazai = null;
    target.mesJiazaiHome = null;
    target.plusSearch = null;
    target.plusAdd = null;
    target.layoutSearch = null;
    target.reLayout = null;
    target.message = null;
    target.messageNum = null;
    target.titleNums = null;
    target.txtClear = null;
    target.saoBaIv = null;
    target.linLayout = null;
    target.messageLayout = null;
    target.contact = null;
    target.contactNum = null;
    target.contactLayout = null;
    target.find = null;
    target.findNum = null;
    target.findNews = null;
    target.findLayout = null;
    target.dynamic_layout = null;
    target.dynamic = null;
    target.dynamicNum = null;
    target.dynamicNews = null;
    target.set = null;
    target.setNum = null;
    target.setLayout = null;
    target.bottomview = null;
    target.ll_layout_cover = null;
    target.ll_auth_tip = null;
    target.authBtn = null;
    target.idViewpager = null;
    target.iv_message = null;
    target.iv_contact = null;
    target.iv_find = null;
    target.iv_dynamic = null;
    target.iv_set = null;

    // Listeners are removed through the saved views, not through the target's fields, which are
    // already null at this point. Each saved view is then cleared as well.
    viewRichScan.setOnClickListener(null);
    viewRichScan = null;
    viewPlusAdd.setOnClickListener(null);
    viewPlusAdd = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
    viewSaoBaIv.setOnClickListener(null);
    viewSaoBaIv = null;
    viewMessageLayout.setOnClickListener(null);
    viewMessageLayout = null;
    viewContactLayout.setOnClickListener(null);
    viewContactLayout = null;
    viewFindLayout.setOnClickListener(null);
    viewFindLayout = null;
    viewDynamicLayout.setOnClickListener(null);
    viewDynamicLayout = null;
    viewSetLayout.setOnClickListener(null);
    viewSetLayout = null;
    viewAuthBtn.setOnClickListener(null);
    viewAuthBtn = null;

    // Nulling target last marks the binding as cleared, so any further unbind() fails the check at
    // the top.
    this.target = null;
  }
}
