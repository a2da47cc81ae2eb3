/*
 * Generated view binding for the hot-list row holder. The constructor looks up each row view in
 * the inflated row layout by resource id and assigns it to the matching holder field. `unbind()`
 * later clears those fields. One instance serves one holder, and it can be unbound only once.
 */
package com.tm.shudong.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.shudong.R;

public class Child_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is set to null by the first `unbind()`, which is how a second
   * call is detected.
   */
  private Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target;

  /**
   * Runs when `ButterKnife.bind(this, itemView)` is called from the holder's constructor, so every
   * field is filled before the first bind call.
   */
  public Child_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding(
      Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target, View source) {
    this.target = target;

    // The required lookup fails with an exception naming the field when the id is absent from
    // `source` or the view has another type. A layout change therefore shows up at holder
    // creation, not later in a bind.
    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.vip1Iv = Utils.findRequiredViewAsType(source, R.id.vip1_iv, "field 'vip1Iv'", ImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.speTv = Utils.findRequiredViewAsType(source, R.id.spe_tv, "field 'speTv'", TextView.class);
    target.skillStyleLayout = Utils.findRequiredViewAsType(source, R.id.skill_style_layout, "field 'skillStyleLayout'", LinearLayout.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    // No type argument is passed, so this field takes any `View` subclass found under that id.
    target.adapter_v = Utils.findRequiredView(source, R.id.adapter_v, "field 'adapter_v'");
  }

  @Override
  public void unbind() {
    Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target = this.target;
    // A second `unbind()` throws instead of passing silently, because the target was cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding keeps no link to the
    // holder afterwards.
    this.target = null;

    target.firstChildIv = null;
    target.ageTv = null;
    target.vipIv = null;
    target.vip1Iv = null;
    target.cityTv = null;
    target.nameTv = null;
    target.styleTv = null;
    target.priceTv = null;
    target.speTv = null;
    target.skillStyleLayout = null;
    target.signatureTv = null;
    target.adapter_v = null;
  }
}
