package com.miravia.travel.travel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.PrivateTravelDetailActivity;
import com.miravia.travel.activitys.PrivateTravelsActivity;
import com.miravia.travel.activitys.PublishPrivateTravelActivity;
import com.miravia.travel.activitys.TravelsActivity;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import static com.miravia.travel.travel.FriendsTravelTest.last;
import static com.miravia.travel.travel.FriendsTravelTest.photo;
import static com.miravia.travel.travel.FriendsTravelTest.pickPhotos;
import static com.miravia.travel.travel.FriendsTravelTest.row;
import static com.miravia.travel.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Travel notes (游记): T7–T10. */
@RunWith(RobolectricTestRunner.class)
public class TravelNotesTest {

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

    /** T7: everyone's notes are listed newest first, and a card opens the note. */
    @Test
    public void browseNotesAndOpenOne() {
        TravelsActivity list = openTravels();
        View first = row(list, R.id.recycler_travels, "鼓浪屿的清晨");
        // Adapter position 0 proves this note sorts first in the list.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_travels)).getChildAdapterPosition(first));
        assertEquals("山野行者", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        // On this list the card's frame_item is the tap target that starts the detail intent.
        row(list, R.id.recycler_travels, "三坊七巷半日漫步").findViewById(R.id.frame_item).performClick();
        Intent detail = AppTestSupport.nextStarted(list);
        assertEquals(PrivateTravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The note reaches the detail screen as a serializable extra named "travel"; 7501 is the
        // id held for this title.
        assertEquals("7501", ((TravelInfo) detail.getSerializableExtra("travel")).getTravelNoteId());
    }

    /** T8: a note with a photo is stored for the scenic spot and listed back with the photo's path. */
    @Test
    public void writeNoteWithPhoto() throws Exception {
        PublishPrivateTravelActivity publish = openPublish();
        pickPhotos(publish, photo("note"));
        ((EditText) publish.findViewById(R.id.edit_title)).setText("鼓浪屿看日落");
        ((EditText) publish.findViewById(R.id.edit_content)).setText("日光岩下等到七点");
        publish.findViewById(R.id.text_action).performClick();
        assertTrue(AppTestSupport.waitUntil(publish::isFinishing));

        Map<String, Object> stored = last(server.store().travelNotes);
        // With one upload in this test, the only key in files is the photo's stored path.
        String path = server.store().files.keySet().iterator().next();
        // "13" is the scenicId that openTravels puts on the list intent; finding it in the stored
        // note shows it passed through the list and write screens.
        assertEquals("13", stored.get("scenicId"));
        assertEquals("<p>日光岩下等到七点</p><br><img src=\"" + path + "\"><br>", stored.get("travelNoteContent"));
        TravelsActivity list = openTravels();
        row(list, R.id.recycler_travels, "鼓浪屿看日落").findViewById(R.id.frame_item).performClick();
        TravelInfo listed = (TravelInfo) AppTestSupport.nextStarted(list).getSerializableExtra("travel");
        // contains is used because only the img tag is checked here; the full stored content was
        // matched above.
        assertTrue(listed.getTravelNoteContent().contains("<img src=\"" + path + "\">"));
    }

    /** T9: my notes lists only the signed-in user's notes. */
    @Test
    public void viewMyNotes() {
        TravelsActivity travels = openTravels();
        // The list's text_action opens the signed-in user's own notes.
        travels.findViewById(R.id.text_action).performClick();
        PrivateTravelsActivity mine = AppTestSupport.launch(PrivateTravelsActivity.class, AppTestSupport.nextStarted(travels));
        row(mine, R.id.recycler_private_travels, "三坊七巷半日漫步");
        row(mine, R.id.recycler_private_travels, "鼓山登山记");
        RecyclerView rv = mine.findViewById(R.id.recycler_private_travels);
        // Exactly two rows, with another user's note absent, show that the list is filtered to the
        // signed-in user.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(AppTestSupport.shows(rv, "鼓浪屿的清晨"));
    }

    /** T10: a note shows its text and the comments stored for it. */
    @Test
    public void readNoteWithComments() {
        TravelsActivity list = openTravels();
        row(list, R.id.recycler_travels, "三坊七巷半日漫步").findViewById(R.id.frame_item).performClick();
        PrivateTravelDetailActivity detail = AppTestSupport.launch(PrivateTravelDetailActivity.class, AppTestSupport.nextStarted(list));
        assertTrue(text(detail, R.id.tvContent).startsWith("从南后街一路走到衣锦坊"));
        View comment = row(detail, R.id.recycler_comment, "马鞍墙拍得真好，下次也去走走。");
        assertEquals("山野行者", ((TextView) comment.findViewById(R.id.text_name)).getText().toString());
        // One comment in the adapter means only the comments stored for this note are shown.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_comment)).getAdapter().getItemCount());
    }

    /** A photo that cannot be read stops the upload with "发表失败，请重试" and publishes nothing. */
    @Test
    public void failedUploadIsShown() throws Exception {
        PublishPrivateTravelActivity publish = openPublish();
        File gone = photo("gone");
        pickPhotos(publish, gone);
        // The photo is picked while the file exists, then deleted before posting, so the upload
        // step cannot read it.
        assertTrue(gone.delete());
        ((EditText) publish.findViewById(R.id.edit_title)).setText("标题");
        publish.findViewById(R.id.text_action).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(publish.getWindow().getDecorView(), "发表失败，请重试")));
        assertFalse(publish.isFinishing());
        // Three notes is the count held before this test, so the failed upload stored no note.
        assertEquals(3, server.store().travelNotes.size());
    }

    // --- helpers ---

    /** The notes screen as a scenic spot would open it (its extras go on to the write screen). */
    private static TravelsActivity openTravels() {
        Intent intent = new Intent(AppTestSupport.app(), TravelsActivity.class);
        // The extra rides on the list intent, which is how openPublish's write screen ends up with
        // scenicId 13.
        intent.putExtra("scenicId", "13");
        return AppTestSupport.launch(TravelsActivity.class, intent);
    }

    private static PublishPrivateTravelActivity openPublish() {
        TravelsActivity travels = openTravels();
        // The camera button starts the write screen; launching that exact intent keeps any extras
        // the list adds.
        travels.findViewById(R.id.image_camera).performClick();
        return AppTestSupport.launch(PublishPrivateTravelActivity.class, AppTestSupport.nextStarted(travels));
    }
}
