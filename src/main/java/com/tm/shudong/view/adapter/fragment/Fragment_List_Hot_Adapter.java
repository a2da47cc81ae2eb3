/*
 * Fills a RecyclerView list of user cards from First_ChildBean.DataBean items, inflating one
 * fragment_adapter row for each item. onBindViewHolder passes the position to the inner holder,
 * which reads that item from the adapter's shared list. The holder sets the badge, avatar, the
 * job-and-place line, the name, the signature or skill text, the age with a sex icon, and the
 * skill price block. Tapping a card runs a login check, then opens the skill detail screen when
 * the item has an apply id and a skill name, and the user profile otherwise. Tapping the avatar
 * opens the profile directly.
 */
package com.tm.shudong.view.adapter.fragment;

import android.annotation.SuppressLint;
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

import com.tm.shudong.R;
import com.tm.shudong.bean.home.First_ChildBean;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.activity.home.Server_Detail_Activity;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.login.Login_Activity;

import java.util.List;

public class Fragment_List_Hot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with every holder, which reads items by position. getItemCount calls size() on it, so
     * it must not be null while the list is shown.
     */
    private List<First_ChildBean.DataBean> data;

/**
 * Replaces the list reference that later binds and item counts read.
 */
public void setData(List<First_ChildBean.DataBean> data) {
    this.data = data;
}

    public Fragment_List_Hot_Adapter(List<First_ChildBean.DataBean> data) {
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent still supplies the layout params.
        return new Fragment_List_Hot_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_adapter, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder builds only this holder type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_List_Hot_AdapterHolder) holder).showFragment_List_Hot_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();

    }

     /**
      * Inner (non-static) class, so its bind method can read the adapter's data list.
      */
     class Fragment_List_Hot_AdapterHolder extends RecyclerView.ViewHolder {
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

        public Fragment_List_Hot_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so a missing id fails here when the holder
            // is created.
            ButterKnife.bind(this, itemView);

        }

         @SuppressLint("SetTextI18n")
         void showFragment_List_Hot_AdapterHolder(int i) {
             // Both badge views are reset first because holders are reused. vipIv stays hidden,
             // and vip1Iv is shown unless the fallback below hides it.
             vipIv.setVisibility(View.GONE);
                 vip1Iv.setVisibility(View.VISIBLE);

             // 按 coin_sort 选择标识图标
             if (data.get(i).getCoin_sort() == 4 || data.get(i).getCoin_sort() == 3) {
                 vip1Iv.setImageResource(R.mipmap.mine_vip1);
             } else if (data.get(i).getCoin_sort() == 5) {
                 vip1Iv.setImageResource(R.mipmap.svip_icon);
             } else if (data.get(i).getCoin_sort() == 1 || data.get(i).getCoin_sort() == 2) {
                 vip1Iv.setImageResource(R.mipmap.vip_icon);
             }else {
                 // A coin_sort outside 1 to 5 lands here. Sex 2 gets its own icon and anyone else
                 // gets no badge; for example, coin_sort 0 with sex 1 hides vip1Iv.
                 if (data.get(i).getSex() == 2) {
                     vip1Iv.setImageResource(R.mipmap.nvzricon);
                 } else {
                     vip1Iv.setVisibility(View.GONE);
                 }
             }

             ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), data.get(i).getHeader_img(), firstChildIv, 10);
        // Builds the cityTv text: the job first, then " · " and the place when the rules below
        // allow it.
        StringBuffer cityBuffer=new StringBuffer();
        if(!Tools.isEmpty(data.get(i).getJob())){
            cityBuffer.append(data.get(i).getJob());
        }
             // Place is added when there is no skill name, when sex is 1, or otherwise only for
             // skill type 2. For example, job "A", place "B", a named skill, sex 2 and type 1 give
             // just "A". With an empty job the text starts with the separator.
             if (!Tools.isEmpty(data.get(i).getPlace())) {
                 if (Tools.isEmpty(data.get(i).getSkill().getSkill_name())) {
                     cityBuffer.append(" · ");
                     cityBuffer.append(data.get(i).getPlace());
                 } else {
                     if(data.get(i).getSex() == 1){
                         cityBuffer.append(" · ");
                         cityBuffer.append(data.get(i).getPlace());
                     }else {
                         if(!Tools.isEmpty(data.get(i).getPlace())&&data.get(i).getSkill().getType()==2){
                             cityBuffer.append(" · ");
                             cityBuffer.append(data.get(i).getPlace());
                         }

                     }
                 }
             }



             cityTv.setText(cityBuffer);
             StringBuffer statusBuffer=new StringBuffer();
                 if (Tools.isEmpty(data.get(i).getStatus())) {
                     statusBuffer.append("最近活跃");
                 } else {
                     if(data.get(i).getStatus().contains("在线")){
                         statusBuffer.append(data.get(i).getStatus().replace("在线","活跃"));
                     }else {
                         statusBuffer
                                 .append(data.get(i).getStatus()).append("活跃");
                     }

                 }

         //不显示活跃


             nameTv.setText(data.get(i).getNick_name() + "");
             // With no skill name the user's sign is shown, otherwise the skill's explain text.
             // Appending "" makes a null value show as the text null.
             if (Tools.isEmpty(data.get(i).getSkill().getSkill_name())) {

//            签名
                 signatureTv.setText(data.get(i).getSign() + "");
             } else {
//            技能简介
                 signatureTv.setText(data.get(i).getSkill().getExplain() + "");
             }

            ageTv.setText(data.get(i).getAge()+"");
             // Sex 1 gets the nan icon and background; any other value, including 0, gets the nv
             // pair.
             if (data.get(i).getSex() == 1) {
                 Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                 // setCompoundDrawables draws nothing without bounds, so they are set from the
                 // drawable's own size first.
                 drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                 ageTv.setCompoundDrawables(drawable, null, null, null);
                 ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
             } else {
                 Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                 drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                 ageTv.setCompoundDrawables(drawable, null, null, null);
                 ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));

             }
             // The same test in the click handler chooses between the profile and the skill detail
             // screen, so the two conditions must stay in step.
             if (data.get(i).getSkill().getApply_id() == 0||Tools.isEmpty(data.get(i).getSkill().getSkill_name())) {
                 skillStyleLayout.setVisibility(View.GONE);
             } else {
                 skillStyleLayout.setVisibility(View.VISIBLE);
                 styleTv.setText(data.get(i).getSkill().getSkill_name());
                 speTv.setText(data.get(i).getSkill().getSpec());
                 // Type 2 skills hide the price together with adapter_v; any other type shows
                 // mini_price.
                 if(data.get(i).getSkill().getType()==2){
                     priceTv.setVisibility(View.GONE);
                     adapter_v.setVisibility(View.GONE);
                 }else {
                     adapter_v.setVisibility(View.VISIBLE);
                     priceTv.setVisibility(View.VISIBLE);
                     priceTv.setText(data.get(i).getMini_price());
                 }
             }
            // Each bind sets a new listener, replacing the one left by the holder's previous item.
            // At click time it reads the item at position i as captured by this bind.
            itemView.setOnClickListener(v->{

                // Nothing is opened unless checkLogin returns true.
                if (Login_Activity.checkLogin(itemView.getContext())) {
                    if(data.get(i).getSkill().getApply_id() == 0||Tools.isEmpty(data.get(i).getSkill().getSkill_name())){
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                                .putExtra("user_id",data.get(i).getUser_id()+""));
                    }else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                                .putExtra("apply_id", data.get(i).getSkill().getApply_id() + ""));
                    }
                }
            });
             // Unlike the card tap, this opens the profile without the login check.
             firstChildIv.setOnClickListener(v->{
                 itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                         .putExtra("user_id", data.get(i).getUser_id() + ""));
             });


         }
     }
    public interface WalkListener {
        void itemOnclick(int i, int itext);

        void voice_iv(int i);
    }

    public interface InviteSign {
        void voice_iv(int i);

    }

    private InviteSign inviteSign;

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    private WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }
}
