package com.miravia.travel.user;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.AboutActivity;
import com.miravia.travel.activitys.AskActivity;
import com.miravia.travel.activitys.CommercialActivity;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.state.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The second main shell (state/MainActivity) with its user centre MineFragment, and the pages it opens (U11). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = UserSteps.startBackend();
        AppTestSupport.grantStartPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the shell by intent; it has four tabs, and the last one, my user centre, shows my name. */
    private MainActivity openMine() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent(AppTestSupport.app(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(3).select();
        View mine = main.mFragments.get(3).getView();
        TextView name = mine.findViewById(R.id.text_name);
        assertTrue(AppTestSupport.waitUntil(() -> "旅行者小米".contentEquals(name.getText())));
        return main;
    }

    /** The shell started by intent: its last tab, 我, shows my points in the user centre. */
    @Test
    public void startsByIntentWithUserCentre() {
        MainActivity main = openMine();
        View mine = main.mFragments.get(3).getView();
        assertEquals("星星豆1247", ((TextView) mine.findViewById(R.id.integral)).getText().toString());
        assertEquals("我", ((TextView) ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).getCustomView()
                .findViewById(android.R.id.text1)).getText().toString());
    }

    /** U11: the user centre opens About, FAQ and merchant join; each shows its title and closes with the back arrow, and the app lets go of it once closed. The main shell's opens About. */
    @Test
    public void readsAboutFaqAndMerchantJoin() throws Exception {
        Field open = TravelApplication.class.getDeclaredField("activityList");
        open.setAccessible(true);
        List<?> openPages = (List<?>) open.get(TravelApplication.getInstance());
        MainActivity main = openMine();
        View mine = main.mFragments.get(3).getView();
        int[] rows = {R.id.about, R.id.ask, R.id.business};
        List<Class<? extends Activity>> pages = Arrays.asList(AboutActivity.class, AskActivity.class, CommercialActivity.class);
        String[] titles = {"关于我们", "提问", "商家入驻"};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            Intent next = AppTestSupport.nextStarted(main);
            assertEquals(pages.get(i).getName(), next.getComponent().getClassName());
            ActivityController<? extends Activity> page = Robolectric.buildActivity(pages.get(i), next).setup();
            Activity shown = page.get();
            assertEquals(titles[i], ((TextView) shown.findViewById(R.id.text_toolbar_title)).getText().toString());
            shown.findViewById(R.id.image_back).performClick();
            assertTrue(shown.isFinishing());
            assertTrue(openPages.contains(shown));
            page.destroy();
            assertFalse(openPages.contains(shown));
        }

        // the main shell's user centre (我的) opens About too
        com.miravia.travel.activitys.MainActivity shell = AppTestSupport.launch(com.miravia.travel.activitys.MainActivity.class,
                new Intent(AppTestSupport.app(), com.miravia.travel.activitys.MainActivity.class));
        ((TabLayout) shell.findViewById(R.id.tab_menu)).getTabAt(4).select();
        AppTestSupport.settle(100);
        shell.findViewById(R.id.text_about).performClick();
        assertEquals(AboutActivity.class.getName(), AppTestSupport.nextStarted(shell).getComponent().getClassName());
    }
}
