/*
 * Adds header rows of live courses and a combined course count to the list view contract.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager.wait

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView

interface MyCourseWaitView : WxListQuickView<HttpCourseDetail?> {
    fun setHeadData(liveFaceList: List<HttpCourseDetail>)
    fun setSize(size: Int)
}
