/*
 * Shows a paged list of users who liked the current user, loaded from URLs.likeMe, and lets a paid
 * user follow one of them or open their profile. getLikeMe posts the current page and then either
 * replaces rows (page 1) or appends to it (later pages), and hands the list to LikeAdapter.
 * Pull-to-refresh, load-more and onResume set page, and sometimes hasmore, before calling it. The
 * stored "is_pay" flag gates every tap: when it is 0 a WalkPopWiondow is shown instead, and only
 * its type 2 choice leads on, to Login_Pay_Activity.
 */
package com.tm.shudong.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.shudong.R;
import com.tm.shudong.bean.LikeMeBean;
import com.tm.shudong.common.AppContext;
import com.tm.shudong.common.api.URLs;
import com.tm.shudong.common.base.BaseBean;
import com.tm.shudong.common.base.BaseFragment;
import com.tm.shudong.common.utils.GsonHelper;
import com.tm.shudong.common.utils.UIhelper;
import com.tm.shudong.manager.MyLinearLayoutManager;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.activity.home.HeartBRechargeActivity;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.login.Login_Pay_Activity;
import com.tm.shudong.view.adapter.LikeAdapter;
import com.tm.shudong.view.popwindows.CategoryPopWiondow;
import com.tm.shudong.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LikeFragment extends BaseFragment {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.like_iv)
    LinearLayout like_iv;

    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;


    @BindView(R.id.dz_tv)
    TextView dz_tv;
    /**
     * 1-based page number sent to the server. Pull-to-refresh and resume reset it to 1 and
     * load-more increments it; a failed later page steps it back, so the next load-more asks again.
     */
    private int page = 1;

    /**
     * Set in onAttach by casting the context, so the host must be an Activity; it is used to build
     * intents, popups and the loading dialog.
     */
    Activity activity;
    LikeAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // "is_pay" is read again on every resume, so the banner follows a payment made on another
        // screen. The reload below starts again from page 1, which replaces the list.
        if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay" ,0) != 0){
            like_iv.setVisibility(View.GONE);
        }else{
            like_iv.setVisibility(View.VISIBLE);
        }
        page = 1;
        getLikeMe();
    }

    /**
     * Puts the caller's "from" label into the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static LikeFragment newInstance(String from) {
        LikeFragment fragment = new LikeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    /**
     * Last parsed likeMe reply; it is overwritten by every successful HTTP response, including
     * ones whose isSuccess is false.
     */
    BaseBean<LikeMeBean> likeMeBeanBaseBean;
    /**
     * Null until the first successful load. On page 1 it becomes the server's own list object, and
     * later pages are appended to it. The adapter receives this same reference, and PullFollow
     * indexes into it as [parentPosition].getRows()[childPosition].
     */
    private List<LikeMeBean.DataDTO> rows;

    /**
     * Server's hasNext from the last successful load. When it is false, load-more leaves page
     * unchanged and sends no request. Pull-to-refresh sets it back to true before reloading.
     */
    private boolean hasmore = true;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Empty-state text, shown through dz_layout when a load leaves rows with zero entries.
        dz_tv.setText("暂无TA人喜欢");

        adapter = new LikeAdapter();
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        firstChildRv.setAdapter(adapter);

        refreshFind.setOnRefreshListener(refreshLayout -> {

            page = 1;
            hasmore = true;
            // Closes the refresh header after a 1000 ms delay, whatever the request is doing;
            // getLikeMe closes it itself only on failure.
            refreshFind.finishRefresh(1000);
            getLikeMe();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getLikeMe();
            }
            // finishLoadMore is called as soon as the request is sent rather than in its callback,
            // and also when hasmore is false.
            refreshFind.finishLoadMore();
        });


        adapter.setLikeListener(new LikeAdapter.LikeListener() {
            @Override
            public void Onclick(int parentPosition, int childPosition) {

                // is_pay is read with 0 as the fallback, so a missing value blocks the follow the
                // same way an unpaid one does; the return keeps PullFollow from running.
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay" ,0) == 0){
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,orderLayout);
                    walkPopWiondow.setTg_listener(type -> {
                        if(type == 2){
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                    return;
                }


                PullFollow(parentPosition,childPosition);
            }

            @Override
            public void StartOnclick(String user_id) {
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay" ,0) == 0){
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,orderLayout);
                    walkPopWiondow.setTg_listener(type -> {
                        if(type == 2){
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                    return;
                }

                // Passes the tapped user's id under the "user_id" extra.
                Intent userinfo = new Intent(activity, UserInfoActivity.class).
                        putExtra("user_id",user_id);
                startActivity(userinfo);
            }
        });


    }

    /**
     * Follows the user at rows[parentPosition].getRows()[childPosition]: the id goes through
     * Tools.getSign and is posted to URLs.FOLLOW. A successful reply marks that entry with type 1
     * and redraws the whole list; an unsuccessful or failed reply leaves rows unchanged.
     */
    private void PullFollow(int parentPosition,int childPosition) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", rows.get(parentPosition).getRows().get(childPosition).getUser_id());

        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.FOLLOW)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();

                        // The reply is parsed as a plain BaseBean because only isSuccess is read
                        // from it.
                        Type typeOne = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), typeOne);
                        if (bean.isSuccess()){
                            rows.get(parentPosition).getRows().get(childPosition).setType(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        UIhelper.stopLoadingDialog();
                    }


                });
    }

    /**
     * Requests the current value of page from likeMe and merges the reply into rows, so callers
     * must set page first. onStart opens a loading dialog, and both onSuccess and onError close
     * it.
     */
    private void getLikeMe() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);

        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.likeMe)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type typeOne = new TypeToken<BaseBean<LikeMeBean>>() {
                        }.getType();
                        likeMeBeanBaseBean = GsonHelper.gson.fromJson(response.body(), typeOne);

                        if (likeMeBeanBaseBean.isSuccess()) {
                            hasmore = likeMeBeanBaseBean.getData().isHasNext();

                            // The empty list made here is replaced at once when page is 1, so it
                            // matters only when a later page arrives while rows is still null.
                            if (rows == null) {
                                rows = new ArrayList<>();
                            }

                            // Example: page 1 returns 10 entries and rows becomes that list; page
                            // 2 then returns 10 more and rows grows to 20.
                            if (page == 1) {
                                rows = likeMeBeanBaseBean.getData().getData();
                            } else {
                                rows.addAll(likeMeBeanBaseBean.getData().getData());
                            }

                            // The empty-state check uses the merged size, so an empty later page
                            // keeps dz_layout hidden once earlier rows exist.
                            if (rows.size() > 0) {
                                dz_layout.setVisibility(View.GONE);
                            } else {
                                dz_layout.setVisibility(View.VISIBLE);
                            }

                            adapter.setRows(rows);
                            adapter.notifyDataSetChanged();

                        }else{
                            UIhelper.ToastMessage(likeMeBeanBaseBean.getMsg());

                            // On a server-side failure the refresh state ends and the page steps
                            // back. rows and the adapter keep their earlier content.
                            if (page > 1) {
                                page--;
                            }
                            if (refreshFind != null){
                                refreshFind.finishRefresh();
                            }
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        refreshFind.finishRefresh();
                        UIhelper.stopLoadingDialog();
                    }


                });


    }

    /**
     * like_iv first applies the is_pay gate, with the popup anchored on refreshFind. A paid user
     * who is not a member and whose stored sex is 1 gets a CategoryPopWiondow built with 3, and
     * its type 1 choice opens HeartBRechargeActivity. Objects.equals makes a missing is_member
     * count as "not 1", and sex falls back to 1. Any other paid user gets no reaction.
     */
    @OnClick({R.id.like_iv})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.like_iv:
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay" ,0) == 0){
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity,refreshFind);
                    walkPopWiondow.setTg_listener(type -> {
                        if(type == 2){
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                    return;
                }

                if(!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")){
                    if(Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex",1)  ==  1){
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(activity, refreshFind, 3);
                        categoryPopWiondow.setTg_listener(type -> {
                            if (type == 1) { //充心
                                startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });

                    }
                }

                break;

        }
    }

}
