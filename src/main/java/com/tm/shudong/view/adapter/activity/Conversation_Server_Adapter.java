/*
 * Adapter listing a conversation partner's skills, one icon and name per row. Each skill name
 * picks either a bundled icon or, for unknown names, an image loaded from the item's URL. A tap on
 * a skill with type 2 only shows a toast. A tap on any other skill fires the `ServerOnclick`
 * callback and then opens `Offer_Activity` with the target user id and skill id.
 */
package com.tm.shudong.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.shudong.R;
import com.tm.shudong.bean.login.SettingUserInfo;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.view.activity.home.Offer_Activity;

import java.util.ArrayList;
import java.util.List;

public class Conversation_Server_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. `setSkill_list` copies entries in with clear plus `addAll`, so later
     * edits to the caller's list have no effect until the next call. The incoming list must be
     * non-null.
     */
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();
    /**
     * The partner's id, set once in the constructor and passed unchanged as the "user_id" extra on
     * every tap.
     */
    private String mTargetId;
    /**
     * Called without a null check, so it must be set before any tap on a skill whose type is not
     * 2.
     */
    private ServerOnclick serverOnclick;
    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list.clear();
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }
    public  Conversation_Server_Adapter(String mTargetId){
        this.mTargetId = mTargetId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Conversation_Server_Adapter.Conversation_Server_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_conversation_server,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Conversation_Server_Adapter.Conversation_Server_AdapterHolder) viewHolder).showConversation_Server_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return skill_list.size();
    }

    public class Conversation_Server_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView server_image;
        TextView class_name_tv;
        public Conversation_Server_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            server_image = itemView.findViewById(R.id.server_image);
            class_name_tv = itemView.findViewById(R.id.class_name_tv);
        }
        void showConversation_Server_AdapterHolder(int pos){
            class_name_tv.setText(skill_list.get(pos).getSkill_name());
            // A switch on a String throws on null, so every skill must have a name. Names not
            // listed below fall to `default`, which loads `getImg()` as a circle image.
            switch (skill_list.get(pos).getSkill_name()){
                case "虚拟恋人":
                    server_image.setImageResource(R.mipmap.lianren1);
                    break;
                case "连麦聊天":
                    server_image.setImageResource(R.mipmap.lianmai1);
                    break;
                case "视频聊天":
                    server_image.setImageResource(R.mipmap.shipin2);
                    break;
                case "喝一杯":
                    server_image.setImageResource(R.mipmap.heyibei);
                    break;
                case "共进晚餐":
                    server_image.setImageResource(R.mipmap.wancan);
                    break;
                case "和平精英":
                    server_image.setImageResource(R.mipmap.chiji);
                    break;
                case "王者荣耀":
                    server_image.setImageResource(R.mipmap.wangzhe1);
                    break;
                case "英雄联盟":
                    server_image.setImageResource(R.mipmap.lol1);
                    break;
                case "哄睡电台":
                    server_image.setImageResource(R.mipmap.hongshui);
                    break;
                case "给你唱歌":
                    server_image.setImageResource(R.mipmap.geinichangge);
                    break;
                case "其他游戏":
                    server_image.setImageResource(R.mipmap.qita);
                    break;
                case "看电影":
                    server_image.setImageResource(R.mipmap.kandianying1);
                    break;
                case "开车兜风":
                    server_image.setImageResource(R.mipmap.kaiche1);
                    break;
                case "网吧开黑":
                    server_image.setImageResource(R.mipmap.kaihei1);
                    break;
                case "叫醒":
                    server_image.setImageResource(R.mipmap.jiaoxing);
                    break;
                case "运动健身":
                    server_image.setImageResource(R.mipmap.yudong1);
                    break;
                default:
                    // Only the default branch loads from the network. Every listed name uses a
                    // local resource and makes no request.
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),skill_list.get(pos).getImg(),server_image);
                    break;
            }
            itemView.setOnClickListener(view -> {
                // Type 2 blocks the offer flow with a toast, and neither the callback nor the
                // activity start runs.
                if (skill_list.get(pos).getType() == 2){
                    Toast.makeText(itemView.getContext(), "当前技能进行中", Toast.LENGTH_SHORT).show();

                }else {
                    // The callback fires before the new screen is started. The skill id is passed
                    // as a String extra.
                    serverOnclick.Onclick();
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Offer_Activity.class).putExtra("user_id",mTargetId).putExtra("skill_id",""+skill_list.get(pos).getSkill_id()));
                }
            });

        }
    }
    public interface ServerOnclick{
        void Onclick();
    }

    public void setServerOnclick(ServerOnclick serverOnclick) {
        this.serverOnclick = serverOnclick;
    }
}
