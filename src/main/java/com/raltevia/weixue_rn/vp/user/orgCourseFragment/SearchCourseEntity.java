/*
 * Subclass of BaseEntity that adds no fields or behaviour of its own.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import com.raltevia.core.common.BaseEntity;

public class SearchCourseEntity extends BaseEntity {
}
