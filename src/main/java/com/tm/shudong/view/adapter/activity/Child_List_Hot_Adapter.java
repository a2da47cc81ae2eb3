/*
 * Adapter for a RecyclerView list of person cards, all using one row layout. Callers supply the
 * items and a city string through `setData`. Each row is bound by the holder, which fills avatar,
 * badge, age and sex, the job and place line, name, signature and skill block from a
 * `First_ChildBean.DataBean`. A row tap opens either the user's profile or a service-detail
 * screen, but only after a login check. An avatar tap opens the profile directly.
 */
package com.tm.shudong.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.shudong.R;
import com.tm.shudong.bean.home.First_ChildBean;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.activity.home.Server_Detail_Activity;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

public class Child_List_Hot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Child_List_Hot_Adapter.WalkListener walkListener;
    /**
     * Replaced by `setOrder`, which also redraws every visible row.
     */
    private String order = "online";
    /**
     * Items are typed as `Object`. Only `First_ChildBean.DataBean` entries get their views filled.
     * Other entries leave a recycled row showing whatever it was bound to last.
     */
    private List<Object> data = new ArrayList<>();
    private Child_List_Hot_Adapter.InviteSign inviteSign;
    private String city;

    /**
     * Keeps the caller's list by reference and does not notify. The caller must trigger a refresh
     * after calling this, and changes made to that list later show up on the next redraw.
     */
    public void setData(List<Object> data, String city) {
        this.data = data;
        this.city = city;
    }

    public void setOrder(String order) {
        this.order = order;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with `attachToRoot` false so the RecyclerView can attach the row itself. This
        // adapter has one view type, which makes the cast in `onBindViewHolder` hold for every
        // holder it creates.
        return new Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder) viewHolder).showFragment_List_Hot_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the stored list, so an empty list shows no rows and triggers no binds.
        return data.size();
    }

    public void setWalkListener(Child_List_Hot_Adapter.WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public void setInviteSign(Child_List_Hot_Adapter.InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    /**
     * Callback contract for the caller. It is stored by `setWalkListener`.
     */
    public interface WalkListener {
        void itemOnclick(int id, int type_id);

        void voice_iv(int id);
    }

    public interface InviteSign {
        void voice_iv(int id);
    }
    /**
     * An inner (non-static) class, so binds read the adapter's current `data`. Its annotated
     * fields are filled by the generated binding class.
     */
    public class Fragment_List_Hot_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.vip1_iv)
        ImageView vip1Iv;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.spe_tv)
        TextView speTv;
        @BindView(R.id.skill_style_layout)
        LinearLayout skillStyleLayout;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.adapter_v)
        View adapter_v;

        public Fragment_List_Hot_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_List_Hot_AdapterHolder(int position) {
            // Entries of any other type are skipped entirely, including the click listeners.
            if (data.get(position) instanceof First_ChildBean.DataBean) {
                // Both badge visibilities are reset on every bind, because recycled rows keep the
                // state of their previous item.
                vipIv.setVisibility(View.GONE);
                vip1Iv.setVisibility(View.VISIBLE);

                First_ChildBean.DataBean childBean = (First_ChildBean.DataBean) data.get(position);
                // `coin_sort` picks the badge: 3 or 4 gives `mine_vip1`, 5 gives `svip_icon`, and
                // 1 or 2 gives `vip_icon`. Otherwise `sex` 2 gives `nvzricon`, and every other
                // case hides the badge. For example, `coin_sort` 0 with `sex` 2 shows `nvzricon`,
                // while `coin_sort` 0 with `sex` 1 hides it.
                if (childBean.getCoin_sort() == 4 || childBean.getCoin_sort() == 3) {
                    vip1Iv.setImageResource(R.mipmap.mine_vip1);
                } else if (childBean.getCoin_sort() == 5) {
                    vip1Iv.setImageResource(R.mipmap.svip_icon);
                } else if (childBean.getCoin_sort() == 1 || childBean.getCoin_sort() == 2) {

                    vip1Iv.setImageResource(R.mipmap.vip_icon);

                } else if (childBean.getSex() == 2) {

                    vip1Iv.setImageResource(R.mipmap.nvzricon);


                } else {
                    vip1Iv.setVisibility(View.GONE);

                }

                // The last argument, 10, is passed as the rounding amount for the avatar corners.
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), childBean.getHeader_img(), firstChildIv,10);

                // Builds the job and place line. The job comes first, then " · " and the place.
                // The separator is added even when the job is empty, so job "" with place "X"
                // gives " · X".
                StringBuffer cityBuffer = new StringBuffer();

                if (!Tools.isEmpty(childBean.getJob())) {
                    cityBuffer.append(childBean.getJob());

                }
                if (!Tools.isEmpty(childBean.getPlace())) {
                    // `getSkill()` is dereferenced without a check here and in later steps, so
                    // each item must carry a non-null skill object.
                    if (Tools.isEmpty(childBean.getSkill().getSkill_name())) {
                        cityBuffer.append(" · ");
                        cityBuffer.append(childBean.getPlace());

                    } else {

                        // When a skill name is present, the place is shown only for `sex` 1 or for
                        // skill type 2. A `sex` 2 user whose skill has type 1 gets the job alone.
                        if (childBean.getSex() == 1) {
                            cityBuffer.append(" · ");
                            cityBuffer.append(childBean.getPlace());


                        } else {
                            if (!Tools.isEmpty(childBean.getPlace()) ){
                                if (childBean.getSkill().getType()==2){
                                    cityBuffer.append(" · ");
                                    cityBuffer.append(childBean.getPlace());
                                }
                            }


                        }
                    }


                }
                cityTv.setText(cityBuffer);

                StringBuffer statusBuffer = new StringBuffer();

                if (!Tools.isEmpty(childBean.getStatus())) {
                    if (childBean.getStatus().contains("在线")) {
                        statusBuffer.append(childBean.getStatus().replace("在线", "活跃"));
                    } else {
                        statusBuffer.append(childBean.getStatus() + "活跃");
                    }


                } else {
                    statusBuffer.append("最近活跃");

                }
                RequestOptions options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        ;


                // Concatenating with "" turns a null nickname into the text "null" rather than
                // throwing.
                nameTv.setText(""+childBean.getNick_name());
                // Users without a skill name show their own sign. Users with one show the skill's
                // explain text in the same view.
                if (Tools.isEmpty(childBean.getSkill().getSkill_name())){
                    signatureTv.setText(""+childBean.getSign());
                }else {
                    signatureTv.setText(""+childBean.getSkill().getExplain());

                }


                ageTv.setText("" + childBean.getAge());

                // `sex` 1 selects the male icon and background. Any other value, including 0,
                // selects the female ones.
                if (childBean.getSex() == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    // `setCompoundDrawables` draws with the drawable's own bounds, so the bounds
                    // must be set first or the icon has no size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                }


                // The same condition decides click routing below. A skill block is shown only for
                // items whose row tap leads to the service-detail screen.
                if (childBean.getSkill().getApply_id() == 0 || Tools.isEmpty(childBean.getSkill().getSkill_name())) {
                    skillStyleLayout.setVisibility(View.GONE);

                } else {
                    skillStyleLayout.setVisibility(View.VISIBLE);
                    styleTv.setText(childBean.getSkill().getSkill_name());
                    speTv.setText(childBean.getSkill().getSpec());

                    // For skill type 2 the price and the `adapter_v` view are hidden together.
                    // Every other type shows both again, because the row may have been hidden by
                    // an earlier bind.
                    if (childBean.getSkill().getType()==2){
                        adapter_v.setVisibility(View.GONE);

                        priceTv.setVisibility(View.GONE);


                    }else {
                        adapter_v.setVisibility(View.VISIBLE);
                        priceTv.setVisibility(View.VISIBLE);

                        priceTv.setText(childBean.getMini_price());
                    }


                }
                // The listener captures this bind's `childBean`, so a tap always refers to the
                // item the row currently shows. Nothing happens unless `Login_Activity.checkLogin`
                // returns true.
                itemView.setOnClickListener(view -> {
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        if (childBean.getSkill().getApply_id() == 0 || Tools.isEmpty(childBean.getSkill().getSkill_name())){
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + childBean.getUser_id()));

                        }else {
                            // The `apply_id` is sent as a String extra, which the receiving screen
                            // must read as a string.
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).putExtra("apply_id",""+childBean.getSkill().getApply_id()));

                        }
                    }
                });
                // The avatar has its own listener and so receives taps on it, not the row. It
                // opens the profile even for users with a skill, and this path calls no login
                // check.
                firstChildIv.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + childBean.getUser_id())));
            }

        }


    }
}
