/*
 * Manages the user's service contacts through three endpoints: list, save and delete. Listing goes
 * through AbsService.sendListResultRequest. Save and delete build RequestParams, show a cancelable
 * progress dialog for the given Activity, and send an ApiRequest with ResultFormat.NULL. On
 * success they call the ServiceCallback with true; otherwise they show the server message. The DB
 * hooks are empty, so contacts are never stored locally.
 */
package com.raltevia.weixue.service.personal;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.List;

public class MeContactManagerService extends AbsService {

	public final static String LIST_CONTACTS_URL = "/msi/list_serv_contacts.php"; // 联系人列表URL地址
	public final static String SAVE_CONTACTS_URL = "/msi/edit_serv_contacts.php"; // 保存联系人信息
	public final static String DELETE_CONTACTS_URL = "/msi/delete_serv_contacts.php"; // 删除联系人URL地址

	public MeContactManagerService(Context context) {
		super(context);

	}

	/**
	 * Shows the default progress dialog, then requests the list with no parameters. The callback
	 * receives a list of Contacts.
	 */
	public void getContactsList(Activity activity, final SplitSimpleServiceCallback<List<MeEditContactManagerEntity.Contacts>> callback) {
		showProgressDialog();
		sendListResultRequest(MeContactManagerService.LIST_CONTACTS_URL, new RequestParams(), new MeEditContactManagerEntity.Contacts(), callback);
	}

	/**
	 * <b>描述：</b>添加联系人信息
	 */
	public void saveContacts(Activity activity, String contactsId, String name, String contactsMobile, String contactsCompany, String contactsType, String contactsDefault,
			final ServiceCallback callback) {
		setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

		final RequestParams params = new RequestParams();
		// contacts_id is sent only when known, while the other five fields are put on every call,
		// even when null.
		if (contactsId != null) {
			params.put("contacts_id", contactsId);
		}
		params.put("name", name);
		params.put("phone", contactsMobile);
		params.put("company", contactsCompany);
		// The server field names differ from the argument names: contactsMobile goes out as phone
		// and contactsType as job.
		params.put("job", contactsType);
		params.put("contacts_default", contactsDefault);

		// With ResultFormat.NULL no data entity is attached, so doResult reads only the status in
		// results[0] and the message in results[1].
		sendRequest(new ApiRequest("saveContacts", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				// Only success invokes the callback; on any other status it shows results[1] and
				// never calls back, so callers get no false result.
				if ("200".equals(reponse.getResults()[0])) {
					callback.callback(true);
				} else {
					showMessage(reponse.getResults()[1].toString());
				}
			}

		}).setUrl(MeContactManagerService.SAVE_CONTACTS_URL).setActivity(activity));
	}

	/**
	 * <b>描述：</b>删除联系人信息
	 */
	public void deleteContacts(Activity activity, String contactsId, final ServiceCallback callback) {
		setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.tv_progress_bar)).setCancelable(true);

		final RequestParams params = new RequestParams();
		// Without an id the delete request is sent with empty params.
		if (contactsId != null) {
			params.put("contacts_id", contactsId);
		}

		sendRequest(new ApiRequest("deleteContacts", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					callback.callback(true);
				} else {
					showMessage(reponse.getResults()[1].toString());
				}
			}

		}).setUrl(MeContactManagerService.DELETE_CONTACTS_URL).setActivity(activity));
	}

	@Override
	public void updateDB(DbEntity dbEntity) {

	}

	@Override
	public void deleteDB(DbEntity dbEntity) {

	}

	@Override
	public void insertDB(DbEntity dbEntity) {

	}

}
