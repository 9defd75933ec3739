package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lesson record mapped by ORMLite to the lesson table. Only name, teacher, lesson_id (the indexed
 * primary key), introduce, pic and the lesson date as a Date are columns. The other fields, such
 * as shares, clubs, books, files, slide images, location and plan flags, live only in memory.
 * Every column uses useGetSet, so ORMLite reads and writes through the accessors, and loading
 * lesson_dateD also refreshes the string form. Through ClubGetter and ShareGetter it exposes its
 * clubs, shares and counts.
 */
@DatabaseTable(tableName = "lesson")
public class Lesson extends DbEntity implements ClubGetter,ShareGetter,Serializable {

    /**
     * Fixed at 1, so serialized instances stay compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    public String getRefer_type() {
        return refer_type;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    private String refer_type;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    private String share_url;

    @Override
    public List<Share> getMy_share() {
        return my_share;
    }

    public void setMy_share(List<Share> my_share) {
        this.my_share = my_share;
    }

    private List<Share> my_share = new ArrayList<Share>();

    public boolean getCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    private boolean can_edit;
    private int share_num;
    private int read_num;

    @Override
    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    @Override
    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    // 快照图片
    private String big_pic = "";

    public boolean getEdit_plan_date() {
        return edit_plan_date;
    }

    public void setEdit_plan_date(boolean edit_plan_date) {
        this.edit_plan_date = edit_plan_date;
    }

    private boolean edit_plan_date;

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    private int create_user;

    public int getPpt_image_total_page() {
        return ppt_image_total_page;
    }

    public void setPpt_image_total_page(int ppt_image_total_page) {
        this.ppt_image_total_page = ppt_image_total_page;
    }

    private int ppt_image_total_page;

    /**
     * Returns "" instead of the stored text whenever DateUtils.isEmpty reports end_date empty.
     */
    public String getEnd_date() {
        return DateUtils.isEmpty(end_date) ? "" : end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    private String end_date = "";

    public String getMap_pic() {
        return map_pic;
    }

    public void setMap_pic(String map_pic) {
        this.map_pic = map_pic;
    }

    private String map_pic = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address = "";

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * Boxed Double, so an unset coordinate stays null rather than 0.0; callers that unbox must
     * check.
     */
    private Double lon;
    private Double lat;
    /**
     * These lists have no DatabaseField, so they are not stored in the table; a row loaded by
     * ORMLite starts with them empty through their initializers.
     */
    private List<Attachment> file = new ArrayList<Attachment>();

    public List<Attachment> getFile() {
        return file;
    }

    public void setFile(List<Attachment> file) {
        this.file = file;
    }

    public List<Image> getPpt_image() {
        return ppt_image;
    }

    public void setPpt_image(List<Image> ppt_image) {
        this.ppt_image = ppt_image;
    }

    private List<Image> ppt_image = new ArrayList<Image>();

    private boolean has_plan;

    private String org;

    public boolean isHas_plan() {
        return has_plan;
    }

    public void setHas_plan(boolean has_plan) {
        this.has_plan = has_plan;
    }

    private List<Share> share = new ArrayList<Share>();

    @Override
    public List<Share> getShare() {
        return share;
    }

    public void setShare(List<Share> share) {
        this.share = share;
    }

    @Override
    public List<Club> getClub() {
        return club;
    }

    public void setClub(List<Club> club) {
        this.club = club;
    }

    private List<Club> club = new ArrayList<Club>();
    private List<Book> book = new ArrayList<Book>();

    public List<Book> getBook() {
        return book;
    }

    public void setBook(List<Book> book) {
        this.book = book;
    }

    /**
     * Created NOT NULL with a width of 100; the "" default lets a new instance be saved before a
     * name is set.
     */
    @DatabaseField(canBeNull = false, columnName = "name", dataType = DataType.STRING, useGetSet = true, width = 100)
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    /**
     * NOT NULL with width 30; defaults to "" like name.
     */
    @DatabaseField(canBeNull = false, columnName = "teacher", dataType = DataType.STRING, useGetSet = true, width = 30)
    private String teacher = "";

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    /**
     * Primary key and index of the lesson table. As an int it is 0 until set, so every unsaved
     * instance carries that same id.
     */
    @DatabaseField(canBeNull = false, columnName = "lesson_id", dataType = DataType.INTEGER, id = true, index = true, useGetSet = true)
    private int lesson_id;


    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @DatabaseField(canBeNull = false, columnName = "introduce", dataType = DataType.STRING, useGetSet = true, width = 500)
    private String introduce = "";

    public String getPic() {
        return pic;
    }

    @DatabaseField(canBeNull = false, columnName = "pic", dataType = DataType.STRING, useGetSet = true, width = 200)
    private String pic;

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Same rule as getEnd_date: "" when the text is empty. The text returned is the string field,
     * which setLesson_dateD rebuilds from the Date.
     */
    public String getLesson_date() {
        return DateUtils.isEmpty(lesson_date) ? "" : lesson_date;
    }

    // keeps the string date and the stored Date column in sync
    public void setLesson_date(String lesson_date) {
        this.lesson_date = lesson_date;
        // The stored Date depends entirely on the formats DateUtils.parseDate accepts.
        lesson_dateD = DateUtils.parseDate(lesson_date);
    }
    /**
     * Persisted form of the lesson date; canBeNull false means a row needs a non-null Date, and
     * the string lesson_date itself is not stored.
     */
    @DatabaseField(canBeNull = false, columnName = "lesson_date", dataType = DataType.DATE, useGetSet = true)
    private Date lesson_dateD;

    public Date getLesson_dateD() {
        return lesson_dateD;
    }

    /**
     * Called by ORMLite on load because of useGetSet; it rebuilds the display string from the
     * stored Date.
     */
    public void setLesson_dateD(Date lesson_dateD) {
        this.lesson_dateD = lesson_dateD;
        this.lesson_date = DateUtils.formatDate(lesson_dateD);
    }

    private String lesson_date = "";

    /**
     * Empties the six in-memory lists through their getters, so the same list objects are reused.
     * Each list must be non-null; the persisted columns are untouched.
     */
    public void clearAllListData() {
        getBook().clear();
        getShare().clear();
        getClub().clear();
        getFile().clear();
        getPpt_image().clear();
        getMy_share().clear();
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }


}
