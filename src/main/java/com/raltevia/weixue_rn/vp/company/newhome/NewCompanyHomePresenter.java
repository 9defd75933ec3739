/*
 * Loads the data for the company home page and passes results to the attached NewCompanyHomeView.
 * Each network method builds a Retrofit request and runs it with doHttp. Callbacks check getView()
 * for null before using it, because the view can detach before a response arrives. Some responses
 * are also written into static Config state. getBrandList turns a CertificateModel into the home
 * menu entries. isShowNotice keeps a list of dated records in Config so that it returns true only
 * the first time it is called on a given day.
 */
package com.raltevia.weixue_rn.vp.company.newhome;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationAdminInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewCompanyHomePresenter extends AppPresenter<NewCompanyHomeView> {
    /**
     * The request is sent with an empty map. The swipe-refresh spinner is closed on both success
     * and error, so a failed load still stops it.
     */
    public void getCompanyIndex() {
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).getCompanyIndexModel(map), new WxNetWorkObserver<HttpModel<CompanyIndexModel>>() {
            @Override
            public void onSuccess(HttpModel<CompanyIndexModel> baseModel) {
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                    getView().setCompanyIndex(baseModel.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs first; the view is then updated only if it is still
                // attached.
                super.onError(t);
                if (getView() != null) {
                    getView().closeSwipeRefresh();
                }
            }

        });
    }


    /**
     * The certificate is stored in Config before the notification with code 3021, so listeners
     * reading Config see the new value. Both steps run only while the view is attached.
     */
    public void checkOrganization() {
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class)
                .checkOrganization(map), new WxNetWorkObserver<HttpModel<CertificateModel>>() {
            @Override
            public void onSuccess(HttpModel<CertificateModel> baseModel) {
                if (getView() != null) {
                    Config.certificateModel = baseModel.getData();
                    notifyOtherOnRefresh(3021);
                    getView().setCertificateModel(baseModel.getData());
                }
            }

        });
    }

    /**
     * The company info is saved to Config even when no view is attached, since this callback never
     * checks getView().
     */
    public void getCompanyInfos() {
        doHttp(RetrofitClient.createApi(CompanyService.class).getOrganizationInfo(), new WxNetWorkObserver<HttpModel<HttpCompanyInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpCompanyInfo> baseModel) {
                Config.setCompanyInfo(baseModel.getData());
            }
        });
    }


    /**
     * Like getCompanyInfos, this stores its result in Config without consulting the view.
     */
    public void getCompanyUserInfos() {
        doHttp(RetrofitClient.createApi(CompanyService.class).getOrgUser(), new WxNetWorkObserver<HttpModel<HttpContacts>>() {
            @Override
            public void onSuccess(HttpModel<HttpContacts> baseModel) {
                Config.setCompanyUser(baseModel.getData());
            }
        });
    }

    /**
     * The request uses Config's organization id. Group permission is true only when the data, its
     * admin and an is_edit_org value that BoolEnum reads as true are all present; every other case
     * sets it to false.
     */
    public void getOrgAdminInfo(String role) {
        doHttp(RetrofitClient.createApi(UserService.class).getOrganizationAdminInfo(Config.getUserOrganization_id()), new WxNetWorkObserver<HttpModel<HttpOrganizationAdminInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrganizationAdminInfo> baseModel) {
                if (getView() == null) {
                    return;
                }
                if (baseModel.getData() == null || baseModel.getData().getAdmin() == null) {
                    getView().setHasGroupPermission(false);
                } else if (BoolEnum.isTrue(baseModel.getData().getAdmin().getIs_edit_org())) {
                    getView().setHasGroupPermission(true);
                } else {
                    getView().setHasGroupPermission(false);
                }
            }
        });
    }


    /**
     * The list order is fixed: internal (type 2) and external (type 4) always, then public (3) if
     * show_open is true, then online (1) if isOPenCard passes. For example, show_open true with
     * type 1 and status 0 gives types [2, 4, 3, 1]. certificateModel is dereferenced directly
     * here, so it must not be null.
     */
    public List<HomeBrandModel> getBrandList(CertificateModel certificateModel) {
        List<HomeBrandModel> list = new ArrayList<>();
        //安排在线课
        HomeBrandModel brandModel1 = new HomeBrandModel();
        brandModel1.setName("安排在线课");
        brandModel1.setResource(R.drawable.ic_qyhome_zaixk);
        brandModel1.setType(1);

        //安排内训课
        HomeBrandModel brandModel2 = new HomeBrandModel();
        brandModel2.setName("安排内训课");
        brandModel2.setResource(R.drawable.ic_qyhome_neixk);
        brandModel2.setType(2);

        //安排公开课
        HomeBrandModel brandModel3 = new HomeBrandModel();
        brandModel3.setName("安排公开课");
        brandModel3.setResource(R.drawable.ic_qyhome_gongkk);
        brandModel3.setType(3);

        //安排外派课
        HomeBrandModel brandModel4 = new HomeBrandModel();
        brandModel4.setName("安排外派课");
        brandModel4.setResource(R.drawable.ic_qyhome_waipk);
        brandModel4.setType(4);
        list.add(brandModel2);
        list.add(brandModel4);
        if (BoolEnum.isTrue(certificateModel.getShow_open())) {
            list.add(brandModel3);
        }
        if (isOPenCard(certificateModel)) {
            list.add(brandModel1);
        }
        return list;
    }

    /**
     * 在线课开通状态
     */
    boolean isOPenCard(CertificateModel certificateModel) {
        // This returns true when the type reads as 1 or 2 and the status reads as 0. For example,
        // type 2 with status 0 gives true, type 3 gives false, and a null model gives false.
        return certificateModel != null
                && (Pub.getInt(certificateModel.getType()) == 1 || Pub.getInt(certificateModel.getType()) == 2)
                && Pub.getInt(certificateModel.getStatus()) == 0;
    }


    /**
     * Page is always "2"; organization_id is added only when a company is set and its id is a
     * non-empty string.
     */
    public void getQuestionnairePopup() {
        WxMap map = new WxMap();
        map.put("page", "2");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttpNotNeedSetLoadMore(RetrofitClient.createApi(ApiService.class).checkQuestionnaire(map), new WxNetWorkObserver<HttpModel<HttpQuestionnairePopup>>() {
            @Override
            public void onSuccess(HttpModel<HttpQuestionnairePopup> baseModel) {
                super.onSuccess(baseModel);
                if (getView() != null) {
                    getView().setQuestionnairePopup(baseModel.getData());
                }
            }
        });
    }


    /**
     * This holds yyyy-MM-dd strings and is shared by addNoticeToList, isShowNotice and
     * clearNotice. It is replaced on each isShowNotice call when Config holds stored JSON.
     */
    List<String> mNoticeList;

    /**
     * This creates the list when Pub.isListExists reports it absent, appends the string, and
     * always returns true, which callers use as the show flag.
     */
    private boolean addNoticeToList(String timeStr) {
        if (!Pub.isListExists(mNoticeList)) {
            mNoticeList = new ArrayList<>();
        }
        mNoticeList.add(timeStr);
        return true;
    }

    //今天还没有记录时返回true，并存一条今天的记录；早于今天的记录会被清除。
    public boolean isShowNotice() {
        // A parse failure is swallowed, which leaves mNoticeList as it was before the call,
        // possibly from an earlier call.
        String json = Config.getShowNotice2();

        if (!TextUtils.isEmpty(json)) {
            try {
                mNoticeList = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        String currDateStr = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        boolean isShow = false;
        if (Pub.isListExists(mNoticeList)) {

            long currTime = DateUtil.parseLong(currDateStr, "yyyy-MM-dd");
            // Today's date is added only if it is missing, so isShow stays false on any later call
            // the same day.
            if (mNoticeList.indexOf(currDateStr) == -1) {
                isShow = addNoticeToList(currDateStr);
            }

            // The loop walks backwards so that removing index i does not shift the entries still
            // to be checked. Entries parsed as earlier than today are dropped, while today's entry
            // is equal and so kept.
            for (int i = mNoticeList.size() - 1; i >= 0; i--) {

                String string = mNoticeList.get(i);
                long parseLong = DateUtil.parseLong(string, "yyyy-MM-dd");
                if (parseLong < currTime) {
                    mNoticeList.remove(i);
                }
            }
        } else {
            // When no list exists, today is the first record and the notice is shown.
            isShow = addNoticeToList(currDateStr);
        }
        Gson gson = new Gson();
        // The pruned list is saved, so the next call on the same day finds today's date and
        // returns false.
        Config.setShowNotice2(gson.toJson(mNoticeList));
        return isShow;
    }

    /**
     * Only the in-memory list is reset and Config is left unchanged, so the next isShowNotice
     * reloads the stored records when they are non-empty.
     */
    public void clearNotice() {
        mNoticeList = new ArrayList<>();
    }


}
