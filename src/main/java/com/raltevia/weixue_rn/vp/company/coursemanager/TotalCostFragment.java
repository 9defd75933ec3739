/*
 * Lets the user edit four course cost amounts and keeps a live total of them, loading the current
 * values for the course named by the "course_id" argument. The course id is read in
 * getParamsFromBundle. onRefresh asks the presenter for the course, and setInCourseData fills the
 * fields and stores in_course_id into params. Amounts are kept in hundredths: loaded values are
 * divided by 100 for display, while saved values and the total are multiplied by 100. Saving sends
 * params through the presenter, and upDateSuccess then runs the left-menu action.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCosts;
import com.raltevia.weixue_rn.model.httpmodel.HttpInCourse;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.ToTalCostParams;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class TotalCostFragment extends WxFragment<Object, TotalCostView, TotalCostPresenter> implements TotalCostView {

    @BindView(R.id.teacher_price)
    WxEditText mTeacherPrice;

    @BindView(R.id.space_price)
    WxEditText mSpacePrice;

    @BindView(R.id.traffic_price)
    WxEditText mTrafficPrice;

    @BindView(R.id.other_price)
    WxEditText mOtherPrice;

    @BindView(R.id.all_price)
    WxTextView mAllPrice;

    /**
     * An empty id makes onRefresh skip loading entirely.
     */
    private String courseId = "";
    /**
     * Created in init and shared by setInCourseData, which sets in_course_id, and onClick, which
     * sets the cost fields, so both rely on init having run first.
     */
    private ToTalCostParams params;

    @OnClick({R.id.save})
    public void onClick(View view) {
        // Only fields with text are written into params, so clearing a field leaves whatever value
        // params already held for it. For example, "12.5" is sent as 12.5 × 100 = 1250.
        String teacherString = mTeacherPrice.getText().toString().trim();
        String spaceString = mSpacePrice.getText().toString().trim();
        String trafficString = mTrafficPrice.getText().toString().trim();
        String otherString = mOtherPrice.getText().toString().trim();

        if (Pub.isStringExists(teacherString)) {

            params.setTeacher_costs(Pub.multiply(Pub.getDouble(teacherString), 100) + "");
        }

        if (Pub.isStringExists(spaceString)) {

            params.setSite_costs(Pub.multiply(Pub.getDouble(spaceString), 100) + "");
        }

        if (Pub.isStringExists(trafficString)) {

            params.setTraffic_food_costs(Pub.multiply(Pub.getDouble(trafficString), 100) + "");
        }

        if (Pub.isStringExists(otherString)) {

            params.setOther_costs(Pub.multiply(Pub.getDouble(otherString), 100) + "");
        }
        // The request is sent even when every field is empty; in_course_id is present only if
        // setInCourseData ran with a non-null course.
        getPresenter().upDateCourse(params);
    }

    @Override
    protected void init() {

        super.init();
        params = new ToTalCostParams();

        // A single watcher is shared by all four inputs, so an edit to any one of them recomputes
        // the whole total.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This also fires on each setText in setInCourseData, so the total tracks values
                // as they load.
                setAllPrice();
            }
        };
        mTeacherPrice.addTextChangedListener(textWatcher);
        mSpacePrice.addTextChangedListener(textWatcher);
        mTrafficPrice.addTextChangedListener(textWatcher);
        mOtherPrice.addTextChangedListener(textWatcher);
    }

    @Override
    public void onRefresh() {

        super.onRefresh();
        if (Pub.isStringExists(courseId)) {

            getPresenter().getInCourse(courseId);
        }
    }

    @Override
    protected void getParamsFromBundle() {

        // The key is the one written by TotalCostPresenter.newInstance.
        courseId = getParamsString("course_id");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_total_cost;
    }

    @Override
    public TotalCostPresenter createPresenter() {

        return new TotalCostPresenter();
    }

    @Override
    public void setInCourseData(HttpInCourse inCourse) {

        // A null response leaves both the fields and params untouched.
        if (inCourse == null) return;

        // The id is stored so that the later save targets the same record.
        params.setIn_course_id(inCourse.getIn_course_id());

        if (inCourse.getCosts() != null) {

            HttpCosts httpCosts = inCourse.getCosts();
            if (Pub.isStringExists(httpCosts.getTeacher_costs())) {

                // The server value is in hundredths; for example, "1250" becomes 12.5 and is then
                // formatted for the input.
                double price = Pub.divide(Pub.getDouble(httpCosts.getTeacher_costs()), 100);
                mTeacherPrice.setText(Pub.getPriceFormat(price));
            }

            if (Pub.isStringExists(httpCosts.getSite_costs())) {

                double price = Pub.divide(Pub.getDouble(httpCosts.getSite_costs()), 100);
                mSpacePrice.setText(Pub.getPriceFormat(price));
            }

            if (Pub.isStringExists(httpCosts.getTraffic_food_costs())) {

                double price = Pub.divide(Pub.getDouble(httpCosts.getTraffic_food_costs()), 100);
                mTrafficPrice.setText(Pub.getPriceFormat(price));
            }

            if (Pub.isStringExists(httpCosts.getOther_costs())) {

                double price = Pub.divide(Pub.getDouble(httpCosts.getOther_costs()), 100);
                mOtherPrice.setText(Pub.getPriceFormat(price));
            }

            // Recomputes once after all four fields are set. This runs only when costs are
            // present; the watchers already recomputed after each setText.
            setAllPrice();
        }
    }

    @Override
    public void upDateSuccess() {

        // After a successful save, the screen runs the same action as its left menu button.
        OnLeftMenuClick();
    }

    @Override
    public String setAppTitle() {

        return "课程总成本";
    }

    /**
     * Each field is scaled by 100 and cast to int, which truncates anything below a hundredth:
     * 1.234 gives 123. For example, 12.5 and 3.25 give 1250 + 325 = 1575. The sum is passed to
     * setPrice in hundredths, the same scale used for saving.
     */
    private void setAllPrice() {

        String teacherString = mTeacherPrice.getText().toString().trim();
        String spaceString = mSpacePrice.getText().toString().trim();
        String trafficString = mTrafficPrice.getText().toString().trim();
        String otherString = mOtherPrice.getText().toString().trim();

        int teacherPrice = (int) Pub.multiply(Pub.getDouble(teacherString), 100);
        int spacePrice = (int) Pub.multiply(Pub.getDouble(spaceString), 100);
        int trafficPrice = (int) Pub.multiply(Pub.getDouble(trafficString), 100);
        int otherPrice = (int) Pub.multiply(Pub.getDouble(otherString), 100);

        int allPrice = teacherPrice + spacePrice + trafficPrice + otherPrice;
        mAllPrice.setPrice(allPrice + "");
    }
}
