/*
 * Covers the mine tab and the screens it opens: profile editing, settings with logout, account
 * security, feedback and about, credits and coins, course documents, PC login by scanning, company
 * switching and the live room. It also covers the review queue opened from a push. Most tests go
 * through me(), which seeds the user, organization and count replies and then opens the tab. The
 * rest seed their own replies or launch HomeActivity with a push intent. Taps on the settings page
 * come after rearmTaps because of its time-based tap guard. Results are read from the requests the
 * backend received, the intents screens start, Config's session state and files on disk.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raltevia.core.tools.AppStorage;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeTestBase;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The mine tab; scanning a code and PC login. */
public class MineTest extends HomeTestBase {

    /**
     * User 7, with a score of 88 and total_credit_type N. me() waits for the nickname and the 88;
     * other tests rely on 7 as the user id, and the credit test expects a toast with this N.
     */
    private static final String USER = "{\"customer_id\":\"7\",\"nickname\":\"小明\",\"total_score\":\"88\",\"total_credit\":\"5\",\"total_credit_type\":\"N\",\"xxb_num\":\"6\"}";

    /**
     * Puts every reply the tab asks for, organization 31 among them, before the tab is tapped, and
     * returns once the user data is drawn. Replies put later still serve requests sent after it
     * returns.
     */
    private HomeActivity me() {
        backend.put("/v2/user/info/get", USER);
        backend.put("/v1/user/info/organizations_count", "{\"is_show\":\"N\"}");
        backend.put("/v1/user/info/get_organization", "{\"organization_id\":\"31\",\"organization_name\":\"微学学院\"}");
        backend.put("/v1/user/course/numstat", "{\"document_num\":\"4\"}");
        backend.put("/v2/user/info/cert_stat", "{\"cert_count\":\"2\"}");
        HomeActivity home = home(0);
        click(home, R.id.tab_me);
        waitFor(() -> text(home, "小明") != null && text(home, "88") != null);
        return home;
    }

    /**
     * Waits for the next start and returns only its class name, for tests that check nothing else
     * about the intent.
     */
    private static String startedClass(Activity activity) {
        return waitForStart(activity).getComponent().getClassName();
    }

    @Test
    public void profileShowsUserAndOpensEditing() {
        HomeActivity home = me();
        waitFor(() -> text(home, "微学学院") != null);
        click(home, R.id.head_image);
        assertTrue(startedClass(home).endsWith("DesignUserMessageActivity"));
    }

    @Test
    public void settingsLogOutClearsLoginAndOpensLogin() {
        HomeActivity home = me();
        click(home, R.id.design_layout);
        waitFor(() -> home.findViewById(R.id.exit) != null);
        rearmTaps(); // the settings page drops taps within 2 s of the last (Pub.isFastDoubleClick)
        click(home, R.id.exit);
        // Logout counts as done once Config no longer reports a login; only then is the started
        // login screen checked.
        waitFor(() -> !Config.isLogin());
        assertTrue(startedClass(home).endsWith("UserLoginActivity"));
    }

    @Test
    public void creditPageNeedsCreditsSwitchedOnButCoinPageOpens() {
        HomeActivity home = me();
        click(home, R.id.credit_layout);
        // The toast is read right after the tap, and no screen may have started. The coin tap that
        // follows must start one whose WEB_URL ends with organization 31, seeded by me().
        assertEquals("该企业暂未开启学分！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home, R.id.coin_layout);
        Intent coin = waitForStart(home);
        assertTrue(coin.getStringExtra("WEB_URL").endsWith("user_organization_id=31"));
    }

    @Test
    public void creditAndPointsTapsWaitWhenTheUserInfoFails() {
        // The user info request fails with status 500 and get_organization is left unseeded. After
        // all replies are handled, neither the credit tap nor the points tap may start a screen.
        backend.put("/v2/user/info/get", 500, "服务器错误", "null");
        backend.put("/v1/user/info/organizations_count", "{\"is_show\":\"N\"}");
        backend.put("/v1/user/course/numstat", "{\"document_num\":\"4\"}");
        backend.put("/v2/user/info/cert_stat", "{\"cert_count\":\"2\"}");
        HomeActivity home = home(0);
        click(home, R.id.tab_me);
        waitFor(() -> backend.last("/v2/user/info/get") != null);
        waitForReplies();
        click(home, R.id.credit_layout);
        click(home, R.id.integral_layout);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void messagesOpenFromMine() {
        HomeActivity home = me();
        click(home, R.id.message_layout);
        waitFor(() -> text(home, "消息中心") != null);
    }

    @Test
    public void courseDocumentsOpen() {
        HomeActivity home = me();
        click(home, R.id.course_file_layout);
        Activity docs = open(waitForStart(home));
    }

    @Test
    public void pickingADocumentAlreadyInTheFolderKeepsIt() throws IOException {
        HomeActivity home = me();
        click(home, R.id.course_file_layout);
        Activity docs = open(waitForStart(home));
        // The folder for user 7 under the document path, holding a 4-byte plan.pdf, which is then
        // handed back from the picker as the chosen file.
        File doc = new File(AppStorage.getDocumentPath() + "7", "plan.pdf");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "plan".getBytes());
        click(docs, R.id.select_local);
        shadowOf(docs).receiveResult(waitForStart(docs), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // The file still holds its 4 bytes, so picking a file that is already in the folder leaves
        // it in place.
        assertEquals(4, doc.length());
    }

    @Test
    public void scanLoginCodeOpensPcLoginWhichConfirms() {
        HomeActivity home = me();
        // Camera permission is granted up front, so the scan tap starts the scanner instead of
        // asking for it.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(home, R.id.scan_qr_code);
        Intent scan = waitForStart(home);
        assertTrue(scan.getComponent().getClassName().endsWith("ScanQrCodeActivity"));
        // The scanner hands back a login-scan link with a uuid and organization 31; receiving it
        // must start the PC login screen.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://pc.study-platform.example/login-scan?uuid=ab12&organization_id=31"));
        Intent pc = waitForStart(home);
        assertTrue(pc.getComponent().getClassName().endsWith("PcLoginActivity"));
        Activity login = open(pc);
    }

    @Test
    public void myCompaniesSwitchToCompanyHome() {
        // The stand-in row layout fills the list, so only the first row is laid out.
        backend.put("/v1/user/info/organizations", "[{\"organization_id\":\"32\",\"organization_name\":\"研发中心\",\"current\":\"N\",\"is_admin\":\"Y\"},"
                + "{\"organization_id\":\"31\",\"organization_name\":\"微学学院\",\"current\":\"Y\"}]");
        HomeActivity home = me();
        waitFor(() -> text(home, "微学学院") != null);
        waitFor(() -> field(field(home, "meMainFragment"), "mList") != null); // the company list reply (nothing shows it) decides what the tap opens
        click(home, R.id.company_message_layout);
        waitFor(() -> text(home, "研发中心") != null);
        ((View) text(home, "研发中心").getParent()).findViewById(R.id.manager).performClick();
        assertTrue(startedClass(home).endsWith("CompanyHomeActivity"));
        assertEquals("32", Config.getUserOrganization_id());
        assertTrue(Config.isCompany());
    }

    @Test
    public void myOnlineCoursesOpenFromMyLiveRoom() {
        // The live room reports one online course, and the course list reply holds it with a
        // status5_num of 1.
        backend.put("/v1/user/live/management", "{\"nickname\":\"小明\",\"online_course_num\":\"1\"}");
        backend.put("/v1/user/online_course/list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"status5_num\":\"1\","
                + "\"data\":[{\"course_id\":\"9\",\"title\":\"我的直播课\"}]}");
        HomeActivity home = me();
        click(home, R.id.im_my_live_room);
        Activity room = open(waitForStart(home));
        click(room, R.id.ll_online);
        Activity courses = open(waitForStart(room));
        waitFor(() -> text(courses, "我的直播课") != null && backend.last("/v1/user/live/management") != null);
        // The management request must carry host_id 7, the customer_id in USER.
        assertEquals("7", backend.last("/v1/user/live/management").params.get("host_id"));
    }

    @Test
    public void reviewQueueOpensFromPush() {
        // A course-audit push for organization 31 starts the review queue on its own once
        // HomeActivity is launched with it; no tab is opened first.
        com.raltevia.weixue_rn.model.httpmodel.HttpPush push = new com.raltevia.weixue_rn.model.httpmodel.HttpPush();
        push.setType(com.raltevia.weixue_rn.model.httpmodel.HttpPush.TYPE_COURSE_AUDIT);
        push.setOrganization_id("31");
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class, new Intent()
                .putExtra("type", HomeActivity.LAUNCH_TYPE_PUSH).putExtra("KEY_PUSH_BODY", push)).setup().get();
        Intent queue = waitForStart(home);
        assertTrue(queue.getComponent().getClassName().endsWith("CourseAuditingActivity"));
        open(queue);
    }

    @Test
    public void accountAndSecurityShowsLinkedWeChat() {
        HomeActivity home = me();
        click(home, R.id.design_layout);
        waitFor(() -> home.findViewById(R.id.account_and_security) != null);
        rearmTaps(); // the settings page drops taps within 2 s of the last (Pub.isFastDoubleClick)
        click(home, R.id.account_and_security);
        // Put after the tap but before open builds the account screen. That screen's request for
        // linked apps must get this one entry of type 1, named 明明.
        backend.put("/v1/user/info/auth_app_list", "[{\"type\":\"1\",\"nickname\":\"明明\"}]");
        Activity account = open(waitForStart(home));
        waitFor(() -> text(account, "明明") != null);
    }

    @Test
    public void feedbackSendsAndAboutShowsTheAppVersion() {
        HomeActivity home = me();
        click(home, R.id.design_layout);
        waitFor(() -> home.findViewById(R.id.ll_suggest) != null);
        rearmTaps(); // the settings page drops taps within 2 s of the last (Pub.isFastDoubleClick)
        backend.put("/v1/user/feedback/question", "{\"question_list\":[{\"id\":\"2\",\"text\":\"闪退\"}]}");
        click(home, R.id.ll_suggest);
        Activity feedback = open(waitForStart(home));
        waitFor(() -> text(feedback, "闪退") != null);
        // Tapping ll_ck picks the listed question, so the saved feedback carries its id 2 as
        // question.
        feedback.findViewById(R.id.ll_ck).performClick();
        ((TextView) feedback.findViewById(R.id.wx_et_content)).setText("打开课程时应用会退出");
        tap(feedback, "提交");
        waitFor(() -> backend.last("/v1/user/feedback/save") != null);
        assertEquals("2", backend.last("/v1/user/feedback/save").params.get("question"));
        // The app version sent is 1.0, the same version the about screen shows below.
        assertEquals("1.0", backend.last("/v1/user/feedback/save").params.get("app_ver"));

        // Re-armed again because the about tap follows the feedback taps within the settings
        // page's guard window.
        rearmTaps();
        click(home, R.id.about_wx);
        waitFor(() -> text(home, "当前版本：1.0") != null);
    }

    /** The device's photo library holds one picture. */
    private static void photoInLibrary(Activity activity) throws IOException {
        // Inserts one JPEG row into the MediaStore, writes a 60 by 40 bitmap into it and grants
        // read access so the album grid can list it.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = activity.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void profilePictureIsPickedFromTheAlbumAndCropped() throws IOException {
        HomeActivity home = me();
        click(home, R.id.head_image);
        Activity profile = open(waitForStart(home));
        photoInLibrary(profile);
        click(profile, R.id.head_image);
        // With one photo in the library the grid holds two entries, and the one at position 1 is
        // tapped.
        waitFor(() -> profile.findViewById(R.id.gv_albums) != null && ((GridView) profile.findViewById(R.id.gv_albums)).getCount() == 2);
        GridView grid = profile.findViewById(R.id.gv_albums);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // Advances the main looper's clock by 300 ms, so work the tap posted with a delay runs
        // before the crop start is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent crop = waitForStart(profile);
        assertTrue(crop.getComponent().getClassName().endsWith("UCropActivity"));
        Activity cropper = open(crop);
        // The cropper is finishing as soon as it is built. Its result code and intent are then
        // handed back to the profile screen, as the system would.
        assertTrue(cropper.isFinishing());
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(profile.getCacheDir(), "CropImage.jpg").getPath(), size);
        // The 60 by 40 photo comes back as a 40 by 40 square, the size of its shorter side; only
        // the bounds are decoded.
        assertEquals(40, size.outWidth);
        assertEquals(40, size.outHeight);
        // Once the cropped picture arrives, the profile screen must show its progress bar.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.progressbar).getVisibility());
    }
}
