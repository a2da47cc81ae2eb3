/*
 * Lists text tags, each with a checkbox. Each box's checked state is read from the static
 * UserInfoNeedPopWiondows.check list at the same index. The adapter never changes that state
 * itself; it only reports a user tap by row index to the listener, which is expected to update
 * check and refresh.
 */
package com.tm.shudong.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.shudong.R;
import com.tm.shudong.view.popwindows.UserInfoNeedPopWiondows;

import java.util.List;

public class UserInfoNeedPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
private List<String>tags;
    public UserInfoNeedPopAdapter(List<String> tags) {
        this.tags = tags;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserInfoNeedPopAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orderpopwindowsadapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((UserInfoNeedPopAdapterHolder)viewHolder).showUserInfoNeedPopAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
    public class UserInfoNeedPopAdapterHolder extends RecyclerView.ViewHolder{
        TextView content_tv;
        CheckBox balance_check;
        public UserInfoNeedPopAdapterHolder(View itemView) {
            super(itemView);
            this.content_tv= itemView.findViewById(R.id.content_tv);
            this.balance_check= itemView.findViewById(R.id.balance_check);
        }
        void showUserInfoNeedPopAdapterHolder(final int i){
            content_tv.setText(tags.get(i));
            // Needs check to hold at least as many entries as tags, or this index goes out of
            // range.
            balance_check.setChecked(UserInfoNeedPopWiondows.check.get(i));
            // The isPressed test drops changes that do not come from a touch. When a recycled row
            // is rebound, setChecked above fires the listener left over from its previous
            // position; without this test that call would be reported as a tap.
            balance_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()){
                    userInfoNeedListener.Onclick(i);
                }
            });
        }
    }
    UserInfoNeedListener userInfoNeedListener;

    public void setUserInfoNeedListener(UserInfoNeedListener userInfoNeedListener) {
        this.userInfoNeedListener = userInfoNeedListener;
    }

    /**
     * Receives the index of the tag whose checkbox the user touched.
     */
    public interface UserInfoNeedListener{
        void Onclick(int i);
    }
}
