/*
 * Shows a titled, refreshable list of books recommended for a course, each row with a cover, name,
 * author and expandable introduction. The rows come from RelatedBooksPresenter through the
 * RelatedBooksView callbacks. This fragment only builds the screen settings and binds each
 * HttpMaterial to its row.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

public class RelatedBooksFragment extends WxListQuickFragment<HttpMaterial, RelatedBooksView, RelatedBooksPresenter> implements RelatedBooksView {
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setAppTitle("相关书籍推荐")
                .setItemResourceId(R.layout.fragment_related_books_item);
    }

    @Override
    public RelatedBooksPresenter createPresenter() {
        return new RelatedBooksPresenter();
    }

    /**
     * Binds one book row. Each text field is always set, falling back to an empty string when the
     * value is empty, so a recycled row is always overwritten.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, HttpMaterial material, int position) {
        //书籍封面
        GlideHelps.showImage(material.getImage(), (ImageView) helper.getView(R.id.book_image));
        //书籍名称
        ((TextView) helper.getView(R.id.book_name)).setText(Pub.isStringNotEmpty(material.getName()) ? material.getName() : "");
        //作者
        ((TextView) helper.getView(R.id.book_author)).setText(Pub.isStringNotEmpty(material.getAuthor()) ? material.getAuthor() : "");
        //书籍简介
        ((ExpandTextView) helper.getView(R.id.book_description)).setText(Pub.isStringNotEmpty(material.getIntro()) ? material.getIntro() : "");
    }

    /**
     * Returns the same title that initWxQuickParams gives to the builder.
     */
    @Override
    public String setAppTitle() {
        return "相关书籍推荐";
    }

    /**
     * Returns 0; the item layout is instead given to the builder in initWxQuickParams.
     */
    @Override
    protected int setItemResoureId() {
        return 0;
    }
}
