/*
 * Connects each view field of the hot-list item holder to the view with the matching id in the
 * item layout, and on unbind sets those fields to null so the holder stops referring to its views.
 * The constructor must run before unbind, and unbind can succeed only once.
 */
package com.tm.shudong.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.shudong.R;

public class Fragment_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private Fragment_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target;

  public Fragment_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding(
      Fragment_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the view to the given class. The
    // quoted field name only labels the error raised when the view is absent or of another type.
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
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.adapter_v = Utils.findRequiredView(source, R.id.adapter_v, "field 'adapter_v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails the check above.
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
