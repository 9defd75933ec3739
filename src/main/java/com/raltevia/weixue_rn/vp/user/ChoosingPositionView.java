/*
 * List view contract for tag pages; it only fixes BaseListView's item type to HttpTags.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.common.base.BaseListView;

public interface ChoosingPositionView extends BaseListView<HttpTags> {

}
