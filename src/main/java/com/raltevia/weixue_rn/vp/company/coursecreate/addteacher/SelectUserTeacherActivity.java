/*
 * Shows every teacher of the user's organization that is not already selected, so the user can
 * pick more teachers for a course. The presenter loads and sorts the teachers, then passes the
 * sorted list, a first-character index map and a refresh of the bottom count to this screen.
 * Tapping a row's check area toggles that teacher and updates both the presenter's selected list
 * and the bottom counter. The bottom button returns the checked teachers as the "selectedTeacher"
 * extra. The title's right button opens the add-teacher screen, and results coming back from other
 * screens reload the list.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.TeacherInfoDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.model.httpmodel.TeacherModel;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功能描述：选择用户为讲师
 */
public class SelectUserTeacherActivity extends WxListActivtiy<HttpTeacher, SelectUserTeacherView, SelectUserTeacherPresenter> implements SelectUserTeacherView {

    @BindView(R.id.index_bar)
    SideIndexBar indexBar;
    @BindView(R.id.text_dialog)
    TextView mText;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.bottom_button)
    WxButton bottom_button;
    /**
     * Maps each first character to the data index of its first teacher; it is set by setLinkMap
     * and read when the side index bar changes letter.
     */
    private LinkedHashMap<String, Integer> map;
    private List<HttpTeacher> selectedTeacher;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        selectedTeacher = (List<HttpTeacher>) getParams("selected");
    }

    @Override
    protected void init() {
        super.init();
        // The right title text becomes a small bordered button; OnRightMenuClick handles its tap.
        mTitleLayout.setRightText("添加讲师");
        mTitleLayout.getTvRightComplete().setTextSize(14);
        mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        WxActivityUtil.toAddUserTeacherActivity(this, null);
    }

    @Override
    public SelectUserTeacherPresenter createPresenter() {
        return new SelectUserTeacherPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_user_teacher;
    }

    @Override
    public String setAppTitle() {
        return "讲师信息列表";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.select_teacher_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpTeacher model, int position) {
        WxUserHeadView userHead = holder.getView(R.id.contact_item_image);
        WxTextView name = holder.getView(R.id.contact_item_name);
        WxTextView teacerType = holder.getView(R.id.teacher_type);
        WxTextView info = holder.getView(R.id.contact_item_info);
        final WxCheckBox checkBox = holder.getView(R.id.contact_item_wxcheckbox);
        LinearLayout check_ll = holder.getView(R.id.check_ll);

        // A type of "1" shows as an internal teacher and any other value as an external one; a
        // null type would throw here.
        teacerType.setText(model.getType().equals("1") ? "内部讲师" : "外部讲师");
        // A group header shows on the first row and on any row whose first character differs from
        // the row above. This depends on the presenter sorting by first character. For example,
        // rows A, A, B show headers at positions 0 and 2.
        if (position == 0) {
            holder.setVisible(R.id.contact_item_image_pin_yin, true);
        } else {
            //设置不一样的拼音字母分组
            HttpTeacher temp = adapter.mListData.get(position - 1);
            String c1 = temp.getFirstChart();
            String c2 = model.getFirstChart();
            boolean equals = Pub.equals(c1, c2);
            holder.setVisible(R.id.contact_item_image_pin_yin, !equals);
        }
        // 显示分组的首字母
        holder.setText(R.id.contact_item_image_pin_yin, model.getFirstChart());
        checkBox.setCheck(model.isSelected());

        check_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the teacher's flag, redraws the list so the checkbox follows it, syncs
                // the presenter's selected list, then recounts the bottom bar.
                model.setSelected(!model.isSelected());
                notifyDataSetChanged();
                updateSelectedTeacher(model);
                updateBottom();
            }
        });

        info.setText(model.getIntro());
        name.setText(model.getFullname());
        userHead.show(model);

        // Tapping anywhere else on the row opens the teacher info dialog instead of toggling the
        // selection.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 讲师信息弹窗
                TeacherInfoDialogFragment teacherInfoDialogFragment = TeacherInfoDialogFragment.getInstance(model);
                teacherInfoDialogFragment.show(getFragmentManagerDelegate().fragmentManager, "teacherInfoDialogFragment");
            }
        });
    }

    /**
     * Changes the presenter's list, not this activity's own field, and only when Pub.isListExists
     * accepts that list. Checking adds the model. Unchecking drops entries by teacher_id.
     */
    private void updateSelectedTeacher(HttpTeacher model) {
        List<HttpTeacher> selectedTeacher = getPresenter().getSelectedTeacher();
        if (Pub.isListExists(selectedTeacher)) {
            if (model.isSelected()) {
                selectedTeacher.add(model);
            } else {
                for (int i = 0; i < selectedTeacher.size(); i++) {
                    if (selectedTeacher.get(i).getTeacher_id().equals(model.getTeacher_id())) {
                        selectedTeacher.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Counts the flagged teachers in the adapter's current list, so the button is enabled only
     * when at least one is checked. For example, 3 checked out of 5 shows "共选择3位讲师" and enables
     * it. An empty list shows 0 and disables it.
     */
    private void updateBottom() {
        List<HttpTeacher> list = getList();
        if (!Pub.isListExists(list)) {
            total.setText("共选择0位讲师");
            bottom_button.setEnabled(false);
        } else {
            ArrayList<HttpTeacher> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    list2.add(list.get(i));
                }
            }
            total.setText("共选择" + list2.size() + "位讲师");
            if (list2.size() > 0) {
                bottom_button.setEnabled(true);
            } else {
                bottom_button.setEnabled(false);
            }
        }
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public int setViewInVisible() {
        // Returned unchanged to the base list activity.
        return 17;
    }

    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map, String chars) {
        this.map = map;
        indexBar.setLetters(chars);
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {

            @Override
            public void onChanged(String s, int position) {
                if (SelectUserTeacherActivity.this.map != null) {
                    int p = SelectUserTeacherActivity.this.map.get(s);
                    if (mRecyclerView != null) {
                        if (mRecyclerView instanceof XRecyclerView) {
                            // The index is shifted by 2 when the list is an XRecyclerView, so map
                            // index 0 becomes scroll position 2.
                            p += 2;
                        }
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(p, 0);
                    }
                }
            }
        });
    }

    @Override
    public void setSelectedNum(int num) {
        updateBottom();
    }

    @Override
    public void showIndexBar(List<HttpTeacher> list) {
        // Called with the unfiltered server list, so the bar can stay visible even after every
        // teacher has been filtered out as already selected.
        if (Pub.isListExists(list)) {
            indexBar.setVisibility(View.VISIBLE);
        } else {
            indexBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bottom_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_button:
                Intent intent = new Intent();
                List<HttpTeacher> list = getList();
                // The picked teachers are copied into an ArrayList so the whole list can be put
                // into the Intent as a Serializable extra.
                ArrayList<HttpTeacher> list2 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        list2.add(list.get(i));
                    }
                }
                intent.putExtra("selectedTeacher", list2);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A 103 result only reloads the list; the returned teacher is not otherwise used.
            if (requestCode == 103) {
                TeacherModel teacherModel = (TeacherModel) data.getSerializableExtra("addTeacher");
                onRefresh();
            } else if (requestCode == 104) {
                // A 104 result removes the returned teacher from the selected list with
                // List.remove(Object), so matching relies on HttpTeacher.equals. The reload then
                // filters against the updated list.
                HttpTeacher teacherEdit = (HttpTeacher) data.getSerializableExtra("delTeacher");
                List<HttpTeacher> selectedTeacher = getPresenter().getSelectedTeacher();
                selectedTeacher.remove(teacherEdit);
                getPresenter().setSelectedTeacher(selectedTeacher);
                onRefresh();
            }
        }
    }
}
