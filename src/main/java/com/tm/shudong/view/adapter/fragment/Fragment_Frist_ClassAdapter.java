/*
 * Feeds a RecyclerView with at most ten skill category tiles taken from CateBean.Underline
 * entries. setOnline replaces the list and refreshes the view. Each bind picks an icon for the
 * tile, sets its skill name and wires a tap. Known skill names map to bundled images, and any
 * other name loads the entry's img as a circular image. Position 9 is reserved for a fixed tile
 * with the all_class image that opens the full classification screen; the other tiles open a list
 * screen for their skill.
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

import com.tm.shudong.R;
import com.tm.shudong.bean.home.CateBean;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.view.activity.home.Activiity_AllClassify;
import com.tm.shudong.view.activity.home.Frist_Child_List_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 技能列表
 */

public class Fragment_Frist_ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty, so the grid shows nothing until setOnline runs.
     */
    private List<CateBean.Underline> online = new ArrayList<>();

    public void setOnline(List<CateBean.Underline> online) {
        this.online = online;
        // The whole list reference changes, so every visible tile is rebound at once.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Fragment_Frist_ClassAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_frist_classadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_Frist_ClassAdapterHolder) viewHolder).showFragment_Frist_ClassAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // Caps the grid at ten tiles. Example: 25 entries give 10 tiles, with positions 0 to 8
        // drawn from entries 0 to 8 and position 9 as the fixed tile. 6 entries give 6 tiles and
        // no fixed tile.
        return Math.min(online.size(), 10);
    }

    /**
     * Views are found with findViewById once per holder rather than through Butter Knife.
     */
    public class Fragment_Frist_ClassAdapterHolder extends RecyclerView.ViewHolder {
        ImageView about_play_image;
        TextView about_play_tv;

        public Fragment_Frist_ClassAdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_image = itemView.findViewById(R.id.about_play_image);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
        }

        void showFragment_Frist_ClassAdapterHolder(int i) {
            // The last capped position always becomes the fixed tile, so entry 9 of the list, if
            // present, is never shown.
            if (i == 9) {
                about_play_image.setImageResource(R.mipmap.all_class);
                about_play_tv.setText("全部");
                itemView.setOnClickListener((view) -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Activiity_AllClassify.class)));
            } else {
                // A switch on a String compares by equals. Names with no matching case fall to the
                // default branch and load the entry's own img.
                switch (online.get(i).getSkill_name()) {
                    case "连麦聊天":
                        about_play_image.setImageResource(R.mipmap.lianmai1);
                        break;
                    case "视频聊天":
                        about_play_image.setImageResource(R.mipmap.shipin2);
                        break;
                    case "虚拟恋人":
                        about_play_image.setImageResource(R.mipmap.lianren1);
                        break;
                    case "王者荣耀":
                        about_play_image.setImageResource(R.mipmap.wangzhe1);
                        break;
                    case "英雄联盟":
                        about_play_image.setImageResource(R.mipmap.lol1);
                        break;
                    case "运动健身":
                        about_play_image.setImageResource(R.mipmap.yudong1);
                        break;
                    case "开车兜风":
                        about_play_image.setImageResource(R.mipmap.kaiche1);
                        break;
                    case "网吧开黑":
                        about_play_image.setImageResource(R.mipmap.kaihei1);
                        break;
                    case "看电影":
                        about_play_image.setImageResource(R.mipmap.kandianying1);
                        break;
                    case "哄睡电台":
                        about_play_image.setImageResource(R.mipmap.hongshui);
                        break;
                    case "其他游戏":
                        about_play_image.setImageResource(R.mipmap.qita);
                        break;
                    case "共进晚餐":
                        about_play_image.setImageResource(R.mipmap.wancan);
                        break;
                    case "和平精英":
                        about_play_image.setImageResource(R.mipmap.chiji);
                        break;
                    case "给你唱歌":
                        about_play_image.setImageResource(R.mipmap.geinichangge);
                        break;
                    case "喝一杯":
                        about_play_image.setImageResource(R.mipmap.heyibei);
                        break;
                    case "叫醒":
                        about_play_image.setImageResource(R.mipmap.jiaoxing);
                        break;
                    default:
                        ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), online.get(i).getImg(), about_play_image);
                        break;
                }
                // The label is the raw skill name, whichever icon was chosen.
                about_play_tv.setText(online.get(i).getSkill_name());
                // Passes the skill id and type as strings, plus the name, under the keys id, name
                // and type. Position i is captured from this bind, and the listener is replaced on
                // every rebind.
                itemView.setOnClickListener(
                        (view) -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Frist_Child_List_Activity.class)
                                .putExtra("id", online.get(i).getSkill_id() + "")
                                .putExtra("name", online.get(i).getSkill_name())
                                .putExtra("type", online.get(i).getType() + "")));
            }
        }
    }
}
