/*
 * Declares an empty class, with no fields or methods, in this package.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

public class HttpAssessServe {

}
