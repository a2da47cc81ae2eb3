/*
 * Builds a tab host whose tabs depend on the stored "is_mkf" flag and the stored sex, and keeps a
 * title TextView and per-tab indicator images in step with the selected page. initAllMembersView
 * fills names, then initTab creates one child fragment per name in the same order and attaches
 * both to the SlidingTabLayout and ViewPager. Because there are either 3 or 2 tabs, the click
 * handlers and the resume step shift their tab numbers by is_mkf. The static index holds a tab
 * request until the next onResume, which applies it once.
 */
package com.tm.shudong.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.shudong.R;
import com.tm.shudong.common.AppContext;
import com.tm.shudong.common.base.BaseFragment;
import com.tm.shudong.common.widget.CustomViewPager;
import com.tm.shudong.utils.Tools;
import com.tm.shudong.view.fragment.main.order.DtParentFragment;
import com.tm.shudong.view.fragment.main.order.RedFragment;
import com.tm.shudong.view.fragment.main.order.SendOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class NoPayOrderFragment extends BaseFragment {

    /**
     * Pending tab for the next onResume, or -1 for none. Because it is static, all instances share
     * it.
     */
    public static int index = -1;
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;

    @BindView(R.id.xundan_iv)
    ImageView xundan_iv;


    @BindView(R.id.activity_title_include_center_tv)
    TextView activity_title_include_center_tv;

    /**
     * Read from preferences with default 2. A value of 2 selects the 接单大厅 titles, and a value of 1
     * forces the 动态 tab at setup and on every resume.
     */
    int sex;


    /**
     * Tab titles; mFragments is filled in the same order, so names.get(i) titles
     * mFragments.get(i).
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    Activity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    public static NoPayOrderFragment newInstance(String from) {
        NoPayOrderFragment fragment = new NoPayOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.orderparentfragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (index != -1) {
            fragmentSlideTl.setCurrentTab(index);
            if (index == 1) {
                if (sex == 2) {
                    activity_title_include_center_tv.setText("接单大厅");
                } else {
                    activity_title_include_center_tv.setText("需求");
                }
            } else if (index == 2) {
                activity_title_include_center_tv.setText("红包专区");
            } else {
                activity_title_include_center_tv.setText("需求");
            }
            // Resetting to -1 keeps later resumes from jumping back to the same tab.
            index = -1;
        }


        // Runs after the pending-index block, so for sex 1 the "动态" tab and title always win.
        if (sex == 1) {
            fragmentSlideTl.setCurrentTab(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0 ? 1 : 0);
            activity_title_include_center_tv.setText("动态");
        }

    }

    /**
     * Maps the three header images to tab positions. With is_mkf set the tabs are [hall, 动态,
     * 红包专区], so dt_iv selects 1 and hb_iv selects 2. Without it only [动态, 红包专区] exist, and both
     * positions move down by one. xundan_iv always picks tab 0 and is hidden by initTab when
     * is_mkf is 0.
     */
    @OnClick({R.id.xundan_iv, R.id.dt_iv, R.id.hb_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xundan_iv:
                if (sex == 2) {
                    activity_title_include_center_tv.setText("接单大厅");
                } else {
                    activity_title_include_center_tv.setText("需求");
                }
                fragmentSlideTl.setCurrentTab(0);
                break;
            case R.id.dt_iv:

                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    fragmentSlideTl.setCurrentTab(1);
                } else {
                    fragmentSlideTl.setCurrentTab(0);
                }

                activity_title_include_center_tv.setText("动态");
                break;
            case R.id.hb_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                    fragmentSlideTl.setCurrentTab(2);
                } else {
                    fragmentSlideTl.setCurrentTab(1);
                }
                activity_title_include_center_tv.setText("红包专区");
                break;
        }
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);

        // Example: is_mkf 1 with sex 1 gives [寻人大厅, 动态, 红包专区]; is_mkf 0 gives [动态, 红包专区] for any
        // sex.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            if (sex == 2) {
                names.add("接单大厅");
            } else {
                names.add("寻人大厅");
            }
            names.add("动态");

            names.add("红包专区");


        } else {
            names.add("动态");
            names.add("红包专区");
        }

        // Queues tab 2 when sex is not 2 and is_member is exactly "0". For sex 1 the resume step
        // moves the tab back to 动态, so only other values other than 2 keep this request.
        if (sex != 2) {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("0")) {
                index = 2;
            }
        }

        // initTab must run after names is filled, because it reads names by position.
        initTab();

    }

    /**
     * Creates the child fragments to match names and binds them to the ViewPager through the child
     * fragment manager. It then selects tab 0 with its title and indicator, and installs listeners
     * that show only the selected tab's indicator.
     */
    private void initTab() {
        String[] arr = getArr(names);
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {

            //初始化Fragment
            mFragments.add(SendOrderFragment.newInstance(names.get(0)));
            mFragments.add(DtParentFragment.newInstance(names.get(1)));

            if (sex != 2) {
                mFragments.add(RedFragment.newInstance(names.get(2)));
            } else {
                mFragments.add(RedFragment.newInstance(names.get(2)));
            }

        } else {
            xundan_iv.setVisibility(View.GONE);
            //初始化Fragment
            mFragments.add(DtParentFragment.newInstance(names.get(0)));
            mFragments.add(RedFragment.newInstance(names.get(1)));
        }


        fragmentSlideTl.setViewPager(firstVp, arr, getChildFragmentManager(), mFragments);
        fragmentSlideTl.setCurrentTab(0);

        if (sex == 2) {
            activity_title_include_center_tv.setText("接单大厅");
        } else {
            activity_title_include_center_tv.setText("需求");
        }

        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);

        // A limit of 5 is more than the three pages that can exist, so every page stays alive
        // while the user switches tabs.
        firstVp.setOffscreenPageLimit(5);
        // Tab taps and pager swipes each get a listener so the indicator follows both; each loop
        // shows image i only when i equals the selected position.
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (sex == 1) {
            fragmentSlideTl.setCurrentTab(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0 ? 1 : 0);
            activity_title_include_center_tv.setText("动态");
        }


    }


    /**
     * Copies the list into a new array in the same order; an empty list gives an empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] result = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }


}
