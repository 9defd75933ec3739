/*
 * Holds the full detail of one lesson as a mutable bean, extending Lesson with purchase,
 * enrolment, live-state, teacher, organizer, comment and related-lesson data. The type and
 * live-status codes are stored as raw strings and turned into LESSON_TYPE and LIVE_STATE on each
 * read, so an empty or unknown code comes back as UNDEFINED. Prices are kept as strings, and
 * convertYuan and isLessonFree parse them with a fallback of zero. The nested Teacher, Organizer,
 * RelatedLesson, Comment and Gensee classes carry the sub-objects, and Teacher and Organizer print
 * as their name so their lists can be joined into display strings.
 */
package com.raltevia.weixue.entity;

import android.text.TextUtils;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.adapter.BookExcerptAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonDetail extends Lesson implements Serializable {

    /**
     * Every nested class also implements Serializable with its own serialVersionUID, because the
     * lists and sub-objects held here are serialized along with the lesson.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 分销商标识
     */
    private String club_id;
    /**
     * 是否支持秒杀限时购买(true:支持残售,false:正常购买)
     */
    private boolean can_sec_buy;
    /**
     * 课程PPT 总数
     */
    private int ppt_num;
    /**
     * 分销商数量
     */
    private int club_num;
    /**
     * 卡券类型
     */
    private String card_payment;
    /**
     * 剩余时间
     */
    private String remaining_time;
    /**
     * 商户id
     */
    private String seller_id;
    /**
     * 是否可观看(true:可观看，false:不可观看)
     */
    private boolean can_watch = true;
    /**
     * 报名开始时间
     */
    private String enroll_start_time;
    /**
     * 报名结束时间
     */
    private String enroll_end_time;
    /**
     * 退款时限
     */
    private String refund_time_limit;
    /**
     * 有效时间
     */
    private String effective_time;
    /**
     * 是否可购买(true:可购买,false:不可购买)
     */
    private boolean can_buy = true;

    // 价格单位由分转换为元
    public static double convertYuan(String srcPrice){
        // Null, empty and unparsable input all keep this zero, so the method never throws and
        // always returns a number.
        double price = 0D;

        if(!TextUtils.isEmpty(srcPrice)){
            try{
                // Divides by 100, so "1999" becomes 19.99 and "-50" becomes -0.5; catching
                // Exception turns a bad string such as "12a" into 0.
                price = Double.parseDouble(srcPrice) / 100;
            }catch(Exception e){
            }
        }

        return price;
    }

    public String getClub_id() {
        return club_id;
    }

    public void setClub_id(String club_id) {
        this.club_id = club_id;
    }

    public boolean getCan_sec_buy() {
        return can_sec_buy;
    }

    public void setCan_sec_buy(boolean can_sec_buy) {
        this.can_sec_buy = can_sec_buy;
    }

    public int getPpt_num() {
        return ppt_num;
    }

    public void setPpt_num(int ppt_num) {
        this.ppt_num = ppt_num;
    }

    public int getClub_num() {
        return club_num;
    }

    public void setClub_num(int club_num) {
        this.club_num = club_num;
    }

    public String getCard_payment() {
        return card_payment;
    }

    public void setCard_payment(String card_payment) {
        this.card_payment = card_payment;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public boolean getCan_watch() {
        return can_watch;
    }

    public void setCan_watch(boolean can_watch) {
        this.can_watch = can_watch;
    }

    public String getEnroll_start_time() {
        return enroll_start_time;
    }

    public void setEnroll_start_time(String enroll_start_time) {
        this.enroll_start_time = enroll_start_time;
    }

    public String getEnroll_end_time() {
        return enroll_end_time;
    }

    public void setEnroll_end_time(String enroll_end_time) {
        this.enroll_end_time = enroll_end_time;
    }

    public String getRefund_time_limit() {
        return refund_time_limit;
    }

    public void setRefund_time_limit(String refund_time_limit) {
        this.refund_time_limit = refund_time_limit;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public boolean getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(boolean can_buy) {
        this.can_buy = can_buy;
    }

    /***
     * 直播课程状态
     */
    public enum LIVE_STATE {
        /**
         * The string in each constant is the wire code that parse matches against.
         */
        UNDEFINED("-1"), NOT_BEGIN("0"),LIVING("1"),FINISH("2");

        private final String type;

        private LIVE_STATE(String s) {
            type = s;
        }

        /**
         * parse compares input with toString, so changing the value returned here changes which
         * codes parse to which state.
         */
        @Override
        public String toString() {
            return type;
        }

        /**
         * Matching is exact and case-sensitive: "1" gives LIVING, while "3", " 1", null and "" all
         * give UNDEFINED.
         */
        public static LIVE_STATE parse(String type){
            return TextUtils.isEmpty(type) ? UNDEFINED :
                    NOT_BEGIN.toString().equals(type) ? NOT_BEGIN :
                            LIVING.toString().equals(type) ? LIVING :
                                    FINISH.toString().equals(type) ? FINISH : UNDEFINED;
        }
    }

    /***
     * 课程类型
     */
    public enum LESSON_TYPE {
        /**
         * Each type is carried as a single-letter code, except UNDEFINED, which uses the literal
         * "undefined".
         */
        VOD("V"),LIVE("S"),OFFLINE("O"),USER("L"),CARD("C"),UNDEFINED("undefined");

        private final String type;

        private LESSON_TYPE(String s) {
            type = s;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Exact match on the code: "S" gives LIVE, lowercase "s" gives UNDEFINED, and "undefined"
         * also gives UNDEFINED through the final fallback.
         */
        public static LESSON_TYPE parseType(String type){
            return TextUtils.isEmpty(type) ? UNDEFINED :
                    VOD.toString().equals(type) ? VOD :
                            LIVE.toString().equals(type) ? LIVE :
                                    OFFLINE.toString().equals(type) ? OFFLINE :
                                            USER.toString().equals(type) ? USER :
                                                    CARD.toString().equals(type)?CARD:UNDEFINED;
        }
    }

    private String original_price;
    private String price;
    private String live_status;
    private String tel;
    private String city;
    private int sell_num;
    private int stock;
    private String qcode_url;
    private String url;
    private String type;
    private String desc;
    private String introduce_url;
    private Gensee gensee;

    /**
     * The three lists start empty rather than null, so the getters return a usable list until a
     * setter stores null; getTeacher and getOrganizer guard against that null.
     */
    private List<Teacher> teacher_list = new ArrayList<Teacher>();
    private List<Organizer> organizer_list = new ArrayList<Organizer>();
    private Comment comment;
    private List<RelatedLesson> lesson = new ArrayList<RelatedLesson>();
    private boolean has_fav;
    private String share_url;

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Parsed again on every call from live_status and never cached, so it always reflects the
     * latest setLive_status.
     */
    public LIVE_STATE getLiveVideoState() {
        return LIVE_STATE.parse(live_status);
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return this.price;
    }

    //是否免费课程
    //  price <= 0
    public boolean isLessonFree(){
        // Reads price exactly as stored, with no conversion from fen to yuan; only the sign
        // matters here.
        double ret = 0;

        if(!TextUtils.isEmpty(price)){
            try{
                ret = Double.parseDouble(price);
            }catch(NumberFormatException nfe){}
        }

        // Null, empty and unparsable prices leave ret at 0 and count as free, so "abc" is free,
        // "0.00" is free and "1" is not.
        return ret <= 0;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int store) {
        this.stock = store;
    }

    /**
     * Both overrides read and write this class's own share_url field.
     */
    @Override
    public String getShare_url() {
        return share_url;
    }

    @Override
    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getQcode_url() {
        return qcode_url;
    }

    public void setQcode_url(String qcode_url) {
        this.qcode_url = qcode_url;
    }

    /**
     * Delegates to the inherited isHas_plan.
     */
    public boolean getHas_Plan() {
        return this.isHas_plan();
    }

    @Override
    public String getTeacher() {
        // Joins each teacher's toString, which is the name or "" when the name is null: names "A"
        // and "B" give "A;B", a second teacher without a name gives "A;", and an empty or null
        // list gives "".
        return teacher_list == null ? "" :
                TextUtils.join(";", teacher_list);
    }

    public List<RelatedLesson> getLesson() {
        return lesson;
    }

    public void setLesson(List<RelatedLesson> lesson) {
        this.lesson = lesson;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCollect(){
        return has_fav;
    }

    public boolean getHas_fav() {
        return has_fav;
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed into
     * the primitive field.
     */
    public void setHas_fav(Boolean has_fav) {
        this.has_fav = has_fav;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public void setIntroduce_url(String introduce_url) {
        this.introduce_url = introduce_url;
    }

    public Gensee getGensee() {
        return gensee;
    }

    public void setGensee(Gensee gensee) {
        this.gensee = gensee;
    }

    public List<Teacher> getTeacher_list() {
        return this.teacher_list;
    }

    public void setTeacher_list(List<Teacher> teacher_list) {
        this.teacher_list = teacher_list;
    }

    public List<Organizer> getOrganizer_list() {
        return this.organizer_list;
    }

    public String getOrganizer() {
        // Builds its result the same way as getTeacher, joining organizer names with ";" and
        // returning "" for a null list.
        return organizer_list == null ? "" :
                TextUtils.join(";", organizer_list);
    }

    public void setOrganizer_list(List<Organizer> organizer_list) {
        this.organizer_list = organizer_list;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public LESSON_TYPE getLessonType(){
        // Reads the type stored on the lesson itself; each RelatedLesson parses its own type
        // separately.
        return LESSON_TYPE.parseType(this.type);
    }

    /*
        课程关联的课程列表
     */
    public static class RelatedLesson extends DbEntity implements BookExcerptAdapter.ExcerptGridItem,Serializable {
        private static final long serialVersionUID = 1L;
        private String lesson_id;
        private String thumb;
        private String name;
        private String type;

        public LESSON_TYPE getLessonType(){
            return LESSON_TYPE.parseType(this.type);
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        @Override
        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class Comment extends DbEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String score;
        private String number;
        private String url;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


    public static class Organizer extends DbEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String logo;
        private String name;
        private String url;
        private String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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
        }

        /**
         * Used by getOrganizer's join, so a null name becomes an empty segment instead of the text
         * "null".
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }

    public static class Teacher extends DbEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;
        private String remark;
        private String id;
        private String photo;
        private String teacher_id;
        private String url;


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
        }

        /**
         * Used by getTeacher's join; returning "" for a null name keeps the word "null" out of the
         * joined string.
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }

    /**
     * All three room values are stored and returned as given, with no checks.
     */
    public static class Gensee extends DbEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String room_password;
        private String room_no;
        private String room_source;


        public String getRoom_no() {
            return room_no;
        }

        public void setRoom_no(String room_no) {
            this.room_no = room_no;
        }

        public String getRoom_source() {
            return room_source;
        }

        public void setRoom_source(String room_source) {
            this.room_source = room_source;
        }

        public String getRoom_password() {
            return room_password;
        }

        public void setRoom_password(String room_password) {
            this.room_password = room_password;
        }


    }

}
