/*
 * Binds the publish screen's views to fields of a ShopPublishActivity through ButterKnife's
 * Unbinder contract, and releases them again. The constructor finds each view in the given source
 * view by resource id and casts it to the field's type, failing at once if a view is absent.
 * unbind later nulls the same fields, so the activity stops holding the view tree. Each binding
 * can be unbound only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopPublishActivity_ViewBinding<T extends ShopPublishActivity> implements Unbinder {
  /**
   * The activity whose fields are written. It is kept so unbind can reach the same fields, and it
   * is set to null after unbinding to mark the binding as spent.
   */
  protected T target;

  @UiThread
  public ShopPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTv_title, "field 'preTvTitle'", TextView.class);
    target.backV = Utils.findRequiredView(source, R.id.tv_back, "field 'backV'");
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.specificationsAddLl = Utils.findRequiredViewAsType(source, R.id.specifications_add_ll, "field 'specificationsAddLl'", LinearLayout.class);
    target.addDetailLl = Utils.findRequiredViewAsType(source, R.id.add_detail_ll, "field 'addDetailLl'", LinearLayout.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.categoryLl = Utils.findRequiredViewAsType(source, R.id.category_ll, "field 'categoryLl'", LinearLayout.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.brandLl = Utils.findRequiredViewAsType(source, R.id.brand_ll, "field 'brandLl'", LinearLayout.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceTypeLl = Utils.findRequiredViewAsType(source, R.id.price_type_ll, "field 'priceTypeLl'", LinearLayout.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'priceTypeTv'", TextView.class);
    target.saleLl = Utils.findRequiredViewAsType(source, R.id.sale_ll, "field 'saleLl'", LinearLayout.class);
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.inventoryLl = Utils.findRequiredViewAsType(source, R.id.inventory_ll, "field 'inventoryLl'", LinearLayout.class);
    target.inventoryTv = Utils.findRequiredViewAsType(source, R.id.inventory_tv, "field 'inventoryTv'", TextView.class);
    target.publicSizeRv = Utils.findRequiredViewAsType(source, R.id.public_size_rv, "field 'publicSizeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.backV = null;
    target.rightTv = null;
    target.mGridView = null;
    target.nameEt = null;
    target.titleEt = null;
    target.specificationsAddLl = null;
    target.addDetailLl = null;
    target.detailTv = null;
    target.categoryLl = null;
    target.categoryTv = null;
    target.brandLl = null;
    target.brandTv = null;
    target.typeLl = null;
    target.typeTv = null;
    target.priceTypeLl = null;
    target.priceTypeTv = null;
    target.saleLl = null;
    target.saleTv = null;
    target.inventoryLl = null;
    target.inventoryTv = null;
    target.publicSizeRv = null;

    // Nulling target is what makes the check above fire on a repeated call.
    this.target = null;
  }
}
