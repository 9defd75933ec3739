/*
 * Prepares a contact list for DeleteMemberView and sends the delete request. setMemberList reports
 * the raw count, then reChangeData gives each member a lowercase pinyin from the first character
 * of its name, sorts by it, reports the letter index, and returns the list with a header row
 * before each new initial. getCurrentLetterPosition maps an index-bar letter to a row in that
 * labelled list. deleteMember posts the chosen ids and closes the screen on success.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.del_member;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.global.tool.PinyinUtils;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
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

public class DeleteMemberPresenter extends WxListQuickPresenter<DeleteMemberView> {


    /**
     * The total is reported from the raw list before header rows are added, so the title counts
     * members only; a null list gives 0 and an empty list.
     */
    public void setMemberList(List<HttpContacts> getList) {
        if (getView() != null) {
            getView().setTotal(Pub.getListSize(getList));
        }
        List<HttpContacts> data = reChangeData(getList);
        if (getView() != null) {
            getView().setList(data);
        }
    }


    /**
     * Returns the first row whose currentLetter equals the letter, which in the labelled list is
     * that letter's header row; an empty list, an empty letter or no match gives 0.
     */
    public int getCurrentLetterPosition(List<HttpContacts> newList, String currentLetter) {
        if (!Pub.isListExists(newList) || TextUtils.isEmpty(currentLetter)) {
            return 0;
        }
        for (int i = 0; i < Pub.getListSize(newList); i++) {
            HttpContacts model = newList.get(i);
            if (model == null || TextUtils.isEmpty(model.getCurrentLetter())) {
                continue;
            }
            if (TextUtils.equals(currentLetter, model.getCurrentLetter())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each member needs a non-null, non-empty fullname, since its first character is taken with
     * substring(0, 1). For a null or empty list the sort and the section report are skipped, so
     * the index bar stays hidden.
     */
    public List<HttpContacts> reChangeData(List<HttpContacts> list) {
        //先根据汉字获取拼音
        if (Pub.isListExists(list)) {
            for (HttpContacts member : list) {
                member.setPinyin(PinyinUtils.getPingYin(member.getFullname().substring(0, 1)).toLowerCase());
            }
            for (int i = 0; i < list.size(); i++) {
                final String currentPin = PinyinUtils.getPingYin(list.get(i).getFullname().substring(0, 1)).toLowerCase();
                list.get(i).setPinyin(currentPin);
            }

            // Sort order: null entries last, then entries with null pinyin, then "#", with all
            // other pinyin in plain string order. Example: "zh", "#", "a" sort to "a", "zh", "#".
            Collections.sort(list, new Comparator<HttpContacts>() {
                @Override
                public int compare(HttpContacts o1, HttpContacts o2) {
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
                    final String first = o1.getPinyin();
                    final String second = o2.getPinyin();

                    if (TextUtils.equals(first, second)) {
                        return 0;
                    }

                    if (TextUtils.equals("#", first)) {
                        return 1;
                    }
                    if (TextUtils.equals("#", second)) {
                        return -1;
                    }
                    if (first.compareTo(second) > 0) {
                        return 1;
                    } else if (first.compareTo(second) == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // Sections are built from the sorted list before header rows are inserted, so the
            // map's positions count contacts only.
            getSections(list);
        }
        return getLabelList(list);

    }

    //快速索引
    private void getSections(List<HttpContacts> list) {
        StringBuilder letter = new StringBuilder();
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                HttpContacts currentInfo = list.get(i);
                if (currentInfo == null) {
                    continue;
                }
                if (!map.containsKey(currentInfo.getFirstChart())) {
                    String chart = currentInfo.getFirstChart();
                    map.put(chart, i);
                    letter.append(chart);
                }
            }
        }
        if (getView() != null) {
            getView().setLinkMap(map, letter.toString());
        }

    }

    /**
     * Inserts a header row (label flag set, item type 1, the member's customer id and its initial)
     * before each member whose initial differs from the previous one. Example: pinyins "li",
     * "liu", "wang" become header, li, liu, header, wang.
     */
    public List<HttpContacts> getLabelList(List<HttpContacts> newList) {
        List<HttpContacts> tempList = new ArrayList<HttpContacts>();
        if (Pub.isListExists(newList)) {
            for (int i = 0; i < newList.size(); i++) {
                String currentLetter = PinyinUtils.getFirstLetterNew(newList.get(i).getPinyin());
                String previousLetter = "";
                if (i >= 1) {
                    previousLetter = PinyinUtils.getFirstLetterNew(newList.get(i - 1).getPinyin());
                }
                if (!TextUtils.equals(currentLetter, previousLetter)) {
                    HttpContacts model = new HttpContacts();
                    model.setLabel(true);
                    model.setmItemType(1);
                    model.setCustomer_id(newList.get(i).getCustomer_id());
                    model.setCurrentLetter(currentLetter);
                    tempList.add(model);
                    tempList.add(newList.get(i));
                } else {
                    tempList.add(newList.get(i));
                }
                int position = tempList.size() - 1;

            }
        }
        return tempList;
    }


    /**
     * The list-loading hooks do nothing because rows arrive through setMemberList instead of a
     * request.
     */
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean isClearMap) {
        return null;
    }

    public void deleteMember(HttpGroup group, List<HttpContacts> list) {
        // Returns silently, with no request and no message, when the group, its id or the
        // selection is missing.
        if (group == null
                || TextUtils.isEmpty(group.getGrouping_id())
                || !Pub.isListExists(list)) {
            return;
        }
        WxMap map = new WxMap();
        map.put("grouping_id", group.getGrouping_id());
        map.put("action_type", "del");//删除
        map.put("type", "1");
        String url = "";
        // All ids go into one value: the first id bare, each later one prefixed "&object_ids[i]=".
        // Example: ids 7 and 9 give "7&object_ids[1]=9", stored under key object_ids[0].
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                url = url + list.get(0).getCustomer_id();
            } else {
                url = url + "&" + String.format("object_ids[%s]", i) + "=" + list.get(i).getCustomer_id();
            }
        }
        map.put(String.format("object_ids[%s]", 0), url);
        doHttp(RetrofitClient.createApi(CompanyService.class).addGroupAndStaff(map), new WxNetWorkObserver<HttpModel<Object>>() {

            @Override
            public void onSuccess(HttpModel<Object> HttpModel) {
                super.onSuccess(HttpModel);
                // The toast, event and finish run only while the view is still attached.
                if (getView() != null) {
                    ToastTool.showShort(getHoldingActivity(), "删除成功");
                    // Posts 0 under DELETE_STAFF_SUCCESS so observers of that key can react to the
                    // deletion.
                    LiveDataBus.get().with("DELETE_STAFF_SUCCESS").postValue(0);
                    getHoldingActivity().finish();
                }
            }
        });
    }
}
