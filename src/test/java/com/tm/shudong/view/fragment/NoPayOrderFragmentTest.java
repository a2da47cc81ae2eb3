/*
 * Drives MainActivity under Robolectric and checks the order screen's tabs, pager, title and hall
 * icon for each is_mkf and sex pair. Each test goes through start, which gives Host its data and
 * preferences before the activity is built, since setup() takes the activity through resume and
 * the tabs are laid out from those values on the way. Helpers read the views back into joined
 * strings, so one assertion covers title, pager index and visible indicators at once.
 */
package com.tm.shudong.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.shudong.Host;
import com.tm.shudong.R;
import com.tm.shudong.view.activity.MainActivity;
import com.tm.shudong.view.fragment.main.usermanagement.NoPayOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The order tabs as the start hosts them, for "is_mkf" set and unset and "sex" 1 and 2.
 */
@RunWith(RobolectricTestRunner.class)
public class NoPayOrderFragmentTest {

    /**
     * Kept so a test can pause and resume the live activity; each start call replaces it.
     */
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(int isMkf, int sex) throws Exception {
        Host.data("{\"pageSize\":1,\"data\":[]}");
        Host.pref("is_mkf", isMkf);
        Host.pref("sex", sex);
        // setup() already resumes the activity, so a queued index takes effect inside start.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.activity_title_include_center_tv)).getText().toString();
    }

    private int tab() {
        return ((ViewPager) activity.findViewById(R.id.order_vp)).getCurrentItem();
    }

    /** Each tab as "title page-class page-title". */
    private List<String> tabs() {
        SlidingTabLayout tabs = activity.findViewById(R.id._slide_tl);
        // Tab i pairs with page i; a page with no arguments would throw a NullPointerException
        // here.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.order_vp)).getAdapter();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            Fragment page = pages.getItem(i);
            list.add(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText() + " "
                    + page.getClass().getSimpleName() + " " + page.getArguments().getString("title"));
        }
        return list;
    }

    /** The tabs whose indicator shows. */
    private List<Integer> indicators() {
        SlidingTabLayout tabs = activity.findViewById(R.id._slide_tl);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getTab_iv(i).getVisibility() == View.VISIBLE) shown.add(i);
        }
        return shown;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The click may post its work rather than run it at once, so the looper is drained before
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hallTabsForSexTwo() throws Exception {
        start(1, 2);
        // With is_mkf 1 the hall comes first, so dt_iv and hb_iv below map to pages 1 and 2.
        assertEquals(List.of("接单大厅 SendOrderFragment 接单大厅", "动态 DtParentFragment 动态", "红包专区 RedFragment 红包专区"), tabs());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xundan_iv).getVisibility());
        assertEquals("接单大厅 0 [0]", title() + " " + tab() + " " + indicators());

        click(R.id.dt_iv);
        assertEquals("动态 1", title() + " " + tab());
        click(R.id.hb_iv);
        assertEquals("红包专区 2", title() + " " + tab());
        click(R.id.xundan_iv);
        assertEquals("接单大厅 0", title() + " " + tab());

        ((SlidingTabLayout) activity.findViewById(R.id._slide_tl)).getChildAt(2).performClick();
        assertEquals("2 [2]", tab() + " " + indicators());
        ((ViewPager) activity.findViewById(R.id.order_vp)).setCurrentItem(1);
        assertEquals("1 [1]", tab() + " " + indicators());
    }

    @Test
    public void withoutTheHallSexOneStartsOnDynamics() throws Exception {
        start(0, 1);
        // Without the hall each page shifts down one, so hb_iv now lands on 1.
        assertEquals(List.of("动态 DtParentFragment 动态", "红包专区 RedFragment 红包专区"), tabs());
        assertEquals(View.GONE, activity.findViewById(R.id.xundan_iv).getVisibility());
        assertEquals("动态 0", title() + " " + tab());

        click(R.id.hb_iv);
        assertEquals("红包专区 1", title() + " " + tab());
        click(R.id.dt_iv);
        assertEquals("动态 0", title() + " " + tab());
    }

    @Test
    public void aQueuedIndexIsAppliedOnceOnResume() throws Exception {
        // Queued before the activity exists; the first resume uses it and resets it to -1.
        NoPayOrderFragment.index = 2;
        start(1, 2);
        assertEquals("红包专区 2 -1", title() + " " + tab() + " " + NoPayOrderFragment.index);

        click(R.id.xundan_iv);
        // Back on 0, a pause and resume must not jump to 2 again, as the index is spent.
        controller.pause().resume();
        assertEquals("接单大厅 0", title() + " " + tab());

        // Sex 1, not a member: the queued red packet tab gives way to "动态".
        Host.pref("is_member", "0");
        // start replaces controller and activity without pausing the first one, so the helpers
        // read the new activity from here on.
        start(1, 1);
        assertEquals("动态 1 -1", title() + " " + tab() + " " + NoPayOrderFragment.index);
    }
}
