/*
 * Lists the participants of one course. newInstance stores course_id in the fragment arguments,
 * SpellPersonPresenter supplies HttpSpellCPerson items to the base list, and doConvert fills each
 * row with an avatar, a name and a one-line description. setLoadEnable answers false to the base
 * list's load switch.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCPerson;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import org.apache.commons.lang3.StringUtils;

public class SpellPersonListFragment extends WxListQuickFragment<HttpSpellCPerson, SpellPersonView, SpellPersonPresenter> implements SpellPersonView {

    public static SpellPersonListFragment newInstance(String course_id) {

        Bundle bundle = new Bundle();

        bundle.putString("course_id", course_id);
        SpellPersonListFragment spellPersonListFragment = new SpellPersonListFragment();
        spellPersonListFragment.setArguments(bundle);
        return spellPersonListFragment;
    }

    @Override
    public void showDataView(int position) {

    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_spell_course_persons;
    }

    @Override
    public String setAppTitle() {
        return "参课人员";
    }

    @Override
    public SpellPersonPresenter createPresenter() {
        return new SpellPersonPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpSpellCPerson item, int position) {
        WxUserHeadView wx_user_head_spell = helper.getView(R.id.wx_user_head_spell);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_discription = helper.getView(R.id.tv_discription);

        wx_user_head_spell.show(item.getStudent_name(),item.getAvatar());
        tv_name.setText(item.getStudent_name());
        // The description joins the organization name, a " | " separator that appears only when
        // there is an organization, and the position, and StringUtils.isEmpty treats null as
        // empty. Example: organization "A" with position "B" gives "A | B", an empty organization
        // with position "B" gives "B", and organization "A" with no position gives "A | ".
        tv_discription.setText(String.format("%s%s%s", StringUtils.isEmpty(item.getOrganization_name()) ? "" : item.getOrganization_name(),
                StringUtils.isEmpty(item.getOrganization_name()) ? "" : " | ",
                !StringUtils.isEmpty(item.getPosition()) ? item.getPosition() : ""));

    }
}
