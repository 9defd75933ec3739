package com.raltevia.weixue_rn.vp.learncircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** Jobs 55-59: the learning circle. */
public class LearnCircleTest extends AppTest {

    @Before
    public void login() {
        Config.setToken("t1");
        User user = new User();
        user.setCustomer_id("7");
        user.setNickname("小明");
        Config.setUser(user);
    }

    @Test
    public void circleListOpensCircleHomeWithCourses() {
        backend.put("/v1/user/learn/circle_list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"learn_id\":\"31\",\"title\":\"销售圈\",\"course_num\":2,\"unlock_num\":1,\"organization_id\":\"0\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleFragmentActivity.gotoFragmentActivity(home, LCListFragment.class);
        Activity list = Robolectric.buildActivity(SimpleFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.wxrecyclerview);
        waitFor(() -> { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); return rv.getChildCount() > 0; });
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(LearnCircleActivity.class.getName(), open.getComponent().getClassName());

        backend.put("/v1/user/learn_index/get_learn_circle_info", "{\"learn_id\":\"31\",\"title\":\"销售圈\",\"customer_count\":12,\"self_ranking\":3}");
        LearnCircleActivity circle = Robolectric.buildActivity(LearnCircleActivity.class, open).setup().get();
        waitFor(() -> circle.findViewById(R.id.tv_customer_count) != null
                && "12人".contentEquals(((TextView) circle.findViewById(R.id.tv_customer_count)).getText()));
    }
}
