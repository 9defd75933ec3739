/*
 * Company variant of the course search screen: a refresh with no keyword loads the keyword list
 * instead of search results, and the share header is hidden after every refresh.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.company;

import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchCourseActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchCourseView;

public class CompanySearchCourseActivity extends SearchCourseActivity implements SearchCourseView {

    @Override
    public void onRefresh() {
        if (Pub.isStringEmpty(keyword)){
            getPresenter().courseKeywordList();
        }else {
            super.onRefresh();
        }
        mLayoutShareHead.setVisibility(View.GONE);
    }
}
