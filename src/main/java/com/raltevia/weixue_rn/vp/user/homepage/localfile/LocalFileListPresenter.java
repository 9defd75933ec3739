/*
 * Builds the row list for the activity from local files. getAllFiles scans each directory passed
 * in the arguments and turns every existing non-empty file into a FileInfoBean. It sorts the rows
 * newest first, inserts a month label row before each new month and hands the result to the view.
 * The delete flag set by the activity is copied into each row's isUseCheck.
 */
package com.raltevia.weixue_rn.vp.user.homepage.localfile;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalFileListPresenter extends WxListQuickPresenter<LocalFileListView> {

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean isLoadMore) {
        return null;
    }


    public static final String DIR_LIST = "dir_list";
    List<String>  dirList;
    private  boolean isDelete;
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Bundle returns null for this when the extra is absent.
        dirList = arguments.getStringArrayList(DIR_LIST);
    }

    public void getAllFiles(){
        List<FileInfoBean> list = new ArrayList<>();
        if(Pub.isListExists(dirList)) {
            for (int i = 0; i < dirList.size() ; i++) {
                parseMergeFile(list, FileTool.listAllFilesInfo(dirList.get(i),null));
            }
        }
        // With no view attached, the scan result is dropped.
        if(getView()!=null) {
            if(Pub.isListExists(list)) {
                //从大到小排列
                Collections.sort(list);
            }
            // The labels rely on the sort above, because rows of one month must be adjacent to
            // share a single label.
            list = getLabelList(list);
            getView().setList(list);
        }
    }

    private void parseMergeFile(List<FileInfoBean> list, List<File> listAllFilesInfo) {
        if(Pub.isListExists(listAllFilesInfo)) {
            for (int j = 0; j < listAllFilesInfo.size(); j++) {
                File file = listAllFilesInfo.get(j);
                // Missing or zero-length files are skipped, so empty recordings never appear in
                // the list.
                if (file != null && file.exists() && !TextUtils.isEmpty(file.getAbsolutePath()) && file.length() > 0) {
                    long lastTime = file.lastModified();
                    String createTime = DateUtil.formatUnixTime(lastTime, "yyyy-MM-dd HH:mm:ss");
                    String fileName = file.getName();
                    long fileLength = file.length();
                    FileInfoBean bean = new FileInfoBean();
                    bean.setFileName(fileName);
                    bean.setLastModified(lastTime);
                    // The path is set before setCreateTime, which needs it to read an mp3's
                    // duration.
                    bean.setAbsolutePath(file.getAbsolutePath());
                    bean.setCreateTime(createTime);
                    bean.setFileLength(String.valueOf(fileLength));
                    bean.setUseCheck(isDelete);
                    list.add(bean);
                }
            }
        }
    }

    public  List<FileInfoBean> getLabelList(List<FileInfoBean> list) {
        List<FileInfoBean> beans = new ArrayList<>();
        if(Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                String label = list.get(i).getLabelDate();
                String labelBefore = "";
                // The first row compares against an empty label, so it always gets a label row:
                // months A, A, B give label A, row, row, label B, row.
                if (i >= 1) {
                    labelBefore = list.get(i - 1).getLabelDate();
                }
                if (!TextUtils.equals(label, labelBefore)) {
                    // 月份变化时先插入日期标签项
                    beans.size();
                    FileInfoBean bean = new FileInfoBean();
                    bean.setItemType(1);
                    bean.setLabelDate(label);
                    beans.add(bean);
                    beans.add(list.get(i));
                } else {
                    beans.add(list.get(i));
                }
            }
        }
        return beans;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
