/*
 * Builds the card adapters from the same JSON users and checks each laid-out row against compact
 * card strings, then checks where taps lead before and after a login token is stored through
 * Host.pref. show builds a fresh Activity and measures and lays out the list by hand, cards and
 * text read rows by child index, and next pops and describes the Activity each click started. taps
 * runs the same tap sequence on every adapter, so the login behaviour is checked identically
 * across them. Each test keeps its own Activity, so started intents never leak between lists.
 */
package com.tm.shudong.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tm.shudong.Host;
import com.tm.shudong.R;
import com.tm.shudong.bean.fragment.NobilityBean;
import com.tm.shudong.bean.home.First_ChildBean;
import com.tm.shudong.bean.home.SquareBean;
import com.tm.shudong.view.adapter.activity.Child_List_Hot_Adapter;
import com.tm.shudong.view.adapter.fragment.Fragment_Frist_Child_Adapter;
import com.tm.shudong.view.adapter.fragment.Fragment_List_Hot_Adapter;
import com.tm.shudong.view.adapter.fragment.Fragment_Nobility_Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card lists behind the login check, each hosted in a RecyclerView as its caller would. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    // Badge: coin_sort before sex (before is_pay). Place: no skill name, sex 1 or skill type 2.
    // Skill block: apply_id and skill name; type 2 hides the price. Taps: rows 0 to 2.
    private static final String HOT = "[{user_id:1,nick_name:A,coin_sort:4,sex:2,job:J,place:P,sign:S,mini_price:20,skill:{apply_id:7,skill_name:K,type:1,spec:H,explain:E}},"
            + "{user_id:2,nick_name:B,coin_sort:5,sex:1,job:J,place:P,sign:S,skill:{apply_id:8,type:1,explain:E}},"
            + "{user_id:3,nick_name:C,coin_sort:1,sex:2,place:P,sign:S,mini_price:9,skill:{apply_id:0,skill_name:K,type:2,explain:E}},"
            + "{user_id:4,nick_name:D,sex:2,job:J,place:P,mini_price:9,skill:{apply_id:9,skill_name:K,type:2,spec:H,explain:E}},"
            + "{user_id:5,nick_name:F,sex:1,job:J,place:P,mini_price:30,skill:{apply_id:10,skill_name:K,type:1,spec:H,explain:E}}]";
    /**
     * Worked row A: coin_sort 4 gives the mine_vip1 badge, job J alone as city, explain E as
     * signature, and skill "K 20 H". Row B has no skill name, so its block is hidden ("-") and it
     * shows sign S instead of explain E.
     */
    private static final List<String> HOT_CARDS = List.of("A|mine_vip1|J|E|K 20 H", "B|svip_icon|J · P|S|-",
            "C|vip_icon| · P|E|-", "D|nvzricon|J · P|E|K - H", "F|-|J · P|E|K 30 H");
    /**
     * Same users flattened into SquareBean fields, plus is_pay on A, D and F and a sixth user G
     * with only a name, sex and sign.
     */
    private static final String SQUARE = "[{user_id:1,nick_name:A,coin_sort:4,sex:2,is_pay:1,job:J,place:P,sign:S,mini_price:20,apply_id:7,skill_name:K,skill_type:1,spec:H,explain:E},"
            + "{user_id:2,nick_name:B,coin_sort:5,sex:1,job:J,place:P,sign:S,apply_id:8,skill_type:1,explain:E},"
            + "{user_id:3,nick_name:C,coin_sort:1,sex:2,place:P,sign:S,mini_price:9,apply_id:0,skill_name:K,skill_type:2,explain:E},"
            + "{user_id:4,nick_name:D,sex:2,is_pay:1,job:J,place:P,mini_price:9,apply_id:9,skill_name:K,skill_type:2,spec:H,explain:E},"
            + "{user_id:5,nick_name:F,sex:1,is_pay:1,job:J,place:P,mini_price:30,apply_id:10,skill_name:K,skill_type:1,spec:H,explain:E},"
            + "{user_id:6,nick_name:G,sex:1,sign:S}]";

    /**
     * Replaced by each show call, so next reads the shadow of the Activity hosting the current
     * list.
     */
    private Activity activity;

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void childListHotBindsOnlyUserRows() {
        RecyclerView list = show(childListHot());
        assertEquals(HOT_CARDS, cards(list, 5));
        // Row 5 holds the "banner" String rather than a user bean, and its name_tv stays empty.
        assertEquals("", text(list.getChildAt(5), R.id.name_tv));
    }

    @Test
    public void childListHotTapsNeedLogin() {
        taps(show(childListHot()));
    }

    @Test
    public void listHotShowsCards() {
        assertEquals(HOT_CARDS, cards(show(listHot()), 5));
    }

    @Test
    public void listHotTapsNeedLogin() {
        taps(show(listHot()));
    }

    @Test
    public void fristChildShowsCardsWithPayBadge() {
        List<String> cards = new ArrayList<>(HOT_CARDS);
        // F has no coin_sort, sex 1 and is_pay 1, so the pay badge shows here; D has is_pay too
        // but keeps nvzricon from sex 2.
        cards.set(4, "F|pay_icon|J · P|E|K 30 H");
        // G has no job, place or skill: an empty city text, sign S and no skill block.
        cards.add("G|-||S|-");
        assertEquals(cards, cards(show(fristChild()), 6));
    }

    @Test
    public void fristChildTapsNeedLogin() {
        taps(show(fristChild()));
    }

    @Test
    public void nobilityShowsRankByNobleId() {
        RecyclerView list = show(nobility());
        List<String> ranks = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ranks.add(text(list.getChildAt(i), R.id.v_class_tv));
        }
        // noble_id 1 to 5 give the five rank names in order; 0 gives 暂无.
        assertEquals(List.of("藩王", "郡王", "亲王", "皇帝", "上神", "暂无"), ranks);
        View row = list.getChildAt(0);
        assertEquals("N S 在线", text(row, R.id.nobility_name_tv) + " " + text(row, R.id.sign_tv) + " " + text(row, R.id.online_tv));
    }

    @Test
    public void nobilityTapNeedsLogin() {
        View row = show(nobility()).getChildAt(0);
        click(row);
        assertEquals("Login_Activity", next());
        // Null here proves the tap started exactly one screen.
        assertNull(next());
        // After a token is stored the same tap opens the profile, with user_id 11 as a String
        // extra.
        Host.pref("token", "t");
        click(row);
        assertEquals("UserInfoActivity user_id=11", next());
        assertNull(next());
    }

    private static Child_List_Hot_Adapter childListHot() {
        // A mutable list mixing five beans with a trailing "banner" String as a sixth item.
        List<Object> rows = new ArrayList<>(Arrays.asList(new Gson().fromJson(HOT, First_ChildBean.DataBean[].class)));
        rows.add("banner");
        Child_List_Hot_Adapter adapter = new Child_List_Hot_Adapter();
        adapter.setData(rows, "City");
        return adapter;
    }

    private static Fragment_List_Hot_Adapter listHot() {
        // Built with a null constructor argument; only setData is used.
        Fragment_List_Hot_Adapter adapter = new Fragment_List_Hot_Adapter(null);
        adapter.setData(Arrays.asList(new Gson().fromJson(HOT, First_ChildBean.DataBean[].class)));
        return adapter;
    }

    private static Fragment_Frist_Child_Adapter fristChild() {
        Fragment_Frist_Child_Adapter adapter = new Fragment_Frist_Child_Adapter();
        adapter.setData(Arrays.asList(new Gson().fromJson(SQUARE, SquareBean.DataBean[].class)));
        return adapter;
    }

    private static Fragment_Nobility_Adapter nobility() {
        Fragment_Nobility_Adapter adapter = new Fragment_Nobility_Adapter();
        adapter.setData(Arrays.asList(new Gson().fromJson("[{user_id:11,nick_name:N,sign:S,status:在线,noble_id:1},"
                + "{noble_id:2},{noble_id:3},{noble_id:4},{noble_id:5},{noble_id:0}]", NobilityBean.DataBean[].class)));
        return adapter;
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // A new Activity per list, so its shadow's started-intent queue starts empty.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measured and laid out by hand to 1000 by 5000, so children exist right after this call
        // without idling, and all rows fit, making getChildAt(i) row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** Rows 0 to 2 of HOT or SQUARE: a skill row, one without skill name, one without apply_id. */
    private void taps(RecyclerView list) {
        // Before login a tap on the whole row goes to the login screen, while the image in row 1
        // opens the profile directly.
        click(list.getChildAt(0));
        assertEquals("Login_Activity", next());
        assertNull(next());
        click(list.getChildAt(1).findViewById(R.id.first_child_iv));
        assertEquals("UserInfoActivity user_id=2", next());
        // From here on a token is set: row 0 (apply_id 7 and a skill name) opens the skill, row 1
        // (no skill name) and row 2 (apply_id 0) open the profiles of users 2 and 3.
        Host.pref("token", "t");
        click(list.getChildAt(0));
        assertEquals("Server_Detail_Activity apply_id=7", next());
        click(list.getChildAt(1));
        assertEquals("UserInfoActivity user_id=2", next());
        click(list.getChildAt(2));
        assertEquals("UserInfoActivity user_id=3", next());
        assertNull(next());
    }

    private static void click(View view) {
        view.performClick();
        // Runs work the click posted to the main looper before the caller reads started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, with its extras, or null. */
    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The greedy pattern strips up to the last dot, so com.tm.shudong.X_Activity becomes
        // X_Activity.
        String next = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        // Extras are read with getStringExtra, so each is shown as key=value; a non-String extra
        // would show null.
        for (String key : intent.getExtras() == null ? List.<String>of() : intent.getExtras().keySet()) {
            next += " " + key + "=" + intent.getStringExtra(key);
        }
        return next;
    }

    /** Each fragment_adapter card as name|badge|job · place|sign|skill, skill as "name price spec". */
    private static List<String> cards(RecyclerView list, int count) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            ImageView badge = row.findViewById(R.id.vip1_iv);
            View price = row.findViewById(R.id.price_tv);
            // The skill part is "-" when the block is not visible, else style, the price or "-"
            // when the price is not shown, a space when adapter_v and the price share visibility
            // or "?" when they differ, then the spec; row A gives "K 20 H".
            String skill = row.findViewById(R.id.skill_style_layout).getVisibility() != View.VISIBLE ? "-"
                    : text(row, R.id.style_tv) + " " + (price.isShown() ? text(row, R.id.price_tv) : "-")
                    + (row.findViewById(R.id.adapter_v).getVisibility() == price.getVisibility() ? " " : "?")
                    + text(row, R.id.spe_tv);
            // The badge shows as its resource entry name or "-", and "+vip" is appended when
            // vip_iv is not GONE, which none of the expected cards allow.
            cards.add(text(row, R.id.name_tv) + "|"
                    + (badge.getVisibility() != View.VISIBLE ? "-" : row.getResources().getResourceEntryName(
                            shadowOf(badge.getDrawable()).getCreatedFromResId()))
                    + "|" + text(row, R.id.city_tv) + "|" + text(row, R.id.signature_tv) + "|" + skill
                    + (row.findViewById(R.id.vip_iv).getVisibility() == View.GONE ? "" : "+vip"));
        }
        return cards;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
