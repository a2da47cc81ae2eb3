/*
 * Binds each image address to a grid cell with rounded corners, shows the play icon only in mode
 * 2, and reports taps by position through DyListener. setImgs replaces the list and the mode
 * together and redraws every cell, so the count follows the list given last.
 */
package com.tm.shudong.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.shudong.R;
import com.tm.shudong.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's images, one grid cell each. Mode 1 shows pictures, mode 2 a video's cover with the
 * play icon.
 */
public class DynamicImAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the grid shows no cells before the first setImgs.
     */
    private List<String> imgs = new ArrayList<>();
    private int mode;

    /**
     * Keeps the caller's list itself, not a copy; if the caller changes it later without
     * notifying, the cells fall out of step.
     */
    public void setImgs(List<String> imgs, int mode) {
        this.imgs = imgs;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DynamicImAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamicimadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((DynamicImAdapterHolder) viewHolder).showDynamicImAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class DynamicImAdapterHolder extends RecyclerView.ViewHolder {
        ImageView cover_image;
        ImageView bofang_iv;

        public DynamicImAdapterHolder(View itemView) {
            super(itemView);
            this.cover_image = itemView.findViewById(R.id.cover_image);
            this.bofang_iv = itemView.findViewById(R.id.bofang_iv);
        }

        void showDynamicImAdapterHolder(final int i) {
            // Set in both directions on every bind because holders are reused; otherwise a cell
            // bound in mode 2 would keep its icon after a switch to mode 1.
            bofang_iv.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
            // 10 is in pixels, as loadRoundImage passes it to RoundedCorners.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), imgs.get(i), cover_image, 10);
            // dyListener must be set before the first tap; with none set, the tap throws a
            // NullPointerException.
            itemView.setOnClickListener(v -> dyListener.Onclick(i));
        }
    }

    DyListener dyListener;

    public void setDyListener(DyListener dyListener) {
        this.dyListener = dyListener;
    }

    public interface DyListener {
        void Onclick(int i);
    }
}
