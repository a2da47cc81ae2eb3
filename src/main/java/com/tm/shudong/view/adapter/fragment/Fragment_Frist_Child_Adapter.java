/*
 * Feeds a RecyclerView with profile cards built from a list of SquareBean.DataBean entries, one
 * card per entry. onCreateViewHolder inflates the row layout and binds its views through Butter
 * Knife. onBindViewHolder hands the position to the holder, which reads the entry at that index
 * from the adapter's list and fills the badge, avatar, text lines, age tag and skill strip.
 * Tapping the card opens a service detail screen or a user profile, depending on whether the entry
 * carries a skill, and tapping the avatar opens the profile. setData replaces the whole list, and
 * the holder reads it through the outer adapter's field.
 */
package com.tm.shudong.view.adapter.fragment;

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
import com.tm.shudong.bean.home.SquareBean;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.activity.home.Server_Detail_Activity;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Frist_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list starts empty, so getItemCount is 0 until setData runs. setData stores the given
     * list as is and calls no notify method.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();
    private WalkListener walkListener;
    private InviteSign inviteSign;

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    public List<SquareBean.DataBean> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_Frist_Child_AdapterHolder) viewHolder).showFragment_Frist_Child_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // One row per entry of the list most recently stored.
        return data.size();
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    /**
     * Declared as an inner class so it can read the adapter's data list directly.
     */
    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.vip1_iv)
        ImageView vip1Iv;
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

        Fragment_Frist_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the generated binding class. This
            // must happen before showFragment_Frist_Child_AdapterHolder touches any of them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view's visibility and content is set again on each bind, because a recycled holder
         * keeps whatever a previous position left in it.
         */
        void showFragment_Frist_Child_AdapterHolder(int i) {
            // vipIv is always hidden, so only vip1Iv carries the badge. By coin_sort: 3 or 4 shows
            // mine_vip1, 5 shows svip_icon, and 1 or 2 shows vip_icon. For any other value, sex 2
            // gets nvzricon, otherwise is_pay 1 gets pay_icon, otherwise the badge is hidden.
            // Example: coin_sort 0, sex 1, is_pay 0 hides it.
            vipIv.setVisibility(View.GONE);
            vip1Iv.setVisibility(View.VISIBLE);
            if (data.get(i).getCoin_sort() == 4 || data.get(i).getCoin_sort() == 3) {
                vip1Iv.setImageResource(R.mipmap.mine_vip1);
            } else if (data.get(i).getCoin_sort() == 5) {
                vip1Iv.setImageResource(R.mipmap.svip_icon);
            } else if (data.get(i).getCoin_sort() == 1 || data.get(i).getCoin_sort() == 2) {
                vip1Iv.setImageResource(R.mipmap.vip_icon);
            } else {
                if (data.get(i).getSex() == 2) {
                    vip1Iv.setImageResource(R.mipmap.nvzricon);
                } else {
                    if (data.get(i).getIs_pay() == 1) {
                        vip1Iv.setImageResource(R.mipmap.pay_icon);
                    } else {
                        vip1Iv.setVisibility(View.GONE);
                    }
                }
            }
            // The avatar is loaded through the project's image helper with a rounding value of 15.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), data.get(i).getHeader_img(), firstChildIv, 15);
            // Builds the cityTv line: the job first, then " · place" when a place exists and the
            // entry either has no skill name, has sex 1, or has skill_type 2. Example: a job, a
            // place, a skill name, sex 2 and skill_type 1 give the job alone. With no job, the
            // line begins with " · ".
            StringBuffer cityBuffer = new StringBuffer();
            if (!Tools.isEmpty(data.get(i).getJob())) {
                cityBuffer.append(data.get(i).getJob());
            }
            if (!Tools.isEmpty(data.get(i).getPlace())) {
                if (!Tools.isEmpty(data.get(i).getSkill_name())) {
                    if (data.get(i).getSex() == 1) {
                        cityBuffer.append(" · ").append(data.get(i).getPlace());
                    } else {
                        if (!Tools.isEmpty(data.get(i).getPlace())) {
                            if (data.get(i).getSkill_type() == 2) {
                                cityBuffer.append(" · ").append(data.get(i).getPlace());
                            }
                        }
                    }
                } else {
                    cityBuffer.append(" · ").append(data.get(i).getPlace());
                }
            }
            cityTv.setText(cityBuffer);
            StringBuffer statusBuffer = new StringBuffer();
            if (!Tools.isEmpty(data.get(i).getStatus())) {
                if (data.get(i).getStatus().contains("在线")) {
                    statusBuffer.append(data.get(i).getStatus().replace("在线", "活跃"));
                } else {
                    statusBuffer.append(data.get(i).getStatus()).append("活跃");
                }
            } else {
                statusBuffer.append("最近活跃");
            }
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false);
            // Concatenating with an empty string turns a null nickname into the text "null"
            // instead of throwing.
            nameTv.setText(data.get(i).getNick_name() + "");
            // Entries without a skill name show their sign text, and entries with one show the
            // skill's explain text.
            if (Tools.isEmpty(data.get(i).getSkill_name())) {
                signatureTv.setText(data.get(i).getSign() + "");
            } else {
                signatureTv.setText(data.get(i).getExplain() + "");
            }
            ageTv.setText(data.get(i).getAge() + "");
            // Sex 1 gets the nan icon and its background. Every other value, including unexpected
            // ones, gets the nv pair.
            if (data.get(i).getSex() == 1) {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing useful without explicit bounds. The width
                // comes from the intrinsic width and the height from the minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            } else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }
            // The skill strip shows only when the apply id is non-zero and a skill name is
            // present. The same test picks the click target further down.
            if (data.get(i).getApply_id() != 0 && !Tools.isEmpty(data.get(i).getSkill_name())) {
                skillStyleLayout.setVisibility(View.VISIBLE);
                styleTv.setText(data.get(i).getSkill_name());
                speTv.setText(data.get(i).getSpec());
                // skill_type 2 hides both the price and the adapter_v view. Any other type shows
                // both, with the mini price as text.
                if (data.get(i).getSkill_type() == 2) {
                    adapter_v.setVisibility(View.GONE);
                    priceTv.setVisibility(View.GONE);
                } else {
                    adapter_v.setVisibility(View.VISIBLE);
                    priceTv.setVisibility(View.VISIBLE);
                    priceTv.setText(data.get(i).getMini_price());
                }
            } else {
                skillStyleLayout.setVisibility(View.GONE);

            }
            // The click listener is re-attached on each bind, replacing the previous one, and
            // captures position i from this bind.
            itemView.setOnClickListener(
                    (view) ->
                    {
                        // Navigation happens only when the login check returns true.
                        if (Login_Activity.checkLogin(itemView.getContext())) {
                            if (data.get(i).getApply_id() != 0 && !Tools.isEmpty(data.get(i).getSkill_name())) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).putExtra("apply_id", data.get(i).getApply_id() + ""));
                            } else {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(i).getUser_id() + ""));
                            }
                        }
                    }
            );

            // An avatar tap opens the user profile by user_id directly. This clickable child takes
            // the tap, so the row listener above does not run for it.
            firstChildIv.setOnClickListener(
                    (view) ->
                    {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(i).getUser_id() + ""));
                    }
            );
        }
    }

    public interface WalkListener {
        void itemOnclick(int position, int size);

        void voice_iv(int position);
    }


    public interface InviteSign {
        void voice_iv(int position);
    }
}
