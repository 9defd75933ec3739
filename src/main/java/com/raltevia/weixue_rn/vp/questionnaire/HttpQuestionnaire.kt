/*
 * Holds one questionnaire record whose fields are all strings with no defaults, so every value
 * must be supplied when it is built.
 */
package com.raltevia.weixue_rn.vp.questionnaire

data class HttpQuestionnaire(
    /**
     * 	问卷id
     */
    var survey_id: String,
    /**
     * 	标题
     */
    var title: String,
    /**
     * 	答卷开始时间
     */
    var start_time: String,
    /**
     * 	答卷结束时间
     */
    var end_time: String,
    /**
     * 	添加时间
     */
    var created_at: String,
    /**
     * 	是否进行中
     */
    var time: String,
)
