/*
 * Shows a RecyclerView list of nobility members from NobilityBean.DataBean items, one
 * fragment_nobility_adapter row each. setData copies the given items into the adapter's own list
 * and refreshes the whole view. The holder reads its item by position and fills the avatar, name,
 * status and sign, plus a rank title and badge image chosen from noble_id. Tapping a row runs a
 * login check, then opens that user's profile.
 */
package com.tm.shudong.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.shudong.R;
import com.tm.shudong.bean.fragment.NobilityBean;
import com.tm.shudong.common.widget.RoundImageView;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Nobility_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount works before any setData. Only the contents of this list
     * change, never the reference.
     */
    private List<NobilityBean.DataBean> data=new ArrayList<>();

    public void setData(List<NobilityBean.DataBean>list) {
        // Clearing before adding replaces the items instead of appending. A null argument makes
        // addAll throw after the clear, which leaves the list empty.
        this.data.clear();
        this.data.addAll(list);
        // Redraws the whole list, since no range of changed positions is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Nobility_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_nobility_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Nobility_AdapterHolder) holder).showFragment_Nobility_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    public class Fragment_Nobility_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nobility_image)
        RoundImageView nobilityImage;
        @BindView(R.id.nobility_name_tv)
        TextView nobilityNameTv;
        @BindView(R.id.v_class_tv)
        TextView levelTv;
        @BindView(R.id.sign_tv)
        TextView signTv;
        @BindView(R.id.online_tv)
        TextView onlineTv;
        @BindView(R.id.member_rv_image)
        ImageView memberRvImage;

        public Fragment_Nobility_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Nobility_AdapterHolder(int i) {
            // Glide loads the avatar into the rounded view asynchronously, using itemView's
            // context.
            Glide.with(itemView.getContext()).load(data.get(i).getHeader_img()).into(nobilityImage);
            nobilityNameTv.setText(data.get(i).getNick_name());
            onlineTv.setText(data.get(i).getStatus());
            signTv.setText(data.get(i).getSign());
            // Each noble_id from 1 to 5 maps to one title and one badge. Any other value, such as
            // 0 or 6, falls through to the last branch.
            if(data.get(i).getNoble_id()==1){
                //1：藩王；2：郡王；3：亲王；4：皇帝；5：上神；其他：暂无
                levelTv.setText("藩王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_pw).into(memberRvImage);
            }else if(data.get(i).getNoble_id()==2){
                levelTv.setText("郡王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_jw).into(memberRvImage);
            }else if(data.get(i).getNoble_id()==3){
                levelTv.setText("亲王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_qw).into(memberRvImage);
            }else if(data.get(i).getNoble_id()==4){
                levelTv.setText("皇帝");
                Glide.with(itemView.getContext()).load(R.mipmap.img_hd).into(memberRvImage);
            }else if(data.get(i).getNoble_id()==5){
                levelTv.setText("上神");
                Glide.with(itemView.getContext()).load(R.mipmap.img_god).into(memberRvImage);
            }else {
                levelTv.setText("暂无");
                Glide.with(itemView.getContext()).load(R.mipmap.img_zw).into(memberRvImage);
            }

            // Each bind replaces the listener. At click time it reads the user id of the item at
            // the position i captured by this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                                .putExtra("user_id",data.get(i).getUser_id()+""));
                    }
                }
            });

        }
    }
}
