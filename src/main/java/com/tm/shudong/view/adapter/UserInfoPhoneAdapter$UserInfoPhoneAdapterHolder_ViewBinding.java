/*
 * Butterknife binding for UserInfoPhoneAdapterHolder. It looks up three ImageViews in the row view
 * by id and stores them in the holder's fields; unbind clears the fields again and can run only
 * once.
 */
package com.tm.shudong.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.shudong.R;

public class UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding implements Unbinder {
  private UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target;

  public UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding(
      UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView; the quoted field name goes into that error message.
    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.bofang_iv = Utils.findRequiredViewAsType(source, R.id.bofang_iv, "field 'bofang_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.cover_bc_image = null;
    target.bofang_iv = null;
  }
}
