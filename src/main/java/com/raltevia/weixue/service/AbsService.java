/*
 * Base for network-backed services tied to an Activity: subclasses build ApiRequests through the
 * send helpers, and sendRequest stamps each one with the app version, may attach the shared
 * progress dialog, and hands it to the RequestManager singleton. Results come back through the
 * nested listeners. A first result of "200" counts as success, and the listeners pass a typed
 * payload or a Boolean to a SimpleServiceCallback and send server error text to a toast. Toasts go
 * through a static main-looper Handler that each constructor replaces, so the static listeners
 * need at least one instance to have been built.
 */
package com.raltevia.weixue.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.manager.RequestManager;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.util.ActivityUtil;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.LoginUtils;
import com.raltevia.weixue.utils.NetworkUtils;

import java.util.List;

public abstract class AbsService {
	
	public static final int COUNT_PER_PAGE = 20;
	
	protected Context mContext;
	BaseApplication baseApplication;
	ActivityUtil progressDialogUtil;
	/** 网络是否通畅 **/
	public boolean isNetOk = true;
	/**
	 * Set through setShowProgressDialog; when false, sendRequest leaves requests without the
	 * progress dialog even if one is showing.
	 */
	private boolean showProgressDialog = true;

	/**
	 * The context must be an Activity, because it is cast to one for the application and the
	 * dialog helper; any other Context throws ClassCastException here. isNetOk is a snapshot taken
	 * now, while checkNet queries the network again.
	 */
	public AbsService(Context context) {
		this.mContext = context;
		baseApplication = (BaseApplication) ((Activity) mContext)
				.getApplication();
		progressDialogUtil = new ActivityUtil((Activity) mContext);
		isNetOk = NetworkUtils.isNetworkAvailable(mContext);
		// handler is static, so each new service overwrites it, and showToast then shows its text
		// with the context of the most recently constructed instance.
		handler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case SHOW_TOAST:
					ToastUtils.showToast(mContext, msg.obj.toString());
					break;
				}
			}
		};
	}

	public abstract void insertDB(DbEntity obj);

	public abstract void updateDB(DbEntity obj);

	public abstract void deleteDB(DbEntity obj);

	/**
	 * 发送请求
	 * 
	 * @param request
	 */
	public void sendRequest(ApiRequest request) {
		// Every request gets a "version" parameter before dispatch, even when the version is
		// empty.
		request = addVersionParam(request);
		// The dialog is attached only when it is already showing and the flag is on, e.g. after
		// showProgressDialog(). A progress object the caller set on the request is kept and just
		// shown.
		if (progressDialogUtil != null && progressDialogUtil.isShowing()
				&& showProgressDialog) {
			if (request.getProgress() == null) {
				request.setProgress(progressDialogUtil);
			}
			request.getProgress().onShow();
		}
		RequestManager.getInstance().send(request);
	}

	/**
	 * 版本号控制
	 * 
	 * @param request
	 * @return
	 */
	private ApiRequest addVersionParam(ApiRequest request) {
		// Falls back to an empty version when the context is null or is neither base activity
		// type, so the parameter is still added.
		String appVersion = "";
		if (mContext != null) {
			if (mContext instanceof BaseActivity) {
				appVersion = ((BaseActivity) mContext).getAppVersion(mContext
						.getPackageName());
			} else if (mContext instanceof BaseFragmentActivity) {
				appVersion = ((BaseFragmentActivity) mContext)
						.getAppVersion(mContext.getPackageName());
			}
		}
		request.addParam("version", appVersion);
		return request;
	}

	/**
	 * 取消所有请求
	 */
	public void shutDownRequest() {
		RequestManager.getInstance().cancelAll();
	}

	public void setShowProgressDialog(boolean showProgressDialog) {
		this.showProgressDialog = showProgressDialog;
	}

	/**
	 * Replaces the dialog inside the shared helper and returns the helper so callers can chain
	 * setShow, as showProgressDialog does.
	 */
	public ActivityUtil setProgressDialog(Dialog progressDailog) {
		progressDialogUtil.setDialog(progressDailog);
		return progressDialogUtil;
	}

	public void setProgressShow(boolean show) {
		if (progressDialogUtil != null) {
			progressDialogUtil.setShow(show);
		}
	}

	public boolean isProgressShowing() {
		if (progressDialogUtil != null) {
			return progressDialogUtil.isShowing();
		} else
			return false;
	}

	/**
	 * The message must be a String, or the cast throws. Text containing both "登录" and "过期" sends
	 * the user to re-login instead of being shown; null is ignored.
	 */
	public void showMessage(Object msg) {
		if (msg != null) {
			String message = (String) msg;
			if (message.contains("登录") && message.contains("过期")) {
				LoginUtils.reLogin((Activity) mContext, null);
			} else {
				baseApplication.showMessage(msg);
			}
		}
	}

	public void showLongMessage(Object msg) {
		baseApplication.showLongMessage(msg);
	}

	/**
	 * 检测是否有网络
	 * 
	 * @return
	 */
	public boolean checkNet() {
		return NetworkUtils.isNetworkAvailable(mContext);
	}

	/**
	 * 监测请求结果是否成功
	 * 
	 * @param req
	 * @return
	 */
	public static boolean checkResponseSuccessful(ApiRequest req) {
		// Success needs a non-empty result array whose first element equals "200". For example,
		// {"200", null} passes, {"500", "msg"} and {} fail, and a null request fails without
		// throwing.
		return req != null && req.getResults() != null
				&& req.getResults().length != 0
				&& "200".equals(req.getResults()[0]);
	}

	protected void sendSimpleRequest(String msiKey, String url,
			RequestParams param, SimpleServiceCallback<Boolean> callback) {
		sendRequest(new ApiRequest(msiKey, url, ServerApi.ResultFormat.NULL, param,
				new EmptyResultMessageListener(callback)));
	}

	protected void sendSimpleRequest(String url, RequestParams param,
			SimpleServiceCallback<Boolean> callback) {
		// The url doubles as the msi key.
		sendSimpleRequest(url, url, param, callback);
	}

	public void showProgressDialog() {
		// Builds a new waiting dialog only when none is showing, so repeated calls do not stack
		// dialogs.
		if (!progressDialogUtil.isShowing()) {
			setProgressDialog(
					DialogUtils.createProgressDialog(mContext,
							R.string.get_data_waitmoment)).setShow(true);
		}
	}

	/**
	 * 服务无返回数据类的处理器
	 */
	public static class EmptyResultMessageListener implements ResponseListener {
		private final SimpleServiceCallback<Boolean> callback;

		public EmptyResultMessageListener(SimpleServiceCallback<Boolean> call) {
			this.callback = call;
		}

		@Override
		public void doResult(ApiRequest req) {
			if (callback != null) {

				if (!checkResponseSuccessful(req)
						&& req.getResults().length > 1) {
					showToast(req.getResults()[1].toString());
				}
				callback.call(checkResponseSuccessful(req));
			}
		}

		@Override
		public ApiResponse getData(String name) {
			return null;
		}
	}

	/**
	 * 服务返回一条数据类处理器
	 */
	public static class ModifiedListener<T> implements ResponseListener {
		private final SimpleServiceCallback<T> callback;

		public ModifiedListener(SimpleServiceCallback<T> call) {
			this.callback = call;
		}

		@Override
		public void doResult(ApiRequest req) {
			if (callback != null) {
				if (checkResponseSuccessful(req)) {
					if (req.getResults().length > 2) {
						callback.call((T) req.getResults()[2]);
					} else {
						callback.call(null);
					}
				} else {
					if (req.getResults().length > 1) {
						Object object = req.getResults()[1];
						if (object != null) {
							showToast(object.toString());
						}
					}
					callback.call(null);
				}
			}
		}

		@Override
		public ApiResponse getData(String arg0) {
			return null;
		}
	}

	public static interface ServiceCallback {
		/**
		 * 结果回调
		 * 
		 * @param objects
		 */
		void callback(Object... objects);
	}

	// 用于显示一个toast
	protected static final int SHOW_TOAST = 1;
	protected static Handler handler;

	/**
	 * Static so the static listeners can call it; it posts through whichever handler the last
	 * constructor set.
	 */
	protected final static void showToast(String toast) {
		Message msg = handler.obtainMessage();
		msg.arg1 = SHOW_TOAST;
		msg.obj = toast;
		handler.sendMessage(msg);
	}

	/**
	 * 调用
	 * 
	 * @param msiKey
	 *            服务端方法名
	 * @param param
	 *            参数
	 * @param data
	 *            服务端返回数据截取
	 * @param callback
	 *            类型替换
	 */
	protected <T extends DbEntity> void sendOneResultRequest(String msiKey,
			RequestParams param, T data, SimpleServiceCallback<T> callback) {

		// The msi key is used as both key and url, as in sendStrRequest and sendListResultRequest.
		ApiRequest req = new ApiRequest(msiKey, msiKey,
				ServerApi.ResultFormat.ONE, param, new ModifiedListener<T>(callback));
		req.setData(new RequestData(data));
		sendRequest(req);
	}
	

	/**
	 * 字符串结果格式
	 * 
	 * @param msiKey
	 *            服务端方法名
	 * @param param
	 *            参数
	 * @param callback
	 *            类型替换
	 */
	protected void sendStrRequest(String msiKey, RequestParams param,
			SimpleServiceCallback<String> callback) {
		sendRequest(new ApiRequest(msiKey, msiKey, ServerApi.ResultFormat.STRING, param,
				new ModifiedListener<String>(callback)));
	}

	/**
	 * 调用
	 * 
	 * @param msiKey
	 *            服务端方法名
	 * @param param
	 *            参数
	 * @param data
	 *            服务端返回数据截取
	 * @param callback
	 *            类型替换
	 */
	protected <T extends DbEntity> void sendListResultRequest(String msiKey,
			RequestParams param, T data,
			SimpleServiceCallback<List<T>> callback) {

		// Same as sendOneResultRequest but with the LIST format, so the callback is typed for a
		// List of the template's type.
		ApiRequest req = new ApiRequest(msiKey, msiKey,
				ServerApi.ResultFormat.LIST, param, new ModifiedListener<List<T>>(
						callback));
		req.setData(new RequestData(data));
		sendRequest(req);
	}
}
