/*
 * Shows one study material as an HTML page: each refresh asks MaterialsDetailPresenter for the
 * material, and the presenter's callback setMaterialDetail loads a centered title and date header
 * followed by the material's content into the web view.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Build;
import android.util.Base64;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.SimpleWebView;

public class MaterialsDetailFragment extends WxFragment<HttpMaterial, MaterialsDetailView, MaterialsDetailPresenter> implements MaterialsDetailView {


    @BindView(R.id.webview)
    SimpleWebView mSimpleWebView;



    @Override
    public void onRefresh() {
        super.onRefresh();
        // Every refresh fetches again; the page is replaced only when a non-null material arrives.
        getPresenter().getMaterialDetail();
    }


    @Override
    protected void init() {
        super.init();
    }

    @Override
    public MaterialsDetailPresenter createPresenter() {
        return new MaterialsDetailPresenter();
    }


    @Override
    public void setMaterialDetail(HttpMaterial httpMaterial) {
        if (httpMaterial == null){
            return;
        }
        String charset = "UTF-8";
        String mimeType = "text/html; charset=" + charset;
        String startHeadHtml = "<div align=\"center\" style=\"color: black;font-size: 21px;\"><b>%s</b></div>" +
                "<div style=\"margin-top:15px;text-align: center\"><span style=\"color:#999999;font-size:14px;\">%s</span></div>";

        // A missing title or date becomes an empty string, so the header lines still render; the
        // content is appended as-is.
        String headHtml = String.format(startHeadHtml,
                Pub.isStringNotEmpty(httpMaterial.getTitle()) ? httpMaterial.getTitle() : "" ,
                Pub.isStringNotEmpty(httpMaterial.getCreated_at()) ? httpMaterial.getCreated_at() : "" );
        // From API 29 the page is passed base64-encoded, so characters such as '#' and '%' in the
        // content need no percent-encoding; older versions load the raw HTML with a UTF-8 mime
        // type.
        if (Build.VERSION.SDK_INT < 29) {
            mSimpleWebView.loadData(headHtml + httpMaterial.getContent(), mimeType, null);
        }else {
            String contentBase64 = Base64.encodeToString((headHtml + httpMaterial.getContent()).getBytes(), Base64.NO_PADDING);
            mSimpleWebView.loadData(contentBase64, "text/html", "base64" );
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_materials_detail;
    }

    @Override
    public String setAppTitle() {
        return "学习资料";
    }
}
