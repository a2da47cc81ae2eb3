/*
 * Adapter listing a user's relationship entries. Each row shows the partner's avatar and nickname,
 * a label and icon chosen by relationship type, and a remaining-time text. A tap opens that
 * partner's profile. The adapter keeps its own copy of the list, replaced wholesale on each
 * `setData`.
 */
package com.tm.shudong.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.shudong.R;
import com.tm.shudong.bean.fragment.CPbean;
import com.tm.shudong.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Cp_ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CPbean.DataBean> data = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list and redraws every row. An empty list clears
     * the view, and a null argument throws in `addAll`.
     */
    public void setData(List<CPbean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Cp_ListAdapter.CPViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_listadapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Cp_ListAdapter.CPViewHolder) viewHolder).showCPViewHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CPViewHolder extends RecyclerView.ViewHolder{
        ImageView online_image;
        TextView name1_tv;
        TextView name_tv;
        TextView time_tv;
        ImageView guard_iv;
        public CPViewHolder(@NonNull View itemView) {
            super(itemView);
            online_image = itemView.findViewById(R.id.online_image);
            name1_tv = itemView.findViewById(R.id.name1_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            guard_iv = itemView.findViewById(R.id.guard_iv);
        }
        void showCPViewHolder(int pos){
            Glide.with(itemView.getContext()).load(data.get(pos).getHeader_img()).into(online_image);
            // Only types 1, 2 and 3 set the label and icon: 1 gives "小萌新", 2 gives "小甜心" and 3
            // gives "CP". Any other type leaves `name_tv` and `guard_iv` as the recycled row last
            // had them.
            switch (data.get(pos).getType()){
                case 1:
                    name_tv.setText("小萌新");
                    guard_iv.setImageResource(R.mipmap.xmx_selected);
                    break;
                case 2:
                    name_tv.setText("小甜心");
                    guard_iv.setImageResource(R.mipmap.xtx_selected);
                    break;
                case 3:
                    name_tv.setText("CP");
                    guard_iv.setImageResource(R.mipmap.cp_selected);
                    break;
            }
            // `end_time` is shown as returned, after a fixed prefix. No date math is done here.
            time_tv.setText("剩余"+data.get(pos).getEnd_time());
            name1_tv.setText(data.get(pos).getNick_name());
            // The `pos` captured at bind time is read again at tap time. The click uses whatever
            // entry sits at that index when the user taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(pos).getUser_id()));
                }
            });

        }
    }
}
