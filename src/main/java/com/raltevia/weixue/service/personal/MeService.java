/*
 * Fetches and edits personal-center data: fans and follow lists, the user's tag categories and
 * tags, and the home background image. Each method builds RequestParams, optionally shows a
 * progress dialog and sends an ApiRequest. In doResult it treats results[0] equal to "200" as
 * success and reads the payload from results[2]; otherwise it shows the message in results[1].
 * Category and tag changes are mirrored into the local database through the insertDB, updateDB and
 * deleteDB overrides, which dispatch on entity type to a DaoBase for Cat or Tag.
 */
package com.raltevia.weixue.service.personal;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.data.RequestData;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.MeFansUsers;
import com.raltevia.weixue.entity.MeFollowUsers;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心业务数据获取
 */
public class MeService extends AbsService {

	public MeService(Context mContext) {
		super(mContext);
	}

	/**
	 * Empty userId or pageNum values are left out of the params. reData is attached as the request
	 * data, and the dialog is shown only when isShowProgressDialog is true. A null callback means
	 * a successful result is silently dropped.
	 */
	public void getFans(Activity activity, String userId, String pageNum, final ServiceCallback callback, MeFansUsers reData, boolean isShowProgressDialog) {
		if (isShowProgressDialog) {
			setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		}
		final RequestParams params = new RequestParams();

		if (!StringUtils.isEmpty(userId)) {
			params.put("user_id", userId);

		}
		if (!StringUtils.isEmpty(pageNum)) {
			params.put("page_num", pageNum);

		}
		sendRequest(new ApiRequest("my_fans", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					if (callback != null) {
						callback.callback(reponse.getResults()[2]);
					}
				} else {
					showMessage(reponse.getResults()[1]);
				}
			}
		}).setActivity(activity).setUrl("/msi/list_my_fans.php").setData(new RequestData(reData)));
	}

	/**
	 * Same flow as getFans, but it takes no page number and always shows a dialog.
	 */
	public void getFocuses(Activity activity, String userId, final ServiceCallback callback, MeFollowUsers data) {
		setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		final RequestParams params = new RequestParams();

		if (!StringUtils.isEmpty(userId)) {
			params.put("user_id", userId);
		}
		sendRequest(new ApiRequest("my_focuses", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					if (callback != null) {
						callback.callback(reponse.getResults()[2]);
					}
				} else {
					showMessage(reponse.getResults()[1]);
				}
			}
		}).setActivity(activity).setUrl("/msi/list_my_follows.php").setData(new RequestData(data)));
	}

	public void getPersonalTags(final Activity activity, final ServiceCallback callback) {
		getPersonalTags(activity, callback, true);
	}

	/**
	 * The callback is posted to the UI thread with runOnUiThread, while the database insert runs
	 * right after on the thread that delivered doResult, so the insert does not wait for the
	 * callback.
	 */
	public void getPersonalTags(final Activity activity, final ServiceCallback callback, boolean showProgress) {
		if (showProgress) {
			setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		}

		sendRequest(new ApiRequest("tag_user_list", ServerApi.ResultFormat.LIST, null, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(final ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.callback(reponse.getResults()[2]);
						}
					});
					// This cast is unchecked: with ResultFormat.LIST and a Cat data template,
					// results[2] is expected to hold a list of Cat.
					insertCatAndTag2DB((List<Cat>) reponse.getResults()[2]);
				} else {
					showMessage(reponse.getResults()[1]);
				}
			}
		}).setUrl("/msi/list_user_tag.php").setData(new RequestData(new Cat())));

	}

	/**
	 * 保存分类名
	 * 
	 * @param isEdit
	 *            是否修改分类名
	 */
	public void saveTagCatName(final Activity activity, final Cat cat, final ServiceCallback callback, final boolean isEdit) {

		// Reuses a dialog that is already showing instead of stacking a second one; saveTag does
		// the same.
		if (!this.isProgressShowing()) {
			setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.save_data)).setCancelable(true);
		}

		final RequestParams params = new RequestParams();
		// cat_id 若不为空保存修改结点名称
		if (cat.getCat_id() != 0 && isEdit) {

			// cat_id is sent only when editing a stored category. A new category (cat_id 0), or
			// any call with isEdit false, sends no id, and the id the server returns is written
			// back below.
			params.put("cat_id", cat.getCat_id() + "");

		}

		params.put("name", cat.getNameEditedStr());
		params.put("tag_names", cat.getTag_names());
		params.put("tag_ids", cat.getTag_ids());

		sendRequest(new ApiRequest("tag_user_list", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					Map<String, String> temp = (HashMap<String, String>) reponse.getResults()[2];
					String re_cat_id = temp.get("cat_id");
					if (!StringUtils.isEmpty(re_cat_id)) {
						// An empty returned cat_id leaves the Cat's id unchanged, for example
						// still 0 for a new category. A non-numeric value makes Integer.valueOf
						// throw NumberFormatException.
						cat.setCat_id(Integer.valueOf(re_cat_id));
					}

					if (callback != null) {
						callback.callback(cat);
					}

					// The DB write follows isEdit, not whether an id came back. It runs after the
					// callback, so the callback sees the Cat before it is stored.
					if (isEdit) {
						// 更新数据库
						updateDB(cat);
					} else {
						insertDB(cat);
					}

					showMessage("保存成功");

				} else {
					showMessage(reponse.getResults()[1]);
				}

			}
		}).setUrl("/msi/save_user_tag_cat.php").setActivity(activity));

	}

	/**
	 * 标签命名
	 */
	public void saveTag(final Activity activity, final Cat cat, final String name, final ServiceCallback callback) {

		if (!this.isProgressShowing()) {
			setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.save_data)).setCancelable(true);
		}

		final RequestParams params = new RequestParams();
		// cat_id is always sent; for an unsaved Cat it is the string "0".
		params.put("cat_id", cat.getCat_id() + "");
		params.put("name", name);

		sendRequest(new ApiRequest("save_user_tag", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					Map<String, String> temp = (HashMap<String, String>) reponse.getResults()[2];
					String re_tag_id = temp.get("tag_id");
					// A success response with an empty tag_id is treated as a duplicate name: no
					// tag is added and the callback gets false.
					if (!StringUtils.isEmpty(re_tag_id)) {
						Tag tag = new Tag();
						tag.setCat_id(cat);
						tag.setName(name);
						tag.setTag_id(Integer.valueOf(re_tag_id));
						cat.getTag().add(tag);
						// 移除默认构造的占位标签
						Tag addTag = new Tag();
						if (cat.getTag().contains(addTag)) {
							cat.getTag().remove(addTag);
						}

						// The callback fires before the new tag is inserted into the local
						// database.
						callback.callback(true);
						// 更新数据库
						insertDB(tag);
					} else {
						showMessage("标签名不能重复!");
						callback.callback(false);
					}
				} else {
					showMessage(reponse.getResults()[1]);
				}
			}
		}).setUrl("/msi/save_user_tag.php").setActivity(activity));

	}

	/**
	 * The local row is deleted only after the server reports success. On failure the local tag is
	 * left untouched and the callback is not called.
	 */
	public void deleteTag(final Activity activity, final Tag tag, final ServiceCallback callback) {

		setProgressDialog(DialogUtils.getProgressDialog(activity, R.string.save_data)).setCancelable(true);

		final RequestParams params = new RequestParams();
		params.put("tag_id", tag.getTag_id() + "");

		sendRequest(new ApiRequest("delete_user_tag", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					callback.callback(true);
					deleteDB(tag);
				} else {
					showMessage(reponse.getResults()[1]);
				}
			}
		}).setUrl("/msi/delete_user_tag.php").setActivity(activity));

	}

	/**
	 * A null path, or a file that RequestParams.put rejects with FileNotFoundException, ends the
	 * call with a message before any request is sent. The image goes up as the Filedata field, and
	 * no progress dialog is set here.
	 */
	public void changeBackground(final Activity activity, final String path, final ServiceCallback callback) {
		final RequestParams params = new RequestParams();
		if (path != null) {
			File image = new File(path);
			try {
				params.put("Filedata", image);
			} catch (FileNotFoundException e) {
				showLongMessage("上传文件不存在!");
				return;
			}
		} else {
			showLongMessage("上传文件不存在!");
			return;
		}
		sendRequest(new ApiRequest("changeBackground", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if ("200".equals(reponse.getResults()[0])) {
					Map<String, Object> temp = (Map<String, Object>) reponse.getResults()[2];
					// A success without a non-empty photo value shows a retry message and does not
					// call the callback. When the photo is present, the callback receives it as an
					// Object.
					if (temp.get("photo") != null && !StringUtils.isEmpty(temp.get("photo").toString())) {
						callback.callback(temp.get("photo"));
					} else {
						showLongMessage("服务器生成图片失败，请重试");
					}

				} else {
					showMessage(reponse.getResults()[1].toString());
				}
			}
		}).setUrl("/msi/change_home_bg.php").setActivity(activity));

	}

	@Override
	public void updateDB(DbEntity dbEntity) {
		// Only Cat entities are updated; any other DbEntity is ignored.
		if (dbEntity instanceof Cat) {
			Cat cat = (Cat) dbEntity;
			(new DaoBase<Cat>(Cat.class)).update(cat);
		}

	}

	@Override
	public void deleteDB(DbEntity dbEntity) {
		// Only Tag entities are deleted; any other DbEntity is ignored.
		if (dbEntity instanceof Tag) {
			Tag tag = (Tag) dbEntity;
			(new DaoBase<Tag>(Tag.class)).delete(tag);
		}

	}

	@Override
	public void insertDB(DbEntity dbEntity) {
		// Tag is checked before Cat, and any other DbEntity is ignored.
		if (dbEntity instanceof Tag) {
			Tag tag = (Tag) dbEntity;
			(new DaoBase<Tag>(Tag.class)).insert(tag);
		} else if (dbEntity instanceof Cat) {
			Cat cat = (Cat) dbEntity;
			(new DaoBase<Cat>(Cat.class)).insert(cat);
		}

	}

	/**
	 * Each tag gets its parent Cat set before the insert, so stored Tag rows point to their
	 * category. Tags are inserted before categories, a Cat with a null tag list contributes no
	 * tags, and a null listCat writes nothing.
	 */
	private void insertCatAndTag2DB(List<Cat> listCat) {
		if (listCat != null) {
			List<Tag> listTag = new ArrayList<>();
			for (Cat cat : listCat) {

				if (cat.getTag() != null) {
					for (Tag tag : cat.getTag()) {
						tag.setCat_id(cat);
						listTag.add(tag);
					}
				}

			}

			(new DaoBase<Tag>(Tag.class)).insert(listTag);

			(new DaoBase<Cat>(Cat.class)).insert(listCat);

		}

	}

}
