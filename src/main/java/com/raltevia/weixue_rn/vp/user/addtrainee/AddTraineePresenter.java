/*
 * Sends the trainee screen's add, update, delete and load requests through UserService and reports
 * results to the attached AddTraineeView. Each method passes a Retrofit call to doHttp with a
 * BaseNetWorkObserver whose getAttachedView returns the current view; only onSuccess is handled
 * here. The static factory also builds the fragment with its contact_id argument.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import android.os.Bundle;

import com.raltevia.common.base.BaseView;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpContactId;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;

import java.util.HashMap;
import java.util.List;

public class AddTraineePresenter extends AppPresenter<AddTraineeView> {

	/**
	 * The key is written even for an empty id, which SelectTraineesFragment passes to open the
	 * screen in add mode.
	 */
	public static AddTraineeFragment newInstance(String contactId) {
		AddTraineeFragment fragment = new AddTraineeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("contact_id",contactId);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void addTrainee(String mobile,String fullname,String job,String company,String corp_inviter){
		// addContacts takes company before job, the reverse of this method's parameters, so the
		// argument order must follow the service signature.
		doHttp(RetrofitClient.createApi(UserService.class).addContacts(mobile,fullname,company,
				job,corp_inviter), new BaseNetWorkObserver<HttpModel<HttpContacts>>() {
			@Override
			protected BaseView getAttachedView() {
				return getView();
			}
			@Override
			public void onSuccess(HttpModel<HttpContacts> http) {
				if(getView()!=null){
					// Reports save=true, so the list screen remembers the returned contact id.
					getView().addTraineeSuccess(http.getData(),true);
				}
			}
		});
	}

	public void delTrainee(List<String> contacts){
		// A new map for each call, which getContactIds fills with the ids.
		HashMap<String, String> params = new HashMap<>();
		doHttp(RetrofitClient.createApi(UserService.class).deleteContacts(getContactIds(contacts,params)), new BaseNetWorkObserver<HttpModel<HttpContacts>>() {
			@Override
			protected BaseView getAttachedView() {
				return getView();
			}
			@Override
			public void onSuccess(HttpModel<HttpContacts> http) {
				if(getView()!=null){
					// Deletion reuses addTraineeSuccess with save=false, which triggers the delete
					// toast.
					getView().addTraineeSuccess(http.getData(),false);
				}
			}
		});
	}

	public void getUserContacts(String contactId){
		doHttp(RetrofitClient.createApi(UserService.class).getUserContacts(contactId), new BaseNetWorkObserver<HttpModel<HttpContacts>>() {
			@Override
			protected BaseView getAttachedView() {
				return getView();
			}

			@Override
			public void onSuccess(HttpModel<HttpContacts> http) {
				getView().setTraineeInfo(http.getData());
			}
		});
	}

	/**
	 * Writes indexed form keys into fields, e.g. ["12","15"] gives contact_ids[0]=12 and
	 * contact_ids[1]=15. A null list returns fields unchanged.
	 */
	public HashMap<String,String> getContactIds(List<String> contacts,HashMap<String,String> fields){
		if(contacts==null){return fields;}
		for (int i = 0; i < contacts.size(); i++) {
			String key= String.format("contact_ids[%s]",i);
			fields.put(key,contacts.get(i));
		}
		return fields;
	}

	public void updateTrainee(String fullname,String contactId, String job, String company,String corp_inviter){
		// As with adding, updateContacts takes company before job.
		doHttp(RetrofitClient.createApi(UserService.class).updateContacts(fullname,contactId,company,job,corp_inviter), new BaseNetWorkObserver<HttpModel<HttpContactId>>() {
			@Override
			protected BaseView getAttachedView() {
				return getView();
			}

			@Override
			public void onSuccess(HttpModel<HttpContactId> http) {
				if(getView()!=null&&http!=null&&http.getData()!=null){
					// Reports save=false, so the list screen clears its remembered contact id.
					getView().updateTraineeSuccess(http.getData().getContact_id(),false);
				}
			}
		});
	}
}
