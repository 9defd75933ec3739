/*
 * Activity with two tabs, local documents and the course document list, which also brings
 * documents into the app's per-customer document folder. A document arrives either in the
 * launching intent or from the system picker opened by the select view. An intent document is
 * handled in onRefresh, after login and storage-permission checks, then in transmitFile. A picked
 * document is handled in onActivityResult. Both paths resolve a file path, check the name and, for
 * most sources, whether it lies in the app's data directory, copy it with copyFileWithLimit and
 * then reload the local tab. Tab labels and the initial tab follow counts posted on the
 * COURSE_DOCUMENT_COUNT channel.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CourseDocuActivity extends WxActivtiy {

    public final static String  PDF = "application/pdf";//pdf    
    public final static String  PPT = "application/vnd.ms-powerpoint";//ppt    
    public final static String  XLS = "application/vnd.ms-excel";//xls 
    public final static String  DOC = "application/msword";//doc 
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"; // .docx
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; // .xlsx
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"; // .pptx

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    @BindView(R.id.select_local)
    TextView selectLocal;

    /**
     * Tab pages in pager order: index 0 is LocalDocuFragment and index 1 is RemoteDocuFrament.
     * transmitFile and onActivityResult cast index 0 to LocalDocuFragment, so this order must
     * stay.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Count strings from COURSE_DOCUMENT_COUNT messages, with slot 0 for local and slot 1 for
     * remote. Each slot stays null until its first message, and getLabels then shows no count.
     */
    String[] documentCount= new String[2];
    /**
     * Set from the launching intent. Null means there is nothing to import, and transmitFile sets
     * it back to null once it reaches its end.
     */
    Uri dataUri;
    String srcFilePath;
    /**
     * Starts the screen with a plain intent, so no data URI is set and onRefresh imports nothing.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,CourseDocuActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coursedocu;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        Intent intent = getIntent();
        // Both fields are null when the intent carries no data.
        dataUri = intent.getData();
        srcFilePath = intent.getDataString();

    }

    @Override
    protected void init() {
        super.init();
        // Keeps both tab pages alive while switching between them.
        mWxViewPager.setOffscreenPageLimit(2);
        mTitleLayout.setRightText2("帮助",0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                BaseWebViewActivity.showDocumentExplain(getContext());
            }
        });

        // The list is rebuilt here, so index 0 is always the local page after init.
        mFragments.clear();
        mFragments.add(LocalDocuFragment.newInstance());
        mFragments.add(RemoteDocuFrament.newInstance());
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), mFragments), getLabels());
        // Each message is "index;count": index 0 updates the local slot and any other index the
        // remote slot. The remote tab is chosen only when the local count is 0 and the remote
        // count is not. Example: after "0;0" and then "1;3", documentCount is {"0","3"} and tab 1
        // is shown; a later "0;2" moves back to tab 0.
        LiveDataBus.viscous("COURSE_DOCUMENT_COUNT",String.class,this,new Observer<String>() {
            @Override
            public void onChanged(String status) {
                String[] split = status.split(";");
                if(Pub.getInt(split[0])==0){
                    documentCount[0]=split[1];
                }else {
                    documentCount[1]=split[1];
                }

                String local = documentCount[0];
                String remote = documentCount[1];
                if(Pub.parseInt(local)==0){
                    if(Pub.parseInt(remote)==0){
                        mWxViewPager.getViewPager().setCurrentItem(0);
                    }else {
                        mWxViewPager.getViewPager().setCurrentItem(1);
                    }
                }else {
                    mWxViewPager.getViewPager().setCurrentItem(0);
                }

                // Labels are rebuilt on every message, so both tab titles show the latest counts.
                mWxViewPager.setLabels(getLabels());
            }
        });
        selectLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置需要选择的文件类型，若设置为 * / * ，则是任意类型
                String[] all = {DOC, PDF, DOCX, XLS, XLSX};

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // 低版本使用
                    String setTypeString = "";
                    for (int i = 0; i < all.length; i++) {
                        setTypeString += all[i] + "|";
                    }
                    // Drops the trailing "|" left by the loop; e.g. {"a","b"} builds "a|b|" and
                    // becomes "a|b".
                    intent.setType(setTypeString.substring(0, setTypeString.length() - 1));
                } else {
                    // 高版本使用
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, all);
                }

                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // When not logged in, it goes to login and leaves dataUri untouched.
        if(!Config.isLogin()){
            toLogin();
            return;
        }
        if(dataUri==null){
            return ;
        }
        // If the permission is already granted, it goes straight to checkPermission. Otherwise an
        // explanation dialog appears first, and checkPermission runs only when it is confirmed.
        // Both routes end in transmitFile through superPermission.
        if (EasyPermissions.hasPermissions(getContext(),"android.permission.READ_EXTERNAL_STORAGE")) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    transmitFile();
                }
            },"需要开启读取设备存储的权限",new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }else {
            DialogUtils.showDialog(getContext(), new DialogModel("为了使用文档，需要开启读取设备存储的权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            transmitFile();
                        }
                    },"需要开启读取设备存储的权限",new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                }
            }));
        }

    }
    /**
     * Turns the launching intent's URI into a file path, copies that file into the per-customer
     * document folder and reloads the local tab on success. A failure shows a toast or returns
     * quietly.
     */
    public void transmitFile(){

        Log.e("filename",String.valueOf(srcFilePath));
        if (Pub.isStringEmpty(srcFilePath)) {
            return;
        }
        try {
            if (srcFilePath.startsWith("content")) {
                if (srcFilePath.contains("fileprovider")) {
                    srcFilePath = FileTool.getFilePathFromContentUri2(getContext(), dataUri);
                } else {//正常通用逻辑
                    srcFilePath = FileTool.getFilePathFromContentUri(getContext(), dataUri);
                    // The path a provider reports is checked like a file path below. The
                    // fileprovider branch is not: it copies into this app's own cache.
                    if (isInAppDataDir(srcFilePath)) {
                        srcFilePath = null;
                    }
                }
            } else {
                //处理文件不再content模式
                srcFilePath = FileTool.getFilePath(getContext(), dataUri);
                if (isInAppDataDir(srcFilePath)) {
                    srcFilePath = null;
                }
            }


        }catch (Exception e){
            // A resolver exception is only logged. srcFilePath keeps whatever value it held, and
            // the checks below decide what happens next.
            e.printStackTrace();
        }

        if (Pub.isStringEmpty(srcFilePath)) {
            ToastTool.showShort(getContext(),"文件分享失败");
            return;
        }
        // The destination folder is the document path followed by the customer id, and it is
        // created before copying.
        String dir = AppStorage.getDocumentPath() + Config.getCustomer_id();
        AppStorage._mkdir(dir);
        int i = srcFilePath.lastIndexOf("/");
        String srcName = srcFilePath.substring(i + 1);
        // Rejects names that are empty, "." or ".."; e.g. a path ending in "/" yields an empty
        // name.
        if (!isDocumentName(srcName)) {
            ToastTool.showShort(getContext(),"文件分享失败");
            return;
        }
        // substring(i) keeps the leading "/", giving dir + "/name". A file with the same name
        // replaces the earlier copy once the source can be copied.
        String desFilePath = dir + srcFilePath.substring(i);
        // Only a successful copy reloads the local tab's list.
        if(copyFileWithLimit(srcFilePath, desFilePath)){
            LocalDocuFragment localDocuFragment = (LocalDocuFragment) mFragments.get(0);
            localDocuFragment.onRefresh();
        }
        //避免上次选择的文件
        dataUri=null;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. Appending
     * the separator keeps sibling folders out: with data dir "/data/user/0/app",
     * "/data/user/0/app/files/a.pdf" matches but "/data/user/0/app2/a.pdf" does not. An empty path
     * gives false; an IOException gives true, so callers drop the path.
     */
    private boolean isInAppDataDir(String path) {
        if (Pub.isStringEmpty(path)) {
            return false;
        }
        try {
            String base = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private boolean isDocumentName(String name) {
        return !Pub.isStringEmpty(name) && !".".equals(name) && !"..".equals(name);
    }

    /**
     * Equal canonical paths mean one file. An IOException counts as the same file, so the copy is
     * skipped.
     */
    private boolean isSameFile(String a, String b) {
        try {
            return new File(a).getCanonicalPath().equals(new File(b).getCanonicalPath());
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public String setAppTitle() {
        return "课件文档";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
    /**
     * Adds the count in full-width parentheses when known; e.g. documentCount[0] of "3" gives
     * "本地文档（3）", and null gives "本地文档".
     */
    public List<String> getLabels(){
        List<String> lables=new ArrayList<>();
        lables.add(String.format("本地文档%s",documentCount[0]==null?"":"（"+documentCount[0]+"）"));
        lables.add(String.format("课件列表%s",documentCount[1]==null?"":"（"+documentCount[1]+"）"));
        return lables;
    }
    // 复制文件
    public boolean copyFileWithLimit(String oldPath, String newPath) {
        // The source may already be the copy, which opening the target would empty.
        if (isSameFile(oldPath, newPath)) {
            return false;
        }
        try {
            // The source must exist, be a regular readable file and be at most 10 MiB; exactly
            // 10,485,760 bytes still passes. Each failed check returns false.
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {//文件不存在
                System.out.println("!oldFile.exists");
                return false;
            }
            if (!oldFile.isFile()) {//不为文件
                System.out.println("!oldFile.isFile");
                return false;
            }
            if (!oldFile.canRead()) {//文件不可读
                System.out.println("!oldFile.canRead");
                return false;
            }
            // Only the size check tells the user; the other checks just log.
            if (oldFile.length()>10*1024*1024L) {
                ToastTool.showShort(getContext(),"文档质量最大可上传10M");
                return false;
            }
            // Both streams close when the block ends, even on error. Opening the target creates or
            // truncates it, and it is then filled in 1 KB chunks.
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception = " + e.toString());
            return false;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 1000 with RESULT_OK and a URI is handled; anything else is
        // ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    uri.getPath();
                    String filePath = data.getDataString();
                    if (Pub.isStringEmpty(filePath)) {
                        return;
                    }
                    try {
                        // The picked URI is resolved with getFilePath whatever its scheme. Only
                        // file: URIs are then checked against the app data directory.
                        filePath = FileTool.getFilePath(getContext(), uri);
                        if ("file".equals(uri.getScheme()) && isInAppDataDir(filePath)) {
                            filePath = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Pub.isStringEmpty(filePath)) {
                        ToastTool.showShort(getContext(), "文件分享失败");
                        return;
                    }
                    String dir = AppStorage.getDocumentPath() + Config.getCustomer_id();
                    AppStorage._mkdir(dir);
                    int i = filePath.lastIndexOf("/");
                    if (!isDocumentName(filePath.substring(i + 1))) {
                        ToastTool.showShort(getContext(), "文件分享失败");
                        return;
                    }
                    // Uses the same destination rule as transmitFile: the folder plus "/" and the
                    // source name, replacing a file of that name when the copy runs.
                    String desFilePath = dir + filePath.substring(i);
                    if (copyFileWithLimit(filePath, desFilePath)) {
                        LocalDocuFragment localDocuFragment = (LocalDocuFragment) mFragments.get(0);
                        localDocuFragment.onRefresh();
                    }
                }
            }
        }
    }
}
