/*
 * Adapter for a grid of member avatars shown while creating a family. Avatars come from a copied
 * list of friend entries, and the last cell always shows the add icon instead of an avatar. Cells
 * whose entry has `room_id` -1 call the `AddMember` callback when tapped. Every other cell has its
 * click listener cleared.
 */
package com.tm.shudong.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.shudong.R;
import com.tm.shudong.bean.fragment.FrendBean;

import java.util.ArrayList;

public class Create_Family_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled only by copying in `setDataBeanList`. The caller must include an entry for the
     * trailing add cell, since the last position never shows its own avatar.
     */
    ArrayList<FrendBean.DataBean> dataBeanList = new ArrayList<>();
    AddMember addMember;
    public void setDataBeanList(ArrayList<FrendBean.DataBean> dataBeanList) {
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public void setAddMember(AddMember addMember) {
        this.addMember = addMember;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Create_Family_Adapter.Create_Family_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_create_family,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Create_Family_Adapter.Create_Family_AdapterHolder) viewHolder).showCreate_Family_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class Create_Family_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView family_iv;
        public Create_Family_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            family_iv = itemView.findViewById(R.id.family_iv);
        }
        void showCreate_Family_AdapterHolder(int pos){
            // The position check ignores the entry's content. With two entries, position 1 shows
            // `add_image` and position 0 loads its avatar.
            if (pos==dataBeanList.size()-1){
                family_iv.setImageResource(R.mipmap.add_image);
            }else {
                Glide.with(itemView.getContext()).load(dataBeanList.get(pos).getHeader_img()).into(family_iv);
            }
            // The click target depends on `room_id`, not on position. A -1 entry anywhere in the
            // list becomes tappable, and a last entry with any other `room_id` shows the add icon
            // but does nothing when tapped.
            if (dataBeanList.get(pos).getRoom_id()==-1){
                family_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Called without a null check, so `setAddMember` must run before any cell
                        // whose `room_id` is -1 can be tapped.
                        addMember.addOnclick();
                    }
                });
            }else {
                // Clearing is needed because a recycled view keeps the listener from its earlier
                // bind.
                family_iv.setOnClickListener(null);
            }
        }
    }
    /**
     * Implemented by the caller. It receives add-cell taps and carries no position or entry.
     */
    public interface AddMember{
        void addOnclick();
    }

}
