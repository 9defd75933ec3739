/*
 * Shared helpers for the lesson screens. They build fragments and bundles that carry a lesson id
 * or a serialized LessonDetail, wire the lesson title bar, and run the sharing, gifting and buying
 * flows. The share and grant popups start picker or editor activities from a fragment with the
 * request codes defined here. onActivityResult then sends the returned intent, by that code, to
 * the matching network call, which reports success or failure with a toast. The class also
 * supplies a one-page photo pager and a lesson name prefixed with an icon for its type.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.enterprise.CreateOrderActivity;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.widget.SharePopupWindow;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.ServiceShareRequestParam;
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;
import com.raltevia.weixue.entity.study.Lesson;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public final class LessonConstants {
    /**
     * Argument keys shared by the lesson fragments in this package: ARGS_LESSON carries a
     * serialized LessonDetail, and ARGS_LESSON_ID carries a plain id string.
     */
    static final String ARGS_LESSON_ID = "lesson_id";
    static final String ARGS_USER_ID = "user_id";
    static final String ARGS_LESSON = "lesson";

    static final String ARGS_LESSON_NAME = "lesson_name";
    static final String ACTION_REFRESH_ACTIVATED_LESSONS = "com.raltevia.weixue.fragment.study.ACTION_REFRESH_ACTIVATED_LESSONS";

    /**
     * Instantiates the class by reflection, which needs an accessible no-argument constructor, and
     * stores the id under ARGS_LESSON_ID. Any exception is printed and turns the result into null,
     * so callers must cope with a null fragment.
     */
    static Fragment createFragment(String lessonId, Class<? extends Fragment> fragmentClass) {
        Fragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putString(ARGS_LESSON_ID, lessonId);
            fragment.setArguments(args);
        } catch (Exception e ) {
            e.printStackTrace();
            fragment = null;
        }
        return fragment;
    }

    /**
     * Works like the id overload but stores the whole LessonDetail as a Serializable under
     * ARGS_LESSON, the key that LessonClubFragment reads back.
     */
    static Fragment createFragment(LessonDetail lesson, Class<? extends Fragment> fragmentClass) {
        Fragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putSerializable(LessonConstants.ARGS_LESSON, lesson);
            fragment.setArguments(args);
        } catch (Exception e ) {
            e.printStackTrace();
            fragment = null;
        }
        return fragment;
    }

    /**
     * Bundles with the same keys as the factories, for callers that attach arguments themselves.
     */
    static Bundle createLessonIdBundle(String lessonId) {
        Bundle bundle = new Bundle();
        bundle.putString(LessonConstants.ARGS_LESSON_ID, lessonId);
        return bundle;
    }

    static Bundle createLessonBundle(LessonDetail lesson) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(LessonConstants.ARGS_LESSON, lesson);
        return bundle;
    }

    static void setupLessonTitleBar(final Fragment fragment, String title, View.OnClickListener onShareClickListener) {
        // Wiring happens only while the fragment is visible; called earlier, it does nothing and
        // the back, title and share views stay as the layout left them. Each lookup result is used
        // directly, so the title bar must contain all three views.
        if (fragment.isVisible()) {
            View root = fragment.getView().findViewById(R.id.lesson_title_bar);
            View backView = root.findViewById(R.id.back);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.getActivity().onBackPressed();
                }
            });

            TextView titleText = (TextView) root.findViewById(R.id.title);
            titleText.setText(title);

            View shareButton = root.findViewById(R.id.share);
            shareButton.setOnClickListener(onShareClickListener);
        }
    }

    /**
     * Request codes passed to startActivityForResult by the share and grant flows below;
     * onActivityResult tells the results apart by them.
     */
    static final int RQ_SHARE_LESSON_TO_FRIENDS = 112;
    static final int RQ_SHARE_LESSON_TO_WEIXUE = 113;
    static final int RQ_GRANT_OFFLINE_LESSON = 114;

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, LessonDetail lesson) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 分享课程给好友
            if (requestCode == RQ_SHARE_LESSON_TO_FRIENDS ) {
                shareToFriends(activity, data, lesson);
            } else if (requestCode == RQ_SHARE_LESSON_TO_WEIXUE) {
                // The editor's result carries a ServiceShareRequestParam. Its title, url, photo
                // and reference fields are overwritten from the lesson before it is sent, and a
                // missing param skips the share entirely.
                ServiceShareRequestParam params = (ServiceShareRequestParam) data.getSerializableExtra("sharelinkParam");
                if (params != null) {
                    params.title = lesson.getName();
                    params.url = lesson.getShare_url();
                    params.photo = lesson.getPic();
                    // Concatenating with "" turns the lesson id into a String, whatever type the
                    // getter returns.
                    params.refer_id = "" + lesson.getLesson_id();
                    params.refer_type = lesson.getType();
                    new ServiceApi(activity).shareServiceLink(params, new SplitSimpleServiceCallback<Boolean>() {
                        @Override
                        public void callOnUiThread(@Nullable Boolean result) {
                            // A null result counts as failure, the same as false.
                            if (result != null && result) {
                                ToastUtils.show(activity, "分享成功");
                            } else {
                                ToastUtils.show(activity, "分享失败");
                            }
                        }
                    });
                }
            } else if (requestCode == RQ_GRANT_OFFLINE_LESSON) {
                // The lesson that showGrantLesson put under "return_back" in the picker intent is
                // read back from the result under the same key.
                Lesson lessonTransfer = data.getParcelableExtra("return_back");
                granLessonToFriends(activity, data, lessonTransfer);
            }
        }
    }

    /**
     * Sends the lesson's service link, title and image to the chosen friends and clubs as a
     * recommendation. The picker returns ids as comma-separated strings. User and club ids are
     * split into lists, while the workmate string is passed on unchanged.
     */
    private static void granLessonToFriends(final Activity activity, Intent data, final Lesson lesson) {
        String USERIDS, CLUBIDS;
        List<String> userIds = null;
        List<String> clubIds = null;
        String WORKMATESIDS;

        USERIDS = data.getStringExtra("USERIDS");
        CLUBIDS = data.getStringExtra("CLUBIDS");
        WORKMATESIDS = data.getStringExtra("WORKMATESIDS");

        // Returns without a request when neither user nor club ids were chosen; the workmate ids
        // play no part in this check.
        if ((USERIDS == null || USERIDS.isEmpty()) && (CLUBIDS == null || CLUBIDS.isEmpty())) {
            return;
        }

        if (USERIDS != null) {
            // Example: "7,9" becomes the list [7, 9]. Arrays.asList gives a fixed-size list backed
            // by the array, and a null string leaves the list null.
            final String[] ids = USERIDS.split(",");
            userIds = Arrays.asList(ids);
        }
        if (CLUBIDS != null) {
            final String[] ids = CLUBIDS.split(",");
            clubIds = Arrays.asList(ids);
        }

        RequestParams params = new RequestParams();
        String url = lesson.getServ_jump_url();
        String title = lesson.getServ_title();

        params.put("url", url);
        params.put("title", title);
        params.put("photo", lesson.getImg());
        // The title doubles as the content text.
        params.put("content", title);

        new ServiceApi(activity).recommendLinkToFriends(params, userIds, clubIds, WORKMATESIDS, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(@Nullable Boolean result) {
                    if (result) {
                        ToastUtils.show(activity, "推荐给好友成功");
                    } else {
                        ToastUtils.show(activity, "推荐给好友失败");
                    }
                }
            });
    }

    /**
     * Opens a popup for passing an offline lesson on to friends. The third-party share link is the
     * lesson's service jump url with "mall" in front, then put through UserManager.getAppendedUrl;
     * a jump url of "/item" becomes "mall/item" before that call. Choosing friends starts
     * SelectShareSysActivity from the fragment, so the result reaches the fragment under
     * RQ_GRANT_OFFLINE_LESSON.
     */
    public static void showGrantLesson(final Fragment fragment, final Lesson lesson) {
        String hrefUrl = "mall" + lesson.getServ_jump_url();
        String appendedUrl = UserManager.getInstance().getAppendedUrl(hrefUrl);
        final Activity activity = fragment.getActivity();
        final String lessonName = lesson.getServ_title();

        final PopupWindow popupWindow = new SharePopupWindow.Builder(activity)
                .setThirdPartShareUrl(appendedUrl)
                .setTitle("转送线下课程")
                .setShareTitle(lessonName)
                .setShareContent(lessonName)
                .setShareThumbnailUrl(UserManager.getInstance().getAppendedUrl(lesson.getImg()))
                .shareToFriends(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SelectShareSysActivity.class);
                        intent.putExtra("ISSHOWENTNOTE", false);
                        intent.putExtra("title", "请选择好友");
                        intent.putExtra("hide_club", true);

                        // Passed as a Parcelable so the picker's result can carry it back under
                        // the same key, where onActivityResult reads it.
                        intent.putExtra("return_back", (android.os.Parcelable) lesson);
                        fragment.startActivityForResult(intent, RQ_GRANT_OFFLINE_LESSON);
                    }
                })
                .build();

        // Anchored to the fragment's root view, so the fragment must already have a view when this
        // is called.
        popupWindow.showAtLocation(fragment.getView(), Gravity.TOP, 0, 0);
    }

    /**
     * Shows the share popup for a lesson. Third-party targets use the share url and picture, each
     * turned into an empty string when null. The two in-app options lead to the share text editor
     * or the friend picker. Both start activities from the fragment, so their results come back
     * under RQ_SHARE_LESSON_TO_WEIXUE or RQ_SHARE_LESSON_TO_FRIENDS.
     */
    static void shareLesson(final Fragment fragment, final LessonDetail mLesson) {
        FragmentActivity activity = fragment.getActivity();
        final String thirdUrl = StringUtils.nullToEmpty(mLesson.getShare_url());
        final String photo = StringUtils.nullToEmpty(mLesson.getPic());

        final PopupWindow popupWindow = new SharePopupWindow.Builder(activity)
                .setThirdPartShareUrl(thirdUrl)
                .setShareTitle(mLesson.getName())
                .setShareContent(mLesson.getName())
                .setShareThumbnailUrl(photo)
                .shareToWeiXue(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareLessonToHome(fragment, mLesson);
                    }
                })
                .shareToFriends(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareLessonToFriends(fragment, mLesson);
                    }
                })
                .build();

        popupWindow.showAtLocation(fragment.getView(), Gravity.TOP, 0, 0);
    }

    /**
     * Recommends the lesson to the friends, clubs and workmates returned by the picker. Unlike
     * granLessonToFriends, it hands all three comma-separated strings to ShareService as they are,
     * each possibly null, and makes the request even when nothing was chosen.
     */
    static void shareToFriends(final Activity activity, Intent data, LessonDetail lesson) {
        String USERIDS, CLUBIDS;
        String WORKMATESIDS;

        USERIDS = data.getStringExtra("USERIDS");
        CLUBIDS = data.getStringExtra("CLUBIDS");
        WORKMATESIDS = data.getStringExtra("WORKMATESIDS");

        ShareService.ShareToFriendRequestParams params = new ShareService.ShareToFriendRequestParams();
        params.lesson_id = "" + lesson.getLesson_id();
        params.club_ids = CLUBIDS;
        params.friend_ids = USERIDS;
        params.workmates_ids = WORKMATESIDS;

        new ShareService(activity).shareToFriend(params, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(@Nullable Boolean result) {
                if (result) {
                    ToastUtils.show(activity, "推荐给好友成功");
                } else {
                    ToastUtils.show(activity, "推荐给好友失败");
                }
            }
        });
    }

    /**
     * 打开分享文本编辑页面
     */
    private static void shareLessonToHome(Fragment fragment, LessonDetail lesson) {
        Intent intent = new Intent(fragment.getActivity(), ShareCreateTextActivity.class);
        intent.putExtra("share_type", "F");

        String photo = lesson.getPic();
        String title = lesson.getName();
        String type = lesson.getType();
        String teacher = lesson.getTeacher();
        // A null title or photo is sent as an empty string, while type and teacher go as they are;
        // the page title is always set empty.
        intent.putExtra("ServieLinkTitle", title == null ? "" : title);
        intent.putExtra("ServieLinkPhoto", photo == null ? "" : photo);
        intent.putExtra("title", "");

        intent.putExtra("lessonType", type);
        intent.putExtra("lessonTeacher", teacher);

        // onActivityResult expects this result to carry a ServiceShareRequestParam under
        // "sharelinkParam".
        fragment.startActivityForResult(intent, RQ_SHARE_LESSON_TO_WEIXUE);
    }

    /**
     * 选择好友转发
     */
    private static void shareLessonToFriends(Fragment fragment, LessonDetail lesson) {
        // Uses the same picker extras as showGrantLesson but attaches no lesson, because
        // shareToFriends receives the lesson as its own argument.
        Intent intent = new Intent(fragment.getActivity(), SelectShareSysActivity.class);
        intent.putExtra("ISSHOWENTNOTE", false);
        intent.putExtra("title", "请选择好友");
        intent.putExtra("hide_club", true);

        fragment.startActivityForResult(intent, RQ_SHARE_LESSON_TO_FRIENDS);
    }

    static PagerAdapter getLessonPhotoPagerAdapter(LessonDetail lesson) {
        return new PhotoPagerAdapter(lesson);
    }

    /**
     * Pager with exactly one page, the lesson's main picture.
     */
    static class PhotoPagerAdapter extends PagerAdapter {

        final LessonDetail lesson;

        public PhotoPagerAdapter(LessonDetail lesson) {
            this.lesson = lesson;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the ImageView itself as the
            // page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder is shown at once, and the same drawable is also handed to
            // ImageLoader2 for the load of the lesson picture.
            imageView.setImageResource(R.drawable.no_lesson);
            container.addView(imageView);

            ImageLoader2.display(lesson.getPic(), imageView, R.drawable.no_lesson);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Returns the name with a leading icon chosen by lesson type; OFFLINE and any type not listed
     * share the img_native icon. An empty or null name is returned as it is, with no icon.
     */
    public static CharSequence getLessonNameWithType(Context context, String lessonName, LessonDetail.LESSON_TYPE type) {
        if (!TextUtils.isEmpty(lessonName)) {
            // 内容前添加图标
            int iconId;
            switch (type) {
                case OFFLINE:
                    iconId = R.drawable.img_native;
                    break;
                case LIVE:
                    iconId = R.drawable.img_live;
                    break;
                case VOD:
                    iconId = R.drawable.img_online;
                    break;
                default:
                    iconId = R.drawable.img_native;
            }

            return SpanUtils.withIcon(lessonName, context, iconId);
        }

        return lessonName;
    }

    /**
     * Starts the purchase of a lesson. Free lessons, the enterprise entrance and offline lessons
     * go straight to CreateOrderActivity with only the product and seller ids. Any other lesson
     * first has an order created through PersonalOrderService, and the returned order id, name and
     * price are passed to CreateOrderActivity, which is started for a result.
     */
    static void buyLessonToCreate(final Activity activity, final LessonDetail mLesson) {
        // Concatenating with "" turns the id into a String.
        final String productedId = mLesson.getLesson_id() + "";
        LessonDetail.LESSON_TYPE type = mLesson.getLessonType();
        // 免费课程、企业渠道或线下课程，直接跳转
        if (mLesson.isLessonFree()
                || LessonDetailEntrance.isFromEnterpriseEntrance(0)
                || type.equals(LessonDetail.LESSON_TYPE.OFFLINE)) {
            Intent intent = new Intent(activity, CreateOrderActivity.class);
            intent.putExtra("PRODUCTED_ID", "" + productedId);
            intent.putExtra("SERVICEID", mLesson.getSeller_id());
            intent.putExtra("ISFROMENT", LessonDetailEntrance.isFromEnterpriseEntrance(0));
            activity.startActivity(intent);
        } else {
            PersonalOrderService service = new PersonalOrderService(activity);
            service.createOrder(String.valueOf(productedId),
                    mLesson.getSeller_id(), mLesson.getPic(),
                    "0", new SplitSimpleServiceCallback<String>() {
                        @Override
                        public void callOnBackThread(@Nullable String result) {
                            // An empty or null order id means no order came back, and nothing
                            // opens.
                            if (!TextUtils.isEmpty(result) && !mLesson.isLessonFree()) {
                                Intent intent_order = new Intent(activity, CreateOrderActivity.class);
                                intent_order.putExtra("WOWHERE", 1);
                                intent_order.putExtra("PRODUCTED_ID", productedId);
                                intent_order.putExtra("SERVICEID", mLesson.getSeller_id());
                                intent_order.putExtra("ORDER_ID", result);
                                intent_order.putExtra("SERVICEID", mLesson.getSeller_id());
                                String productName = mLesson.getName();
                                intent_order.putExtra("ORDER_NAME", productName);
                                intent_order.putExtra("ORDER_DECRIBE", productName);
                                // The price is divided by 100 and then parsed back to a float: a
                                // price of 1990 becomes 19.9, and the extra holds "19.9".
                                String price = Float.valueOf(mLesson.getPrice()) / 100 + "";
                                intent_order.putExtra("ORDER_PRICE", Float.valueOf(price) + "");

                                activity.startActivityForResult(intent_order, 1);
                            }
                        }
                    });
        }
    }

}
