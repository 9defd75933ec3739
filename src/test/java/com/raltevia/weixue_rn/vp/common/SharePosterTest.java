/*
 * Robolectric tests that drive a group course's detail screen through its share menu. `course`
 * fills the shared `backend` with replies and opens the screen by way of WxActivityUtil. `share`
 * keeps tapping the menu until the dialog tagged with the activity's simple class name is showing.
 * `items` gives that dialog's list a fixed size so that rows can be read and clicked by child
 * index. `ShareAction.shared` is set to null before share clicks and read afterwards to see what
 * was sent, and the poster's QR image is decoded with ZXing to check the link it holds.
 */
package com.raltevia.weixue_rn.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.UserPosterDialogFragment;
import com.raltevia.weixue_rn.dialog.certificate.CertificateModel;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeTestBase;
import com.raltevia.weixue_rn.wxui.share.CourseShareView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A group course's share menu, its poster and the share stand-in. */
public class SharePosterTest extends HomeTestBase {

    /** Opens course 5 (public_type 1, user mode) as the dispatcher does; both detail replies carry the course. */
    private static Activity course(String poster) {
        // The poster value is spliced into the JSON unchanged, so passing "" gives a course with
        // no poster, which shows two share items instead of three.
        String course = "{\"course_id\":\"5\",\"title\":\"管理课\",\"public_type\":\"1\",\"type\":\"1\",\"poster\":\"" + poster + "\",\"button\":[]}";
        // These replies are registered before navigation, because the screen asks for them while
        // it starts.
        backend.put("/v1/course/get_course_status", "{\"status\":\"1\"}");
        backend.put("/v1/user/course/collage_detail", course);
        backend.put("/v1/course/detail", course);
        // A plain set-up Activity is used only as the context to start from; the intent it starts
        // is what open turns into the detail screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WxActivityUtil.goToCourseDetailActivity(from, new Gson().fromJson("{\"course_id\":\"5\",\"public_type\":\"1\",\"type\":\"1\"}", HttpCourseDetail.class));
        Activity screen = open(waitForStart(from));
        // This fails at once if the dispatcher sent public_type 1 / type 1 to a different screen.
        assertTrue(screen instanceof CollageCourseDetailActivity);
        return screen;
    }

    /** Taps the share menu until its dialog shows: the tap needs the course loaded and 2 s since the last tap. */
    private static DialogFragment share(Activity screen) {
        // The dialog is looked up under the activity's simple name, such as
        // "CollageCourseDetailActivity", so this depends on the screen adding its share dialog
        // under that tag.
        String tag = screen.getClass().getSimpleName();
        waitFor(() -> {
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
            // The check requires both a created dialog and isShowing, not just the fragment;
            // otherwise items() could reach getDialog() while it is still null.
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                return true;
            }
            // A click that comes too early is simply ignored, so clicking again on every failed
            // poll lets the loop move on once a click takes effect.
            shadowOf(screen).clickMenuItem(R.id.menu_share);
            return false;
        });
        // The fragment is looked up again because the lambda cannot hand its local variable back.
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The dialog's share items, laid out so their rows exist. */
    private static RecyclerView items(DialogFragment dialog) {
        RecyclerView items = dialog.getDialog().findViewById(R.id.recycle_view);
        // EXACTLY specs of 1080×1000 take the place of a window; without measure and layout the
        // RecyclerView creates no children and getChildAt returns null.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1000);
        return items;
    }

    private static String name(RecyclerView items, int i) {
        // i is a child index, so it equals the adapter position only while every row fits in the
        // laid-out 1000 px with no scrolling.
        return ((TextView) items.getChildAt(i).findViewById(R.id.tv)).getText().toString();
    }

    /**
     * The ARGB pixels are copied into an int array, turned into luminance, binarised by
     * HybridBinarizer and read by QRCodeReader; if no QR code is found this throws and fails the
     * test.
     */
    private static String decode(ImageView qr) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void posterShowsCourseLinkAndSavesToAlbum() throws Exception {
        Activity screen = course("http://res.example/p.jpg");
        DialogFragment dialog = share(screen);
        CourseShareView poster = dialog.getDialog().findViewById(R.id.course_share_view);
        RecyclerView items = items(dialog);
        // The poster stays GONE until the third item is clicked.
        assertEquals(View.GONE, poster.getVisibility());
        assertEquals("生成海报", name(items, 2));
        items.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, poster.getVisibility());
        // Once the poster is made, its item drops out of the list and two items remain.
        assertEquals(2, items.getAdapter().getItemCount());
        // The QR image is taken as child 1 of the poster's view item, so this depends on the
        // poster layout's child order.
        ImageView qr = (ImageView) ((ViewGroup) poster.getViewItem()).getChildAt(1);
        // The QR holds only the path and query, while the share link in the next test carries a
        // host in front of the same path.
        assertEquals("/course/5/intro?source_customer_id=7", decode(qr));

        // The permission is granted before the long click so that saving goes ahead without asking
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(EasyPermissions.SDCARD_PERMISSION);
        poster.getViewItem().performLongClick();
        // The save dialog is a child fragment of the share dialog, so it is found in
        // getChildFragmentManager and not in the activity's manager.
        waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag("SaveImageDialogFragment") != null);
        DialogFragment save = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("SaveImageDialogFragment");
        save.getDialog().findViewById(R.id.save_image).performClick();
        // Saving finishes asynchronously, so the latest toast is polled.
        waitFor(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A share item sends the course's link; once the poster is made, it sends the poster picture instead. */
    @Test
    public void shareItemsSendLinkOrPosterPicture() {
        Activity screen = course("http://res.example/p.jpg");
        // Cleared so that a share left over from an earlier test cannot satisfy the checks below.
        ShareAction.shared = null;
        DialogFragment dialog = share(screen);
        assertEquals("微信好友", name(items(dialog), 0));
        items(dialog).getChildAt(0).performClick();
        assertEquals("http://m.sharehost.example/course/5/intro?source_customer_id=7", ((UMWeb) ShareAction.shared).toUrl());

        // The dialog is reopened; share() keeps retrying until a click lands after the wait
        // between taps.
        DialogFragment again = share(screen);
        CourseShareView poster = again.getDialog().findViewById(R.id.course_share_view);
        items(again).getChildAt(2).performClick();
        // This waits until the poster has been laid out with a height before it is shared as a
        // picture.
        waitFor(() -> poster.getViewItem().getHeight() > 0);
        // With the poster made only two items remain, so index 1 is now the second share item.
        items(again).getChildAt(1).performClick();
        assertTrue(ShareAction.shared instanceof UMImage);
    }

    /** A course without a poster offers only the two share items. */
    @Test
    public void courseWithoutPosterHasNoPosterItem() {
        Activity screen = course("");
        RecyclerView items = items(share(screen));
        assertEquals(2, items.getAdapter().getItemCount());
        // Index 1 is still 朋友圈, and with no third row there is no poster item.
        assertEquals("朋友圈", name(items, 1));
    }

    /** A certificate's poster dialog shares the certificate card it shows. */
    @Test
    public void certificatePosterSharesTheCertificateCard() {
        CertificateModel model = new Gson().fromJson("{\"courseId\":\"5\",\"name\":\"小明\",\"title\":\"管理课\"}", CertificateModel.class);
        // A bare FragmentActivity hosts the dialog, with no course screen involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareAction.shared = null;
        DialogFragment dialog = UserPosterDialogFragment.getCourseCertificate(host, model);
        dialog.show(host.getSupportFragmentManager(), "poster");
        // This waits for the dialog to exist and for the certificate card to be laid out, since
        // the card is what gets shared.
        waitFor(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.course_certify_layout).getHeight() > 0);
        // The certificate dialog's first label reads "微信" rather than the course dialog's "微信好友".
        assertEquals("微信", name(items(dialog), 0));
        items(dialog).getChildAt(0).performClick();
        assertTrue(ShareAction.shared instanceof UMImage);
    }
}
