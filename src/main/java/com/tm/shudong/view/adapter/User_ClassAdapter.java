/*
 * Shows at most ten of a user's skills. Rows alternate between two backgrounds. A row's icon is a
 * bundled mipmap when the skill name exactly matches one of sixteen fixed names; otherwise the
 * skill's own image is loaded as a circle. Tapping a row opens Server_Detail_Activity with that
 * skill's apply_id and skill_id as strings. setOnline replaces the list and redraws it.
 */
package com.tm.shudong.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.shudong.R;
import com.tm.shudong.bean.login.SettingUserInfo;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.view.activity.home.Server_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

public class User_ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty, so nothing is shown until setOnline is called.
     */
    private List<SettingUserInfo.SkillListBean>skill_list=new ArrayList<>();
    /**
     * Replaces the list and calls notifyDataSetChanged, so the rows redraw at once.
     */
    public void setOnline(List<SettingUserInfo.SkillListBean>skill_list){
        this.skill_list=skill_list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Fragment_Frist_ClassAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_classadapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_Frist_ClassAdapterHolder)viewHolder).showFragment_Frist_ClassAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten. With 14 skills only indices 0 to 9 are ever bound; with 3
        // skills all 3 are.
        return skill_list.size()>10?10:skill_list.size();
    }
    /**
     * Holds the icon and name views of one skill row.
     */
    public class Fragment_Frist_ClassAdapterHolder extends RecyclerView.ViewHolder{
        ImageView classifyChildImage;
        TextView about_play_tv;
        public Fragment_Frist_ClassAdapterHolder(View itemView) {
            super(itemView);
            this.classifyChildImage= itemView.findViewById(R.id.about_play_image);
            this.about_play_tv= itemView.findViewById(R.id.about_play_tv);

        }
        void showFragment_Frist_ClassAdapterHolder(final int i){
            // Even positions (0, 2, 4, …) get the first background and odd ones the second. It is
            // set on every bind, so a recycled row cannot keep the wrong one.
            if (i%2==0){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_class_10_1));
            }else {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_class_10_2));
            }
            // A switch on a String compares with equals, so only exact matches pick a bundled
            // icon. A null skill name throws NullPointerException here.
            switch (skill_list.get(i).getSkill_name()) {
                case "虚拟恋人":
                    classifyChildImage.setImageResource(R.mipmap.lianren1);
                    break;
                case "连麦聊天":
                    classifyChildImage.setImageResource(R.mipmap.lianmai1);
                    break;
                case "视频聊天":
                    classifyChildImage.setImageResource(R.mipmap.shipin2);
                    break;
                case "王者荣耀":
                    classifyChildImage.setImageResource(R.mipmap.wangzhe1);
                    break;
                case "英雄联盟":
                    classifyChildImage.setImageResource(R.mipmap.lol1);
                    break;
                case "运动健身":
                    classifyChildImage.setImageResource(R.mipmap.yudong1);
                    break;
                case "开车兜风":
                    classifyChildImage.setImageResource(R.mipmap.kaiche1);
                    break;
                case "网吧开黑":
                    classifyChildImage.setImageResource(R.mipmap.kaihei1);
                    break;
                case "看电影":
                    classifyChildImage.setImageResource(R.mipmap.kandianying1);
                    break;
                case "和平精英":
                    classifyChildImage.setImageResource(R.mipmap.chiji);
                    break;
                case "给你唱歌":
                    classifyChildImage.setImageResource(R.mipmap.geinichangge);
                    break;
                case "哄睡电台":
                    classifyChildImage.setImageResource(R.mipmap.hongshui);
                    break;
                case "其他游戏":
                    classifyChildImage.setImageResource(R.mipmap.qita);
                    break;
                case "喝一杯":
                    classifyChildImage.setImageResource(R.mipmap.heyibei);
                    break;
                case "共进晚餐":
                    classifyChildImage.setImageResource(R.mipmap.wancan);
                    break;
                case "叫醒":
                    classifyChildImage.setImageResource(R.mipmap.jiaoxing);
                    break;
                // Any name not listed above loads the skill's img URL as a circular image.
                default:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),
                            skill_list.get(i).getImg(),
                            classifyChildImage);
                    break;
            }
            about_play_tv.setText("" + skill_list.get(i).getSkill_name());
            // The ids are turned into Strings before being put in the Intent. i is the position
            // captured when this row was bound.
            itemView.setOnClickListener(v ->itemView.getContext().startActivity(new Intent(itemView.getContext(),
                    Server_Detail_Activity.class).putExtra("apply_id",skill_list.get(i).getApply_id()+"")
                    .putExtra("skill_id",skill_list.get(i).getSkill_id()+"")));
        }
    }
}
