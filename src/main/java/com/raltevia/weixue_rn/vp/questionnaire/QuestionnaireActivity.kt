/*
 * Shows four questionnaire lists in a titled view pager. Each page is a QuestionnaireFragment made
 * with a status argument from "0" to "3", and the tab labels follow the same order. Tab counts
 * arrive through EventBus, because eventEnable returns true. onMessageEvent takes a position
 * string and a count from the event and rewrites that tab's title. The presenter and view types
 * add no behaviour of their own.
 */
package com.raltevia.weixue_rn.vp.questionnaire

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.raltevia.weixue_rn.R
import com.raltevia.weixue_rn.global.MessageEvent
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData
import com.raltevia.weixue_rn.vp.base.WxActivtiy
import com.raltevia.weixue_rn.vp.questionnaire.fragment.QuestionnaireFragment
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionnaireActivity : WxActivtiy<Any, QuestionnaireView, QuestionnairePresenter>(), QuestionnaireView {
    lateinit var mViewPager: WxViewPager
    lateinit var hintView: TextView

    /**
     * Index i must name the tab whose fragment got status "i", because onMessageEvent indexes this
     * array by pager position.
     */
    private val labels = arrayOf("待作答", "未开始", "已逾期", "已作答")

    override fun getLayoutResId(): Int {
        return R.layout.view_pager_has_title
    }

    override fun init() {
        super.init()
        mViewPager = findViewById<WxViewPager>(R.id.wx_view_pager)!!
        hintView = findViewById<TextView>(R.id.hint_view)!!
        // With four pages, a limit of 3 covers every other page from any position.
        mViewPager.setOffscreenPageLimit(3)
        mViewPager.setAdapter(WxViewPagerAdapter(supportFragmentManager, fragments), getLabels())
    }

    override fun onRefresh() {
        // Names WxActivtiy explicitly so that its implementation is the one called.
        super<WxActivtiy>.onRefresh()
    }

    override fun createPresenter(): QuestionnairePresenter {
        return QuestionnairePresenter()
    }

    /**
     * Builds a new list with new fragments on each read. init reads it once, when it creates the
     * adapter.
     */
    private val fragments: List<Fragment>
        get() {
            val fragments: MutableList<Fragment> = ArrayList()
            fragments.add(QuestionnaireFragment.newInstance("0"))
            fragments.add(QuestionnaireFragment.newInstance("1"))
            fragments.add(QuestionnaireFragment.newInstance("2"))
            fragments.add(QuestionnaireFragment.newInstance("3"))
            return fragments
        }

    /**
     * Holds the same texts in the same order as labels, so each tab's initial title matches what
     * onMessageEvent writes later.
     */
    private fun getLabels(): List<String> {
        val result: MutableList<String> = ArrayList()
        result.add("待作答")
        result.add("未开始")
        result.add("已逾期")
        result.add("已作答")
        return result
    }

    override fun setAppTitle(): String {
        return "问卷列表"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // The event is expected to hold the position as a String at index 0 and the count as an
        // Int at index 1.
        val objects = messageEvent.objects as List<Any>
        val position = (objects[0] as String).toInt()
        val count = (objects[1] as Int)
        try {
            // Returns early while the navigator has no adapter, because no tab title views exist
            // before then.
            if (mViewPager.commonNavigator.adapter != null) {

            } else {
                return
            }
            val titleView = mViewPager.commonNavigator
                .getPagerTitleView(position) ?: return
            if (titleView is ColorTransitionPagerTitleView) {
                // For example, position "2" with count 5 gives "已逾期(5)". A negative count restores
                // the bare label, while 0 still shows "(0)".
                if (count >= 0) {
                    titleView.text = String.format("%s(%s)", labels[position], count)
                } else {
                    titleView.text = labels[position]
                }
            }
        } catch (err: Exception) {
        }
    }

    /**
     * Returns an empty list for null. Otherwise it returns the four status counts in tab order, 0
     * to 3.
     */
    private fun getStatusCount(bean: HttpHasStatusPageModelData<*>?): List<String> {
        val result: MutableList<String> = ArrayList()
        if (bean == null) return result
        result.add(bean.status_0_num)
        result.add(bean.status_1_num)
        result.add(bean.status_2_num)
        result.add(bean.status_3_num)
        return result
    }

    override fun eventEnable(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            // Starts the screen with no extras. Each page gets its status from the fragments
            // getter.
            context.startActivity(Intent(context, QuestionnaireActivity::class.java))
        }
    }
}
