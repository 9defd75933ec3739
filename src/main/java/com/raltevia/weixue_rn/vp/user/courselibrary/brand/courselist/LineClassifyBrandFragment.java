/*
 * Classify-area course list whose header holds second-level tag chips, led by an "all" chip. Each
 * refresh reloads both the courses and the tags. setSecondTag puts the "all" entry first and marks
 * the current tag selected, and a tap changes tag_id and type on the shared params before
 * reloading.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist;

import android.os.Bundle;

import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 按二级分类筛选的分类专区课程列表
 */
public class LineClassifyBrandFragment extends CourseListFragment {
    public static LineClassifyBrandFragment newInstance(BrandParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BrandParams", params);
        LineClassifyBrandFragment f = new LineClassifyBrandFragment();
        f.setArguments(bundle);

        return f;
    }

    @Override
    protected void init() {
        super.init();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Tags are fetched with the params as they are at that moment, so after a tap both the
        // list and the chips reflect the new tag.
        getPresenter().getSecondClassifyTag(getPresenter().getBrandParams().toMap());
    }

    @Override
    public void setSecondTag(List<HttpTagList> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The "all" chip carries the params' own id, so getClassifyTagList selects it when tag_id
        // equals that id.
        HttpTagList model = new HttpTagList();
        model.setName("全部");
        model.setId(getPresenter().getBrandParams().getId());
        model.setAll(true);
        // Inserting at index 0 keeps "all" first; a null list becomes a list holding only this
        // chip.
        list.add(0, model);
        mAdapter.putList(getPresenter().getClassifyTagList(list));
    }

    @Override
    protected void itemBrandClick(HttpTagList model) {
        BrandParams params = getPresenter().getBrandParams();
        params.setTag_id(model.getId());
        // The "all" chip sets type 4, the same value as CLASSIFY_BRAND; any other tag sets type 5,
        // for which the presenter posts no JSON event.
        if (model.isAll()) {
            params.setType("4");
        } else {
            params.setType("5");
        }
        onRefresh();
    }

    @Override
    protected boolean isShowHeadView() {
        return true;
    }


}
