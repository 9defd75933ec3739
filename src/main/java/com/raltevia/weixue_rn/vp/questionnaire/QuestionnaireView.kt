/*
 * View contract for the questionnaire screen, fixing BaseView's type argument to Any?.
 */
package com.raltevia.weixue_rn.vp.questionnaire

import com.raltevia.common.base.BaseView

interface QuestionnaireView : BaseView<Any?>
