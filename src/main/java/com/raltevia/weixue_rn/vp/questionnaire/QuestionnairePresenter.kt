/*
 * Presenter for the questionnaire screen, bound to QuestionnaireView with no added members.
 */
package com.raltevia.weixue_rn.vp.questionnaire

import com.raltevia.weixue_rn.vp.base.AppPresenter

class QuestionnairePresenter : AppPresenter<QuestionnaireView>()
