/*
 * Drives the saved-deck history screen under Robolectric. saveDeck appends a PPTBean to the route
 * history that the screens read, openHistory reaches AllRecordActivity through a Mine-tab button
 * and builds it from the intent that button fired, and pptPage returns the HistoryFragment view
 * that the assertions search. The tests check that an entry opens PPTResultActivity with its URL
 * in the "type" extra, and that deleting from either screen empties the history. They also check
 * that a different login does not see the entry and which title each row falls back to. Taps,
 * idling and intent capture come from ShellAndPagesTest's static helpers.
 */
package com.cynemex.ai46;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.entity.PPTBean;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.ui.AllRecordActivity;
import com.cynemex.ai46.ui.HistoryFragment;
import com.cynemex.ai46.ui.MainActivity;
import com.cynemex.ai46.ui.MineNewFragment;
import com.cynemex.ai46.ui.PPTResultActivity;
import com.cynemex.ai46.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import static com.cynemex.ai46.ShellAndPagesTest.dialog;
import static com.cynemex.ai46.ShellAndPagesTest.idle;
import static com.cynemex.ai46.ShellAndPagesTest.next;
import static com.cynemex.ai46.ShellAndPagesTest.open;
import static com.cynemex.ai46.ShellAndPagesTest.openMine;
import static com.cynemex.ai46.ShellAndPagesTest.page;
import static com.cynemex.ai46.ShellAndPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 12: the history screen, opening a saved PPT from it and deleting it; and the rules it rests on. */
public class HistoryScreenTest extends AppTestBase {

    /** Stores a deck in the route history the way a finished generation does. */
    static void saveDeck(String title2, String title, String localPath, String url) throws Exception {
        // Loads the existing list and appends to it, so earlier decks stay and the newest is last;
        // a null list (no history yet) starts a fresh one.
        LinkedList<PPTBean> list = CommonUtils.loadRouteHistory();
        if (list == null) list = new LinkedList<>();
        PPTBean bean = new PPTBean();
        bean.title2 = title2;
        bean.title = title;
        bean.localPath = localPath;
        bean.pptUrl = url;
        bean.coverUrl = url + ".png";
        bean.time = System.currentTimeMillis();
        list.add(bean);
        CommonUtils.saveRouteHistory(list);
    }

    /** Opens the history screen from the Mine tab's button. */
    static ActivityController<AllRecordActivity> openHistory(int button) {
        // The tap on the button only records an intent; next() takes it and checks its target, and
        // the history activity is then built by hand from that intent.
        MainActivity main = openMine();
        tap(page(main, MineNewFragment.class).getView().findViewById(button));
        Intent intent = next(main, AllRecordActivity.class);
        // The controller is returned rather than just the activity so that tests can pause and
        // resume the screen to make it re-read the history.
        ActivityController<AllRecordActivity> c = Robolectric.buildActivity(AllRecordActivity.class, intent).setup();
        idle();
        return c;
    }

    static View pptPage(AllRecordActivity activity) {
        return page(activity, HistoryFragment.class).getView();
    }

    @Test
    public void savedPptShowsInHistoryOpensAndIsDeleted() throws Exception {
        registerAndLogin();
        // An empty title2 with a set title, so the row shows "年度总结".
        saveDeck("", "年度总结", null, "http://127.0.0.1/deck1.pptx");
        ActivityController<AllRecordActivity> c = openHistory(R.id.allRecordFirst);
        AllRecordActivity history = c.get();
        ViewPager2 pager = history.findViewById(R.id.viewPager);
        // The allRecordFirst button lands on page 0, the PPT list.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shows(pptPage(history), "年度总结"));

        tap(history, R.id.zfbText);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, history.findViewById(R.id.dot2View).getVisibility());
        tap(history, R.id.wxText);
        assertEquals(0, pager.getCurrentItem());

        RecyclerView list = pptPage(history).findViewById(R.id.recyclerView);
        // The row's root view carries the click listener; child 0 is the only entry.
        tap(list.getChildAt(0).findViewById(R.id.rootSearchHistory));
        Intent intent = next(history, PPTResultActivity.class);
        // The deck URL travels in the "type" extra, the key the result screen reads.
        assertEquals("http://127.0.0.1/deck1.pptx", intent.getStringExtra("type"));
        PPTResultActivity result = open(PPTResultActivity.class, intent);
        assertTrue(shows(result.getWindow().getDecorView(), "年度总结"));

        tap(result, R.id.imgClickRightDelete);
        View ask = dialog(result, "publicDialog9").getView();
        assertTrue(shows(ask, "是否删除该记录？"));
        tap(ask.findViewById(R.id.tvClickYes));
        // After the only entry is deleted the stored history reads back as null, not as an empty
        // list.
        assertTrue(result.isFinishing());
        assertNull(CommonUtils.loadRouteHistory());

        // Pause and resume make the still-open history screen reload, which now shows the empty
        // placeholder.
        c.pause().resume();
        idle();
        assertTrue(shows(pptPage(history), "暂无记录"));

        // The list's own delete (export, default tag) removes the entry tapped last.
        saveDeck("", "季度计划", null, "http://127.0.0.1/deck2.pptx");
        c.pause().resume();
        idle();
        // The same RecyclerView object is reused; it was refilled by the resume above.
        tap(list.getChildAt(0).findViewById(R.id.rootSearchHistory));
        // Consumes the started result intent so later captures see only new intents.
        next(history, PPTResultActivity.class);
        // export() is called on the fragment directly and removes the entry tapped last, after the
        // publicDialog9 confirmation.
        page(history, HistoryFragment.class).export();
        idle();
        tap(dialog(history, "publicDialog9").getView().findViewById(R.id.tvClickYes));
        assertNull(CommonUtils.loadRouteHistory());
        assertTrue(shows(pptPage(history), "暂无记录"));
    }

    @Test
    public void historyBelongsToTheLoggedInUserOnly() throws Exception {
        registerAndLogin();
        // The deck is saved while the first user is logged in.
        saveDeck("标题", "主题", null, "http://127.0.0.1/own.pptx");
        CacheUtils.exitLogin();
        // Opened after logout; allRecordSecond lands on page 1, so the test switches back to page
        // 0 to look for the entry.
        AllRecordActivity history = openHistory(R.id.allRecordSecond).get();
        assertEquals(1, ((ViewPager2) history.findViewById(R.id.viewPager)).getCurrentItem());
        tap(history, R.id.wxText);
        assertTrue(shows(pptPage(history), "暂无记录"));
        assertFalse(shows(pptPage(history), "标题"));

        registerAndLogin();
        // A newly registered user starts with no history, so the saved entry belonged to the first
        // login.
        assertNull(CommonUtils.loadRouteHistory());
    }

    @Test
    public void titleFallsBackFromTitle2ToTitleToFileNameNewestFirst() throws Exception {
        registerAndLogin();
        // A real, non-empty temp file so the row for a deck with only a local path can show its
        // file name.
        File local = File.createTempFile("本地文稿", ".pptx");
        Files.write(local.toPath(), new byte[]{1});
        saveDeck(null, null, local.getPath(), "http://127.0.0.1/a.pptx");
        saveDeck("", "只有主题", null, "http://127.0.0.1/b.pptx");
        saveDeck("改过的标题", "主题", null, "http://127.0.0.1/c.pptx");
        saveDeck(null, null, null, "http://127.0.0.1/d.pptx");
        // Decks were saved a, b, c, d; the list shows them newest first, so row 0 is d and row 3
        // is a.
        AllRecordActivity history = openHistory(R.id.allRecordFirst).get();
        RecyclerView list = pptPage(history).findViewById(R.id.recyclerView);
        // Deck d has no title2, title or local path, so its title view is hidden rather than empty
        // text.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tvTitle).getVisibility());
        assertTrue(shows(list.getChildAt(1), "改过的标题"));
        assertTrue(shows(list.getChildAt(2), "只有主题"));
        assertTrue(shows(list.getChildAt(3), local.getName()));

        tap(list.getChildAt(3).findViewById(R.id.rootSearchHistory));
        Intent intent = next(history, PPTResultActivity.class);
        assertEquals("http://127.0.0.1/a.pptx", intent.getStringExtra("type"));
        // Deck a has neither title2 nor title, and its "title" extra is the empty string, not the
        // file name shown in the row.
        assertEquals("", intent.getStringExtra("title"));
    }
}
