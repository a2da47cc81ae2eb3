/*
 * Drives MainActivity with the likes data handed to Host before each start, reading the like
 * list's rows as "name follow-state" strings. start waits through Host.waitFor until the expected
 * row count shows; pull fakes drags on the refresh layout to load more or refresh; popup and
 * tapPopup reach the latest PopupWindow and its confirm button. Preferences set through Host.pref
 * before start choose the paid or unpaid path, and Host.data() is read back afterwards to see
 * whether a follow changed the data.
 */
package com.tm.shudong.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.shudong.Host;
import com.tm.shudong.R;
import com.tm.shudong.view.activity.MainActivity;
import com.tm.shudong.view.activity.home.HeartBRechargeActivity;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.login.Login_Pay_Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The likes screen as the start hosts it, against the backend stand-in with each test's data.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeFragmentTest {

    /**
     * pageSize 1 with two entries in data, one row each; row A has type 0, shown as 关注, and row B
     * type 1, shown as 已关注.
     */
    private static final String TWO_PAGES = "{\"pageSize\":1,\"data\":["
            + "{\"rows\":[{\"user_id\":\"1\",\"nick_name\":\"A\",\"type\":0}]},"
            + "{\"rows\":[{\"user_id\":\"2\",\"nick_name\":\"B\",\"type\":1}]}]}";

    private Activity activity;
    private ActivityController<MainActivity> controller;

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(String data, int rows) throws Exception {
        // The data is set before the Activity is built, and a second call in the same test starts
        // a new MainActivity on new data.
        Host.data(data);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Host.waitFor(() -> rows().size() == rows);
    }

    /** Each row as "name follow-state". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.first_child_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name_tv)).getText() + " " + ((TextView) row.findViewById(R.id.follow_tv)).getText());
        }
        return rows;
    }

    /** A drag on the refresh layout: down for refresh, up for load more. */
    private void pull(int dy) {
        View refresh = activity.findViewById(R.id.refresh_find);
        // The drag starts at mid-height, so a move of 100 stays inside the layout.
        float y = refresh.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp; negative dy drags upward for load more, positive
        // dy downward for refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    private PopupWindow popup() {
        // The application's shadow tracks the most recently shown PopupWindow, whichever view
        // showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Intent tapPopup() {
        // Confirms the prompt through its sure_tv button and returns the Activity that confirming
        // started, or null.
        popup().getContentView().findViewById(R.id.sure_tv).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesLoadMoreUntilTheLastThenRefreshReloadsPageOne() throws Exception {
        start(TWO_PAGES, 1);
        assertEquals(List.of("A 关注"), rows());

        pull(-100);
        Host.waitFor(() -> rows().size() == 2);
        assertEquals(List.of("A 关注", "B 已关注"), rows());

        // Coming back to the screen reloads page one instead of appending page two again.
        controller.pause().resume();
        // Waits until the count changes from 2; pausing and resuming drops it back to page one's
        // single row.
        Host.waitFor(() -> rows().size() != 2);
        assertEquals(List.of("A 关注"), rows());
        pull(-100);
        Host.waitFor(() -> rows().size() == 2);
        assertEquals(List.of("A 关注", "B 已关注"), rows());

        // hasNext was false: a third group added now is not asked for.
        Host.data(TWO_PAGES.replace("]}]}", "]},{\"rows\":[{\"user_id\":\"4\",\"nick_name\":\"D\"}]}]}"));
        pull(-100);
        Host.waitFor(() -> rows().size() == 3);
        assertEquals(2, rows().size());

        // A downward drag refreshes, reloading only page one.
        pull(100);
        Host.waitFor(() -> rows().size() == 1);
        assertEquals(List.of("A 关注"), rows());
        // Runs main-looper tasks due within the next second before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void emptyShowsThePlaceholderAndAFailureItsMessage() throws Exception {
        // With an empty data array nothing loads, and the empty placeholder is visible with its
        // text.
        start("{\"pageSize\":1,\"data\":[]}", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dz_layout).getVisibility());
        assertEquals("暂无TA人喜欢", ((TextView) activity.findViewById(R.id.dz_tv)).getText().toString());

        start("not json", 0);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the prefix is checked; the rest of the toast varies with the parse error.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("数据错误"));
    }

    @Test
    public void unpaidTapsOpenThePayPrompt() throws Exception {
        start(TWO_PAGES, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.like_iv).getVisibility());
        RecyclerView list = activity.findViewById(R.id.first_child_rv);

        list.getChildAt(0).findViewById(R.id.follow_tv).performClick();
        assertEquals(Login_Pay_Activity.class.getName(), tapPopup().getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.head_iv).performClick();
        // A tap on the avatar shows the prompt but starts no screen.
        assertTrue(popup().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.like_iv).performClick();
        assertEquals(Login_Pay_Activity.class.getName(), tapPopup().getComponent().getClassName());

        // Gives the screen time for any request; the row still shows 关注 and the data still has
        // type 0, so no follow was sent.
        Host.waitFor(() -> false);
        assertEquals("A 关注", rows().get(0));
        assertTrue(Host.data().contains("\"user_id\":\"1\",\"nick_name\":\"A\",\"type\":0"));
    }

    @Test
    public void paidFollowsAndOpensTheProfile() throws Exception {
        // Set before start so the screen reads the paid state as it builds; the like banner is
        // then gone.
        Host.pref("is_pay", 1);
        start(TWO_PAGES, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.like_iv).getVisibility());
        RecyclerView list = activity.findViewById(R.id.first_child_rv);

        list.getChildAt(0).findViewById(R.id.follow_tv).performClick();
        Host.waitFor(() -> rows().get(0).equals("A 已关注"));
        assertEquals("A 已关注", rows().get(0));
        // The follow changed the data: row A's type is now 1.
        assertTrue(Host.data().contains("\"user_id\":\"1\",\"nick_name\":\"A\",\"type\":1"));

        list.getChildAt(0).findViewById(R.id.head_iv).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("user_id"));
    }

    @Test
    public void paidBannerOffersHeartsToNonMembersOfSexOne() throws Exception {
        Host.pref("is_pay", 1);
        Host.pref("sex", 1);
        start(TWO_PAGES, 1);
        activity.findViewById(R.id.like_iv).performClick();
        assertEquals(HeartBRechargeActivity.class.getName(), tapPopup().getComponent().getClassName());

        // With is_member "1" the banner no longer offers hearts: clicking it leaves the latest
        // popup unchanged, so no new prompt opened.
        Host.pref("is_member", "1");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow offer = popup();
        activity.findViewById(R.id.like_iv).performClick();
        assertTrue(offer == popup());
    }
}
