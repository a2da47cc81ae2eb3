/*
 * Flattens a page's groups into one list: getItemCount sums the group sizes, and onBindViewHolder
 * walks the groups to turn a flat position into a group index and a row index. A tap on the follow
 * text reports both indexes to LikeListener, and a tap on the avatar reports the row's user id.
 * Because setRows does not notify, the caller must set the listener and refresh the adapter
 * itself.
 */
package com.tm.shudong.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.shudong.R;
import com.tm.shudong.bean.LikeMeBean;
import com.tm.shudong.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of every group, one after another. A row of type 1 is already followed.
 */
public class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LikeMeBean.DataDTO> rows = new ArrayList<>();

    /**
     * Keeps the caller's list without notifying, so the caller must refresh.
     */
    public void setRows(List<LikeMeBean.DataDTO> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LikeAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.likeadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Finds the group and the row within it that list position i stands for.
        int parentPosition = 0;
        // With groups of sizes 3 and 2, position 4 gives 4 ≥ 3, so i becomes 1 and the group
        // becomes 1; then 1 < 2 stops the loop at row 1 of group 1. An empty group is always
        // skipped, since i ≥ 0 holds for size 0.
        while (i >= rows.get(parentPosition).getRows().size()) {
            i -= rows.get(parentPosition).getRows().size();
            parentPosition++;
        }
        ((LikeAdapterHolder) viewHolder).showLikeAdapterHolder(parentPosition, i);
    }

    @Override
    public int getItemCount() {
        // Summed again on each call, so the count follows the groups' current sizes.
        int count = 0;
        for (LikeMeBean.DataDTO group : rows) {
            count += group.getRows().size();
        }
        return count;
    }

    public class LikeAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;
        TextView follow_tv;

        public LikeAdapterHolder(View itemView) {
            super(itemView);
            this.head_iv = itemView.findViewById(R.id.head_iv);
            this.name_tv = itemView.findViewById(R.id.name_tv);
            this.follow_tv = itemView.findViewById(R.id.follow_tv);
        }

        void showLikeAdapterHolder(final int parentPosition, final int childPosition) {
            LikeMeBean.RowsDTO row = rows.get(parentPosition).getRows().get(childPosition);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), row.getHeader_img(), head_iv);
            name_tv.setText(row.getNick_name());
            // Only type 1 counts as followed; any other value, including the default 0, shows the
            // follow prompt. Both branches set text and color because holders are reused.
            if (row.getType() == 1) {
                follow_tv.setText("已关注");
                follow_tv.setTextColor(0xFF999999);
            } else {
                follow_tv.setText("关注");
                follow_tv.setTextColor(0xFFFF5A7A);
            }
            // The indexes point into the caller's own list, which setRows shares with this
            // adapter, so a change made there, such as setType, shows after a refresh.
            follow_tv.setOnClickListener(v -> likeListener.Onclick(parentPosition, childPosition));
            // The row is taken when the cell is bound, so the tap reports the user of the row last
            // bound to this cell.
            head_iv.setOnClickListener(v -> likeListener.StartOnclick(row.getUser_id()));
        }
    }

    /**
     * Set through setLikeListener; a tap before that throws a NullPointerException.
     */
    LikeListener likeListener;

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public interface LikeListener {
        void Onclick(int parentPosition, int childPosition);

        void StartOnclick(String user_id);
    }
}
