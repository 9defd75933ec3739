/*
 * Lets the outer-contacts presenter hand its activity the letter-to-first-row map and the letters
 * for the side index bar.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.LinkedHashMap;

interface SelectOuterTView extends BaseListView<HttpContacts> {
        void setLinkMap(LinkedHashMap<String, Integer> map, String linker);
}
