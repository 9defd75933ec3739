/*
 * View contract for the record list, adding nothing to WxListQuickView of HttpSpellCRecord.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCRecord;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SpellCRecordSubView extends WxListQuickView<HttpSpellCRecord> {
}
