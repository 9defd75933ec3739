/*
 * Shows a refreshable list of courses plus a head view holding a second list, with rows in both
 * rendered by convertItem as a course view, a grid of action buttons and a cancel control. For
 * each row the presenter builds button models with getButtonData, then passes them through
 * getShowButtonData when there are more than four, or through reChangeData otherwise. Each button
 * click goes to initListener, which dispatches on the button's type string to screens, fragments,
 * popup menus or presenter calls. Extra actions and learning circles are offered in PopupMenus,
 * and cancelling asks for confirmation before presenter.changeShowState is called with "0", while
 * type "9" calls it with "1". execHeadView must run before setHeadData or convertItem use the
 * lateinit head fields.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager.wait

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.raltevia.common.adapter.SimpleViewHolderAdapter
import com.raltevia.common.base.Pub
import com.raltevia.common.tool.context.DialogModel
import com.raltevia.common.tool.recycleview.RecyclerViewUtils
import com.raltevia.weixue_rn.R
import com.raltevia.weixue_rn.global.MessageEvent
import com.raltevia.weixue_rn.global.tool.WxActivityUtil
import com.raltevia.weixue_rn.model.common.BoolEnum
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendancePresenter
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatuePresenter
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodePresenter
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView
import com.raltevia.weixue_rn.wxui.WxTextView
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout

import org.greenrobot.eventbus.EventBus

/**
 * Fragment and view of MyCourseWaitPresenter: the base class drives the main list through
 * doConvert, and the presenter pushes results back through setSize and setHeadData.
 */
class MyCourseWaitFragment : WxListQuickFragment<HttpCourseDetail, MyCourseWaitView, MyCourseWaitPresenter>(),
    MyCourseWaitView {
    /**
     * Head-view fields assigned in execHeadView; reading them earlier throws because they are
     * lateinit.
     */
    lateinit var container: FrameLayout
    lateinit var recycleView: RecyclerView
    lateinit var baseQuickAdapter: BaseQuickAdapter<HttpCourseDetail, BaseViewHolder>
    /**
     * Rows and head both use item_my_course_wait, so convertItem can bind either; the empty view
     * starts off and is switched later by setSize.
     */
    override fun initWxQuickParams(): BaseQuickControl.Builder {
        isUserControl = true
        return BaseQuickControl.Builder()
            .setUserEmptyView(false)
            .setItemResourceId(R.layout.item_my_course_wait)
            .setHeadViewId(R.layout.head_my_course_wait)
            .setLoadEnable(false)
            .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
    }

    /**
     * Base handling runs first; only event code 3043 adds behaviour here, a full reload through
     * onRefresh, and other codes are ignored.
     */
    override fun event(event: Int) {
        super.event(event)
        when (event) {
            3043 -> onRefresh()
            else -> {}
        }
    }

    override fun eventEnable(): Boolean {
        return true
    }

    /**
     * A count of 0 turns the empty view on and any other count turns it off; the count is also
     * posted on the default EventBus as MessageEvent 3036 for other subscribers.
     */
    override fun setSize(size: Int) {
        mBaseControl.setUserEmptyView(size == 0)
        EventBus.getDefault().post(MessageEvent(3036, size))
    }

    /**
     * A non-empty list shows the head container and replaces the head adapter's data; an empty one
     * only hides the container, leaving the previous rows in the adapter.
     */
    override fun setHeadData(list: List<HttpCourseDetail>) {
        if (Pub.isListExists(list)) {
            container.visibility = View.VISIBLE
            baseQuickAdapter.setNewData(list)
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * Runs after the base class has set mHeadView; the head adapter delegates to convertItem so
     * head rows look and behave like list rows. context!! throws if the fragment is not attached.
     */
    override fun execHeadView() {
        super.execHeadView()
        container = mHeadView.findViewById<View>(R.id.first_view) as FrameLayout
        recycleView = mHeadView.findViewById<View>(R.id.first_recycle) as RecyclerView
        baseQuickAdapter = object : BaseQuickAdapter<HttpCourseDetail, BaseViewHolder>(R.layout.item_my_course_wait) {
            override fun convert(holder: BaseViewHolder, it: HttpCourseDetail) {
                convertItem(holder, it)
            }
        }
        RecyclerViewUtils.initRecyclerView(recycleView, context!!)
        recycleView.adapter = baseQuickAdapter
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    override fun init() {
        super.init()
    }

    override fun createPresenter(): MyCourseWaitPresenter {
        return MyCourseWaitPresenter()
    }

    /**
     * position is ignored; convertItem reads holder.adapterPosition itself.
     */
    override fun doConvert(holder: BaseViewHolder, it: HttpCourseDetail, position: Int) {
        convertItem(holder, it)
    }

    /**
     * Binds one row shared by the main list and the head list; every branch sets all visibility
     * and background values so a recycled row never keeps another course's state.
     */
    private fun convertItem(holder: BaseViewHolder, model: HttpCourseDetail) {
        val easySwipeMenuLayout = holder.getView<EasySwipeMenuLayout>(R.id.easy_swipe_layout)
        val llHead = holder.getView<LinearLayout>(R.id.ll_head)
        val llHead2 = holder.getView<LinearLayout>(R.id.ll_head2)
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.constraint_layout)
        holder.getView<SingleCourseItemView>(R.id.single_course)
            .setStatusSetBottom(true)
        holder.getView<SingleCourseItemView>(R.id.single_course).setCourseModel(model)
        holder.getView<GridView>(R.id.grid_view).visibility = View.VISIBLE
        // The button set depends on the course, its status and the row's adapter position.
        val statueModelsList = presenter.getButtonData(model, model.status, holder.adapterPosition)
        // Example: six buttons take the getShowButtonData path, none hides the grid, and three
        // take the reChangeData path. onBindViewHolder reads icons and names by position from the
        // list given to initGridAdapter, so the list given to replaceAll needs the same order and
        // length.
        if (statueModelsList.size > 4) {
            val adapter =
                initGridAdapter(presenter.getShowButtonData(statueModelsList), easySwipeMenuLayout)
            holder.getView<GridView>(R.id.grid_view).adapter = adapter
            adapter.replaceAll(presenter.getShowButtonData(statueModelsList))
        } else if (statueModelsList.isEmpty()) {
            holder.getView<GridView>(R.id.grid_view).visibility = View.GONE
        } else {
            val adapter = initGridAdapter(presenter.reChangeData(statueModelsList), easySwipeMenuLayout)
            holder.getView<GridView>(R.id.grid_view).adapter = adapter
            adapter.replaceAll(presenter.reChangeData(statueModelsList))
        }
        // The right view opens the cancel confirmation for this row's course.
        holder.getView<TextView>(R.id.right)
            .setOnClickListener(View.OnClickListener { cancelLearning(model) })
        holder.itemView.setOnClickListener(View.OnClickListener {
            WxActivityUtil.goToCourseDetailActivity(
                holdingActivity, model
            )
        })
        // Ended courses get the translucent dark background and the second head layout; others get
        // a white background and the first head layout.
        if (BoolEnum.isTrue(model.is_end)) {
            constraintLayout.setBackgroundResource(R.drawable.back_alpha70_black_conner)
            llHead2.visibility = View.VISIBLE
            llHead.visibility = View.GONE
        } else {
            llHead.visibility = View.VISIBLE
            llHead2.visibility = View.GONE
            constraintLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        }
    }

    /**
     * Left swipe is enabled only when the presenter finds a cancel-study button in the list shown;
     * a null layout just skips this step.
     */
    protected fun initGridAdapter(
        statueModelsList: List<LearningStatueModel>,
        easySwipeMenuLayout: EasySwipeMenuLayout?
    ): SimpleViewHolderAdapter<LearningStatueModel> {
        val hasCancelStudy = presenter.isHasCancelStudy(statueModelsList)
        easySwipeMenuLayout?.setCanLeftSwipe(hasCancelStudy)
        return initGridAdapter(statueModelsList)
    }

    /**
     * The click on each cell passes its layout_view, which later anchors any popup menu opened for
     * that button.
     */
    protected fun initGridAdapter(statueModelsList: List<LearningStatueModel>): SimpleViewHolderAdapter<LearningStatueModel> {
        return object : SimpleViewHolderAdapter<LearningStatueModel>(
            context
        ) {
            override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
                val statueModel = statueModelsList[position]
                holder.getView<ImageView>(R.id.icon).setImageResource(statueModel.icon)
                holder.getView<WxTextView>(R.id.name).text = statueModel.name
                holder.convertView.setOnClickListener(View.OnClickListener {
                    initListener(
                        statueModel, holder.getView(R.id.layout_view)
                    )
                })
            }

            override fun getItemLayoutRes(parent: ViewGroup, viewType: Int): Int {
                return R.layout.fragment_learning_statue_button_item
            }
        }
    }

    /**
     * Ignores fast repeated clicks and null models, then dispatches on the type string. Types "1"
     * and "2" act only when courseDetail is present, while the other course-based types
     * dereference it with !! and so require it to be set.
     */
    fun initListener(detail: LearningStatueModel?, view: View) {
        if (Pub.isFastDoubleClick()) {
            return
        }
        if (detail == null) {
            return
        }
        val courseDetail = detail.courseDetail
        val bundle = Bundle()
        if (courseDetail != null) {
            bundle.putString("course_id", courseDetail.course_id)
            bundle.putString("public_type", courseDetail.public_type)
        }
        // A button without a type does nothing.
        val tag = detail.type ?: return
        when (tag) {
            "10" -> LearningStatuePresenter.clickExam(holdingActivity, detail)
            "1" -> {
                if (courseDetail != null) {
                    fragmentManagerDelegate
                        .addFragment(CourseQrCodePresenter.newInstance(courseDetail.order_info_id))
                }
            }
            "2" -> {
                if (courseDetail != null) {
                    fragmentManagerDelegate
                        .addFragment(CourseAttendancePresenter.newInstance(courseDetail.course_id))
                }
            }
            "3" -> WxActivityUtil.goCourseAssessment(
                holdingActivity,
                courseDetail!!.course_id, courseDetail.public_type
            )
            "4" -> CourseDetailPracticePresenterV2.goActivity(
                context,
                courseDetail!!.course_id
            )
            "5" ->
                LandingImprovementWebActivity.showImprove(holdingActivity, courseDetail!!.course_id)
            "6" -> ReportWebActivity.showUserReport(
                context,
                courseDetail!!.course_learning_report_id, courseDetail.public_type
            )
            "7" -> {
                // Type "7" opens the overflow menu built from the button's moreListData, anchored
                // at the tapped cell.
                val moreListData = detail.moreListData
                initPopWindow(view, moreListData)
            }
            "8" -> cancelLearning(courseDetail!!)
            "9" -> presenter.changeShowState(courseDetail!!.order_info_id, "1")
            "11" -> if (courseDetail!!.circle_list.size == 1) {
                LearnCircleActivity.show(
                    holdingActivity,
                    (courseDetail.circle_list[0] as HttpLCDetail).learn_id
                )
            } else {
                popSelectLearnCircle(view, detail)
            }
        }
    }

    /**
     * Returns at once for an empty list. Each menu item's id is the numeric form of its type,
     * which the click handler turns back into a string, so type "5" becomes id 5 and then "5"
     * again. Course data for the chosen action comes from the first entry of moreListData.
     */
    private fun initPopWindow(view: View, moreListData: List<LearningStatueModel>) {
        if (!Pub.isListExists(moreListData)) {
            return
        }
        val popup = PopupMenu(context, view)
        for (i in moreListData.indices) {
            popup.menu.add(
                0, Pub.getInt(moreListData[i].type), 1,
                moreListData[i].name
            )
        }
        popup.setOnMenuItemClickListener { item: MenuItem ->
            popupClickMethod(item.itemId.toString(), moreListData[0], view)
            false
        }
        popup.show()
    }

    /**
     * popup点击method
     *
     * @param type
     */
    private fun popupClickMethod(
        type: String,
        learningStatueModel: LearningStatueModel,
        view: View
    ) {
        val courseDetail = learningStatueModel.courseDetail
        val bundle = Bundle()
        if (courseDetail != null) {
            bundle.putString("course_id", courseDetail.course_id)
            bundle.putString("public_type", courseDetail.public_type)
        }
        when (type) {
            "10" -> LearningStatuePresenter.clickExam(holdingActivity, learningStatueModel)
            "1" -> {
                if (courseDetail != null) {
                    fragmentManagerDelegate
                        .addFragment(CourseQrCodePresenter.newInstance(courseDetail.order_info_id))
                }
            }
            "2" -> {
                if (courseDetail != null) {
                    fragmentManagerDelegate
                        .addFragment(CourseAttendancePresenter.newInstance(courseDetail.course_id))
                }
            }
            "3" -> WxActivityUtil.goCourseAssessment(
                holdingActivity,
                courseDetail!!.course_id, courseDetail.public_type
            )
            "4" -> CourseDetailPracticePresenterV2.goActivity(
                context,
                courseDetail!!.course_id
            )
            "5" ->
                LandingImprovementWebActivity.showImprove(holdingActivity, courseDetail!!.course_id)
            "6" -> ReportWebActivity.showUserReport(
                context,
                courseDetail!!.course_learning_report_id, courseDetail.public_type
            )
            "8" -> cancelLearning(courseDetail!!)
            "9" -> presenter.changeShowState(courseDetail!!.order_info_id, "1")
            "11" -> if (courseDetail!!.circle_list.size == 1) {
                LearnCircleActivity.show(
                    holdingActivity,
                    (courseDetail.circle_list[0] as HttpLCDetail).learn_id
                )
            } else {
                popSelectLearnCircle(view, learningStatueModel)
            }
        }
    }

    /**
     * Each menu item's id is Pub.getInt of the circle's learn_id and its title is the circle
     * title; on click the id is turned back into a string and used as the learn id to open.
     */
    private fun popSelectLearnCircle(view: View, detail: LearningStatueModel) {
        val courseDetail = detail.courseDetail
        val list = courseDetail.circle_list
        if (!Pub.isListExists(list)) {
            return
        }
        val popup = PopupMenu(holdingActivity, view)
        for (i in list.indices) {
            popup.menu.add(
                0, Pub.getInt(list[i].learn_id), 1,
                list[i].title
            )
        }
        popup.setOnMenuItemClickListener { item: MenuItem ->
            LearnCircleActivity.show(holdingActivity, item.itemId.toString())
            false
        }
        popup.show()
    }

    /**
     * Only the sure button reaches cancelLearningServer; choosing cancel leaves the course as it
     * is.
     */
    protected fun cancelLearning(model: HttpCourseDetail) {
        val msg = "取消学习后，课程将不在提醒学习。也无法做练习和课程评估。并移到“取消学习”标签下"
        showDialog(
            DialogModel(msg)
                .setSureText("确定")
                .setCancelText("取消")
                .setSureClickListen { dia: DialogInterface?, i: Int ->
                    cancelLearningServer(
                        model
                    )
                }
        )
    }

    /**
     * Sends show state "0" for this order; type "9" sends "1" for the same kind of call.
     */
    protected fun cancelLearningServer(model: HttpCourseDetail) {
        presenter.changeShowState(model.order_info_id, "0")
    }

    companion object {
        @JvmStatic
        fun newInstance(status: String?): MyCourseWaitFragment {
            val args = Bundle()
            args.putString("status", status)
            val fragment = MyCourseWaitFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
