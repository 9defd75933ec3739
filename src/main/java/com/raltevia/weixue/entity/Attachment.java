/*
 * Holds one attachment of a post or share, a picture, video or voice clip, and keeps its ORMLite
 * columns in step with its in-memory fields. The stored path, path2 and path3 columns double as
 * url, as thumbnail or mp3, and as duration. Which of these a column holds depends on
 * attachmentType, which setUrl and setPath derive from the address through DensityUtils. Because
 * the columns use getters and setters, loading a row runs the same mirroring setters. The display
 * helpers prefer a local file that exists on disk and otherwise fall back to the remote address.
 */
package com.raltevia.weixue.entity;

import android.text.TextUtils;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UrlUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "attachment")
public class Attachment extends DbEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * An attachment whose attach_id still equals this value counts as empty in isEmpty.
	 */
	private final int DEFAULT_ATTACHMENT_ID = 0;
	@DatabaseField(columnName = "attach_id", canBeNull = false, dataType = DataType.INTEGER, index=true, generatedId = false, id = true, useGetSet = true)private int attach_id = 0;  //id
	/**
	 * Post and Share are foreign rows that are refreshed automatically when this row is read.
	 */
	@DatabaseField(columnName = "post", foreign = true, useGetSet = true, index=true, foreignAutoRefresh = true)private Post post;

	@DatabaseField(columnName = "subject", canBeNull = false, dataType = DataType.STRING, width = 5,  index = true, useGetSet = true)private String subject = ""; //主题
	@DatabaseField(columnName = "subject_id", canBeNull = false, index=true, useGetSet = true, dataType = DataType.INTEGER)	private int subject_id ;
	@DatabaseField(columnName = "share", foreign = true, useGetSet = true, index=true, foreignAutoRefresh = true)private Share share;

	/**
	 * Fields from name downward carry no DatabaseField, so only these three columns keep url,
	 * thumbnail or mp3, and duration across a reload.
	 */
	@DatabaseField(columnName = "path", canBeNull = false, dataType = DataType.STRING, width = 100,  useGetSet = true)private String path = "";
	@DatabaseField(columnName = "path2", canBeNull = false, dataType = DataType.STRING, width = 100, useGetSet = true)private String path2 = "";
	@DatabaseField(columnName = "path3", canBeNull = false, dataType = DataType.STRING, width = 100,  useGetSet = true)private String path3 = "";

	private String name;
	private String url;
	private String thumbnail;
	private String mp3;
	private String mp4;
	private boolean isoff;
	private boolean isBook;
	private String local;
	private String can_delete;
	private String user_name;
	private String content;
	private int page_num;
	private int share_id;
	private int user_id;
	/**
	 * 语音时长
	 */
	private String duration;
	private String page_desc;
	private String size;
	/**
	 * Transient, so it is dropped when the attachment is serialized.
	 */
	private transient AudioPlayInfo audioPlayInfo;
	/**
	 * Stays NONE until setUrl or setPath classifies the address; the mirroring setters read it to
	 * decide what to copy.
	 */
	public AttachmentType attachmentType = AttachmentType.NONE;

	public AudioPlayInfo getAudioPlayInfo() {
		return audioPlayInfo;
	}

	public void setAudioPlayInfo(AudioPlayInfo audioPlayInfo) {
		this.audioPlayInfo = audioPlayInfo;
	}

	/**
	 * 类型
	 */
	public enum AttachmentType{
		PICTURE, VEDIO, VOICE,NONE
	}

	/**
	 * 适配本地视频
	 */
	public String getLocal() {
		// Every call passes the raw value through VideoUtil.handleLocal, so the stored string is
		// never returned directly.
		return VideoUtil.handleLocal(local);
	}

	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * 返回第picPos张图片在files中的位置
	 */
	public static int getFileIndex(List<Attachment> files, int picPos) {
		// count starts at -1 so the first picture makes it 0, and ++count runs only on PICTURE
		// entries because && short-circuits. For types VOICE, PICTURE, VEDIO, PICTURE and picPos
		// 1, count reaches 1 at index 3, so 3 is returned.
		int count = -1;
		for (int i = 0; i < files.size(); i++) {
			if (files.get(i).attachmentType == AttachmentType.PICTURE && ++count == picPos) {
				return i;
			}
		}
		// With fewer than picPos + 1 pictures, the picture position itself is returned unchanged.
		return picPos;
	}

	public boolean isBook() {
		return isBook;
	}

	public void setIsBook(boolean isBook) {
		this.isBook = isBook;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getShare_id() {
		return share_id;
	}

	public void setShare_id(int share_id) {
		this.share_id = share_id;
	}

	public String getPage_desc() {
		return page_desc;
	}

	public void setPage_desc(String page_desc) {
		this.page_desc = page_desc;
	}

	public int getPage_num() {
		return page_num;
	}

	public void setPage_num(int page_num) {
		this.page_num = page_num;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getCan_delete() {
		return can_delete;
	}

	public void setCan_delete(String can_delete) {
		this.can_delete = can_delete;
	}

	public String getMp3() {
		return mp3;
	}

	public String getProcessedMp3() {
		// A null or empty mp3 yields null; otherwise the login url from UserManager is put in
		// front of it.
		if (TextUtils.isEmpty(mp3)) {
			return null;
		}
		return UserManager.getInstance().getLogin_url() + mp3;
	}

	public void setMp3(final String mp3) {
		this.mp3 = mp3;
		// Only voice attachments copy mp3 into path2, so attachmentType must already be set by
		// setUrl or setPath for the copy to happen.
		if (attachmentType == AttachmentType.VOICE)
			this.path2 = mp3;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(final String duration) {
		this.duration = duration;
		// Voice duration is copied into path3 under the same condition.
		if (attachmentType == AttachmentType.VOICE)
			this.path3 = duration;
	}

	public Post getPost() {
		return post;
	}

	public void setPost(final Post post) {
		this.post = post;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
		// Setting the url also reclassifies the attachment using WXApplication.instance and stores
		// the url in the path column.
		this.attachmentType = DensityUtils.getAttachmentType(WXApplication.instance, url);
		this.path = url;
	}


	public String getPicUrl() {
		// A local copy wins only if the file exists on disk; otherwise the remote url is returned,
		// which may be null.
		if (!StringUtils.isEmpty(getLocal())){
			File file = new File(getLocal());
			if (file != null && file.exists()){
				return getLocal();
			}
		}
		return url;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
		// Pictures keep their thumbnail in path2, the same column that voice clips use for mp3.
		if (attachmentType == AttachmentType.PICTURE)
			this.path2 = thumbnail;
	}

	public String getMp4() {
		return mp4;
	}

	public void setMp4(String mp4) {
		this.mp4 = mp4;
	}

	public String getVideoUrl(){
		String url = "";
		// Order of preference: an existing local file, then url if UrlUtils parses it as valid,
		// then mp4 whatever its value.
		if (getLocal() != null && new File(getLocal()).exists()){
			url = getLocal();
		}else if (getUrl() != null && UrlUtils.isValid(UrlUtils.parse(getUrl()))){
			url =  getUrl();
		}else{
			url =  mp4;
		}
		return url;
	}
	public String getVideoThumbUrl(){
		// A null thumbnail is replaced by an empty string in the field itself, so this getter
		// changes state.
		if (thumbnail == null) thumbnail = "";
		String thumburl = "";
		if (getLocal() != null && new File(getLocal()).exists()){
			thumburl = thumbnail;
		}else if (getUrl() != null && UrlUtils.isValid(UrlUtils.parse(getUrl()))){
			thumburl =  thumbnail;
		}else{
			if (!StringUtils.isEmpty(getMp4())) {
				thumburl = thumbnail;
			}else{
				// Only when there is no local file, no valid url and no mp4 does the fixed name
				// 1.gif come back instead of the thumbnail.
				thumburl = "1.gif";
			}
		}
		return thumburl;
	}

	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	public int getAttach_id() {
		return attach_id;
	}

	public void setAttach_id(int attach_id) {
		this.attach_id = attach_id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		// The reverse of setUrl: the loaded column restores both url and attachmentType, which
		// setPath3 and the other mirroring setters then rely on.
		this.attachmentType = DensityUtils.getAttachmentType(WXApplication.instance, path);
		this.url = path;
		this.path = path;
	}

	public String getPath2() {
		return path2;
	}

	public void setPath2(String path2) {
		// Unlike the other mirroring setters, this one classifies this.path afresh instead of
		// reading attachmentType, so the thumbnail is restored only if path already holds a
		// picture address.
		if(DensityUtils.getAttachmentType(WXApplication.instance, this.path) == AttachmentType.PICTURE)
			this.thumbnail = path2;
		this.path2 = path2;
	}

	public String getPath3() {
		return path3;
	}

	public void setPath3(String path3) {
		this.path3 = path3;
		// Depends on attachmentType, so duration comes back only if path was loaded first.
		if(attachmentType == AttachmentType.VOICE)
			this.duration = path3;
	}

	public boolean getIsoff() {
		return isoff;
	}

	public void setIsoff(boolean isoff) {
		this.isoff = isoff;
	}

	public boolean isEmpty() {
		// True while attach_id still holds its default of 0.
		return attach_id == DEFAULT_ATTACHMENT_ID;
	}

}
