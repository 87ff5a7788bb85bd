package com.miravia.travel.travel;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.FriendsTravelActivity;
import com.miravia.travel.activitys.FriendsTravelDetailActivity;
import com.miravia.travel.activitys.PublishFriendTravelActivity;
import com.miravia.travel.bean.FriendsTravelInfo;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static com.miravia.travel.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel-companion posts (途伴): T1–T6. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTravelTest {

    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.loginDemoUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** T1: the list shows the posts newest first, and a row opens the post's detail. */
    @Test
    public void browsePostsAndOpenOne() {
        FriendsTravelActivity list = AppTestSupport.launch(FriendsTravelActivity.class, null);
        // row waits until a laid-out row shows this title; adapter position 0 then proves this
        // post sorts first.
        View row = row(list, R.id.recycler_travel, "周末鼓岭避暑约伴");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_travel)).getChildAdapterPosition(row));
        assertNotNull(row(list, R.id.recycler_travel, "五一武夷山三日游寻伴"));
        // The tap goes to the row's text_content view; the intent it starts is inspected rather
        // than launched.
        row.findViewById(R.id.text_content).performClick();
        Intent detail = AppTestSupport.nextStarted(list);
        assertEquals(FriendsTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7602", ((FriendsTravelInfo) detail.getSerializableExtra("travel")).getAccompanyNoteId());
    }

    /** T2: a post with a picked photo is uploaded, stored, and listed back with the photo's path. */
    @Test
    public void publishPostWithPhoto() throws Exception {
        FriendsTravelActivity list = AppTestSupport.launch(FriendsTravelActivity.class, null);
        list.findViewById(R.id.text_action).performClick();
        // Launching with the intent the list started gives the publish screen whatever extras the
        // list put on it.
        PublishFriendTravelActivity publish = AppTestSupport.launch(PublishFriendTravelActivity.class, AppTestSupport.nextStarted(list));
        pickPhotos(publish, photo("a"));
        ((EditText) publish.findViewById(R.id.edit_title)).setText("平潭看蓝眼泪");
        ((EditText) publish.findViewById(R.id.edit_content)).setText("六月初出发，求同行");
        publish.findViewById(R.id.text_action).performClick();
        // The screen finishing marks the end of the publish flow; the store checks below run only
        // after it.
        assertTrue(AppTestSupport.waitUntil(publish::isFinishing));

        // last takes the newest stored note; with one upload in this test, the only key in files
        // is the photo's stored path.
        Map<String, Object> stored = last(server.store().accompanyNotes);
        String path = server.store().files.keySet().iterator().next();
        // Expected content: the text wrapped in p tags, then a br, then an img tag pointing at the
        // uploaded path, then another br.
        assertEquals("<p>六月初出发，求同行</p><br><img src=\"" + path + "\"><br>", stored.get("accompanyNoteContent"));
        assertEquals(AppTestSupport.DEMO_USER_ID, stored.get("updateBy"));
        FriendsTravelActivity again = AppTestSupport.launch(FriendsTravelActivity.class, null);
        row(again, R.id.recycler_travel, "平潭看蓝眼泪").findViewById(R.id.text_content).performClick();
        FriendsTravelInfo listed = (FriendsTravelInfo) AppTestSupport.nextStarted(again).getSerializableExtra("travel");
        assertEquals(1, listed.getPicurlList().size());
        assertEquals(path, listed.getPicurlList().get(0));
    }

    /** T3: the detail shows the post, its comment count and its comments. */
    @Test
    public void viewPostWithComments() {
        FriendsTravelDetailActivity detail = openDetail("五一武夷山三日游寻伴");
        assertEquals("五一武夷山三日游寻伴", text(detail, R.id.text_title));
        assertTrue(text(detail, R.id.text_content).startsWith("计划五一去武夷山"));
        // The comment count fills in later than the title and text, so it is polled for; "2"
        // matches the two comments checked below.
        assertTrue(AppTestSupport.waitUntil(() -> "2".equals(text(detail, R.id.text_message_number))));
        View comment = row(detail, R.id.recycler_comment, "我也想去，还有位置吗？");
        assertEquals("旅行者小米", ((TextView) comment.findViewById(R.id.text_name)).getText().toString());
    }

    /** T4: a comment is stored, the box is cleared and the comment shows under the post. */
    @Test
    public void commentOnPost() {
        FriendsTravelDetailActivity detail = openDetail("周末鼓岭避暑约伴");
        EditText box = detail.findViewById(R.id.edit_comment);
        box.setText("算我一个");
        detail.findViewById(R.id.text_publish).performClick();
        // The count reaching "1" shows the comment was accepted; only then are the cleared box and
        // the new row checked.
        assertTrue(AppTestSupport.waitUntil(() -> "1".equals(text(detail, R.id.text_message_number))));
        assertEquals("", box.getText().toString());
        assertNotNull(row(detail, R.id.recycler_comment, "算我一个"));
        // accompanyId ties the stored comment to post 7602.
        assertEquals("7602", last(server.store().accompanyComments).get("accompanyId"));
    }

    /** T5: the heart adds the post to the user's favourites, a second tap removes it. */
    @Test
    public void favouriteAndUnfavouritePost() {
        FriendsTravelDetailActivity detail = openDetail("周末鼓岭避暑约伴");
        List<Map<String, Object>> favorites = server.store().accompanyFavorites;
        // The heart is a TextView whose left compound drawable swaps resources; heartIcon reads
        // which resource that drawable came from.
        TextView heart = detail.findViewById(R.id.text_collect_number);
        heart.performClick();
        // After the first tap the icon becomes icon_love_gary and the store's newest favourite
        // names post 7602.
        assertTrue(AppTestSupport.waitUntil(() -> heartIcon(heart) == R.drawable.icon_love_gary));
        assertEquals("7602", last(favorites).get("accompanyNoteId"));
        heart.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> heartIcon(heart) == R.drawable.icon_love));
        // After the second tap one favourite is left, the one for 7601, so only 7602's record was
        // removed.
        assertEquals(1, favorites.size());
        assertEquals("7601", favorites.get(0).get("accompanyNoteId"));
    }

    /** T6: the author's name, in the list and on the post, opens the dialer with the author's number. */
    @Test
    public void callPostAuthor() {
        FriendsTravelActivity list = AppTestSupport.launch(FriendsTravelActivity.class, null);
        row(list, R.id.recycler_travel, "五一武夷山三日游寻伴").findViewById(R.id.text_name).performClick();
        Intent dial = AppTestSupport.nextStarted(list);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:13900000001", dial.getDataString());

        FriendsTravelDetailActivity detail = openDetail("五一武夷山三日游寻伴");
        detail.findViewById(R.id.text_name).performClick();
        // The detail screen's name tap must start the same dial URI as the list row did.
        assertEquals("tel:13900000001", AppTestSupport.nextStarted(detail).getDataString());
    }

    /** A deleted photo is left out of the upload; an empty title is refused by the server and shown. */
    @Test
    public void deletedPhotoIsNotUploadedAndRefusalIsShown() throws Exception {
        PublishFriendTravelActivity publish = AppTestSupport.launch(PublishFriendTravelActivity.class, null);
        // Two photos are picked; after one delete, an item count of 2 matches the remaining photo
        // plus the add cell that pickPhotos taps as the grid's last child.
        pickPhotos(publish, photo("b"), photo("c"));
        RecyclerView photos = publish.findViewById(R.id.recycler_photo);
        // Children exist only after layout, so the grid is laid out before its first child is
        // read, and again after the delete.
        layout(photos);
        photos.getChildAt(0).findViewById(R.id.image_del).performClick();
        layout(photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        publish.findViewById(R.id.text_action).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(publish.getWindow().getDecorView(), "请输入标题")));
        assertFalse(publish.isFinishing());
        // One stored file means only the photo left in the grid was uploaded; two notes means no
        // new post joined the two already held.
        assertEquals(1, server.store().files.size());
        assertEquals(2, server.store().accompanyNotes.size());
    }

    // --- helpers ---

    private FriendsTravelDetailActivity openDetail(String title) {
        FriendsTravelActivity list = AppTestSupport.launch(FriendsTravelActivity.class, null);
        row(list, R.id.recycler_travel, title).findViewById(R.id.text_content).performClick();
        // Follows the list's text_content tap into the detail activity with the intent the list
        // started.
        return AppTestSupport.launch(FriendsTravelDetailActivity.class, AppTestSupport.nextStarted(list));
    }

    /** Waits for the list to show a row holding the text, and returns that row. */
    static View row(Activity activity, int recyclerId, String text) {
        RecyclerView rv = activity.findViewById(recyclerId);
        // A one-element array lets the lambda pass the match out, since locals it captures must be
        // effectively final.
        View[] found = new View[1];
        assertTrue("no row with " + text, AppTestSupport.waitUntil(() -> {
            // Laying out on each poll turns rows that arrived since the last check into children
            // that can be searched.
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Only laid-out children are searched, so a row below the 4000-pixel-high layout
                // area would not be found and the assertion would fail.
                if (AppTestSupport.shows(rv.getChildAt(i), text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    static void layout(View view) {
        // EXACTLY specs of 720 by 4000 pixels give the view a phone-wide, very tall area, so a
        // RecyclerView lays out many rows at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    private static int heartIcon(TextView view) {
        // Index 0 of getCompoundDrawables is the left drawable; the Robolectric shadow reports the
        // resource id it was created from.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    static <T> T last(List<T> list) {
        // On an empty list this calls get(-1), which throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }

    /** A small picture file, as the gallery would hand it back. */
    static File photo(String name) throws Exception {
        // The file goes into the app's cache directory as name.jpg; reusing a name overwrites the
        // earlier file.
        File file = new File(AppTestSupport.app().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap compressed to JPEG at quality 80 yields a small but decodable
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /** Taps the add button of the photo grid and answers the gallery it opens with the files. */
    static void pickPhotos(Activity activity, File... files) {
        RecyclerView photos = activity.findViewById(R.id.recycler_photo);
        layout(photos);
        // The add cell is expected to be the grid's last child.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.image_add).performClick();
        // The started-for-result intent is kept so the answer is delivered to that same request.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // The first file always goes in as data; with more than one file, all of them, the first
        // included, also go into ClipData. For b and c: data is b, and the clip holds b then c.
        picked.setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            picked.setClipData(clip);
        }
        // receiveResult hands RESULT_OK and the picked intent to the activity; the layout after it
        // turns the new photos into grid children.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked);
        layout(photos);
    }
}
