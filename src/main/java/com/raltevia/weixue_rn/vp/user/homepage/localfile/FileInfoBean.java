/*
 * Holds one row of the local audio list: either a file entry (itemType 0) or a month label row
 * (itemType 1). Setters derive display fields as they are filled: setFileName strips the suffix,
 * setCreateTime derives the month label, the MM-dd HH:mm text and, for mp3 paths, the duration
 * text, and setFileLength builds the size string. setAbsolutePath must therefore run before
 * setCreateTime, or no duration is read. compareTo orders rows by lastModified, newest first.
 * Selection state is split into isUseCheck, which shows the checkbox, and isCheck, which marks the
 * row as selected.
 */
package com.raltevia.weixue_rn.vp.user.homepage.localfile;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.TimeUtils;

import java.io.Serializable;
import java.util.Date;

public class FileInfoBean implements MultiItemEntity , Serializable, Comparable<FileInfoBean> {

    private int progress;//进度
    private int status;//0 初始状态
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String createTime;
    public String fileSize;
    public String fileLength;
    private String fileName;
    private String fileNameNoSuffix;
    private String absolutePath;
    /**
     * True while the list is in selection mode, which shows this row's checkbox; isCheck holds
     * whether the row is actually selected for deletion.
     */
    private boolean isUseCheck;
    private boolean isCheck;
    private String labelDate;
    /**
     * 0 for a file row and 1 for a month label row; the adapter picks the item layout from it.
     */
    private int itemType;
    /**
     * Starts empty so rows that are not mp3 files show no duration text instead of null.
     */
    private String fomartLength = "";
    private String fileSizeString;
    private long durarion;//音频时长
    private long lastModified;

    public String MM_dd_HH_MM;//修改日期

    public void setFomartLength(String fomartLength){
        this.fomartLength = fomartLength;
    }

    public String getFileSizeString() {
        return fileSizeString;
    }

    public void setFileSizeString(String fileSizeString) {
        this.fileSizeString = fileSizeString;
    }

    public String getFileNameNoSuffix() {
        return fileNameNoSuffix;
    }

    public void setFileNameNoSuffix(String fileNameNoSuffix) {
        this.fileNameNoSuffix = fileNameNoSuffix;
    }

    public String getFileLengthString(){
        return fileSizeString ;
    }

    public String getFileTimeString(){
        return fomartLength ;
    }

    private String getFileLengthString(long length) {
        return fileSizeString;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        // Cuts at the last dot, so a.b.mp3 gives a.b and a name with no dot is kept whole; a null
        // name throws here.
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            this.fileNameNoSuffix = fileName.substring(0, i);
        } else {
            this.fileNameNoSuffix = fileName;
        }
        this.fileName = fileName;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public boolean isUseCheck() {
        return isUseCheck;
    }

    public void setUseCheck(boolean useCheck) {
        isUseCheck = useCheck;
    }

    public String getLabelDate() {
        return labelDate;
    }

    public void setLabelDate(String labelDate) {
        this.labelDate = labelDate;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getFormatLength() {
        return fomartLength;
    }

    public void setFormatLength(String formatLength) {
        this.fomartLength = formatLength;
    }

    public long getDurarion() {
        return durarion;
    }

    public void setDurarion(long durarion) {
        this.durarion = durarion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMM_dd_HH_MM() {
        return MM_dd_HH_MM;
    }

    public void setMM_dd_HH_MM(String MM_dd_HH_MM) {
        this.MM_dd_HH_MM = MM_dd_HH_MM;
    }

    public void setCreateTime(String createTime){
        // The yyyy-MM month label is what the presenter groups rows by, so rows with equal labels
        // share one label row.
        Date date = DateUtil.parseDate(createTime);
        labelDate = DateUtil.formatDate(date, "yyyy-MM");
        MM_dd_HH_MM = DateUtil.formatDate(date, "MM-dd HH:mm");
        //获取文件时长
        if (!TextUtils.isEmpty(absolutePath) && absolutePath.toLowerCase().endsWith("mp3")) {//音频
            // If the file can't be read or has no duration metadata, durarion is 0 and the row
            // shows secToTime(0).
            Long durarion = FileTool.getMediaDuration(absolutePath);//时长（毫秒）
            setDurarion(durarion);
            // The duration is in milliseconds and is cut to whole seconds first: 95500 ms becomes
            // 95 before secToTime formats it.
            fomartLength = TimeUtils.secToTime(durarion / 1000);

        }
        this.createTime = createTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        // Long.valueOf throws NumberFormatException on text that is not a whole number.
        Long length = Long.valueOf(fileLength);
        // Below one GiB the size is shown in MB, otherwise in GB. The byte count is divided by
        // 1024 in whole numbers before the last float step, so 1500000 bytes gives 1464 / 1024f =
        // 1.4296875 before Pub.formatTwoZero formats it.
        if(length < 1024l*1024l*1024l) {
            fileSizeString = String.valueOf(Pub.formatTwoZero(String.valueOf((length / 1024 / 1024f))) + "MB");
        }else{
            // Two whole-number divisions then a float one: 2147483648 bytes gives 2048 / 1024f =
            // 2.0, shown in GB.
            fileSizeString = String.valueOf(Pub.formatTwoZero(String.valueOf((length / 1024 / 1024 / 1024f))) + "GB");
        }
        this.fileLength = fileLength;
    }

    @Override
    public String toString() {
        return "FileInfoBean{" +
                "" +
                ", createTime='" + createTime + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileLength='" + fileLength + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileNameNoSuffix='" + fileNameNoSuffix + '\'' +
                ", absolutePath='" + absolutePath + '\'' +
                ", isUseCheck=" + isUseCheck +
                ", isCheck=" + isCheck +
                ", labelDate='" + labelDate + '\'' +
                ", itemType=" + itemType +
                ", fomartLength='" + fomartLength + '\'' +
                ", fileSizeString='" + fileSizeString + '\'' +
                '}';
    }

    /**
     *         修改时间从大到小排列
     * @param o
     * @return
     */
    @Override
    public int compareTo(FileInfoBean o) {
        // The arguments are swapped to sort in descending order, so a row modified later compares
        // as smaller and comes first.
        return Long.compare(o.getLastModified(), getLastModified());
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
