/*
 * Extends the list view contract with a callback that reports how many questionnaires match a
 * status.
 */
package com.raltevia.weixue_rn.vp.questionnaire.fragment

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView
import com.raltevia.weixue_rn.vp.questionnaire.HttpQuestionnaire

interface QuestionnaireChildView : WxListQuickView<HttpQuestionnaire> {
    fun setCount(status: String?, total: Int?)
}
