/*
 * Shows the questionnaires for one status in a refreshable list. newInstance stores that status as
 * an argument, and the presenter reads it from there. Each row's action button is shown only for
 * status "0" or "3", where it opens the answer page or the result page for the row's survey; every
 * other status hides the button and its bottom view. Totals coming back from the presenter are
 * broadcast over EventBus, and event action 3044 reloads the list.
 */
package com.raltevia.weixue_rn.vp.questionnaire.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.raltevia.weixue_rn.R
import com.raltevia.weixue_rn.global.MessageEvent
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment
import com.raltevia.weixue_rn.vp.base.h5.question.QuestionWebViewActivity
import com.raltevia.weixue_rn.vp.questionnaire.HttpQuestionnaire

import org.greenrobot.eventbus.EventBus

class QuestionnaireFragment : WxListQuickFragment<HttpQuestionnaire, QuestionnaireChildView, QuestionnaireChildPresenter>(), QuestionnaireChildView {
     override fun init() {
         super.init()
    }

    override fun initWxQuickParams(): BaseQuickControl.Builder {
        isUserControl = true
        return BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_fragment_child_questionnaire)
    }

    override fun event(action: Int) {
        super.event(action)
        // Only action 3044 triggers a reload here; every other action gets just the base handling
        // above.
        if (action == 3044) {
            onRefresh()
        }
    }

    public override fun createPresenter(): QuestionnaireChildPresenter {
        return QuestionnaireChildPresenter()
    }

    override fun doConvert(helper: BaseViewHolder, item: HttpQuestionnaire, position: Int) {
        val titleTv = helper.getView<TextView>(R.id.tv_title)
        val timeTv = helper.getView<TextView>(R.id.tv_time)
        val bottomView = helper.getView<View>(R.id.comment_view)
        val timeSecondTv = helper.getView<TextView>(R.id.tv_time_second)
        val statusButton = helper.getView<TextView>(R.id.status_button)
        titleTv.text = item.title
        timeTv.text = "作答时间：" + item.time
        timeSecondTv.text = item.created_at
        helper.addOnClickListener(R.id.status_button)

        // The listener reads presenter.status when it is clicked, not when it is bound. For any
        // status other than "0" or "3" it does nothing, and in those cases the button is hidden
        // anyway.
        statusButton.setOnClickListener {
            when (presenter.status) {
                "0" -> {
                    // For example, with status "0", tapping a row whose survey_id is 12 calls
                    // showAnswer with 12.
                    QuestionWebViewActivity.showAnswer(context!!, item.survey_id)
                }
                "3" -> {
                    QuestionWebViewActivity.showResult(context!!, item.survey_id)
                }
            }
        }

        // Every row in this fragment shares one status, so all rows get the same label and
        // visibility. Each branch sets both views, so no row keeps a state from an earlier
        // binding.
        when (presenter.status) {
            "0" -> {
                statusButton.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                statusButton.text = "开始作答"
            }
            "3" -> {
                statusButton.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                statusButton.text = "查看结果"
            }
            else -> {
                statusButton.visibility = View.GONE
                bottomView.visibility = View.GONE
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        isSetEmptyViewAfterData = false
    }

    override fun setCount(status: String?, total: Int?) {
        // Posts event 3041 with a two-item list as its payload: status first, then total. Either
        // item may be null when the argument or the response field is missing.
        EventBus.getDefault().post(MessageEvent(3041, mutableListOf<Any?>(status, total) as Any))
    }

    override fun eventEnable(): Boolean {
        return true
    }

    companion object {

        /**
         * The status is stored under the "status" key, which handleArguments in the presenter
         * reads back. The values "0" and "3" are the only ones the rows act on; any other value
         * yields rows without a button.
         */
        fun newInstance(status: String?): QuestionnaireFragment {
            val bundle = Bundle()
            bundle.putString("status", status)
            val fragment = QuestionnaireFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
