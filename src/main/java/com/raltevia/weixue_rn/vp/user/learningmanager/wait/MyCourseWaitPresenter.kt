/*
 * Loads the waiting-course list and turns one course detail into the ordered action buttons shown
 * for it. getObservable supplies the request that WxListQuickPresenter runs, and the observer from
 * getSubscriber splits the response: live and face-to-face rows are forced to ended and go to the
 * header, video series become the list rows, and the count of both goes to setSize. getButtonData
 * picks which actions a course gets and in what order. getShowButtonData and getShowMoreData then
 * split that list into three visible buttons plus a "more" entry, and reChangeData pads short
 * lists to four slots. changeShowState posts a show-state change and refreshes the view when it
 * succeeds.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager.wait

import android.text.TextUtils
import com.raltevia.common.base.Pub
import com.raltevia.core.http.retrofit.RetrofitClient
import com.raltevia.weixue_rn.R
import com.raltevia.weixue_rn.model.common.BoolEnum
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel
import com.raltevia.weixue_rn.model.kt.HttpWaitCourse
import com.raltevia.weixue_rn.model.service.CourseService
import com.raltevia.weixue_rn.vp.base.WxMap
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel
import io.reactivex.Observable

class MyCourseWaitPresenter : WxListQuickPresenter<MyCourseWaitView>() {
    override fun setMap(map: WxMap?) {
    }

    override fun getSubscriber(isLoadMore: Boolean, isForce: Boolean): WxNetWorkObserver<HttpModel<HttpWaitCourse>> {
        return object : WxNetWorkObserver<HttpModel<HttpWaitCourse>>() {
            override fun onNext(model: HttpModel<HttpWaitCourse>) {
                super.onNext(model)
                if (null != model.data) {
                    if (Pub.isListExists(model.data?.live_face_list)) {
                        //直播面授课程统一标记为已结束
                        model.data?.live_face_list!!.forEach {
                            // This runs before setHeadData, so the header gets rows whose is_end
                            // is "Y". In getButtonData that value selects the ended-course
                            // branches.
                            it.is_end = "Y"
                        }
                    }
                    // The count covers both lists, so 2 live rows and 3 video series give 5. A
                    // list that is missing or empty adds 0.
                    var size = 0
                    if (Pub.isListExists(model.data?.live_face_list)) size += model.data?.live_face_list!!.size
                    if (Pub.isListExists(model.data?.video_series_list)) size += model.data?.video_series_list!!.size
                    if (Pub.isListExists(model.data?.live_face_list)) {
                        view?.setHeadData(model.data?.live_face_list!!)
                    }
                    view?.setSize(size)

                    // When there are no video series, or no data at all, the list is set to null.
                    if (Pub.isListExists(model.data?.video_series_list)) {
                        view?.list = model.data?.video_series_list
                    } else {
                        view?.list = null

                    }
                } else {
                    view?.list = null
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }
    }

    override fun getObservable(map: WxMap?): Observable<*> {
        // The map is forwarded as is as the request parameters.
        return RetrofitClient.createApi(CourseService::class.java).getWaitCourseList(map)
    }

    /**
     * 是否可进行课程评估：未完成评估，且 public_type 为 "2" 时还需有导师
     */
    private fun isSetAssessment(courseDetail: HttpCourseDetail): Boolean {
        // && binds tighter than ||, so this reads as: assessment not finished and (public_type is
        // not "2" or have_teacher is true). For example, with public_type "2" and no teacher it
        // returns false, while with public_type "3" and no teacher it returns true.
        return !BoolEnum.isTrue(courseDetail.finish_assessment) && TextUtils.equals(courseDetail.public_type, "2") && BoolEnum.isTrue(courseDetail.have_teacher)
                || !BoolEnum.isTrue(courseDetail.finish_assessment) && !TextUtils.equals(courseDetail.public_type, "2")
    }

    /**
     * Every candidate button is built first and holds the course detail. Buttons are then added
     * according to is_end, public_type, status, type and the course's flags, so the order of
     * adding sets the order of display.
     */
    fun getButtonData(model: HttpCourseDetail, status: String?, position: Int): MutableList<LearningStatueModel> {
        //二维码
        val ewmModel = LearningStatueModel();
        ewmModel.type = "1"
        ewmModel.name = "参课二维码"
        ewmModel.icon = R.drawable.ic_a_big_ew_xh
        ewmModel.courseDetail = model

        //签到
        val qdModel = LearningStatueModel();
        qdModel.type = "2"
        qdModel.name = "课程考勤"
        qdModel.icon = R.drawable.ic_d_gr_kaoq_xh
        qdModel.courseDetail = model
        //测评
        val plModel = LearningStatueModel();
        plModel.type = "3"
        plModel.name = "课程评估"
        plModel.icon = R.drawable.ic_d_gr_xigl_xh
        plModel.courseDetail = model

        //考试
        val ksModel = LearningStatueModel();
        ksModel.type = "10"
        ksModel.name = "考试"
        ksModel.icon = R.mipmap.ic_tab_bar_kaoshi_xxh
        ksModel.courseDetail = model
        // Only the exam, circle and cancel entries copy public_type and course_id onto themselves.
        // The exam entry also copies progress and status.
        ksModel.public_type = model.public_type
        ksModel.progress = model.progress
        ksModel.status = model.status
        ksModel.course_id = model.course_id

        //改进
        val gjModel = LearningStatueModel();
        gjModel.type = "5"
        gjModel.name = "落地改进"
        gjModel.icon = R.drawable.ic_d_gr_ldgjin_xh
        gjModel.courseDetail = model
        //练习
        val lxModel = LearningStatueModel();
        lxModel.type = "4"
        lxModel.name = "课程练习"

        lxModel.icon = R.drawable.ic_d_gr_lclx_xh
        lxModel.courseDetail = model
        //学习报告
        val bgModel = LearningStatueModel();
        bgModel.type = "6"
        bgModel.name = "学习报告"
        bgModel.icon = R.drawable.ic_d_gr_xxbgao_xh
        bgModel.courseDetail = model

        //进入学习圈
        val quanzModel = LearningStatueModel();
        quanzModel.type = "11"
        quanzModel.name = "进入学习圈"
        quanzModel.icon = R.mipmap.ic_d_gr_quanz_xh
        quanzModel.courseDetail = model
        quanzModel.public_type = model.public_type
        quanzModel.course_id = model.course_id


        //取消学习
        val quxiaoModel = LearningStatueModel();
        quxiaoModel.type = "8"
        quxiaoModel.name = "取消学习"
        quxiaoModel.icon = R.drawable.ic_d_gr_quxao2_xh_s3
        quxiaoModel.courseDetail = model
        quxiaoModel.public_type = model.public_type
        quxiaoModel.course_id = model.course_id


        val actionList: MutableList<LearningStatueModel> = ArrayList()
        // For an ended course whose type passes Pub.is123Course, assessment is offered only in
        // status "4" or "5", and only when isSetAssessment allows it. Other types get assessment
        // once progress reaches 100.
        if (BoolEnum.isTrue(model.is_end)) {
            when {
                Pub.is123Course(model.public_type) -> {
                    when (model.status) {
                        "4" -> {
                            if (isSetAssessment(model)) {
                                actionList.add(plModel)
                            }

                        }
                        "5" -> {
                            if (isSetAssessment(model)) {
                                actionList.add(plModel)
                            }
                        }
                    }
                }
                else -> {
                    if (Pub.getDouble(model.progress) >= 100) {
                        //学习完成
                        actionList.add(plModel)
                    }
                }
            }


            // Attendance and the QR code are offered only for ended courses of type "1", and each
            // depends on its own flag.
            when (model.type) {
                "1" -> {
                    if (BoolEnum.isTrue(model.need_sign)) {
                        //需要签到
                        actionList.add(qdModel)
                    }
                    if (BoolEnum.isTrue(model.is_scan_code)) {
                        //需要扫码
                        actionList.add(ewmModel)
                    }
                }
            }

        } else {
            // For a course that has not ended, assessment depends on progress alone and
            // isSetAssessment is not consulted.
            if (Pub.getDouble(model.progress) >= 100) {
                //学习完成
                actionList.add(plModel)
            }
        }


        if (BoolEnum.isTrue(model.is_exams)) {//是否可以考试
            actionList.add(ksModel)
        }

        // For a course that has not ended, public types "6" and "7" need only a true
        // course_learning_report_id to get the report. Other types also need status "5" and
        // progress of at least 100.
        if (!BoolEnum.isTrue(model.is_end)) {
            when (model.public_type) {
                "6", "7" -> {
                    if (BoolEnum.isTrue(model.course_learning_report_id)) {
                        actionList.add(bgModel)
                    }
                }
                else -> {
                    if (model.status=="5"){
                        if (Pub.getDouble(model.progress) >= 100) {
                            if (BoolEnum.isTrue(model.course_learning_report_id)) {
                                actionList.add(bgModel)
                            }
                        }
                    }else if (model.type == 1.toString()) {
                        if (BoolEnum.isTrue(model.course_learning_report_id) && model.status == "5") {
                            actionList.add(bgModel)
                        }
                    }
                }
            }
        } else {
            // For an ended course, the report needs a report id and status "5", and progress is
            // not checked.
            if (BoolEnum.isTrue(model.course_learning_report_id) && model.status == "5") {
                actionList.add(bgModel)
            }
        }

        // The two branches add their entries in different orders. Ended courses add the circle
        // before cancel and never offer cancel for Pub.is123Course types. Courses that have not
        // ended add cancel before the circle. In both cases cancel requires make_type "1".
        if (BoolEnum.isTrue(model.is_end)) {
            if (BoolEnum.isTrue(model.have_improve)) {
                //开启了落地改进
                actionList.add(gjModel)
            }
            if (BoolEnum.isTrue(model.have_practice)) {
                //开启了练习
                actionList.add(lxModel)
            }
            if (Pub.isListExists(model.circle_list)) {
                //学习圈
                actionList.add(quanzModel)
            }
            if (!Pub.is123Course(model.public_type) && TextUtils.equals(model.make_type, "1")) {
                actionList.add(quxiaoModel)
            }
        } else {
            if (BoolEnum.isTrue(model.have_improve)) {
                //开启了落地改进
                actionList.add(gjModel)
            }
            if (BoolEnum.isTrue(model.have_practice)) {
                //开启了练习
                actionList.add(lxModel)
            }
            if (TextUtils.equals(model.make_type, "1")) {
                actionList.add(quxiaoModel)
            }
            if (Pub.isListExists(model.circle_list)) {
                //学习圈
                actionList.add(quanzModel)
            }
        }

        // Reordering happens only when more than four buttons exist, which is when some of them
        // spill into the "more" list.
        if (actionList.size > 4) {
            // The loop walks from the end down to index 1 and appends each match to the end, which
            // leaves the indexes still to be visited unchanged. Matches end up in reverse of their
            // earlier order, and index 0 never moves. For example, types [3,10,5,4,11] become
            // [3,4,11,5,10].
            if (BoolEnum.isTrue(model.is_end)) {
                /**
                 * 将学习圈、考试、落地改进移到末尾
                 */
                for (i in actionList.size - 1 downTo 1) {
                    if (TextUtils.equals(actionList[i]?.type, "11") || TextUtils.equals(actionList[i]?.type, "10") || TextUtils.equals(actionList[i]?.type, "5")) {
                        val temp = actionList[i]
                        actionList.removeAt(i)
                        actionList.add(temp)
                    }
                }
            } else {
                /**
                 * 将学习圈、学习报告、取消学习移到末尾
                 */
                for (i in actionList.size - 1 downTo 1) {
                    // This is the same pass, but the moved types are circle "11", report "6" and
                    // cancel "8".
                    if (TextUtils.equals(actionList[i]?.type, "11") || TextUtils.equals(actionList[i]?.type, "6") || TextUtils.equals(actionList[i]?.type, "8")) {
                        val temp = actionList[i]
                        actionList.removeAt(i)
                        actionList.add(temp)
                    }
                }
            }

        }
        return actionList;
    }

    /**
     * Returns true at the first entry whose course detail has is_show true and pay_customer_name
     * equal to the literal "自己". An empty list returns false.
     */
    fun isHasCancelStudy(list: List<LearningStatueModel>): Boolean {
        for (i in list.indices) {
            if (list[i]?.courseDetail!=null) {
                if (BoolEnum.isTrue(list[i]?.courseDetail?.is_show)){
                    if (Pub.isStringNotEmpty(list[i]?.courseDetail?.pay_customer_name)){
                        if (TextUtils.equals("自己", list[i]?.courseDetail?.pay_customer_name)){
                            return true
                        }
                    }
                }
            }

        }
        return false
    }

    /**
     * Takes the first three entries as they are, so the caller must pass at least three. A fourth
     * "more" button then carries everything after them.
     */
    fun getShowButtonData(statueModelList: List<LearningStatueModel>): ArrayList<LearningStatueModel> {
        var backList: ArrayList<LearningStatueModel> = ArrayList()
        for (i in 0..2) {
            backList.add(statueModelList.get(i))
        }
        val gdModel = LearningStatueModel()
        gdModel.type = "7"
        gdModel.name = "更多"
        gdModel.icon = R.drawable.ic_d_gr_ckgd_xh
        gdModel.moreListData = getShowMoreData(statueModelList)
        backList.add(gdModel)
        return backList
    }

    fun getShowMoreData(statueModelList: List<LearningStatueModel>): ArrayList<LearningStatueModel> {
        // Starts from index 3, so a list of three or fewer entries gives an empty result.
        var backList: ArrayList<LearningStatueModel> = ArrayList()
        val size = statueModelList.size
        for (i in 3 until size) {
            backList.add(statueModelList.get(i))
        }
        return backList
    }


    /**
     * Blank entries with an empty type, an empty name and icon 0 go in front, so the real buttons
     * sit in the last slots. One entry becomes three blanks followed by that entry. An empty list
     * becomes four blanks, and a list of four or more is copied unchanged.
     */
    fun reChangeData(statueModelList: List<LearningStatueModel>): ArrayList<LearningStatueModel> {
        var backList = ArrayList<LearningStatueModel>()

        var num = 4 - statueModelList.size
        if (num > 0) {
            for (index in 0 until num) {
                val model = LearningStatueModel();
                model.type = ""
                model.name = ""
                model.icon = 0
                backList.add(model)
            }
        }
        backList.addAll(statueModelList)
        return backList;
    }

    /**
     * The order_info_id and act values are sent as given.
     */
    fun changeShowState(order_info_id: String?, act: String?) {
        val map = WxMap()
        map.put("order_info_id", order_info_id)
        map.put("act", act)

        doHttp(RetrofitClient.createApi(CourseService::class.java).changeShowState(map), object : WxNetWorkObserver<HttpModel<String>>() {
            override fun onNext(t: HttpModel<String>) {
                super.onNext(t)
                // An act that Pub.getInt reads as 0 means cancelling study. Any other value is
                // reported as the course being restored.
                if (Pub.getInt(act) == 0) {
                    view?.showToast("取消学习成功")
                } else {
                    view?.showToast("课程已恢复学习")
                }
                // The reload afterwards lets the lists and buttons pick up the changed state.
                view?.onRefresh()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        });
    }
}
