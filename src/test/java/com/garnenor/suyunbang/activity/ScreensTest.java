/*
 * Robolectric tests that drive the screens against an in-memory ApiServer bound to base_url's
 * port, started fresh before each test and stopped after it. The helpers open a screen with setup,
 * collect texts from rows, and poll with waitFor while running queued main-thread tasks so
 * background requests can answer. call reaches the server directly to create or delete data
 * without going through the screens.
 */
package com.garnenor.suyunbang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.eventmodel.BaseEventBenNew;
import com.garnenor.suyunbang.model.CitybenNew;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubapi.ApiServer;

// The jobs through the screens, with the stub API at base_url.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Read from the app's resources, so the test server and the app's requests meet at the same
     * address.
     */
    static final String BASE = RuntimeEnvironment.getApplication().getString(R.string.base_url);
    HttpServer server;
    BaseEventBenNew posted;

    @Before
    public void startApi() throws Exception {
        // A new ApiServer instance per test, so its id counter restarts at 1 and no data carries
        // over.
        server = ApiServer.start(new URL(BASE).getPort());
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    @Test
    public void screensBindAndUnbind() {
        ActivityController<CollectNew_Activity2> collect = Robolectric.buildActivity(CollectNew_Activity2.class).setup();
        ActivityController<BranchListNew_Activity2> branch = Robolectric.buildActivity(BranchListNew_Activity2.class).setup();
        ActivityController<CityChooesNew_Activity2> city = Robolectric.buildActivity(CityChooesNew_Activity2.class,
                new Intent().putExtra("data", new ArrayList<>())).setup();
        assertEquals("我的收藏子公司选择地区", collect.get().mTxtHead.getText() + text(branch.get(), R.id.Txt_head) + text(city.get(), R.id.Txt_head));
        collect.destroy();
        branch.destroy();
        city.destroy();
        // ButterKnife's unbind, which the base onDestroy calls, clears these fields.
        assertTrue(collect.get().mRefresh == null && branch.get().mTxtIncreaseShuttle == null && city.get().mRvRefresh == null);
    }

    @Test
    public void subCompanies() throws Exception {
        BranchListNew_Activity2 list = open(BranchListNew_Activity2.class, null);
        list.mTxtIncreaseShuttle.performClick();
        // getNextStartedActivity returns the Intent the list passed to startActivity, so the info
        // screen gets the list's extras.
        CompanyInfoNew_ActivityNew info = open(CompanyInfoNew_ActivityNew.class, shadowOf(list).getNextStartedActivity());
        info.findViewById(R.id.Txt_save).performClick();
        // With an empty name the server answers 422, and fail toasts its message.
        waitFor(() -> "公司名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) info.findViewById(R.id.Edt_name)).setText("新公司");
        info.findViewById(R.id.Txt_save).performClick();
        // Success finishes the info screen, and the list is expected to show the new company as
        // its only row.
        waitFor(() -> info.isFinishing() && rows(list.mRcvRecycwap, R.id.Txt_content).equals("新公司;"));
        list.mRcvRecycwap.getChildAt(0).performClick();
        assertEquals("新公司", text(open(BranchDetailsNew_Activity2.class, shadowOf(list).getNextStartedActivity()), R.id.Txt_company));
        // With the server stopped the connection fails, and the presenter's catch turns the
        // exception text into the toast message.
        server.stop(0);
        open(BranchListNew_Activity2.class, null);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
    }

    @Subscribe
    public void on(BaseEventBenNew event) {
        posted = event;
    }

    @Test
    public void cityChooser() {
        // The second city has no code, so its code is null after parsing.
        Intent intent = new Intent().putExtra("data", new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{name:'广州市',code:'4401'},{name:'东莞'}]", CitybenNew.ProvinceBean.CityBean[].class))));
        EventBus.getDefault().register(this);
        CityChooesNew_Activity2 other = open(CityChooesNew_Activity2.class, intent);
        // Two choosers are opened, so the test can check that choosing in one also finishes the
        // other.
        CityChooesNew_Activity2 chooser = open(CityChooesNew_Activity2.class, intent);
        assertEquals("广州市;东莞;", rows(chooser.mRvRefresh, R.id.Txt_content));
        chooser.mRvRefresh.getChildAt(0).performClick();
        // Mode 0 is MODE_PRIVATE on the file SharedUtil opens, so this reads what the screen
        // saved.
        assertEquals("4401", chooser.getSharedPreferences("suyunbang", 0).getString("CityCode", null));
        assertEquals("广州4401", posted.name + posted.code);
        assertTrue(chooser.isFinishing() && other.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    // Company 1 with collection 2 and company 3 with collection 4, shown.
    CollectNew_Activity2 collections() throws Exception {
        // The server uses one id counter for companies and collections, so these calls create ids
        // 1, 2, 3 and 4 in turn. Alpha's logo URL points at the server itself, so no outside host
        // is needed.
        call("company_sub", "full_name=Alpha&address=Road&main_line=GZ&logo=" + BASE + "collections");
        call("collections", "company_id=1");
        call("company_sub", "full_name=Beta");
        call("collections", "company_id=3");
        CollectNew_Activity2 screen = open(CollectNew_Activity2.class, null);
        waitFor(() -> rows(screen.mRvRefresh, R.id.Txt_company).equals("Alpha;Beta;"));
        return screen;
    }

    @Test
    public void collectionRowsAndDetails() throws Exception {
        CollectNew_Activity2 screen = collections();
        ViewGroup list = screen.mRvRefresh;
        // Beta was created without an address or main line, so its cells are empty: "Road;;" for
        // addresses, then "GZ;;" for main lines.
        assertEquals("Road;;GZ;;", rows(list, R.id.Txt_address) + rows(list, R.id.tv_main_line));
        // The server stamps yyyy-MM-dd HH:mm:ss: four digits, a dash, then 14 characters, once per
        // row.
        assertTrue(rows(list, R.id.Txt_time).matches("(\\d{4}-.{14};){2}"));
        ImageView logo = list.getChildAt(0).findViewById(R.id.Img_content);
        waitFor(() -> logo.getDrawable() != null);
        list.getChildAt(0).performClick();
        Activity details = open(CompanyDetailsTwoNew_ActivityNew.class, shadowOf(screen).getNextStartedActivity());
        waitFor(() -> (text(details, R.id.Txt_company) + text(details, R.id.Txt_address) + text(details, R.id.tv_main_line)).equals("AlphaRoadGZ"));
    }

    @Test
    public void cancelCollection() throws Exception {
        ViewGroup list = collections().mRvRefresh;
        list.getChildAt(0).findViewById(R.id.Rl_collect).performClick();
        // Alpha's row is expected to disappear and leave only Beta.
        waitFor(() -> rows(list, R.id.Txt_company).equals("Beta;"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Collection 4 is deleted on the server only, so Beta stays on screen and cancelling it
        // next meets a 404.
        call("collections/4", null);
        list.getChildAt(0).findViewById(R.id.Rl_collect).performClick();
        waitFor(() -> "收藏不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullDownReloadsAndPullUpDoesNot() throws Exception {
        CollectNew_Activity2 screen = collections();
        // Alpha's collection is deleted on the server first, so only a reload can shrink the list
        // to Beta.
        call("collections/2", null);
        for (int dy : new int[] {-300, 300}) {
            // No loading dialog may be open before each gesture, so the pull up must not have
            // started a request.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Down, move, up.
            for (int action : new int[] {0, 2, 1}) {
                // obtain takes downTime, eventTime, action, x, y and metaState. Actions 0, 2, 1
                // are DOWN, MOVE, UP, and y goes from 200 to 200+dy, so -300 is a pull up and 300
                // a pull down.
                screen.mRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == 0 ? 200 : 200 + dy, 0));
            }
        }
        waitFor(() -> rows(screen.mRvRefresh, R.id.Txt_company).equals("Beta;"));
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // The text of view id in each row shown, each followed by ';'.
    static String rows(ViewGroup list, int id) {
        String texts = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            texts += ((TextView) list.getChildAt(i).findViewById(id)).getText() + ";";
        }
        return texts;
    }

    // Runs the main looper until check holds, for at most four seconds.
    static void waitFor(BooleanSupplier check) throws InterruptedException {
        // Up to 200 rounds of 20 ms. Each sleep lets the request thread progress, then the
        // main-thread tasks it posted run.
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        // Checks once more after the loop, so a timeout fails the test.
        assertTrue(check.getAsBoolean());
    }

    // Posts form to the stub API, or deletes path when there is none.
    static void call(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(BASE + path).openConnection();
        conn.setRequestMethod(form == null ? "DELETE" : "POST");
        if (form != null) {
            conn.setDoOutput(true);
            conn.getOutputStream().write(form.getBytes("UTF-8"));
        }
        conn.getResponseCode();
    }
}
