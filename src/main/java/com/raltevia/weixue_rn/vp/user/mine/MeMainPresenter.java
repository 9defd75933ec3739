/*
 * Loads the data for the user's own screen and hands each result to the MeMainView. Every request
 * method builds a WxMap of parameters, most of them keyed by the organization id held in Config,
 * and sends it through a Retrofit service via doHttp or doHttpGoError. On success it passes the
 * response data to one setter on the view. Each method starts one request and none waits on
 * another. Two helpers turn department and position lists into single display strings.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public class MeMainPresenter  extends AppPresenter<MeMainView> {



    public void getUserInfo(){
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("is_all","1");
        map.put("organization_id",Config.getUserOrganization_id());

        doHttp(apiService.getUserInfo(map),new AppPresenter<MeMainView>.WxNetWorkObserver<HttpModel<User>>() {
            @Override
            public void onSuccess(HttpModel<User> httpModel) {
                // The user is stored in Config before the view is updated, so other Config readers
                // already see the new user when setUserInfo runs.
                Config.setUser(httpModel.getData());
                getView().setUserInfo(httpModel.getData());
            }
        });


    }

    public void getWaitReceiving(){
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("is_all","1");
        map.put("organization_id",Config.getUserOrganization_id());

        doHttp(apiService.getWaitReceiving(map),new AppPresenter<MeMainView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                // Only the "count" entry of the returned map is passed on, as the string the view
                // expects.
                getView().setWaitReceiving(httpModel.getData().get("count"));
            }
        });
    }

    public void getMBAInfo() {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("type", "0");
        map.put("organization_id", Config.getUserOrganization_id());
        doHttp(apiService.getMineMba(map), new AppPresenter<MeMainView>.WxNetWorkObserver<HttpModel<HttpMba>>() {
            @Override
            public void onSuccess(HttpModel<HttpMba> httpModel) {
                getView().setMbaInfo(httpModel.getData());
            }
        });
    }

    public void getOrgnaizationMessage(){
        WxMap map = new WxMap();
        // organization_id is sent only when Config holds a company and Pub.isStringExists accepts
        // its id; otherwise the request goes out with no parameters.
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())){
            map.put("organization_id",Config.getCompany().getOrganization_id());
        }

        doHttp(RetrofitClient.createApi(UserService.class).getOrgaizationMessage(map),new WxNetWorkObserver<HttpModel<HttpOrganization>>() {

            @Override
            public void onSuccess(HttpModel<HttpOrganization> httpModel) {
                getView().setCompanyMessage(httpModel.getData());
            }


        });
    }

    public void getCompanyList(){
        WxMap map = new WxMap();
        // Sent with an empty parameter map; the response's list goes to the view unchanged.
        doHttp(RetrofitClient.createApi(CompanyService.class).getCompanyList(map),new WxNetWorkObserver<HttpListModel<HttpCompany>>() {
            @Override
            public void onSuccess(HttpListModel<HttpCompany> httpModel) {
                getView().setCompanyList(httpModel.getData());
            }
        });
    }

    public void getCourseNumStat(){
        WxMap map = new WxMap();

        // The key is left out, rather than sent as null, when Config has no organization id.
        if (Config.getUserOrganization_id() != null) {
            map.put("user_organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(UserService.class).getNumStat(map),new WxNetWorkObserver<HttpModel<MeMainNumModel>>() {
            @Override
            public void onSuccess(HttpModel<MeMainNumModel> model) {
                getView().setCourseNumStat(model.getData());
            }
        });
    }

    public void getCertStat(){
        WxMap map = new WxMap();

        // The same id goes under both user_organization_id and organization_id; with no id,
        // neither key is sent.
        if (Config.getUserOrganization_id() != null) {
            map.put("user_organization_id", Config.getUserOrganization_id());
            map.put("organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(UserService.class).getCertStat(map),new WxNetWorkObserver<HttpModel<MeMainCertModel>>() {
            @Override
            public void onSuccess(HttpModel<MeMainCertModel> model) {
                getView().setCertStat(model.getData());
            }
        });
    }

    /**
     * Joins, with the ideographic comma, the names of departments whose id Pub.getInt turns into a
     * non-zero number; entries that give 0 are skipped. For ids 3, 0 and 5 named A, B and C, the
     * result is "A、C". A null list and a list with nothing kept both give "".
     */
    public String getDepartmentStr(List<HttpDepartment> department){
        String departmentStr = "";
        if (department == null){
            return "";
        }

        for (HttpDepartment department1 : department){
            if (Pub.getInt(department1.getDepartment_id()) != 0){
                departmentStr += department1.getName() + "、";
            }
        }

        // Only the final separator is trimmed; if nothing was appended there is none to trim.
        if (departmentStr.endsWith("、")){
            departmentStr = departmentStr.substring(0,departmentStr.length() - 1);
        }

        return departmentStr;
    }


    /**
     * Joins every tag name with "|" and filters nothing, so tags x and y give "x|y". A null or
     * empty list gives "".
     */
    public String getPositionStr(List<HttpTags> position){
        String PositionStr = "";
        if (position == null){
            return PositionStr;
        }
        for (HttpTags tag : position){
            PositionStr += tag.getName() + "|";
        }

        if (PositionStr.endsWith("|")){
            PositionStr = PositionStr.substring(0,PositionStr.length() - 1);
        }


        return PositionStr;
    }


    public void getOrganizationsCount(){
        WxMap map = new WxMap();
        if (Config.getUserOrganization_id() != null) {
            map.put("user_organization_id", Config.getUserOrganization_id());
        }
        // Uses doHttpGoError where the other requests use doHttp, and overrides onError only to
        // call the parent's handling.
        doHttpGoError(RetrofitClient.createApi(UserService.class).getOrganizationsCount(map),new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // Unlike the other observers, this one runs the parent's onSuccess before passing
                // the "is_show" entry to the view.
                super.onSuccess(model);
                getView().setOrganizationsCount(model.getData().get("is_show"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
