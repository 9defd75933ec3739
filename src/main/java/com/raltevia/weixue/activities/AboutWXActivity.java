/*
 * Shows the about screen: the installed version, a tappable span over the first four characters of
 * the clause text, and four rows that open an app market search, a share popup, the help web page
 * and an update check. The update check asks LoginService for the latest version and compares it
 * with the installed one. It then either offers a download through DownLoadServiceUtil or reports
 * that nothing is newer. checkVersion also builds the progress dialog that down() reads and
 * dismisses, so down() depends on checkVersion having run and on that dialog showing while the
 * file streams in.
 */
package com.raltevia.weixue.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.core.session.SessionManager;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.widget.SharePopupWindow;
import com.raltevia.weixue.service.DownLoadServiceUtil;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.TextClickSpan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**关于微学界面
 */
@InjectedActivity
@ContentLayout(layoutId = R.layout.about_wx)
public class AboutWXActivity extends BaseActivity {

    @ViewInject(id = R.id.about_wx_to_invite)
    private LinearLayout aboutToInvite;
    @ViewInject(id = R.id.about_wx_to_help)
    private LinearLayout aboutToHelp;
    @ViewInject(id = R.id.about_wx_to_score)
    private LinearLayout aboutToScore;
    @ViewInject(id = R.id.about_wx_to_update)
    private LinearLayout aboutToUpdate;

    @ViewInject(id = R.id.versionNameId)
    private TextView versionName;
    @ViewInject(id = R.id.about_wx_clause)
    private TextView aboutClause;
    @ViewInject(id = R.id.about_wx_to_update_tag)
    private TextView update_tag;


    private LoginService service;
    //邀请地址
    private  String inviteUrl="http://www.learning-app.example";
    /**
     * Built anew on each checkVersion call but never shown there; down() keeps downloading only
     * while it is showing, and dismisses it at the end.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because initPrompt reads the injected clause TextView; initListener
        // runs last so the update click finds service already set by initData.
        initView();
        initData();
        initListener();
    }


    private void initData() {
        service = new LoginService(this);
        //显示当前版本号
        String versionNameS=getString(R.string.wx_version)+getAppVersion(getPackageName());
        // The label is the wx_version string followed by the installed version name from
        // getAppVersion, the same value checkVersion compares with the server's.
        versionName.setText(versionNameS);

    }

    private void initListener() {
        //去评分
        aboutToScore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A market: URI searching for the app's package; it opens whatever installed app
                // handles that scheme.
                Uri uri = Uri.parse("market://search?q=com.raltevia.weixue");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Resolving first avoids an ActivityNotFoundException from startActivity when no
                // market app is installed; an empty result shows a toast instead.
                final List<ResolveInfo> list = getPackageManager()
                        .queryIntentActivities(intent,
                                PackageManager.GET_INTENT_FILTERS);
                if (!ListUtils.isEmpty(list)) {
                    startActivity(intent);
                } else {
                    ToastUtils.show(AboutWXActivity.this, "您手机上未安装应用市场！");
                }

            }
        });
        // The popup is built once with a fixed title, content and invite URL, and reused on every
        // tap of the invite row.
        final PopupWindow invitePopup = new SharePopupWindow.Builder(AboutWXActivity.this).setShareContent("来自微学").setShareTitle("微学").setThirdPartShareUrl(inviteUrl).build();
        //邀请朋友
        aboutToInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                invitePopup.showAtLocation(arg0, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        //帮助与反馈
        aboutToHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent=new Intent();
                intent.setClass(AboutWXActivity.this, WxWebviewActivity.class);
                intent.putExtra("url", ShareTypeConstants.hostUrl+ "/msa/help.php");
                intent.putExtra("title", "帮助与反馈");
                startActivity(intent);

            }
        });
        //检测版本更新
        aboutToUpdate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                checkVersion();

            }
        });

    }

    private void initView() {
        TitleBarUtils.showBack(this,true);
        TitleBarUtils.setTitle(this, "关于微学");
       this.initPrompt();
    }

    /* 初始化文字提示 */
    private void initPrompt() {

        SpannableString spannableString = new SpannableString(aboutClause.getText().toString());
        // Only characters 0 to 4 become clickable, so the clause text must be at least four
        // characters long or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new TextClickSpan(this,0), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the span; without it the span is drawn
        // but clicks do nothing.
        aboutClause.setMovementMethod(LinkMovementMethod.getInstance());
        aboutClause.setText(spannableString);
    }

    //检测版本更新
    public void checkVersion(){
       // Horizontal and determinate from 0 to 100 so down() can report a percentage; the dialog is
       // only configured here, not shown.
       progressDialog= new ProgressDialog(this);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式为水平进度条
        progressDialog.setTitle("请稍等...");// 设置对话框 标题
        progressDialog.setMessage("下载中...");// 设置对话框 提示 内容
        progressDialog.setCancelable(true);// 设置是否可以通过点击 Back键取消
        progressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);

        service.getUpdata(this, new ResponseListener() {

            @Override
            public ApiResponse getData(String text) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                // The result array holds a status string at index 0 and a message at index 1,
                // shown on failure; on success, index 2 holds a map with version, remark and url.
                if ("200".equals(request.getResult()[0])) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) request.getResult()[2];
                    final String version = map.get("version").toString();
                    final String nowVersion = getAppVersion(getPackageName());
                    // A negative comparison of installed against server version leads to the
                    // update offer; any other result shows the up-to-date message with the
                    // installed version.
                    if (StringUtils.compareVersions(nowVersion, version) < 0) {
                        String remark = map.get("remark").toString();
                        final String url = map.get("url").toString();
                        DialogUtils.showConfirmDialog(AboutWXActivity.this, remark, new DialogUtils.ConfirmCallback() {
                            @Override
                            public void confirm(boolean isOk) {
                                // Confirming hands the URL to DownLoadServiceUtil; declining opens
                                // nothing but labels the update row with the available version.
                                if (isOk) {
                                    DownLoadServiceUtil.downloadFile(AboutWXActivity.this,url,true);

                                }else{
                                    update_tag.setText("可更新到"+version);
                                }

                            }
                        });
                    } else
                        showMessage("当前是最新版本" + nowVersion);
                } else
                    showMessage(request.getResult()[1].toString());


            }
        });


    }
    /**
     * Downloads address synchronously with HttpClient, blocking the calling thread until the
     * transfer ends. Returns the saved file, or null if the request fails or the progress dialog
     * stops showing.
     */
    public File down(String address) {
        HttpResponse response;
        InputStream in = null;
        FileOutputStream out=null;
        File f =null;
        HttpClient client = new DefaultHttpClient();
        if (!address.startsWith("http://"))
            address = "http://" + SessionManager.getInstance().getServer().getAddress() + "/" + address;
        HttpGet get = new HttpGet(address);
        try {
            response = client.execute(get);
            HttpEntity entity = response.getEntity();
            in = entity.getContent();
            long length = entity.getContentLength();
            if (in != null) {
                // The file is named after the last path segment, e.g. a URL ending in /wx.apk is
                // saved as wx.apk in the download directory, overwriting any file of that name.
                String path=FilePathHelper.getDownloadDir()+"/"+ address.substring(address.lastIndexOf("/") + 1, address.length());
               f = new File(path);
                 out = new FileOutputStream(f);
                byte[] buf = new byte[1024];

                int ch = -1;
                long count = 0;

                // Each read of up to 1024 bytes updates the percentage and is written only while
                // the dialog is showing; once it is dismissed, the partial file is deleted and
                // null is returned.
                while ((ch = in.read(buf)) != -1) {
                    count += ch;
                    //length为0会异常
                    if(progressDialog.isShowing()){
                    // Multiplying by 100 in long arithmetic before dividing gives whole percents,
                    // e.g. 3072 of 10240 bytes gives 30, without small fractions rounding to zero
                    // first.
                    progressDialog.setProgress((int) ((100 * count) / length));
                    out.write(buf, 0, ch);}else{
                        f.delete();
                        f=null;
                        break;
                    }

                }
                 out.flush();
            }
        } catch (ClientProtocolException e) {
            showLongMessage("下载失败!请仔细检查设备网络是否正常使用");
        } catch (IOException e) {
            showLongMessage("下载失败!请仔细检查设备网络是否正常使用");
            // An I/O error after the file was opened removes the partial file so a truncated
            // download is not returned; a protocol error comes from execute, before any file
            // exists.
            if (f != null) {
                f.delete();
                f = null;
            }

        }finally{
            try {
                if (out != null)
                out.close();
            } catch (IOException e) {
                showLongMessage("下载失败!请仔细检查设备网络是否正常使用");
            }
            // Shuts down the client's connection manager so its connections are released even when
            // the download failed.
            client.getConnectionManager().shutdown();
            try {
                if (in != null)
                in.close();
            } catch (IOException e) {
            }}
        // Runs on every path, including failures, so the dialog from checkVersion must exist or
        // this throws NullPointerException.
        progressDialog.dismiss();
        return f;

    }

}
