/*
 * Shows one user's posts as a list. Each row mixes fields from its post (time, title, like count,
 * images, video URL) with profile fields from one OtherUserInfoBean that every row shares
 * (nickname, avatar, job and place, age, sex, coin_sort badge). setData supplies both, so it must
 * run before any row is bound. Image taps go through a nested DynamicImAdapter to either the video
 * player or the full-screen image viewer. Like taps are passed to the DzListener. The more button
 * toggles a report label that opens Report_Activity for the stored user_id.
 */
package com.tm.shudong.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.shudong.R;
import com.tm.shudong.bean.activity.OtherUserInfoBean;
import com.tm.shudong.bean.login.ImgsBean;
import com.tm.shudong.utils.ImageLoaderUtil;
import com.tm.shudong.utils.SvgaUtils;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.activity.home.Big_Image_Activity;
import com.tm.shudong.view.activity.home.Report_Activity;
import com.tm.shudong.view.activity.home.VideoPlay_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced whole by setData. It starts empty, so getItemCount is 0 and nothing binds before
     * data arrives.
     */
    private List<OtherUserInfoBean.Posts> data=new ArrayList<>();
    /**
     * Profile that every row reads for name, avatar, age, sex and badge. It stays null until
     * setData, which is why binding must come after that call.
     */
    OtherUserInfoBean otherUserInfoBean;
    Activity activity;
    private String user_id;


    /**
     * Keeps the given references and triggers no redraw, so the caller has to notify the adapter
     * after calling it.
     */
    public void setData(List<OtherUserInfoBean.Posts> data,String id,OtherUserInfoBean otherUserInfoBean) {
        this.data = data;
        this.user_id=id;
        this.otherUserInfoBean=otherUserInfoBean;

    }

    public UserDynamicAdapter(Activity activity) {
        this.activity=activity;
  }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params from the XML apply.
        return new DynamicAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userdynamicadapter,viewGroup,false));
    }

    /**
     * The cast holds because onCreateViewHolder makes a DynamicAdapterHolder for every position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ((DynamicAdapterHolder)viewHolder).showDynamicAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Holds the views of one post row; RecyclerView reuses it for other positions as the list
     * scrolls.
     */
    public class DynamicAdapterHolder extends RecyclerView.ViewHolder{
        ImageView head_iv;
        TextView name_tv;
        TextView content_tv;
        RecyclerView im_rv;
        TextView dz_tv;
        ImageView more_iv;
        TextView jubao_iv;
        SVGAImageView u_head_image1;
        ImageView vip_iv;
        TextView create_time_tv;
        TextView yue_tv;
        TextView ageTv,describe_tv;
        /**
         * Replaced by a fresh DynamicImAdapter on every bind, so the image grid never keeps the
         * previous post's images or click handler.
         */
        DynamicImAdapter imAdapter;
        public DynamicAdapterHolder(View itemView) {
            super(itemView);
            this.head_iv= itemView.findViewById(R.id.head_iv);
            this.name_tv= itemView.findViewById(R.id.name_tv);
            this.content_tv= itemView.findViewById(R.id.content_tv);
            this.im_rv= itemView.findViewById(R.id.im_rv);
            this.dz_tv= itemView.findViewById(R.id.dz_tv);
            this.more_iv= itemView.findViewById(R.id.more_iv);
            this.jubao_iv= itemView.findViewById(R.id.jubao_iv);
            this.u_head_image1= itemView.findViewById(R.id.u_head_image1);
            this.vip_iv= itemView.findViewById(R.id.vip_iv);
            this.create_time_tv= itemView.findViewById(R.id.create_time_tv);
            this.yue_tv= itemView.findViewById(R.id.yue_tv);
            this.ageTv= itemView.findViewById(R.id.age_tv);
            this.describe_tv= itemView.findViewById(R.id.describe_tv);
        }
        /**
         * Binds post i. Holders are recycled, so every view whose visibility or drawable changes
         * below is set on both branches; otherwise a row would keep the state of the post it
         * showed last.
         */
        private void showDynamicAdapterHolder(final int i){
            create_time_tv.setVisibility(View.VISIBLE);
            create_time_tv.setText(data.get(i).getUpdate_time());
            // Builds "job · place" and leaves out whichever part is empty: job only gives "job ·
            // ", place only gives "place", and neither gives an empty string.
            StringBuffer stringBuffer=new StringBuffer();
            if (!Tools.isEmpty(otherUserInfoBean.getJob())){
                stringBuffer.append(otherUserInfoBean.getJob());
                stringBuffer.append(" · ");
            }
            if (!Tools.isEmpty(otherUserInfoBean.getPlace())){
                stringBuffer.append(otherUserInfoBean.getPlace());
            }
            // When the place is empty the text ends with " · ". Dropping the whole separator
            // turns "Teacher · " (10 chars) into "Teacher" (7 chars).
            if (stringBuffer.length()>0&&stringBuffer.toString().endsWith(" · ")){
                String text= stringBuffer.substring(0,stringBuffer.length()-" · ".length());
                describe_tv.setText(text);
            }else {
                describe_tv.setText(stringBuffer);
            }
            // Concatenating with an empty string passes a String, so the value is shown as text
            // whatever its type.
            ageTv.setText(""+otherUserInfoBean.getAge());
            // Only sex 1 gets the male icon and background; every other value, including 0, gets
            // the female ones.
            if (otherUserInfoBean.getSex()==1){
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its own size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable,null , null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            }else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }

            SvgaUtils svgaUtils=new SvgaUtils(itemView.getContext(),u_head_image1);
            svgaUtils.initAnimator();
            // Both badge views are made visible here and hidden again below where needed, which
            // undoes a GONE left over from a recycled row.
            vip_iv.setVisibility(View.VISIBLE);
            u_head_image1.setVisibility(View.VISIBLE);
            // Maps coin_sort to a badge: 3 or 4 give vip1, 5 gives vip2, 1 or 2 give vip, and any
            // other value (for example 0 or 6) hides the badge.
            if (otherUserInfoBean.getCoin_sort() == 4 || otherUserInfoBean.getCoin_sort() == 3) {
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (otherUserInfoBean.getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.vip2);
            }else if (otherUserInfoBean.getCoin_sort()==1||otherUserInfoBean.getCoin_sort()==2) {
                vip_iv.setImageResource(R.mipmap.vip);
            }else {
                vip_iv.setVisibility(View.GONE);
            }
            // Only sex 2 shows the girl_icon overlay. Any other value hides it, so sex 0 gets the
            // female age style but no overlay.
            if (otherUserInfoBean.getSex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
            }else {
                u_head_image1.setVisibility(View.GONE);
            }
            // A single image gets one full-width column; zero images or two or more get a
            // three-column grid.
            if (data.get(i).getImgs().size()==1){
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),1));
            }else {
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
            }

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),otherUserInfoBean.getHeader_img(),
                    head_iv);
            name_tv.setText(otherUserInfoBean.getNick_name());
            content_tv.setText(""+data.get(i).getTitle());
            dz_tv.setText(""+data.get(i).getUp_num());
            // is_up == 1 shows the filled like icon; any other value shows the empty one.
            if (data.get(i).getIs_up()==1){
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzan);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(drawable, null, null, null);
            }else {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzanw);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                dz_tv.setCompoundDrawables(drawable, null, null, null);
            }
            imAdapter=new DynamicImAdapter();
            im_rv.setAdapter(imAdapter);

            // Mode 1 is passed when the post has no video URL (plain images) and mode 2 when it
            // has one.
            imAdapter.setImgs(data.get(i).getImgs(), Tools.isEmpty(data.get(i).getUrl()) ? 1:2);
            // position is the tapped image index. For a video post, that image is sent as the
            // cover.
            imAdapter.setDyListener(position -> {
                if (!Tools.isEmpty(data.get(i).getUrl())) {
                    Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", data.get(i).getUrl());
                    bundle.putString("video_img", data.get(i).getImgs().get(position));
                    intent.putExtra("video", bundle);
                    itemView.getContext().startActivity(intent);
                }else {
                    // Builds the viewer list from the post's image URLs and marks the tapped one
                    // with bid 1 and the rest with -1. For example, tapping index 2 of 4 gives
                    // bids -1, -1, 1, -1.
                    List<ImgsBean> list=new ArrayList<>();
                    for (int index=0;index<data.get(i).getImgs().size();index++){
                        ImgsBean imgsBean=new ImgsBean();
                        imgsBean.setImg(data.get(i).getImgs().get(index));
                        if (position==index){
                            imgsBean.setBid(1);
                        }else {
                            imgsBean.setBid(-1);
                        }
                        list.add(imgsBean);
                    }
                    // The list is an ArrayList, which is Serializable, so the cast succeeds; the
                    // viewer receives it under the key "ImgsBean".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class)
                            .putExtra("ImgsBean", (Serializable) list));
                }

            });
            // Reports type 1 only while the post is not yet liked, so tapping an already liked
            // post does nothing. i is the position captured at bind time.
            dz_tv.setOnClickListener(v -> {
                if (data.get(i).getIs_up()!=1){
                    dzListener.OnClick(i,1);
                }
            });
            // Each tap flips the report label between shown and hidden. Its click listener is set
            // again on every tap and always opens the report screen for the adapter's user_id.
            more_iv.setOnClickListener(v -> {
                if (jubao_iv.getVisibility()==View.VISIBLE){
                    jubao_iv.setVisibility(View.GONE);
                }else {
                    jubao_iv.setVisibility(View.VISIBLE);
                }
                jubao_iv.setOnClickListener(v1 -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id",user_id));
                });
            });
            // A tap anywhere else on the row hides the report label.
            itemView.setOnClickListener(v -> {
                jubao_iv.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Called from like taps; it has to be set before the user can tap a like.
     */
    DzListener dzListener;

    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }

    /**
     * Receives the row position and an action type. The like handler in this adapter only ever
     * passes 1.
     */
    public interface DzListener{
        void OnClick(int i,int type);
    }

}
