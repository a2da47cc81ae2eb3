/*
 * Hosts one adapter at a time in a RecyclerView inside a bare Activity, feeds it beans parsed by
 * Gson from compact JSON, and checks rows, icons and where taps lead. Helpers read a laid-out list
 * by adapter position: row and view find children, texts and column join TextView texts with
 * spaces, icons and res turn drawables back into resource ids through Robolectric's shadows. tap
 * clicks, idles the main looper, then pops the next started Intent and asserts its target class.
 * Listener callbacks go into the shared calls list, so each test asserts the exact order and count
 * of calls.
 */
package com.tm.shudong.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.shudong.R;
import com.tm.shudong.bean.activity.OtherUserInfoBean;
import com.tm.shudong.bean.fragment.CPbean;
import com.tm.shudong.bean.fragment.FrendBean;
import com.tm.shudong.bean.home.CateBean;
import com.tm.shudong.bean.login.ImgsBean;
import com.tm.shudong.bean.login.SettingUserInfo.SkillListBean;
import com.tm.shudong.view.activity.home.Activiity_AllClassify;
import com.tm.shudong.view.activity.home.Big_Image_Activity;
import com.tm.shudong.view.activity.home.Frist_Child_List_Activity;
import com.tm.shudong.view.activity.home.Offer_Activity;
import com.tm.shudong.view.activity.home.Report_Activity;
import com.tm.shudong.view.activity.home.Server_Detail_Activity;
import com.tm.shudong.view.activity.home.UserInfoActivity;
import com.tm.shudong.view.activity.home.VideoPlay_Activity;
import com.tm.shudong.view.activity.user.Player_Activity;
import com.tm.shudong.view.adapter.activity.Conversation_Server_Adapter;
import com.tm.shudong.view.adapter.activity.Cp_ListAdapter;
import com.tm.shudong.view.adapter.activity.Create_Family_Adapter;
import com.tm.shudong.view.adapter.fragment.Fragment_Frist_ClassAdapter;
import com.tm.shudong.view.popwindows.UserInfoNeedPopWiondows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Each list adapter in a RecyclerView, as its screen shows it: the rows and where taps lead. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Rebuilt before every test; its shadow records each startActivity from the adapters' click
     * handlers, which tap reads back.
     */
    private Activity activity;
    /**
     * Listener lambdas append here, so an assertion on its whole content also proves no extra call
     * fired.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void start() {
        // A plain Activity with no layout; show replaces its content with the list under test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays out the lists and runs ButterKnife's debounce reset, so the next click counts. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userDynamicShowsPostsOpensImagesOrVideoLikesOnceAndTogglesReport() {
        UserDynamicAdapter adapter = new UserDynamicAdapter(activity);
        // Gson accepts the unquoted names and values. Post 0 has three images and is already liked
        // (is_up 1); post 1 has one cover image, a video url and is not liked.
        List<OtherUserInfoBean.Posts> posts = beans(OtherUserInfoBean.Posts.class,
                "[{title:雨天,imgs:[a,b,c],up_num:3,is_up:1,update_time:今天},{title:跑步,imgs:[cover],url:v.mp4,up_num:0,is_up:0}]");
        // Author fields: sex 1 and coin_sort 5 pick the nan age icon and the vip2 badge checked
        // below, and the empty place leaves the job Teacher as the description.
        adapter.setData(posts, "u7", new Gson().fromJson("{job:Teacher,place:'',age:18,sex:1,coin_sort:5,nick_name:小雨}", OtherUserInfoBean.class));
        // Each like call is recorded as "position/type", so "1/1" below means the second post
        // reported type 1.
        adapter.setDzListener((i, type) -> calls.add(i + "/" + type));
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));

        assertEquals("Teacher", texts(list, 0, R.id.describe_tv));
        assertEquals("小雨 18 今天", texts(list, 0, R.id.name_tv, R.id.age_tv, R.id.create_time_tv));
        assertEquals("雨天 跑步", column(list, R.id.content_tv));
        assertEquals("3 0", column(list, R.id.dz_tv));
        // For the age TextView, res reads its left compound drawable, which follows the author's
        // sex: 1 gives nan here, 2 gives nv further down.
        assertEquals(R.mipmap.nan, res(view(list, 0, R.id.age_tv)));
        assertEquals(R.mipmap.vip2, res(view(list, 0, R.id.vip_iv)));
        assertEquals(View.GONE, view(list, 0, R.id.u_head_image1).getVisibility());
        // The like icon follows is_up: post 0 (is_up 1) shows ddianzan, post 1 (is_up 0)
        // ddianzanw.
        assertEquals(List.of(R.mipmap.ddianzan, R.mipmap.ddianzanw), icons(list, R.id.dz_tv));

        // A picture post opens the viewer with the tapped image marked; a video post the player.
        RecyclerView images = view(list, 0, R.id.im_rv), video = view(list, 1, R.id.im_rv);
        // The three-image post gets a 3-column grid and the one-image video post a single column.
        assertEquals(3, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        assertEquals(1, ((GridLayoutManager) video.getLayoutManager()).getSpanCount());
        // Tapping image 1 of three sends all three to the viewer with bid 1 on the tapped one and
        // -1 on the rest: "b"+1 gives "b1", "a"+(-1) gives "a-1".
        assertEquals("[a-1, b1, c-1]", marks(tap(row(images, 1), Big_Image_Activity.class)));
        // The video player gets a Bundle under "video" with the post's url and its first image as
        // the cover.
        Bundle play = tap(row(video, 0), VideoPlay_Activity.class).getBundleExtra("video");
        assertEquals("v.mp4 cover", play.getString("video") + " " + play.getString("video_img"));

        // Only the post not yet liked reports a like.
        tap(view(list, 0, R.id.dz_tv), null);
        tap(view(list, 1, R.id.dz_tv), null);
        assertEquals(List.of("1/1"), calls);

        // "more" opens the report button, which reports the user, and closes it again.
        View report = view(list, 0, R.id.jubao_iv);
        tap(view(list, 0, R.id.more_iv), null);
        assertEquals(View.VISIBLE, report.getVisibility());
        assertEquals("u7", tap(report, Report_Activity.class).getStringExtra("user_id"));
        tap(view(list, 0, R.id.more_iv), null);
        assertEquals(View.GONE, report.getVisibility());

        // The other author branches: no job, a girl, no badge.
        adapter.setData(posts, "u7", new Gson().fromJson("{place:北京,age:20,sex:2,coin_sort:0}", OtherUserInfoBean.class));
        adapter.notifyDataSetChanged();
        // Runs the rebind posted by notifyDataSetChanged, so the assertions read the new author's
        // views.
        idle();
        assertEquals("北京", texts(list, 0, R.id.describe_tv));
        assertEquals(R.mipmap.nv, res(view(list, 0, R.id.age_tv)));
        assertEquals(View.GONE, view(list, 0, R.id.vip_iv).getVisibility());
        assertEquals(View.VISIBLE, view(list, 0, R.id.u_head_image1).getVisibility());
    }

    @Test
    public void needPopShowsTheChecksAndCallsOnlyOnAPress() {
        // check is a static list on the popup class that the adapter reads by position, so it is
        // set before the adapter binds; index 0 true, index 1 false.
        UserInfoNeedPopWiondows.check = new ArrayList<>(List.of(true, false));
        UserInfoNeedPopAdapter adapter = new UserInfoNeedPopAdapter(List.of("聊天", "游戏"));
        // The listener receives the row position, hence List.of(1) for the second box.
        adapter.setUserInfoNeedListener(calls::add);
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));
        CheckBox first = view(list, 0, R.id.balance_check), second = view(list, 1, R.id.balance_check);
        assertEquals("聊天 游戏", column(list, R.id.content_tv));
        assertEquals("true false", first.isChecked() + " " + second.isChecked());

        first.setChecked(false); // as a rebind does: no call
        // Marked pressed so the click counts as a user press; the unpressed setChecked just above,
        // as a rebind does, makes no call.
        second.setPressed(true);
        second.performClick();
        assertEquals(List.of(1), calls);
    }

    @Test
    public void phoneGridPlaysAVideoAndOpensPhotosWithTheTappedOneMarked() {
        UserInfoPhoneAdapter adapter = new UserInfoPhoneAdapter();
        // Only item 1 carries a video url and a bid, which is what shows its play icon and starts
        // the player.
        adapter.setImgs(beans(ImgsBean.class, "[{img:a},{img:b,url:v.mp4,bid:7},{img:c}]"));
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 3));
        assertEquals(View.VISIBLE, view(list, 1, R.id.bofang_iv).getVisibility());
        assertEquals(View.GONE, view(list, 2, R.id.bofang_iv).getVisibility());

        // Tapping photo 2 marks c with bid 1 and the others with -1; the video item b is in the
        // viewer's list too.
        assertEquals("[a-1, b-1, c1]", marks(tap(row(list, 2), Big_Image_Activity.class)));
        Intent play = tap(row(list, 1), Player_Activity.class);
        // bid 7 comes back through getStringExtra as "7", so it travels as a String extra.
        assertEquals("v.mp4 7", play.getStringExtra("url") + " " + play.getStringExtra("id"));
    }

    @Test
    public void userClassShowsSkillTilesOpensTheSkillAndCapsAtTen() {
        User_ClassAdapter adapter = new User_ClassAdapter();
        // The list is shown before any data, so setOnline must notify the adapter itself; idle
        // then lays the rows out.
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 4));
        adapter.setOnline(beans(SkillListBean.class, "[{skill_name:虚拟恋人,apply_id:4,skill_id:9},{skill_name:钓鱼}]"));
        idle();
        assertEquals("虚拟恋人 钓鱼", column(list, R.id.about_play_tv));
        // The skill named 虚拟恋人 gets the lianren1 icon.
        assertEquals(R.mipmap.lianren1, res(view(list, 0, R.id.about_play_image)));
        assertEquals(R.drawable.boder_all_class_10_1, res(row(list, 0).getBackground()));
        assertEquals(R.drawable.boder_all_class_10_2, res(row(list, 1).getBackground()));
        Intent detail = tap(row(list, 0), Server_Detail_Activity.class);
        // apply_id 4 and skill_id 9 arrive as String extras.
        assertEquals("4 9", detail.getStringExtra("apply_id") + " " + detail.getStringExtra("skill_id"));

        // With 12 skills only the first ten rows appear, s0 to s9.
        adapter.setOnline(beans(SkillListBean.class, skills(12)));
        idle();
        assertEquals("s0 s1 s2 s3 s4 s5 s6 s7 s8 s9", column(list, R.id.about_play_tv));
    }

    @Test
    public void conversationServerOffersASkillOrToastsOneInProgress() {
        // The user id given here, "u9", is what the Offer screen receives.
        Conversation_Server_Adapter adapter = new Conversation_Server_Adapter("u9");
        adapter.setServerOnclick(() -> calls.add("server"));
        adapter.setSkill_list(beans(SkillListBean.class, "[{skill_name:喝一杯,type:1,skill_id:3},{skill_name:叫醒,type:2}]"));
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 4));
        assertEquals("喝一杯 叫醒", column(list, R.id.class_name_tv));
        // 喝一杯 gets the heyibei icon and 叫醒 the jiaoxing icon.
        assertEquals(List.of(R.mipmap.heyibei, R.mipmap.jiaoxing), icons(list, R.id.server_image));

        Intent offer = tap(row(list, 0), Offer_Activity.class);
        assertEquals("u9 3", offer.getStringExtra("user_id") + " " + offer.getStringExtra("skill_id"));
        // The type 2 skill starts no screen and toasts instead; across both taps the server
        // listener fires exactly once.
        tap(row(list, 1), null);
        assertEquals("当前技能进行中", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("server"), calls);
    }

    @Test
    public void cpListShowsEachTypesLabelAndIconAndOpensTheUser() {
        Cp_ListAdapter adapter = new Cp_ListAdapter();
        // Types 1, 2 and 3 map to the labels 小萌新, 小甜心 and CP; only row 0 has a name, end time and
        // user id.
        adapter.setData(beans(CPbean.DataBean.class, "[{type:1,nick_name:阿杰,end_time:3天,user_id:5},{type:2},{type:3}]"));
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));
        // The end time is shown with the prefix 剩余: "3天" becomes "剩余3天".
        assertEquals("阿杰 剩余3天", texts(list, 0, R.id.name1_tv, R.id.time_tv));
        assertEquals("小萌新 小甜心 CP", column(list, R.id.name_tv));
        assertEquals(List.of(R.mipmap.xmx_selected, R.mipmap.xtx_selected, R.mipmap.cp_selected), icons(list, R.id.guard_iv));
        // user_id 5 arrives as the String "5".
        assertEquals("5", tap(row(list, 0), UserInfoActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void createFamilyShowsTheAddSlotLastAndCallsForRoomMinusOne() {
        Create_Family_Adapter adapter = new Create_Family_Adapter();
        adapter.setAddMember(() -> calls.add("add"));
        // room_id -1 marks a slot without a member; row 0 (room 3) is a member. Only the last row
        // shows the add icon, yet taps on either -1 row call add, as the checks below show.
        adapter.setDataBeanList(new ArrayList<>(beans(FrendBean.DataBean.class, "[{room_id:3},{room_id:-1},{room_id:-1}]")));
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 5));
        assertNull(((ImageView) row(list, 1)).getDrawable()); // Glide's null header, no add icon
        assertEquals(R.mipmap.add_image, res(row(list, 2)));

        tap(row(list, 0), null);
        assertEquals(List.of(), calls);
        tap(row(list, 1), null);
        tap(row(list, 2), null);
        assertEquals(List.of("add", "add"), calls);

        // The second list grows to four: rows 1 and 2 now hold rooms 62 and 63, and only the last
        // row keeps -1.
        calls.clear(); // the family screen hands the grown list: former add slots now hold members
        adapter.setDataBeanList(new ArrayList<>(beans(FrendBean.DataBean.class, "[{room_id:3},{room_id:62},{room_id:63},{room_id:-1}]")));
        // Rebinds the rows before tapping, so the old add handlers on rows 1 and 2 are replaced.
        idle();
        tap(row(list, 1), null);
        tap(row(list, 2), null);
        assertEquals(List.of(), calls);
        tap(row(list, 3), null);
        assertEquals(List.of("add"), calls);
    }

    @Test
    public void firstClassShowsCategoriesOpensOneAndMakesTheTenthCellAll() {
        Fragment_Frist_ClassAdapter adapter = new Fragment_Frist_ClassAdapter();
        RecyclerView list = show(adapter, new GridLayoutManager(activity, 5));
        // 连麦聊天 gets the lianmai1 icon; its id 2 and type 1 travel as String extras with the name.
        adapter.setOnline(beans(CateBean.Underline.class, "[{skill_name:连麦聊天,skill_id:2,type:1},{skill_name:钓鱼}]"));
        idle();
        assertEquals(R.mipmap.lianmai1, res(view(list, 0, R.id.about_play_image)));
        assertEquals("连麦聊天 钓鱼", column(list, R.id.about_play_tv));
        Intent open = tap(row(list, 0), Frist_Child_List_Activity.class);
        assertEquals("2 连麦聊天 1", open.getStringExtra("id") + " " + open.getStringExtra("name") + " " + open.getStringExtra("type"));

        // With 12 categories the grid stops at ten cells: s0 to s8, then a tenth cell labelled 全部
        // with the all_class icon that opens the full classification screen.
        adapter.setOnline(beans(CateBean.Underline.class, skills(12)));
        idle();
        assertEquals("s0 s1 s2 s3 s4 s5 s6 s7 s8 全部", column(list, R.id.about_play_tv));
        assertEquals(R.mipmap.all_class, res(view(list, 9, R.id.about_play_image)));
        tap(row(list, 9), Activiity_AllClassify.class);
    }

    /** Plays the screen: a fixed-size list in the Activity, laid out. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        // A fresh list each call, replacing the Activity's content.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // A fixed 1000 by 8000 size keeps every row of these small lists on screen, so
        // findViewByPosition finds each one and child index equals position.
        activity.setContentView(list, new ViewGroup.LayoutParams(1000, 8000));
        // Runs the posted layout pass; rows do not exist until it has run.
        idle();
        return list;
    }

    /** Taps the view; returns the start of the given screen (null: none). */
    private Intent tap(View view, Class<?> screen) {
        // Clicks go through the view's own listener; idle runs any posted work, such as a click
        // handler that posts its action.
        view.performClick();
        idle();
        // getNextStartedActivity removes the Intent from the shadow's queue, so each tap sees only
        // the start it caused.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With screen null this asserts that nothing was started; otherwise it compares fully
        // qualified class names.
        assertEquals(screen == null ? null : screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static View row(RecyclerView list, int position) {
        // Null for a position that is not laid out, so callers must stay within the rows show laid
        // out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static <T extends View> T view(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    private static String texts(RecyclerView list, int position, int... ids) {
        return IntStream.of(ids).mapToObj(id -> ((TextView) view(list, position, id)).getText().toString())
                .collect(Collectors.joining(" "));
    }

    /** The texts of one view in every row laid out, in order. */
    private static String column(RecyclerView list, int id) {
        // Uses child index i as the adapter position, which holds because show lays out every row
        // with no scrolling.
        return IntStream.range(0, list.getChildCount()).mapToObj(i -> texts(list, i, id)).collect(Collectors.joining(" "));
    }

    private static List<Integer> icons(RecyclerView list, int id) {
        return IntStream.range(0, list.getChildCount()).mapToObj(i -> res(view(list, i, id))).collect(Collectors.toList());
    }

    /** The resource of an image, or of a text's left drawable. */
    private static int res(View view) {
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left drawable;
        // a view that is neither ImageView nor TextView throws ClassCastException.
        return res(view instanceof ImageView ? ((ImageView) view).getDrawable() : ((TextView) view).getCompoundDrawables()[0]);
    }

    private static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private static String marks(Intent viewer) {
        // img and bid are joined by string concatenation, e.g. "a" and -1 give "a-1", and the
        // list's toString gives "[a-1, b1, c-1]".
        return ((List<ImgsBean>) viewer.getSerializableExtra("ImgsBean")).stream()
                .map(image -> image.getImg() + image.getBid()).collect(Collectors.toList()).toString();
    }

    private static <T> List<T> beans(Class<T> type, String json) {
        // getParameterized builds the runtime type List<type>, so one helper parses a JSON array
        // into any bean class.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    private static String skills(int count) {
        // Example: skills(3) gives "[{skill_name:s0},{skill_name:s1},{skill_name:s2}]".
        return IntStream.range(0, count).mapToObj(i -> "{skill_name:s" + i + "}").collect(Collectors.joining(",", "[", "]"));
    }
}
