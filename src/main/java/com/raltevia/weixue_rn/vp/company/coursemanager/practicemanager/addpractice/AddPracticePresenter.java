/*
 * Backs AddPracticeFragment. newInstance packs the parameters and list position into its bundle.
 * createPractice and upDatePractice send the practice and, on success, post a refresh event before
 * telling the view, while getManagerPractice loads a saved practice into the view. The
 * list-loading hooks are empty because this screen does no paged loading. Two helpers work on the
 * fragment's own data: one checks and grows the question list, the other writes numbers as Chinese
 * numerals.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class AddPracticePresenter extends WxListPresenter<AddPracticeView> {

    /**
     * The keys "addPracticeParams" and "position" must match what
     * AddPracticeFragment.getParamsFromBundle reads; params are stored as Serializable.
     */
    public static AddPracticeFragment newInstance(AddPracticeParams param,int position)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addPracticeParams", param);
        bundle.putInt("position",position);
        AddPracticeFragment fragment = new AddPracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void createPractice(AddPracticeParams params){
        doHttp(RetrofitClient.createApi(PracticeService.class).createPractice(params),new WxNetWorkObserver<HttpModel<Object>>(){
            @Override
            public void onSuccess(HttpModel<Object> model) {
                // The event carries Integer 2020, the id PracticeManagerFragment.event checks
                // before reloading its list; it is posted before saveSuccess closes this screen.
                Event post = Event.create(R.id.event_notify_onrefresh);
                post.putParam(Integer.class, Integer.valueOf(2020));
                EventWrapper.post(post);
                getView().saveSuccess();
            }
        });
    }
    public void upDatePractice(AddPracticeParams params){
        doHttp(RetrofitClient.createApi(PracticeService.class).updatePractice(params),new WxNetWorkObserver<HttpModel<Object>>(){
            @Override
            public void onSuccess(HttpModel<Object> model) {
                // Posts the same notice as a create, so the list also reloads after an edit.
                Event post = Event.create(R.id.event_notify_onrefresh);
                post.putParam(Integer.class, Integer.valueOf(2020));
                EventWrapper.post(post);
                getView().saveSuccess();
            }
        });
    }

    public void getManagerPractice(String practice_id){
        doHttp(RetrofitClient.createApi(PracticeService.class).getManagerPractice(practice_id),new WxNetWorkObserver<HttpModel<HttpPracticeDetail>>(){
            @Override
            public void onSuccess(HttpModel<HttpPracticeDetail> model) {
                // The detail is passed on as received; setPracticeDetail ignores a null one.
                getView().setPracticeDetail(model.getData());
            }
        });
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // This returns null, getSubscriber returns null and setMap is empty; the fragment turns
        // loading and refresh off and gets its data from getManagerPractice instead.
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean b) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    //判断是否有未填入信息
    public boolean isHasEmptyMessage(List<HttpQuestion> listData) {
        // Stops at the first question whose text is empty. An empty list gives false, so this
        // check alone does not require any question.
        boolean hasEmpty =false;
        for (HttpQuestion httpQuestion : listData){
            if (Pub.isStringEmpty(httpQuestion.getDescription())){
                hasEmpty =true;
                break;
            }
        }
        return hasEmpty;
    }

    public List<HttpQuestion> AddItem(List<HttpQuestion> listData) {
        // A copy is made so the caller's list is not changed; the new blank question has no text
        // and fails isHasEmptyMessage until it is filled.
        List<HttpQuestion> list = new ArrayList<>();
        list.addAll(listData);
        list.add(new HttpQuestion());
        return list;

    }

    /**
     * Reads each character as a decimal digit and writes the number in Chinese. A two-digit number
     * starting with one drops the 一 ("12" gives 十二), each inner zero adds 零 ("105" gives 一百零五),
     * and trailing zeros are dropped ("100" gives 一百). The string must hold only digits, at most
     * twelve of them, since unit is indexed by length-2-i.
     */
    public String toChinese(String string) {
        String[] num = {"零","一","二","三","四","五","六","七","八","九"};//0-9所对应的汉字
        String[] unit = {"十","百","千","万","十","百","千","亿","十","百","千"};//数字位所对应的汉字
        String result = "";
        int length = string.length();
        for (int i = 0; i < string.length(); i++) {
            int sum = string.charAt(i)-'0';
            // When the last digit is zero, any 零 left by earlier zeros is stripped and the units
            // already written stay, so "20" becomes 二十.
            if (i==length-1&&sum==0){
                while (result.endsWith(num[0])) {
                    result = result.substring(0, result.length() - num[0].length());
                }
                break;//如果最后一位是0则不考虑
            }
            if (i!=length-1&&sum==0){
                result+=num[sum];//如果不是最后一位，而且值为0，则只加“零”
                continue;
            }
            if (i==length-1&&sum!=0) {
                result+=num[sum];//如果是最后一位，且值不为0.则只考虑该位数字，不考虑其单位
            }
            else if (i!=length-1){
                //如果不是最后一位，按照正常逻辑进行考虑
                if (i==0&&sum==1&&length==2)
                    result +=unit[string.length()-2-i];
                else
                    result += num[sum]+unit[string.length()-2-i];
            }

        }
        return result;
    }
}
