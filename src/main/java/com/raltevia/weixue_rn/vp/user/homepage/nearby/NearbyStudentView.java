/*
 * Callback through which the nearby presenter delivers the two-point target list and the full
 * customer list.
 */
package com.raltevia.weixue_rn.vp.user.homepage.nearby;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;

import java.util.List;

public interface NearbyStudentView extends BaseView<Object> {

    void setList(List<HttpNearby.CustomList> top5ListLessLeader, List<HttpNearby.CustomList> listAllExceptLeader);
}
