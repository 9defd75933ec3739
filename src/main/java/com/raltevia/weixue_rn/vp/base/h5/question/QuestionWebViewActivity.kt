/*
 * Shows questionnaire web pages in the X5 web view base activity and adds share and home-page
 * handling on top of it. The three companion launchers each build a page address from a fixed
 * host, a path and query parts with %s placeholders, and store it under WEB_URL with
 * mIsShowRightText set to false. showAnswer and showResult also put the survey id under "id",
 * which getParamsFromBundle reads back. When the page sends a share message, doJsAction stores the
 * share fields and puts that id into the link. The title bar's right button reuses whatever share
 * fields were stored last.
 */
package com.raltevia.weixue_rn.vp.base.h5.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity

import com.raltevia.common.base.Pub
import com.raltevia.weixue_rn.dialog.ShareDialogFragment
import com.raltevia.weixue_rn.global.tool.WxActivityUtil
import com.raltevia.weixue_rn.model.common.Config
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity
import com.raltevia.weixue_rn.vp.base.h5.H5Bean

class QuestionWebViewActivity : BaseX5WebViewActivity() {
    /**
     * Starts empty and is set only by getParamsFromBundle from the "id" extra, which
     * showCompanyList never puts.
     */
    var id: String=""

    override fun webViewGoBack() {
        // The base class goes back first, so the url checked below is the one current after going
        // back.
        super.webViewGoBack()
        // Only pages under the company edit path get setViewsVisible(Gravity.CENTER) on the title
        // layout.
        if (url.contains(companyEditUrl)){
            mTitleLayout.setViewsVisible(Gravity.CENTER)

        }
    }

    override fun getParamsFromBundle() {
        super.getParamsFromBundle()
        id=getParamsString("id")
    }

    override fun init() {
        super.init()
    }

    override fun onWebRightButtonClickListener() {
        super.onWebRightButtonClickListener()
        // TextUtils.isEmpty is true for null or "", so no dialog opens until a share message has
        // supplied a title. Unlike the type-28 path, the link is passed with its %s left in place.
        if (!TextUtils.isEmpty(shareTitle)){
            ShareDialogFragment.getInstance(shareTitle, shareDesc, shareImgUrl, shareLink)
                    .show(fragmentManagerDelegate.fragmentManager, javaClass.simpleName)
        }
    }

    override fun doJsAction(h5Bean: H5Bean) {
        // The base handler runs first, so it also sees every message handled here. Types other
        // than the two below are left to it.
        super.doJsAction(h5Bean)
        val type = Pub.getInt(h5Bean.type)
        when (type) {
            28 -> { // 分享
                // These fields stay set after the dialog closes, which lets the right button share
                // the same content again.
                shareTitle = h5Bean.title
                shareDesc = h5Bean.desc
                shareImgUrl = h5Bean.imgUrl
                shareLink = h5Bean.link
                if (!TextUtils.isEmpty(shareTitle))
                    // The first %s in shareLink becomes id. For example, "...?survey_id=%s" with
                    // id "12" gives "...?survey_id=12". A second %s is left as it is.
                    ShareDialogFragment.getInstance(shareTitle, shareDesc, shareImgUrl, shareLink.replaceFirst("%s", id))
                            .show(fragmentManagerDelegate.fragmentManager, javaClass.simpleName)

            }
            99999 -> { // 首页

                // Only navigates. This activity is not finished here.
                WxActivityUtil.toHomeActivity(context)
            }
            else -> {

            }
        }
    }
    companion object{
        /**
         * 答卷展示
         */
      var resultUrl : String ="/user/questions/result/index"
        /**
         * 答卷
         */
        var detailUrl : String = "/user/questions/answer/index"
        var companyListUrl : String ="/org/org-question/index"
        var companyEditUrl : String ="/org/org-question/edit"
        /**
         * The query fragments keep %s placeholders, so their order when joined must match the
         * argument order given to String.format.
         */
        var surveyId : String ="?survey_id=%s"
        var userOrganizationId : String ="&user_organization_id=%s"

        /**
         * 企业后台问卷列表
         */
        @JvmStatic
        fun showCompanyList(context: Context) {
           val  resultIntent = Intent(context,QuestionWebViewActivity::class.java)
            val bundle = Bundle()
            // The two placeholders take the organization id and then the company logo, in that
            // order.
            val link = "http://m.app.example"+companyListUrl+"?organization_id=%s&organization_logo=%s"
            val url = String.format(link, Config.getOrganization_id(), Config.getCompany().logo)
            bundle.putString("WEB_URL", url)
            bundle.putBoolean("mIsShowRightText", false)
            resultIntent.putExtras(bundle)
            context.startActivity(resultIntent)
        }

        /**
         * 答卷
         */

        @JvmStatic
        fun showAnswer(context: Context, id: String) {
            val  resultIntent = Intent(context,QuestionWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("id",id)
            // Three placeholders, filled in order by id, user organization id and logo. For
            // example, id "12" gives "...answer/index?survey_id=12&user_organization_id=" followed
            // by the user organization id, then "&organization_logo=" and the logo.
            val link = "http://m.app.example"+detailUrl+surveyId+ userOrganizationId +"&organization_logo=%s"
            val url = String.format(link, id, Config.getUserOrganization_id(), Config.getCompany().logo)
            bundle.putString("WEB_URL", url)
            bundle.putBoolean("mIsShowRightText", false)
            resultIntent.putExtras(bundle)
            context.startActivity(resultIntent)
        }

        /**
         * 答卷展示
         */
        @JvmStatic
        fun showResult(context: Context, id: String) {
            val  resultIntent = Intent(context,QuestionWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("id",id)
            // Only surveyId carries a placeholder here, so id is the single format argument.
            var url = String.format("http://m.app.example"+resultUrl+surveyId, id)
            bundle.putString("WEB_URL", url)
            bundle.putBoolean("mIsShowRightText", false)
            resultIntent.putExtras(bundle)
            context.startActivity(resultIntent)
        }

    }

}
