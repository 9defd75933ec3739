/*
 * Shows the description tab of a course: a header built from one HttpCourseDetail (title badge,
 * price, teacher, city, time, address, sign-up blocks, and nested lists for description, intro and
 * teachers) above a list of the course's other scheduled sessions. The detail comes either from
 * the hosting CourseDetailActivity or from CourseDescriptionPresenter.getCourseDetail. In both
 * cases it passes through setCourseDetail, which stores it in mDetail, fills the header in
 * SetViewData and rebinds click handlers in initListener. For open courses the presenter is also
 * asked for live sessions, which come back through setOpenCourseList and fill a grid inside the
 * header. Header views must be found by findHeadViewId before any listener or data method touches
 * them, and mDetail must be set before SetViewData runs.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.HttpPlanCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.vp.PCLearnDialogFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.live.opencourselive.OpenCourseLivePlayerActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.LiveRoomPresenter;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;
import com.raltevia.weixue_rn.vp.user.courselearningcard.LeaningCardDescriptionFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * The list rows are HttpPlanCourse entries from the detail's plan_course list; everything else
 * sits in the header view built by setHeadView.
 */
public class CourseDescriptionFragment extends WxListFragment<HttpPlanCourse, CourseDescriptionView, CourseDescriptionPresenter> implements CourseDescriptionView {

    /**
     * Type tags of course intro items: "p" items render as text, "img" items as an image, and any
     * other tag renders nothing.
     */
    private static final String TYPE_P = "p";
    private static final String TYPE_IMG = "img";

    LinearLayout teacherLayout;
    ImageView phoneNum;
    RecyclerView teacherRecycle;
    RecyclerView courseDescription;
    WxTextView planCourse;
    RecyclerView courseIntro;
    LinearLayout courseIntroLayout;
    WxTextView courseTitle;
    WxTextView teacherName;
    protected LinearLayout teacherMessageLayout;
    protected LinearLayout pay_tips_layout;
    WxTextView courseTime;
    protected WxTextView remainingNumber;
    protected WxTextView price;
    protected LinearLayout priceLayout;
    protected LinearLayout cityLayout;
    protected WxTextView colleagueCount;
    protected LinearLayout colleagueCountLayout;
    protected ImageView colleagueCountImage;
    protected WxUserHeadListView colleagueImage;
    protected WxTextView singUpStart;
    WxTextView courseAddress;
    LinearLayout cardDescriptionLayout;
    protected LinearLayout promulgatorLayout;
    protected WxTextView cardNum;
    WxTextView city;
    protected View city_view;
    WxTextView brand;
    WxTextView originalPrice;
    WxUserHeadView promulgatorHead;
    WxTextView promulgatorName;
    WxTextView promulgatorLineCourseNum;
    WxTextView promulgatorFaceCourseNum;
    WxTextView promulgatorDesc;
    protected WxTextView enter;
    ImageView pcLearn;
    protected LinearLayout ensureLayout;
    protected LinearLayout hot_line_layout;
    protected View hot_line_view;
    /**
     * Image value handed to the learning card description page; it stays null until setIntro is
     * called.
     */
    private String ticketIntro;
    private LinearLayout default_sing_up_ll;

    protected LinearLayout opencourse_sign_up_ll;
    private WxTextView opencourse_city;
    private WxTextView opencourse_course_time;
    private WxTextView opencourse_course_address;
    private LinearLayout opencourse_down_ll;
    private LinearLayout opencourse_singup_online_ll;
    private RecyclerView live_recycle;
    private LinearLayout opencourse_hot_line_layout;
    private ImageView opencourse_phone_num;
    protected WxTextView OpenCoursesingUpStart;
    TextView opencourse_live_tv;

    TextView jinping;
    TextView wangpai;

    /**
     * Last detail given to setCourseDetail. Row, image and live session click handlers read it at
     * tap time, and SetViewData reads it alongside its argument.
     */
    protected HttpCourseDetail mDetail;

    private LinearLayout opencourse_sing_up_ll;
    /**
     * Both default to empty, so onResume and onRefresh skip the fetch when the arguments carried
     * no course id.
     */
    protected String courseId = "";
    protected String mapId = "";


    private static final int TEACHER_ITEM = R.layout.view_teacher_item;
    /**
     * Shared by the description adapter and the intro adapter, which hide different parts of the
     * same item layout.
     */
    private static final int COURSE_ITEM = R.layout.view_course_item;

    /**
     * The first three are created once in init. openCourseLiveAdapter is created anew on every
     * setOpenCourseList call, with a layout chosen by the number of sessions.
     */
    private EasyAdapter teacherAdapter;
    private EasyAdapter courseAdapter;
    private EasyAdapter courseIntroAdapter;
    private EasyAdapter openCourseLiveAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    protected void init() {
        super.init();
        // With no header built there is nothing to wire, since every recycler set up below lives
        // inside the header.
        if (headView == null) {
            return;
        }
        initRecycle();
        initTeacherAdapter();
        initCourseAdapter();
        initCourseIntroAdapter();
        // Adapters are attached only after initRecycle has given each recycler its layout.
        teacherRecycle.setAdapter(teacherAdapter);
        courseDescription.setAdapter(courseAdapter);
        courseIntro.setAdapter(courseIntroAdapter);
        // The host must be a CourseDetailActivity, or this cast fails. The presenter's source
        // becomes "1" when the activity shows a catalog and "" otherwise.
        boolean isShowCatalogt = ((CourseDetailActivity) getHoldingActivity()).isShowCatalog();
        getPresenter().setSource(isShowCatalogt ? "1" : "");
    }

    @Override
    protected void getParamsFromBundle() {
        Bundle args = getArguments();
        if (args != null) {
            // map_id is read only when course_id is present; otherwise both keep their empty
            // defaults.
            if (args.containsKey("course_id")) {
                this.courseId = args.getString("course_id");
                this.mapId = args.getString("map_id");
            }
        }
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpPlanCourse model, int position) {
        WxTextView city = helper.getView(R.id.city);
        city.setText(model.getCity());

        WxTextView courseTime = helper.getView(R.id.time_start);
        // When the start time is empty the line is blank, rather than a bare "开课时间：" label.
        courseTime.setText(Pub.isStringNotEmpty(model.getTime_start()) ? String.format("开课时间：%s", model.getTime_start()) : "");

        // Tapping a session opens its own course detail page. public_type and type are copied from
        // mDetail, which is already set because rows are filled only from inside SetViewData.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpCourseDetail course = new HttpCourseDetail();
                course.setCourse_id(model.getCourse_id());
                course.setPublic_type(CourseDescriptionFragment.this.mDetail.getPublic_type());
                course.setType(CourseDescriptionFragment.this.mDetail.getType());
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), course, true);
            }
        });
    }

    /**
     * Overridable hook; while it returns true, the teacher block shows whenever the detail has
     * teachers.
     */
    protected boolean isShowTeacherHead() {
        return true;
    }

    @Override
    protected View setHeadView() {
        // Views are looked up first because the listener and initial-visibility steps that follow
        // dereference them. brand stays hidden until setPriceLayout turns it on.
        headView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.fragment_course_description_head, null);
        findHeadViewId(headView);
        initHeadListener();
        initHeadView();
        brand.setVisibility(View.GONE);
        return headView;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_description_item;
    }

    @Override
    public CourseDescriptionPresenter createPresenter() {
        return new CourseDescriptionPresenter();
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging is off because all rows arrive with the one detail response.
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    public void onRefresh() {
        // An already loaded detail on the activity is shown directly, with no request. Otherwise
        // the detail is fetched by id, and nothing happens when there is no id.
        if (((CourseDetailActivity) getHoldingActivity()).getDetail() != null) {
            setCourseDetail(((CourseDetailActivity) getHoldingActivity()).getDetail());
            return;
        }
        if (Pub.isStringNotEmpty(courseId)) {
            getPresenter().getCourseDetail(courseId, mapId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume while a course id is known, so the header is refilled through
        // setCourseDetail each time the fragment returns to the front.
        if (Pub.isStringNotEmpty(courseId)) {
            getPresenter().getCourseDetail(courseId, mapId);
        }
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    // set view data
    protected void SetViewData(HttpCourseDetail detail) {
        // The body also reads mDetail. setCourseDetail assigns it just before calling here, so
        // both refer to the same object.
        if (detail == null) {
            return;
        }
        // Open courses (public_type 1) get a fixed badge from recommend_type: 1 gives a green "精品"
        // and 2 a red "王牌", both at size 18. Other values, and all non-open courses, use the
        // detail's own type_str as the badge.
        if (Pub.parseInt(mDetail.getPublic_type()) == 1) {//公开课
            if (Pub.parseInt(mDetail.getRecommend_type()) == 1) {
                courseTitle.setBrandText3("精品", detail.getTitle(), 18, R.color.green);
            } else if (Pub.parseInt(mDetail.getRecommend_type()) == 2) {
                courseTitle.setBrandText3("王牌", detail.getTitle(), 18, R.color.red1);
            } else {
                courseTitle.setBrandText(detail.getType_str(), detail.getTitle());
            }

        } else {
            courseTitle.setBrandText(detail.getType_str(), detail.getTitle());
        }

        teacherName.setText(detail.getTeacher_expand());

        remainingNumber.setText(String.format("剩余名额：%s人", detail.getSurplus()));
        setPriceLayout(detail);
        showTeacherLayout(detail);

        // For company builds and open courses, shows how many learning card tickets can be used.
        // For example, ticket_count "2" reads "你可用2张学习卡门票抵扣", with the middle part set apart by
        // SpannableUtils.
        if (Config.isCompany() && Pub.getInt(detail.getPublic_type()) == 1) {
            SpannableString spanStr = SpannableUtils.getB1_Y_B1("你可用", Pub.getInt(detail.getTicket_count()) + "张学习卡门票", "抵扣");
            cardNum.setText(spanStr);
            cardNum.setVisibility(Pub.getInt(detail.getTicket_count()) >= 0 ? View.VISIBLE : View.GONE);
        }
        // The card description link shows only outside company builds, and only when public_type
        // is exactly "1".
        cardDescriptionLayout.setVisibility(isShowCardDescription(detail) ? View.VISIBLE : View.GONE);
        // 人数报名
        setColleagueCountLayout(detail);
        city.setText(detail.getCity());
        courseTime.setText(String.format("%s~%s", TimeUtils.getShortTime(detail.getTime_start()), TimeUtils.getShortTime(detail.getTime_end())));
        courseAddress.setText(detail.getAddress());
        setRemarkStr(detail.getRemark());
        // Sections are only switched on here. A detail with an empty list leaves that section's
        // visibility and items as they were.
        if (Pub.isListExists(detail.getDescription())) {
            courseDescription.setVisibility(View.VISIBLE);
            courseAdapter.putList(detail.getDescription());

        }
        // Visibility is decided on the list the presenter derives from listIntro, while the
        // adapter receives listIntro itself.
        if (Pub.isListExists(getPresenter().getDescriptionList(detail.getListIntro()))) {
            courseIntroLayout.setVisibility(View.VISIBLE);
            courseIntroAdapter.putList(detail.getListIntro());
        }
        if (isShowTeacherHead() && Pub.isListExists(detail.getTeacher())) {
            teacherLayout.setVisibility(View.VISIBLE);
            teacherAdapter.putList(detail.getTeacher());
        }
        if (Pub.isListExists(detail.getPlan_course())) {
            planCourse.setVisibility(View.VISIBLE);
            // adapter is the base list's own adapter, so the plan courses become the rows under
            // the header.
            adapter.putList(detail.getPlan_course());
        }
        ensureLayout.setVisibility(View.GONE);
        // 待定
        if (Pub.getInt(detail.getStatus()) == -1 && Config.isCompany()) {
            teacherName.setText("讲师待定");
            remainingNumber.setText("剩余名额：待定");
            brand.setVisibility(View.GONE);
            originalPrice.setVisibility(View.GONE);
            price.setText("待定");
            city.setText("待定");
            courseAddress.setText("待定");
        }
        // The block needs a non-empty promulgator name and is_agency true (see isShowPromulgator).
        // The online count comes from promulgator_course_num2 and the face-to-face count from
        // promulgator_course_num1.
        if (isShowPromulgator(detail)) {
            showPromulgatorView(detail);

            promulgatorLayout.setVisibility(View.VISIBLE);
            promulgatorHead.show(detail.getPromulgator_name(), detail.getPromulgator_avatar());
            promulgatorName.setText(detail.getPromulgator_name());
            // An empty live description falls back to "点击查看更多好课".
            promulgatorDesc.setText(Pub.isStringNotEmpty(detail.getPromulgator_live_desc()) ? detail.getPromulgator_live_desc() : "点击查看更多好课");
            promulgatorLineCourseNum.setText(String.format("在线课程%s", Pub.getInt(detail.getPromulgator_course_num2())));
            promulgatorFaceCourseNum.setText(String.format("面授%s", Pub.getInt(detail.getPromulgator_course_num1())));
            promulgatorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping goes to the agency's home page when is_agency is true; otherwise it
                    // opens the promulgator's live room.
                    if (BoolEnum.isTrue(detail.getIs_agency())) {
                        WxActivityUtil.goToAgencyHomePageActivity(getContext(), detail.getAgency_id());
                    } else {
                        LiveRoomPresenter.show(getContext(), detail.getPromulgator_id());
                    }
                }
            });
        } else {
            promulgatorLayout.setVisibility(View.GONE);
        }

        // The PC learning entry is hidden for type 1 and shown for every other type.
        if (Pub.parseInt(detail.getType()) == 1) {
            pcLearn.setVisibility(View.GONE);
        } else {
            pcLearn.setVisibility(View.GONE);
            pcLearn.setVisibility(View.VISIBLE);
        }

        //按钮
        if (Pub.parseInt(mDetail.getPublic_type()) == 1) {//公开课
            default_sing_up_ll.setVisibility(View.GONE);
            opencourse_sing_up_ll.setVisibility(View.VISIBLE);
            if (BoolEnum.isTrue(mDetail.getHas_enroll())) {
                if (BoolEnum.isTrue(mDetail.getMethod())) {
                    opencourse_singup_online_ll.setVisibility(View.VISIBLE);
                    opencourse_down_ll.setVisibility(View.GONE);
                    getPresenter().getOpenCourseLiveList(detail.getCourse_id());
                } else {
                    opencourse_down_ll.setVisibility(View.VISIBLE);
                    opencourse_singup_online_ll.setVisibility(View.GONE);
                }
            } else {
                if (BoolEnum.isTrue(mDetail.getIs_live())) {
                    opencourse_singup_online_ll.setVisibility(View.VISIBLE);
                    opencourse_down_ll.setVisibility(View.VISIBLE);
                    getPresenter().getOpenCourseLiveList(detail.getCourse_id());
                } else {
                    opencourse_down_ll.setVisibility(View.VISIBLE);
                    opencourse_singup_online_ll.setVisibility(View.GONE);
                }
            }
            // The open course block repeats city, time range and address, because the default
            // block holding them is hidden for open courses.
            opencourse_city.setText(detail.getCity());
            opencourse_course_time.setText(String.format("%s~%s", TimeUtils.getShortTime(detail.getTime_start()), TimeUtils.getShortTime(detail.getTime_end())));
            opencourse_course_address.setText(detail.getAddress());
        } else {  //正常
            default_sing_up_ll.setVisibility(View.VISIBLE);
            opencourse_sing_up_ll.setVisibility(View.GONE);
        }
        // The live tag shows only for open courses whose is_live parses to 1.
        if (Pub.parseInt(mDetail.getPublic_type()) == 1) {
            if (Pub.parseInt(mDetail.getIs_live()) == 1) {
                opencourse_live_tv.setVisibility(View.VISIBLE);
            } else {
                opencourse_live_tv.setVisibility(View.GONE);
            }
        } else {
            opencourse_live_tv.setVisibility(View.GONE);
        }
        // Runs after the sign-up blocks are set, so it can still hide the open course sign-up row
        // when there is no apply start time.
        showTime(detail);

        // Pay tips are hidden for public_type "1", "2", "3" and "5". For any other type they show
        // only when agency_id parses above 0. For example, type "4" with agency_id "12" shows
        // them, and with agency_id "0" hides them.
        if (mDetail.getPublic_type().equals("1") || mDetail.getPublic_type().equals("2") || mDetail.getPublic_type().equals("3") || mDetail.getPublic_type().equals("5")) {
            pay_tips_layout.setVisibility(View.GONE);
        } else {
            //机构公开课

            if (Pub.parseInt(mDetail.getAgency_id()) > 0) {
                pay_tips_layout.setVisibility(View.VISIBLE);
            } else {
                pay_tips_layout.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Overridable. Returns false for a null detail, an empty promulgator name, or is_agency not
     * true.
     */
    protected boolean isShowPromulgator(HttpCourseDetail detail) {
        return detail != null && Pub.isStringNotEmpty(detail.getPromulgator_name()) && BoolEnum.isTrue(detail.getIs_agency());
    }

    /**
     * A price that parses to 0 shows "免费". Otherwise, when price and original_price are both
     * non-empty and equal as strings, only the price shows. In every other case the badge and the
     * "原价：" line show too. For example, "99" vs "199" shows both, "99" vs "99" shows just 99, and
     * "99.0" vs "99" differ as strings, so the original line shows.
     */
    protected void setPriceLayout(HttpCourseDetail detail) {
        if (Pub.getDouble(detail.getPrice()) == 0) {
            price.setText("免费");
        } else {
            if (isShowOriginalPrice(detail)) {
                price.setPrice(detail.getPrice());
            } else {
                brand.setVisibility(View.VISIBLE);
                originalPrice.setVisibility(View.VISIBLE);
                price.setPrice(detail.getPrice());
                originalPrice.setOriginalPriceText("原价：", detail.getOriginal_price());
            }
        }
    }

    /**
     * True only outside company builds, for a non-null detail whose public_type is the string "1".
     */
    private boolean isShowCardDescription(HttpCourseDetail detail) {
        return !Config.isCompany() && detail != null && TextUtils.equals("1", detail.getPublic_type());
    }

    /**
     * Called on every setCourseDetail, so the handlers are replaced each time and each captures
     * the latest detail.
     */
    protected void initListener(HttpCourseDetail detail) {
        if (detail == null) {
            return;
        }
        phoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pub.isFastDoubleClick drops a tap that follows another too closely, so one press
                // does not dial twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Dials only when a hotline is given; otherwise the tap does nothing.
                if (Pub.isStringNotEmpty(detail.getHotline())) {
                    ToolsUtils.call(getContext(), detail.getHotline());
                }
            }
        });
        opencourse_phone_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if (Pub.isStringNotEmpty(detail.getHotline())) {
                    ToolsUtils.call(getContext(), detail.getHotline());
                }
            }
        });
        courseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Coordinates that both parse to 0 count as missing, and the tap does nothing. If
                // only one is 0, the map still opens.
                if (Pub.getDouble(detail.getLat()) == 0 && Pub.getDouble(detail.getLng()) == 0) {
                    return;
                }
                Bundle mArgs = new Bundle();
                // The map page receives latitude, longitude and address under these keys, spelled
                // exactly as written here.
                mArgs.putDouble("pisition_lat", Pub.getDouble(detail.getLat()));
                mArgs.putDouble("pisition_long", Pub.getDouble(detail.getLng()));
                mArgs.putString("address", detail.getAddress());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), LocationShowMapFragment.class, mArgs);
            }
        });
        // Same map behaviour for the address shown in the open course block.
        opencourse_course_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if (Pub.getDouble(detail.getLat()) == 0 && Pub.getDouble(detail.getLng()) == 0) {
                    return;
                }
                Bundle mArgs = new Bundle();
                mArgs.putDouble("pisition_lat", Pub.getDouble(detail.getLat()));
                mArgs.putDouble("pisition_long", Pub.getDouble(detail.getLng()));
                mArgs.putString("address", detail.getAddress());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), LocationShowMapFragment.class, mArgs);
            }
        });
        // Setting a click listener makes the layout clickable, so taps on it are consumed here.
        ensureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * True only when both prices are non-empty and identical strings; setPriceLayout then shows
     * the plain price alone.
     */
    private boolean isShowOriginalPrice(HttpCourseDetail detail) {
        return Pub.isStringNotEmpty(detail.getPrice()) && Pub.isStringNotEmpty(detail.getOriginal_price()) && TextUtils.equals(detail.getPrice(), detail.getOriginal_price());
    }

    // find view id
    protected void findHeadViewId(View headView) {
        // Every view the other methods use is looked up here. An id missing from the inflated
        // layout leaves its field null, which fails at first use.
        courseTitle = (WxTextView) headView.findViewById(R.id.course_title);
        teacherName = (WxTextView) headView.findViewById(R.id.teacher_name);
        teacherMessageLayout = domHeadView(R.id.teacher_message_layout);
        remainingNumber = (WxTextView) headView.findViewById(R.id.remaining_number);
        price = (WxTextView) headView.findViewById(R.id.price);
        brand = (WxTextView) headView.findViewById(R.id.brand);
        originalPrice = (WxTextView) headView.findViewById(R.id.original_price);
        cardNum = (WxTextView) headView.findViewById(R.id.card_num);
        colleagueCount = (WxTextView) headView.findViewById(R.id.colleague_count);
        colleagueCountLayout = (LinearLayout) headView.findViewById(R.id.colleague_count_layout);
        colleagueCountImage = (ImageView) headView.findViewById(R.id.collage_num_more_icon);
        colleagueImage = (WxUserHeadListView) headView.findViewById(R.id.colleague_image);
        singUpStart = (WxTextView) headView.findViewById(R.id.sing_up_start);
        city = (WxTextView) headView.findViewById(R.id.city);
        courseTime = (WxTextView) headView.findViewById(R.id.course_time);
        phoneNum = (ImageView) headView.findViewById(R.id.phone_num);
        courseAddress = (WxTextView) headView.findViewById(R.id.course_address);
        courseDescription = (RecyclerView) headView.findViewById(R.id.course_description);
        teacherRecycle = (RecyclerView) headView.findViewById(R.id.teacher_recycle);
        planCourse = (WxTextView) headView.findViewById(R.id.plan_course);
        teacherLayout = (LinearLayout) headView.findViewById(R.id.teacher_layout);
        ensureLayout = (LinearLayout) headView.findViewById(R.id.ensure_layout);
        courseIntroLayout = (LinearLayout) headView.findViewById(R.id.course_intro_layout);
        courseIntro = (RecyclerView) headView.findViewById(R.id.course_intro);
        priceLayout = (LinearLayout) headView.findViewById(R.id.price_layout);
        cityLayout = (LinearLayout) headView.findViewById(R.id.city_layout);
        city_view = headView.findViewById(R.id.city_view);
        hot_line_layout = (LinearLayout) headView.findViewById(R.id.hot_line_layout);
        hot_line_view = headView.findViewById(R.id.hot_line_view);
        cardDescriptionLayout = domHeadView(R.id.card_description_layout);
        promulgatorLayout = domHeadView(R.id.promulgator_layout);
        promulgatorHead = domHeadView(R.id.promulgator_head);
        promulgatorName = domHeadView(R.id.promulgator_name);
        promulgatorLineCourseNum = domHeadView(R.id.promulgator_line_course_num);
        promulgatorFaceCourseNum = domHeadView(R.id.promulgator_face_course_num);
        promulgatorDesc = domHeadView(R.id.promulgator_desc);
        enter = domHeadView(R.id.enter);
        pcLearn = domHeadView(R.id.pc_learn);

        default_sing_up_ll = (LinearLayout) headView.findViewById(R.id.default_sing_up_ll);

        opencourse_sing_up_ll = (LinearLayout) headView.findViewById(R.id.opencourse_sing_up_ll);
        opencourse_city = (WxTextView) headView.findViewById(R.id.opencourse_city);
        opencourse_course_time = (WxTextView) headView.findViewById(R.id.opencourse_course_time);
        opencourse_course_address = (WxTextView) headView.findViewById(R.id.opencourse_course_address);
        opencourse_down_ll = (LinearLayout) headView.findViewById(R.id.opencourse_down_ll);
        opencourse_singup_online_ll = (LinearLayout) headView.findViewById(R.id.opencourse_singup_online_ll);
        live_recycle = (RecyclerView) headView.findViewById(R.id.live_recycle);
        opencourse_hot_line_layout = (LinearLayout) headView.findViewById(R.id.opencourse_hot_line_layout);
        opencourse_phone_num = (ImageView) headView.findViewById(R.id.opencourse_phone_num);
        OpenCoursesingUpStart = (WxTextView) headView.findViewById(R.id.opencourse_sign_up);
        opencourse_sign_up_ll = (LinearLayout) headView.findViewById(R.id.opencourse_sign_up_ll);
        opencourse_live_tv = (TextView) headView.findViewById(R.id.opencourse_live_tv);

        jinping = (TextView) headView.findViewById(R.id.jinping);
        wangpai = (TextView) headView.findViewById(R.id.wangpai);

        pay_tips_layout = headView.findViewById(R.id.pay_tips_layout);
    }

    // init head view
    protected void initHeadView() {
        // The card count shows only in company builds. The sign-up start text, pay guarantee and
        // promulgator block start hidden until SetViewData decides.
        UIUtil.setVisibility(cardNum, Config.isCompany());
        singUpStart.setVisibility(View.GONE);
        // Starts visible; showTime hides it when the detail has no apply start time.
        opencourse_sign_up_ll.setVisibility(View.VISIBLE);
        ensureLayout.setVisibility(View.GONE);
        promulgatorLayout.setVisibility(View.GONE);
    }

    protected void initHeadListener() {
        cardDescriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                Bundle mBundle = new Bundle();
                // ticketIntro is read at tap time, so setIntro may be called after the header is
                // built.
                mBundle.putString("image", ticketIntro);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), LeaningCardDescriptionFragment.class, mBundle);
            }
        });
        pcLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                PCLearnDialogFragment.newInstance().show(getChildFragmentManager(), "PCLearnDialogFragment");
            }
        });
    }

    protected void setColleagueCountLayout(HttpCourseDetail detail) {
        // An empty remark clears the text instead of keeping an older one.
        colleagueCount.setText(Pub.isStringNotEmpty(detail.getColleague_remark()) ? detail.getColleague_remark() : "");

        // The layout shows only when colleague_count parses above 0. Avatars are still passed in
        // while it is hidden.
        colleagueCountLayout.setVisibility(Pub.getInt(detail.getColleague_count()) > 0 ? View.VISIBLE : View.GONE);
        if (Pub.isListExists(detail.getColleague_avatar())) {
            // At most three avatars are shown. For example, five avatars become subList(0, 3), a
            // view of the first three.
            if (detail.getColleague_avatar().size() > 3) {
                colleagueImage.putList(detail.getColleague_avatar().subList(0, 3));
            } else {
                colleagueImage.putList(detail.getColleague_avatar());
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycle() {
        // live_recycle is left out here; its grid layout is chosen in setOpenCourseList once the
        // session count is known.
        RecyclerViewUtils.initRecyclerView(courseDescription, getContext());
        RecyclerViewUtils.initRecyclerView(teacherRecycle, getContext());
        RecyclerViewUtils.initRecyclerView(courseIntro, getContext());
        // Turning focus off keeps these nested lists from taking focus when they are filled.
        courseDescription.setFocusable(false);
        teacherRecycle.setFocusable(false);
        courseIntro.setFocusable(false);
        live_recycle.setFocusable(false);
    }

    /**
     * RecyclerView教师adapter的初始化
     */
    private void initTeacherAdapter() {
        teacherAdapter = new EasyAdapter<HttpTeacher, ViewHolder>(getContext(), TEACHER_ITEM) {
            @Override
            public void convert(ViewHolder helper, HttpTeacher model, int position) {
                // The head view is given an HttpContacts built from the teacher's avatar and name.
                WxUserHeadView teacherImg = (WxUserHeadView) helper.getView(R.id.teacher_image);
// show img
                teacherImg.setVisibility(View.VISIBLE);
                HttpContacts contacts = new HttpContacts();
                contacts.setAvatar(model.getAvatar());
                contacts.setFullname(model.getName());
                ((WxUserHeadView) helper.getView(R.id.teacher_image)).show(contacts);
// show teacher name
                ((WxTextView) helper.getView(R.id.teacher_name)).setText(model.getName());
// show tag
                ((WxTextView) helper.getView(R.id.teacher_tag)).setText(model.getTitle());
                ((WxTextView) helper.getView(R.id.teacher_tag)).setVisibility(Pub.isStringExists(model.getTitle()) ? View.VISIBLE : View.GONE);
// show description
                ((WxTextView) helper.getView(R.id.teacher_description)).setText(model.getDescription());
                ((WxTextView) helper.getView(R.id.teacher_description)).setVisibility(!Pub.isStringExists(model.getDescription()) ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * RecyclerView课程详情的adapter的初始化
     */
    private void initCourseAdapter() {
        // Description items show title and content; the image part of the shared layout is always
        // hidden.
        courseAdapter = new EasyAdapter<HttpDescription, ViewHolder>(getContext(), COURSE_ITEM) {
            @Override
            public void convert(ViewHolder helper, HttpDescription model, int position) {
                ((WxTextView) helper.getView(R.id.course_title)).setText(model.getTitle());
                ((WxTextView) helper.getView(R.id.course_content)).setText(model.getContent());

                ((WxImageView) helper.getView(R.id.course_image)).setVisibility(View.GONE);

            }
        };

    }

    /**
     * RecyclerView课程简介的adapter的初始化
     */
    private void initCourseIntroAdapter() {
        // Image width is the screen width minus 32dp. For example, a 1080px screen at density 3
        // gives 1080 − 96 = 984px.
        final int width = FrescoUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 32);
        courseIntroAdapter = new EasyAdapter<HttpDescription, ViewHolder>(getContext(), COURSE_ITEM) {
            @Override
            public void convert(ViewHolder helper, HttpDescription model, int position) {
                ((WxTextView) helper.getView(R.id.course_title)).setVisibility(View.GONE);
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                ((WxImageView) helper.getView(R.id.course_image)).setVisibility(View.GONE);
                ((WxTextView) helper.getView(R.id.course_content)).setVisibility(View.GONE);

                // Only the matching part is shown again: content text for "p" and the image,
                // loaded at the width above, for "img".
                if (Pub.isStringExists(model.getType()) && TextUtils.equals(model.getType(), TYPE_P)) {
                    ((WxTextView) helper.getView(R.id.course_content)).setText(model.getValue());
                    ((WxTextView) helper.getView(R.id.course_content)).setVisibility(View.VISIBLE);

                } else if (Pub.isStringExists(model.getType()) && TextUtils.equals(model.getType(), TYPE_IMG)) {
                    FrescoUtils.showImage(((SimpleDraweeView) helper.getView(R.id.course_image)), model.getValue(), width);
                    ((WxImageView) helper.getView(R.id.course_image)).setVisibility(View.VISIBLE);
                    ((WxImageView) helper.getView(R.id.course_image)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps before any detail has arrived are ignored.
                            if (CourseDescriptionFragment.this.mDetail == null) {
                                return;
                            }
                            // The presenter builds the URL list from all current intro items and
                            // finds the tapped URL's index in it. The zoom viewer then opens on
                            // that image among all intro images.
                            if (Pub.isStringNotEmpty(model.getValue())) {
                                ArrayList<String> urlList =
                                        getPresenter().getImageUrlList(courseIntroAdapter.getListData());
                                int index =
                                        getPresenter().getImageUrlIndex(model.getValue(),
                                                urlList);
                                WxActivityUtil.goToZoomableActivity(getContext(), urlList, index);
                            }
                        }
                    });

                }
            }
        };
    }

    @Override
    public void setCourseDetail(HttpCourseDetail detail) {
        // A null detail is ignored, so the previous data stays on screen.
        if (detail == null) {
            return;
        }
        // mDetail must be assigned before SetViewData, which reads it for the open course checks.
        mDetail = detail;
        SetViewData(mDetail);
        initListener(mDetail);

    }

    @Override
    public void setCollageCourseDetail(CollageModel model) {

    }

    @Override
    public void setOpenCourseList(List<HttpOpenCourseLive> list) {
        // More than one session gives a two-column grid with the multi-item layout. Zero or one
        // session gives a single column with the single-item layout. The adapter is rebuilt on
        // each call so its layout matches the current count.
        if (Pub.getListSize(list) > 1) {
            RecyclerViewUtils.InitGridRecyclerView(live_recycle, getContext(), 2);
            initOpenCourseLiveAdapter();
            live_recycle.setAdapter(openCourseLiveAdapter);
        } else {
            RecyclerViewUtils.InitGridRecyclerView(live_recycle, getContext(), 1);
            initOpenCourseLiveSingleAdapter();
            live_recycle.setAdapter(openCourseLiveAdapter);
        }
        openCourseLiveAdapter.putList(list);

    }

    /**
     * Stores the value the card description page receives when its link is tapped.
     */
    public void setIntro(String intro) {
        this.ticketIntro = intro;
    }


    /**
     * 开放课程直播列表adapter
     */
    private void initOpenCourseLiveAdapter() {
        // Cell for the two-column grid. Status 5 grays all text and uses the first icon and
        // background, while statuses 4 and 3 use black text with the second and third icon and
        // background.
        openCourseLiveAdapter = new EasyAdapter<HttpOpenCourseLive, ViewHolder>(getContext(), R.layout.opencourse_live_item) {
            @Override
            public void convert(ViewHolder helper, HttpOpenCourseLive model, int position) {

                LinearLayout content_ll = helper.getView(R.id.content_ll);
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView duration = helper.getView(R.id.duration);
                ImageView status = helper.getView(R.id.status_iv);
                TextView reset = helper.getView(R.id.reset_tv);
                TextView divider = helper.getView(R.id.divider_tv);

                // The start is formatted by getShortTime and the end by getHHmmString, joined with
                // "~".
                time.setText(TimeUtils.getShortTime(model.getTime_start()) + "~" + TimeUtils.getHHmmString(model.getTime_end()));
                // "预计时长" is followed by the times value as given, with no formatting.
                duration.setText("预计时长" + model.getTimes());
                title.setText(model.getTitle());
                if (Pub.parseInt(model.getStatus()) == 5) {
                    title.setTextColor(getResources().getColor(R.color.gray1));
                    time.setTextColor(getResources().getColor(R.color.gray1));
                    duration.setTextColor(getResources().getColor(R.color.gray1));
                    reset.setTextColor(getResources().getColor(R.color.gray1));
                    divider.setTextColor(getResources().getColor(R.color.gray1));
                    status.setBackground(getResources().getDrawable(R.drawable.open_live_icon1));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg1));
                } else if (Pub.parseInt(model.getStatus()) == 4) {
                    title.setTextColor(getResources().getColor(R.color.black1));
                    time.setTextColor(getResources().getColor(R.color.black1));
                    duration.setTextColor(getResources().getColor(R.color.black1));
                    reset.setTextColor(getResources().getColor(R.color.black1));
                    divider.setTextColor(getResources().getColor(R.color.black1));
                    status.setBackground(getResources().getDrawable(R.drawable.open_live_icon2));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg2));
                } else if (Pub.parseInt(model.getStatus()) == 3) {
                    title.setTextColor(getResources().getColor(R.color.black1));
                    time.setTextColor(getResources().getColor(R.color.black1));
                    duration.setTextColor(getResources().getColor(R.color.black1));
                    reset.setTextColor(getResources().getColor(R.color.black1));
                    divider.setTextColor(getResources().getColor(R.color.black1));
                    status.setBackground(getResources().getDrawable(R.drawable.open_live_icon3));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg3));

                }

                // The label reads "支持回看" when playback is true and "不可回看" otherwise.
                if (BoolEnum.isTrue(model.getPlayback())) {
                    reset.setText("支持回看");
                } else {
                    reset.setText("不可回看");
                }

                content_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enrollment is read from mDetail at tap time. Enrolled users open the
                        // player with course id, open course id and mapId, and everyone else gets
                        // a toast asking them to sign up first.
                        if (BoolEnum.isTrue(mDetail.getHas_enroll())) {
                            OpenCourseLivePlayerActivity.show(getContext(), model.getCourse_id(), model.getOpen_course_id(), mapId, false);
                        } else {
                            ToastTool.showShort(getContext(), "请先报名公开课-在线直播课程");
                        }

                    }
                });
            }
        };

    }

    /**
     * Single-column variant whose time and replay labels also change background and icon with
     * status. Status 4 uses its own label background with white duration and replay text, while
     * statuses 5 and 3 share the other label background.
     */
    private void initOpenCourseLiveSingleAdapter() {
        openCourseLiveAdapter = new EasyAdapter<HttpOpenCourseLive, ViewHolder>(getContext(), R.layout.opencourse_live_single_item) {
            @Override
            public void convert(ViewHolder helper, HttpOpenCourseLive model, int position) {

                LinearLayout content_ll = helper.getView(R.id.content_ll);
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView duration = helper.getView(R.id.duration);
                ImageView status = helper.getView(R.id.status_iv);
                TextView reset = helper.getView(R.id.reset_tv);
                LinearLayout time_label_ll = helper.getView(R.id.time_label_ll);
                LinearLayout replay_label_ll = helper.getView(R.id.replay_label_ll);
                ImageView time_iv = helper.getView(R.id.time_iv);
                ImageView replay_iv = helper.getView(R.id.replay_iv);

                time.setText(TimeUtils.getShortTime(model.getTime_start()) + "~" + TimeUtils.getHHmmString(model.getTime_end()));
                duration.setText("预计时长" + model.getTimes());
                title.setText(model.getTitle());
                if (Pub.parseInt(model.getStatus()) == 5) {
                    title.setTextColor(getResources().getColor(R.color.gray1));
                    time.setTextColor(getResources().getColor(R.color.gray1));
                    duration.setTextColor(getResources().getColor(R.color.gray1));
                    reset.setTextColor(getResources().getColor(R.color.gray1));
                    status.setBackground(getResources().getDrawable(R.drawable.open_live_icon1));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg1));
                    time_label_ll.setBackground(getResources().getDrawable(R.drawable.round_3_f2f2f2_bg));
                    replay_label_ll.setBackground(getResources().getDrawable(R.drawable.round_3_f2f2f2_bg));
                    time_iv.setBackground(getResources().getDrawable(R.drawable.oc_live_item_time2));
                    replay_iv.setBackground(getResources().getDrawable(R.drawable.oc_live_item_replay2));
                } else if (Pub.parseInt(model.getStatus()) == 4) {
                    title.setTextColor(getResources().getColor(R.color.black1));
                    time.setTextColor(getResources().getColor(R.color.black1));
                    duration.setTextColor(getResources().getColor(R.color.white));
                    reset.setTextColor(getResources().getColor(R.color.white));
                    status.setBackground(getResources().getDrawable(R.drawable.open_live_icon2));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg2));
                    time_label_ll.setBackground(getResources().getDrawable(R.drawable.round_3_56d398_bg));
                    replay_label_ll.setBackground(getResources().getDrawable(R.drawable.round_3_56d398_bg));
                    time_iv.setBackground(getResources().getDrawable(R.drawable.oc_live_item_time1));
                    replay_iv.setBackground(getResources().getDrawable(R.drawable.oc_live_item_replay1));
                } else if (Pub.parseInt(model.getStatus()) == 3) {
                    title.setTextColor(getResources().getColor(R.color.black1));
                    time.setTextColor(getResources().getColor(R.color.black1));
                    duration.setTextColor(getResources().getColor(R.color.black1));
                    reset.setTextColor(getResources().getColor(R.color.black1));
                    status.setBackground(getResources().getDrawable(R.drawable.open_live_icon3));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg3));
                    time_label_ll.setBackground(getResources().getDrawable(R.drawable.round_3_f2f2f2_bg));
                    replay_label_ll.setBackground(getResources().getDrawable(R.drawable.round_3_f2f2f2_bg));
                    time_iv.setBackground(getResources().getDrawable(R.drawable.oc_live_item_time2));
                    replay_iv.setBackground(getResources().getDrawable(R.drawable.oc_live_item_replay2));

                }

                if (BoolEnum.isTrue(model.getPlayback())) {
                    reset.setText("支持回看");
                } else {
                    reset.setText("不可回看");
                }

                content_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same enrollment gate as the grid cell: player for enrolled users, toast
                        // otherwise.
                        if (BoolEnum.isTrue(mDetail.getHas_enroll())) {
                            OpenCourseLivePlayerActivity.show(getContext(), model.getCourse_id(), model.getOpen_course_id(), mapId, false);
                        } else {
                            ToastTool.showShort(getContext(), "请先报名公开课-在线直播课程");
                        }

                    }
                });
            }
        };

    }


    /**
     * The open course sign-up label shows apply_time_end. When apply_time_start is empty, the
     * default sign-up text is cleared and the open course sign-up row is hidden.
     */
    private void showTime(HttpCourseDetail detail) {
        OpenCoursesingUpStart.setText(detail.getApply_time_end());
        if (Pub.isStringEmpty(detail.getApply_time_start())) {
            singUpStart.setText("");
            opencourse_sign_up_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Overridable hook, called from SetViewData with the detail's remark after the address is set.
     */
    protected void setRemarkStr(String remark) {
    }

    /**
     * Overridable hook, called from SetViewData just before the promulgator block is filled.
     */
    protected void showPromulgatorView(HttpCourseDetail detail) {
    }

    /**
     * Overridable hook, called from SetViewData right after the price layout is set.
     */
    protected void showTeacherLayout(HttpCourseDetail detail) {
    }

}
