/*
 * Shows a user's photos and videos as a grid. An item with a URL counts as a video: it shows the
 * play icon and opens Player_Activity with the URL and its bid as "id". An item without a URL
 * opens Big_Image_Activity with every item's image, with the tapped one marked.
 */
package com.tm.shudong.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.shudong.R;
import com.tm.shudong.bean.login.ImgsBean;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.activity.home.Big_Image_Activity;
import com.tm.shudong.view.activity.user.Player_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoPhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImgsBean>imgs=new ArrayList<>();
    /**
     * Swaps in the given list without notifying, so the caller must refresh the adapter after
     * calling it.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserInfoPhoneAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userinfophoneadapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((UserInfoPhoneAdapterHolder)viewHolder).showUserInfoPhoneAdapterHolder(imgs.get(i),i);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }
    public class UserInfoPhoneAdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cover_image)
        ImageView cover_image;
        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.bofang_iv)
        ImageView bofang_iv;
        public UserInfoPhoneAdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
        void showUserInfoPhoneAdapterHolder(final ImgsBean item, final int i){
            // The play icon is set in both branches because a recycled holder may still show the
            // icon from a video item.
            if (Tools.isEmpty(item.getUrl())){
                bofang_iv.setVisibility(View.GONE);
            }else {
                bofang_iv.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),item.getImg(),cover_image, 20);
            itemView.setOnClickListener(v -> {
                if (!Tools.isEmpty(item.getUrl())){
                    // bid is sent as a String under "id", next to the video URL.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Player_Activity.class).putExtra("url",item.getUrl())
                            .putExtra("id",item.getBid()+""));
                }else {
                    // Copies only the image URL of every item, video items included, into new
                    // beans. The tapped position gets bid 1 and the others -1; for example,
                    // tapping 1 of 3 gives -1, 1, -1. The original items and their bids are left
                    // unchanged.
                    List<ImgsBean> list=new ArrayList<>();
                    for (int index=0;index<imgs.size();index++){
                        ImgsBean imgsBean=new ImgsBean();
                        imgsBean.setImg(imgs.get(index).getImg());
                        if (i==index){
                            imgsBean.setBid(1);
                        }else {
                            imgsBean.setBid(-1);
                        }
                        list.add(imgsBean);
                    }
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class)
                            .putExtra("ImgsBean", (Serializable) list));
                }
            });
        }
    }
}
