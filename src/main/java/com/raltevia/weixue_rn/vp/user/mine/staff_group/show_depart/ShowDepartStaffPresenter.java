/*
 * Fetches a department's members from CompanyService.getDepartmentList and turns them into an
 * alphabetical list with letter header rows. On success it reports the raw count and then runs
 * reChangeData. That step gives each member a lowercase pinyin from the first character of the
 * full name, sorts by it, reports index-bar sections through getSections, and inserts header rows
 * through getLabelList. The activity's side bar uses getCurrentLetterPosition to find where to
 * scroll. The base list hooks at the end supply nothing; loading goes through getDepartmentList.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.show_depart;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.PinyinUtils;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class ShowDepartStaffPresenter extends WxListQuickPresenter<ShowDepartStaffView> {

    public void getDepartmentList(HttpGroup model) {
        WxMap map = new WxMap();
        // The department comes from the group's department_id, so model must be non-null.
        map.put("department_id",model.getDepartment_id());
        doHttp(RetrofitClient.createApi(CompanyService.class).getDepartmentList(map), new WxNetWorkObserver<HttpListModel<HttpContacts>>() {
            @Override
            public void onSuccess(HttpListModel<HttpContacts> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    // The total counts members only and is taken before headers are added, so five
                    // members under three letters give 5, not 8.
                    getView().setTotal(Pub.getListSize(model.getData()));
                }
                List<HttpContacts> list = reChangeData(model.getData());
                if (getView() != null) {
                    getView().setList(list);
                }
            }
        });
    }

    public int getCurrentLetterPosition(List<HttpContacts> headList, String currentLetter) {
        // An empty list or letter returns 0, as does a letter with no match, which scrolls to the
        // top.
        if (!Pub.isListExists(headList) || TextUtils.isEmpty(currentLetter)) {
            return 0;
        }
        for (int i = 0; i < Pub.getListSize(headList); i++) {
            HttpContacts contacts = headList.get(i);
            if (contacts == null) {
                continue;
            }
            // Header rows from getLabelList carry their letter in currentLetter, so the first
            // match is that letter's header row.
            if (!TextUtils.isEmpty(contacts.getCurrentLetter()) && TextUtils.equals(currentLetter, contacts.getCurrentLetter())) {
                return i;
            }
        }
        return 0;
    }

    public List<HttpContacts> reChangeData(List<HttpContacts> data) {
        List<HttpContacts> imTeamMemberList = new ArrayList<>();
        if (Pub.isListExists(data)) {
            for (HttpContacts contacts : data) {
                // Only the first character of the full name is converted. An empty name throws
                // StringIndexOutOfBoundsException and a null name throws NullPointerException. The
                // contacts are changed in place and reused.
                String nickName = contacts.getFullname().substring(0, 1);
                contacts.setPinyin(PinyinUtils.getPingYin(nickName).toLowerCase());
                imTeamMemberList.add(contacts);
            }
            //这里根据拼音首字母排序
            Collections.sort(imTeamMemberList, new Comparator<HttpContacts>() {
                @Override
                public int compare(HttpContacts o1, HttpContacts o2) {
                    // Order: null entries last, then entries with null pinyin last, then "#" after
                    // every letter, then plain String order. For example, li, #, an sorts to an,
                    // li, #.
                    if (o1 == null && o2 == null) {
                        return 0;
                    }
                    if (o1 == null) {
                        return 1;
                    }
                    if (o2 == null) {
                        return -1;
                    }
                    if (o1.getPinyin() == null && o2.getPinyin() == null) {
                        return 0;
                    }
                    if (o1.getPinyin() == null) {
                        return 1;
                    }
                    if (o2.getPinyin() == null) {
                        return -1;
                    }
                    String pinyin0 = o1.getPinyin();
                    String pinyin1 = o2.getPinyin();
                    if (TextUtils.equals(pinyin0, pinyin1)) {
                        return 0;
                    }
                    if (TextUtils.equals("#", pinyin0)) {
                        return 1;
                    }
                    if (TextUtils.equals("#", pinyin1)) {
                        return -1;
                    }
                    // The comparison is lexicographic over the lowercase pinyin, so wang sorts
                    // before zhang and zhao before zhou.
                    if (pinyin0.compareTo(pinyin1) > 0) {
                        return 1;
                    } else if (pinyin0.compareTo(pinyin1) == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // Sections are only reported for non-empty data, so an empty department never calls
            // setLinkMap and the bar stays hidden.
            getSections(imTeamMemberList);
        }
        // The headers are built from the sorted list; an empty or missing input yields an empty
        // list.
        return getLabelList(imTeamMemberList);
    }

    private void getSections(List<HttpContacts> imTeamMemberList) {
        // The map records the first index of each distinct getFirstChart value in the sorted list
        // without headers. Keys A, A, C give {A=0, C=2} and the section string "AC".
        StringBuilder sectionBuilder = new StringBuilder("");
        LinkedHashMap<String, Integer> sectionPositionMap = new LinkedHashMap<>();
        if (Pub.isListExists(imTeamMemberList)) {
            for (int i = 0; i < imTeamMemberList.size(); i++) {
                HttpContacts headCustomerModel = imTeamMemberList.get(i);
                if (headCustomerModel == null) {
                    continue;
                }
                String s = headCustomerModel.getFirstChart();
                // Each letter is kept once, in order of first appearance, so the section string
                // follows the sort order.
                if (!sectionPositionMap.containsKey(s)) {
                    sectionPositionMap.put(s, i);
                    sectionBuilder.append(s);
                }
            }
        }
        if (getView() != null) {
            getView().setLinkMap(sectionPositionMap, sectionBuilder.toString());
        }
    }

    public List<HttpContacts> getLabelList(List<HttpContacts> ll) {
        List<HttpContacts> listAll = new ArrayList<>();

        if (!Pub.isListExists(ll)) {
            return listAll;
        }
        //获取首字母，如果是相同首字母，则添加数据，否则论获取Label_size标签list
        for (int i = 0; i < ll.size(); i++) {

            // A header is inserted whenever the first letter differs from the previous row's. For
            // i=0 the previous label is "", so the first row gets a header unless its own label is
            // empty. Labels x, x, y produce header x, row, row, header y, row.
            String label = PinyinUtils.getFirstLetterNew(ll.get(i).getPinyin());
            String preLabel = i >= 1 ? PinyinUtils.getFirstLetterNew(ll.get(i - 1).getPinyin()) : "";

            if (!TextUtils.equals(label, preLabel)) {
                int labelSize = listAll.size();
                HttpContacts labelModel = new HttpContacts();
                labelModel.setLabel(true);
                labelModel.setmItemType(1);
                // The header copies the customer id of the first member in its section and is
                // marked as a label with item type 1, the adapter's header view type.
                labelModel.setCustomer_id(ll.get(i).getCustomer_id());
                labelModel.setCurrentLetter(label);
                listAll.add(labelModel);
                listAll.add(ll.get(i));
            } else {
                listAll.add(ll.get(i));
            }
        }
        return listAll;
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isForce) {
        return null;
    }
}
