/*
 * Runs the course enrollment screen where a user picks trainees, sees the total price and places
 * an order. Course details come back from the presenter into setOrderCourse, which fills the
 * header and builds the offline and online trainee adapters. Trainees are added through pickers,
 * moved between the two lists, or removed, and every change recomputes totals in setAllPrice.
 * Confirming calls the teacher check, then doPayClick, which validates the rows and requests an
 * order. makeOrder then either pays free orders directly or opens the payment fragment, and event
 * 2005 shows the success dialog.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserForTeacher;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.pay.OrderPayFragment;
import com.raltevia.weixue_rn.vp.user.addtrainee.SelectTraineesPresenter;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningManagerFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen whose rows are HttpContacts. The inherited list is left empty, and both trainee
 * lists live in their own RecyclerViews inside the header view.
 */
public class MakeOrderActivity extends WxListActivtiy<HttpContacts,MakeOrderView,MakeOrderPresenter> implements MakeOrderView{

    /**
     * Filled from the order model in getParamsFromBundle. Each guarded action (ordering, teacher
     * check, adding trainees) does nothing while it is not set.
     */
    protected String courseId="";
    /**
     * Offline (in-person) trainees, whose method is "0". It is created in initAdapter only when
     * course details arrive, so trainee callbacks rely on setOrderCourse having run first.
     */
    protected EasyAdapter mAdapter;
    /**
     * Online live-stream trainees, whose method is "1". They are kept apart from mAdapter, and
     * each list is passed as the exclusion list when picking for the other.
     */
    protected EasyAdapter mOnlineAdapter;
    /**
     * Order state shared across the flow. It arrives in the bundle, picks up the course, price and
     * trainee lists here, and is handed to the presenter, the trainee picker and the payment
     * fragment.
     */
    protected OrderModel mOrderModel;
    /**
     * Set from the order response's enroll_check flag. It picks the audit dialog over the success
     * dialog after payment.
     */
    protected boolean isEnrollCheck;

    WxTextView title;
    WxTextView teacherExpand;
    WxTextView timeStart;
    WxTextView timeEnd;
    WxTextView address;
    WxTextView price;
    protected LinearLayout entranceTicketLayout;
    WxTextView entranceTicketNum;
    WxTextView surplusCount;
    protected WxTextView traineeNum;
    private WxTextView people;
    private View traineeLayout;

    protected WxTextView activity_make_order_head_trainee_num_tip;
    protected WxTextView online_activity_make_order_head_trainee_num_tip;
    protected WxTextView addTrainee;
    RecyclerView traineeList;
    public  String courseTitle = "";
    protected LinearLayout ticketCountLayout;
    WxTextView learningCardNum;
    protected SwitchButton switchButton;
    WxTextView useTime;
    protected LinearLayout waitLayout;
    protected HttpCourseDetail mCourseDetail;
    protected WxTextView waitNum;

    protected LinearLayout online_sign_ll;
    RecyclerView OnlineList;
    protected WxTextView onlineAddTrainee;
    protected WxTextView onlineTraineeNum;

    protected LinearLayout select_type_title_label_ll;
    @BindView(R.id.hint_message)
    public WxTextView hintMessage;
    protected WxTextView online_hint_message;

    @BindView(R.id.price)
    WxTextView allPrice;
    @BindView(R.id.people)
    WxTextView allPeople;
    /**
     * Last total computed by setAllPrice (unit price times trainee count), passed to the payment
     * fragment as the coin price.
     */
    int coinprice = 0;

    /**
     * Gate for doPayClick, set only after the teacher check has answered or been confirmed. The
     * shown code never resets it to false, so later calls such as event 2047 go straight through.
     */
    public boolean payStatus = false;
    /**
     * The confirm button does not order directly; it first asks the presenter about
     * trainee/teacher conflicts, and the answer comes back in getUserForTeacher.
     */
    @OnClick({R.id.confirm_registration})
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.confirm_registration:
                checkUserForTeacher();
                break;
        }
    }

    /**
     * Checks that every trainee in the offline list, then the online list, has both a job and a
     * company. The first missing one shows a toast and stops the whole submission. Only then are
     * both lists copied into the order model and the order requested; the presenter answers in
     * makeOrder.
     */
    protected void doPayClick(){
        if(!payStatus)return;

        if (Pub.isStringExists(courseId)) {
            if(Pub.isListExists(mAdapter.getListData())){
                List<HttpContacts> listData = mAdapter.getListData();
                for (int i = 0; i < listData.size(); i++) {
                    if(TextUtils.isEmpty(listData.get(i).getJob())||TextUtils.isEmpty(listData.get(i).getCompany())){
                        ToastTool.showShortToast(getContext(),"职位和公司名称不能为空，请补充信息后再次提交！");
                        return;
                    }
                }

            }
            if(Pub.isListExists(mOnlineAdapter.getListData())){
                List<HttpContacts> listData = mOnlineAdapter.getListData();
                for (int i = 0; i < listData.size(); i++) {
                    if(TextUtils.isEmpty(listData.get(i).getJob())||TextUtils.isEmpty(listData.get(i).getCompany())){
                        ToastTool.showShortToast(getContext(),"职位和公司名称不能为空，请补充信息后再次提交！");
                        return;
                    }
                }
            }
            // The lists are copied here, right before the map is built, so moves and deletions
            // made in the UI since the screen opened are included.
            mOrderModel.setTraineeList(mAdapter.getListData());
            mOrderModel.setOnLineTraineeList(mOnlineAdapter.getListData());

            getPresenter().makeUserOrder(mOrderModel.getUserMakeOrdermap());
        }
    }

    /**
     * Only the offline list is stored in the order model before building the teacher-check map;
     * the online list is added later in doPayClick.
     */
    void checkUserForTeacher(){
        if (Pub.isStringExists(courseId)) {
            mOrderModel.setTraineeList(mAdapter.getListData());
            getPresenter().getUser2teacher(mOrderModel.getUserForTeacherMap());
        }
    }


    @Override
    protected void init() {
        super.init();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public MakeOrderPresenter createPresenter() {
        return new MakeOrderPresenter();
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mOrderModel=(OrderModel)getParams("orderModel");
        if(mOrderModel!=null){
            courseId=mOrderModel.getCourse_id();
        }
    }

    /**
     * Asks for the course; the reply arrives in setOrderCourse.
     */
    protected void getData(){
        getPresenter().getOrderCourse(courseId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_make_order;
    }

    @Override
    protected View setHeadView() {
        View headView = View.inflate(getContext(), R.layout.activity_make_order_head,null);
        this.headView=headView;
        findHeadViewId();
        setHeadViewListener();
        initWaiting();
        return headView;
    }

    /**
     * Waiting-list views start hidden; subclasses can override this to show them.
     */
    protected void initWaiting() {
        waitLayout.setVisibility(View.GONE);
        waitNum.setVisibility(View.GONE);
    }

    /**
     * Needs mCourseDetail, so it runs at the end of setOrderCourse. For a live course (is_live 1)
     * both method labels show, and the span over characters 4 to 8 colours only the method words.
     * For example, in "1、选择线下面授学习方式" those characters are 线下面授, and in the second label they are
     * 在线直播. Otherwise only the offline label text is set.
     */
    protected void initTips(){
        if(Pub.parseInt(mCourseDetail.getIs_live())==1){
            select_type_title_label_ll.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("1、选择线下面授学习方式");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#56d398")),4,8, 0);
            activity_make_order_head_trainee_num_tip.setText(spannableString);

            SpannableString spannableString1 = new SpannableString("2、选择在线直播学习方式");
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#56d398")),4,8, 0);
            online_activity_make_order_head_trainee_num_tip.setText(spannableString1);

        }else {
            select_type_title_label_ll.setVisibility(View.GONE);
            activity_make_order_head_trainee_num_tip.setText("报名线下面授课程");
        }
    }

    /**
     * All lookups search the inflated headView, so this must run after headView is set in
     * setHeadView.
     */
    protected void findHeadViewId(){
        title = (WxTextView) domHeadView(R.id.title);
        teacherExpand = (WxTextView) domHeadView(R.id.teacher_expand);
        timeStart = (WxTextView) domHeadView(R.id.time_start);
        timeEnd = headView.findViewById(R.id.time_end);
        address = headView.findViewById(R.id.address);
        price = headView.findViewById(R.id.price);
        entranceTicketLayout = headView.findViewById(R.id.entrance_ticket_layout);
        entranceTicketNum = headView.findViewById(R.id.entrance_ticket_num);
        surplusCount = headView.findViewById(R.id.surplus_count);
        traineeNum = headView.findViewById(R.id.trainee_num);
        activity_make_order_head_trainee_num_tip = headView.findViewById(R.id.activity_make_order_head_trainee_num_tip);
        online_activity_make_order_head_trainee_num_tip=headView.findViewById(R.id.online_activity_make_order_head_trainee_num_tip);
        traineeLayout = headView.findViewById(R.id.activity_make_order_head_trainee_layout);
        addTrainee = headView.findViewById(R.id.add_trainee);
        traineeList = headView.findViewById(R.id.trainee_list);
        ticketCountLayout = headView.findViewById(R.id.ticket_count_layout);
        learningCardNum = headView.findViewById(R.id.learning_card_num);
        switchButton = headView.findViewById(R.id.switch_button);
        useTime = headView.findViewById(R.id.use_time);
        waitLayout = headView.findViewById(R.id.wait_layout);
        waitNum = headView.findViewById(R.id.wait_num);

        online_sign_ll=headView.findViewById(R.id.online_sign_ll);
        OnlineList = headView.findViewById(R.id.online_list);
        onlineAddTrainee = headView.findViewById(R.id.online_add_trainee);
        onlineTraineeNum = headView.findViewById(R.id.online_trainee_num);

        select_type_title_label_ll = headView.findViewById(R.id.select_type_title_label_ll);
        online_hint_message = headView.findViewById(R.id.online_hint_message);
    }


    /**
     * The two listeners mirror each other. Each opens a picker for its own list (method "0"
     * offline, "1" online) with the other list as exclusions, so one person cannot be enrolled
     * both ways.
     */
    protected void setHeadViewListener(){
        addTrainee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so the picker is not opened twice.
                if(Pub.isFastDoubleClick()){
                    return;
                }
                if (Pub.isStringExists(courseId)) {
                    // Company accounts pick people in a user-selection activity, and results
                    // return through setFromOtherList with request code 2033. Other accounts get
                    // the trainee-selection fragment on top of this screen, whose result comes
                    // back in onResult.
                    if(Config.isCompany()){
                        SelectUserModel model = new SelectUserModel();
                        HttpCourseDetail courseDetail = mOrderModel.getCourseDetail();
                        String topTip="";
                        // The seat tip is built only when the order is not for the waiting list
                        // and the course detail is present.
                        if(courseDetail!=null&&!mOrderModel.isWaiting()){
                            int countBack = 0;
                            // 取最少,后台上限小于不限大于当前的
                            int i = Pub.getInt(courseDetail.getSurplus_limit());
                            countBack = Pub.getInt(courseDetail.getSurplus_count());
                            if(i>0){
                                countBack=i<=0?0:i>=countBack?countBack:i;
                            }
                            topTip=String.format("课程可报名名额%s人,只能选择数据权限范围以内的人员",countBack);
                            model.setTopTip(topTip);
                        }
                        model.setUserList(mAdapter.getListData());
                        // The online list is passed as exclusions so people already enrolled
                        // online cannot be picked for offline.
                        model.setExcludeList(mOnlineAdapter.getListData());
                        model.setCourse_id(courseId);
                        model.setMethod("0");
                        model.setType(2);
                        model.setCanSelectDepartment(false);
                        WxActivityUtil.toSelectUserHasGroupActivity(getContext(),model);
                    } else {
                        // The offline list is passed in as the current selection, the online list
                        // as exclusions, and method "0" tells the picker which list to return
                        // into.
                        mOrderModel.setTraineeList(mAdapter.getListData());
                        mOrderModel.setExcludeTraineeList(mOnlineAdapter.getListData());
                        mOrderModel.setMethod("0");
                        getFragmentManagerDelegate().addFragment(R.id.fragment_container, SelectTraineesPresenter.newInstance(mOrderModel));
                    }
                }
            }
        });

        // Same flow as the offline button, with the two lists swapped and method "1".
        onlineAddTrainee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Pub.isFastDoubleClick()){
                    return;
                }
                if (Pub.isStringExists(courseId)) {

                    if(Config.isCompany()){
                        SelectUserModel model = new SelectUserModel();
                        HttpCourseDetail courseDetail = mOrderModel.getCourseDetail();
                        String topTip="";
                        // Same seat calculation as the offline picker: the smaller of the
                        // per-account limit and the seats left, or just the seats left when no
                        // positive limit is set.
                        if(courseDetail!=null&&!mOrderModel.isWaiting()){
                            int countBack = 0;
                            // 取最少,后台上限小于不限大于当前的
                            int i = Pub.getInt(courseDetail.getSurplus_limit());
                            countBack = Pub.getInt(courseDetail.getSurplus_count());
                            if(i>0){
                                countBack=i<=0?0:i>=countBack?countBack:i;
                            }
                            topTip=String.format("课程可报名名额%s人,只能选择数据权限范围以内的人员",countBack);
                            model.setTopTip(topTip);
                        }
                        model.setUserList(mOnlineAdapter.getListData());
                        model.setExcludeList(mAdapter.getListData());
                        model.setCourse_id(courseId);
                        model.setMethod("1");
                        model.setCanSelectDepartment(false);
                        model.setType(2);
                        WxActivityUtil.toSelectUserHasGroupActivity(getContext(),model);
                    } else {
                        // The order model's trainee list temporarily holds the online list here.
                        // setContacts and onResult read the method to know which list it belongs
                        // to.
                        mOrderModel.setTraineeList(mOnlineAdapter.getListData());
                        mOrderModel.setExcludeTraineeList(mAdapter.getListData());
                        mOrderModel.setMethod("1");
                        getFragmentManagerDelegate().addFragment(R.id.fragment_container, SelectTraineesPresenter.newInstance(mOrderModel));
                    }
                }
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.activity_make_order_item2;
    }

    /**
     * Rebuilt on every setOrderCourse call, which drops any rows shown before. setContacts then
     * refills it from the order model.
     */
    protected void initAdapter() {
        mAdapter=new EasyAdapter<HttpContacts, ViewHolder>(getContext(), getItemResource()) {
            @Override
            public void convert(ViewHolder holder, final HttpContacts model, int position) {
                // Binds the shared offline row fields first, then gives subclasses a chance to add
                // to the row in initContactsAdapter.
                setCommonAdapter(holder, model, position);
                initContactsAdapter(holder,model);
            }
        };
    }

    /**
     * Online counterpart of initAdapter, using the same row layout but the online binding.
     */
    protected void initOnlineAdapter() {
        mOnlineAdapter=new EasyAdapter<HttpContacts, ViewHolder>(getContext(), getItemResource()) {
            @Override
            public void convert(ViewHolder holder, final HttpContacts model, int position) {
                setonlineCommonAdapter(holder, model, position);
                initContactsAdapter(holder, model);
            }
        };
    }

    protected int getItemResource(){
        return R.layout.activity_make_order_item2;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpContacts model, int position){}

    /**
     * Binds an offline row. The move icon shows only for live courses, since only they have an
     * online list to move into. The delete icon is always shown.
     */
    protected void setCommonAdapter(ViewHolder holder, final HttpContacts model, int position){
        ((TextView)holder.getView(R.id.name)).setText(model.getFullname());
        ((TextView)holder.getView(R.id.phone)).setText(model.getMobile());
        ((TextView)holder.getView(R.id.company)).setText(model.getCompany());
        ((TextView)holder.getView(R.id.position)).setText(model.getJob());
        ((ImageView)holder.getView(R.id.del_iv)).setVisibility(View.VISIBLE);
        if(BoolEnum.isTrue(mCourseDetail.getIs_live())){
            ((ImageView)holder.getView(R.id.change_iv)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView)holder.getView(R.id.change_iv)).setVisibility(View.GONE);
        }

        ((ImageView)holder.getView(R.id.change_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves are blocked with a toast when TimeUtil.compareTime01 returns true for the
                // current time against the course's is_change_time.
                if(TimeUtil.compareTime01(TimeUtils.getCurrentTimeInString(), mCourseDetail.getIs_change_time())){
                    ToastTool.showShort(getContext(), "已超出调整时间，请联系班主任");
                    return;
                }
                mCourseDetail.getIs_live();

                // The method is changed before the move so the trainee is sent as online when the
                // order is built.
                model.setMethod("1");
                // List.remove(Object) removes the first element equal to this row's model. Both
                // adapters are refreshed so the row leaves one list and appears at the end of the
                // other.
                mAdapter.getListData().remove(model);
                mAdapter.notifyDataSetChanged();
                mOnlineAdapter.getListData().add(model);
                mOnlineAdapter.notifyDataSetChanged();
                // A move leaves the total unchanged, since both lists are counted, but it updates
                // the per-list counts in the header.
                setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
            }
        });
        ((ImageView)holder.getView(R.id.del_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting drops the trainee from the order; the totals and counts shrink by one
                // person.
                mAdapter.getListData().remove(model);
                mAdapter.notifyDataSetChanged();
                setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
            }
        });

    }

    /**
     * Online mirror of setCommonAdapter. Moving sets method "0" and appends the trainee to the
     * offline list.
     */
    protected void setonlineCommonAdapter(ViewHolder holder, final HttpContacts model, int position){
        ((TextView)holder.getView(R.id.name)).setText(model.getFullname());
        ((TextView)holder.getView(R.id.phone)).setText(model.getMobile());
        ((TextView)holder.getView(R.id.company)).setText(model.getCompany());
        ((TextView)holder.getView(R.id.position)).setText(model.getJob());
        ((ImageView)holder.getView(R.id.del_iv)).setVisibility(View.VISIBLE);
        if(BoolEnum.isTrue(mCourseDetail.getIs_live())){
            ((ImageView)holder.getView(R.id.change_iv)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView)holder.getView(R.id.change_iv)).setVisibility(View.GONE);
        }

        ((ImageView)holder.getView(R.id.change_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TimeUtil.compareTime01(TimeUtils.getCurrentTimeInString(), mCourseDetail.getIs_change_time())){
                    ToastTool.showShort(getContext(), "已超出调整时间，请联系班主任");
                    return;
                }

                model.setMethod("0");
                mOnlineAdapter.getListData().remove(model);
                mOnlineAdapter.notifyDataSetChanged();

                mAdapter.getListData().add(model);
                mAdapter.notifyDataSetChanged();
                setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
            }
        });

        ((ImageView)holder.getView(R.id.del_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnlineAdapter.getListData().remove(model);
                mOnlineAdapter.notifyDataSetChanged();
                setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
            }
        });

    }

    /**
     * Empty hook for subclasses to add to each row after the common fields are bound.
     */
    protected void initContactsAdapter(ViewHolder holder,HttpContacts contacts){}

    @Override
    public void onRefresh() {
        getData();
        setList(null);
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public void setOrderCourse(HttpCourseDetail model) {
        if(headView==null)return;
        mCourseDetail=model;
        courseTitle = mCourseDetail.getTitle();
        mOrderModel.setCourseDetail(mCourseDetail);
        mOrderModel.setPrice(mCourseDetail.getPrice());

        // Public courses (public_type 1) get a coloured badge for recommend_type 1 or 2. All other
        // cases show the course type string before the title.
        if(Pub.parseInt(mCourseDetail.getPublic_type())==1){
            if (Pub.parseInt(mCourseDetail.getRecommend_type())==1){
                title.setBrandText3("精品", mCourseDetail.getTitle(),18,R.color.green);
            }else if (Pub.parseInt(mCourseDetail.getRecommend_type())==2){
                title.setBrandText3("王牌", mCourseDetail.getTitle(),18,R.color.red1);
            }else {
                title.setBrandText(mCourseDetail.getType_str(),mCourseDetail.getTitle());
            }
        }else {
            title.setBrandText(mCourseDetail.getType_str(),mCourseDetail.getTitle());
        }

        teacherExpand.setText(mCourseDetail.getTeacher_expand());
        timeStart.setText(String.format("%s 开课",TimeUtils.getShortTime(mCourseDetail.getTime_start())));
        timeEnd.setText(String.format("%s 结课",TimeUtils.getShortTime(mCourseDetail.getTime_end())));
        address.setText(mCourseDetail.getAddress());
        // A price that parses to 0 is shown as text instead of a formatted amount. makeOrder uses
        // the same zero test to choose free payment.
        if(Pub.getDouble(mCourseDetail.getPrice())==0) {
            price.setText("免费");
        }else {
            price.setPrice(mCourseDetail.getPrice());
        }
        setTicketNumber(mCourseDetail);
        // With no positive per-account limit only seats left are shown. For example, 20 left and
        // limit 2 shows "20人(单账号限报2人)".
        if(Pub.getInt(mCourseDetail.getSurplus_limit()) <= 0){
            surplusCount.setText(String.format("%s人", Pub.getInt(mCourseDetail.getSurplus_count())));
        } else if (Pub.getInt(mCourseDetail.getSurplus_limit())  > 0) {
            surplusCount.setText(String.format("%s人(单账号限报%s人)", Pub.getInt(mCourseDetail.getSurplus_count()),Pub.getInt(mCourseDetail.getSurplus_limit()) ));
        }

        // Shows the cancel deadline when the course has one, otherwise a fixed no-cancel notice
        // from resources.
        hintMessage.setText(Pub.isStringExists(mCourseDetail.getCancel_time()) ? String.format("注意：课程取消报名截止日期%s",mCourseDetail.getCancel_time()) : getString(R.string.notice_course_enroll_no_cancel));
        hintMessage.setVisibility(View.VISIBLE);
        learningCardNum.setText(String.format("(可用总数%s张)", Pub.getInt(mCourseDetail.getUsable_ticket())));
        useTime.setText(String.format("%s后可抵扣使用", mCourseDetail.getApply_time_start()));

        // The adapters must exist before setContacts and setAllPrice, which both read their lists.
        initAdapter();
        traineeList.setFocusable(false);
        traineeList.setAdapter(mAdapter);
        RecyclerViewUtils.initRecyclerView(traineeList, getContext());

        initOnlineAdapter();
        OnlineList.setFocusable(false);
        OnlineList.setAdapter(mOnlineAdapter);
        RecyclerViewUtils.initRecyclerView(OnlineList, getContext());


        // The online section appears only for live courses, matching when rows show their move
        // icon.
        if(BoolEnum.isTrue(mCourseDetail.getIs_live())){
            online_sign_ll.setVisibility(View.VISIBLE);
        }else {
            online_sign_ll.setVisibility(View.GONE);
        }
        // Preloaded trainees go in before totals are computed, so the first price shown already
        // counts them; initTips runs last.
        setContacts();
        setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
        initTips();
    }

    /**
     * Only company accounts see the entrance-ticket count; for others the layout keeps its default
     * state.
     */
    protected void setTicketNumber(HttpCourseDetail model) {
        if(Config.isCompany()){
            entranceTicketLayout.setVisibility(View.VISIBLE);
            entranceTicketNum.setText(model.getTicket_countStr());
        }
    }

    @Override
    public void setTraineeList(List<HttpContacts> list) {

        List<HttpContacts> onlineList = new ArrayList<>();
        List<HttpContacts> offlineList = new ArrayList<>();
        if (Pub.isListExists(list)){
            for (HttpContacts contacts : list){
                if(BoolEnum.isTrue(contacts.getMethod())){
                    onlineList.add(contacts);
                }else {
                    offlineList.add(contacts);
                }
            }
        }

        mAdapter.putList(offlineList);
        mAdapter.notifyDataSetChanged();
        mOnlineAdapter.putList(onlineList);
        mOnlineAdapter.notifyDataSetChanged();
        setAllPrice(Pub.getListSize(mAdapter.getListData()),Pub.getListSize(mOnlineAdapter.getListData()));
    }

    @Override
    public void setOnlineTraineeList(List<HttpContacts> list) {
        mOnlineAdapter.putList(list);
        if(list!=null)
            mOnlineAdapter.notifyDataSetChanged();
        setAllPrice(Pub.getListSize(mAdapter.getListData()),Pub.getListSize(mOnlineAdapter.getListData()));
    }


    /**
     * Reached through event 2005 after payment. Reviewed enrollments show the audit dialog.
     * Otherwise a non-cancelable dialog offers "我的课程", which opens the learning manager with
     * status 1 and closes this screen, or the enrollment list.
     */
    protected void paySuccessDialog(){
        if(isEnrollCheck){
            showAuditDialog();
        }else {
            String message = String.format("您已成功报名了《%s》，可至“" + "我的课程" + "”查看详细信息，或至“已报名列表”查看报名信息。", courseTitle);
            DialogModel dialogModel = new DialogModel(message).setTitle("恭喜报名成功！").setSureText("已报名列表").setCancelText("我的课程").setCancelable(false).setCancelClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    SimpleFragmentActivity.gotoFragmentActivity(MakeOrderActivity.this.getHoldingActivity(), LearningManagerFragment.class,bundle);
                    WxActivityUtil.finish(MakeOrderActivity.this.getHoldingActivity());
                }
            }).setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    jumpToEnrollList();
                }
            });
            showDialog(dialogModel);
        }
    }

    /**
     * Shown instead of the success dialog when the order needs approval; its button opens the
     * enrollment list.
     */
    protected void showAuditDialog(){
        DialogModel dialogModel = new DialogModel("报名申请提交成功，审核中，请耐心等待！").setSureText("查看详情").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jumpToEnrollList();
            }
        });
        showDialog(dialogModel);
    }

    @Override
    public void setSuccessInfo(SuccessInfoModel model) {

    }

    @Override
    public void setPayOk(WxMap map) {

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void makeOrder(WxMap map) {
        String orderId = map.get("order_id");
        this.orderId = map.get("order_id");
        this.isEnrollCheck = BoolEnum.isTrue(map.get("enroll_check"));
        if(Pub.getDouble(mOrderModel.getPrice())==0){
            getPresenter().freePay(orderId);
        }else {
            mOrderModel.setOrder_id(orderId);
            mOrderModel.setShowNoCancel(true);
            mOrderModel.setCoinPrice(coinprice);

            addFragment(OrderPayFragment.newInstance(mOrderModel), false);
        }

    }

    protected String orderId;
    @Override
    public void setPaySuccess() {
        notifyOtherOnRefresh(2005);

    }

    @Override
    public void getUserForTeacher(List<HttpUserForTeacher> model) {
        if(model.isEmpty()){
            payStatus = true;
            doPayClick();
        }else {
            UserForTeacherDialogFragment userForTeacherDialogFragment = UserForTeacherDialogFragment.newInstance(model);
            userForTeacherDialogFragment.setMakeOrderListener(new UserForTeacherDialogFragment.MakeOrderListener() {
                @Override
                public void onConfirm() {
                    payStatus = true;
                    doPayClick();
                }
            });

            userForTeacherDialogFragment.show(getFragmentManagerDelegate().fragmentManager, "UserForTeacherDialogFragment");

        }

    }

    @Override
    protected void onResult(int requestCode, int resultCode, Bundle data) {
        super.onResult(requestCode, resultCode, data);
        if(resultCode == 0){
            OrderModel m = (OrderModel)data.getSerializable("orderModel");
            if(m!=null){

                if(BoolEnum.isTrue(m.getMethod())){
                    mOnlineAdapter.putList(m.getTraineeList());
                    if(traineeList!=null)
                        mOnlineAdapter.notifyDataSetChanged();
                }else {
                    mAdapter.putList(m.getTraineeList());
                    if(traineeList!=null)
                        mAdapter.notifyDataSetChanged();
                }


            }

            setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
        }

    }

    @Override
    protected void setFromOtherList(int requestCode, List list) {
        if(requestCode == 2033){
            if(Pub.isListExists(list)){
                HttpContacts contacts = (HttpContacts) list.get(0);
                if(contacts!=null){
                    if(BoolEnum.isTrue(contacts.getMethod())){
                        mOnlineAdapter.putList(list);
                        if(list!=null)
                            mOnlineAdapter.notifyDataSetChanged();
                    }else {
                        mAdapter.putList(list);
                        if(list!=null)
                            mAdapter.notifyDataSetChanged();
                    }
                }
            }

        setAllPrice(mAdapter.getListData().size(), mOnlineAdapter.getListData().size());
    }else {
            super.setFromOtherList(requestCode, list);
        }

    }

    @Override
    public void event(int requestCode) {
        super.event(requestCode);
        switch (requestCode){
            case 2005:
                paySuccessDialog();
                break;
            case 2047:
                doPayClick();
                break;
        }
    }

    /**
     * Puts the current user at the top of the offline list, marked selected. It is skipped when
     * there is no current customer or the profile lacks a company or job, the same fields
     * doPayClick requires.
     */
    protected void addUserMessage(){
        User currCustomer = Config.getCurrCustomer();
        if(currCustomer==null
                ||TextUtils.isEmpty(currCustomer.getCompany())
                ||TextUtils.isEmpty(currCustomer.getJob())){
            return;
        }

        HttpContacts contacts = new HttpContacts();
        contacts.setJob(currCustomer.getJob());
        contacts.setCompany(currCustomer.getCompany());
        contacts.setFullname(currCustomer.getNickname());
        contacts.setMobile(currCustomer.getMobile());
        contacts.setContact_id(currCustomer.getCustomer_id());
        contacts.setSelect(true);
        mAdapter.getListData().add(0,contacts);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Totals are unit price times the combined head count. For example, price "100" with 2 offline
     * and 1 online gives 300. coinprice is updated before the course check, so it stays current
     * even before details load. Company accounts see the ticket count for the head count; others
     * see the amount. Each list header shows its own count, or nothing at zero.
     */
    private void setAllPrice(int size, int size1){
        int total = size + size1;
        int price = Pub.getInt(mOrderModel.getPrice()) * total;
        coinprice = price;
        if(mOrderModel.getCourseDetail()==null){
            return;
        }
        if(Config.isCompany()){
            allPrice.setText(mOrderModel.getCourseDetail().getTicket_countStr(total));
            if(total>0){
                allPeople.setText(String.format("共%s人", total));
            }else {
                allPeople.setText("");
            }
        }else {
            allPrice.setPrice(""+price);
        }
        traineeNum.setText(size>0? String.format("(%s)", size):"");
        onlineTraineeNum.setText(size1>0?String.format("(%s)", size1):"");
        mOrderModel.setAllPrice(""+Pub.getPriceFormat(price));
    }

    /**
     * Loads trainees passed in with the order model into the list matching its method. An empty or
     * missing list leaves the adapter as it is.
     */
    protected void setContacts(){
        List<HttpContacts> traineeList = mOrderModel.getTraineeList();
        if(BoolEnum.isTrue(mOrderModel.getMethod())){
            if(traineeList != null&&traineeList.size()>0 ){
                mOnlineAdapter.putList(traineeList);
                mOnlineAdapter.notifyDataSetChanged();
            }
        }else {
            if(traineeList != null&&traineeList.size()>0 ){
                mAdapter.putList(traineeList);
                mAdapter.notifyDataSetChanged();
            }
        }

        // The current user is added automatically only when the order model asks for it and the
        // course is not live.
        if(mOrderModel.isAddCustomer() && !BoolEnum.isTrue(mCourseDetail.getIs_live())){
            addUserMessage();
        }

    }

    @Override
    public String setAppTitle() {
        return "确认报名";
    }

    /**
     * Opens the enrollment list with a fresh order model carrying only the course id.
     */
    private void jumpToEnrollList(){
        OrderModel model = new OrderModel();
        model.setCourse_id(mOrderModel.getCourse_id());
        WxActivityUtil.goToRegistrationListActivity(getContext(),model,true);
    }
}
