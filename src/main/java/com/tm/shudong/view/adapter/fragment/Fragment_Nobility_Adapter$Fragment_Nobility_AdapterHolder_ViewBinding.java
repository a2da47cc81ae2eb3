/*
 * Connects the six view fields of a nobility list holder to their views in the item layout by id,
 * and sets them to null on unbind, which can succeed only once.
 */
package com.tm.shudong.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.shudong.R;
import com.tm.shudong.common.widget.RoundImageView;

public class Fragment_Nobility_Adapter$Fragment_Nobility_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_Nobility_Adapter.Fragment_Nobility_AdapterHolder target;

  public Fragment_Nobility_Adapter$Fragment_Nobility_AdapterHolder_ViewBinding(
      Fragment_Nobility_Adapter.Fragment_Nobility_AdapterHolder target, View source) {
    this.target = target;

    // Cast to RoundImageView, so the view at this id must be of that type or the lookup fails.
    target.nobilityImage = Utils.findRequiredViewAsType(source, R.id.nobility_image, "field 'nobilityImage'", RoundImageView.class);
    target.nobilityNameTv = Utils.findRequiredViewAsType(source, R.id.nobility_name_tv, "field 'nobilityNameTv'", TextView.class);
    // levelTv is looked up under v_class_tv, so the field name and the id name differ here.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.v_class_tv, "field 'levelTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.memberRvImage = Utils.findRequiredViewAsType(source, R.id.member_rv_image, "field 'memberRvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Nobility_Adapter.Fragment_Nobility_AdapterHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityImage = null;
    target.nobilityNameTv = null;
    target.levelTv = null;
    target.signTv = null;
    target.onlineTv = null;
    target.memberRvImage = null;
  }
}
