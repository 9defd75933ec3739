/*
 * Adds showDataView(int) to the list view that SpellPersonPresenter fills with HttpSpellCPerson
 * rows.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCPerson;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SpellPersonView extends WxListQuickView<HttpSpellCPerson> {
    void showDataView(int num);
}
