/*
 * App-wide constants and code tables. Mutable static fields hold the server address and
 * third-party keys set at startup. Final arrays map an index to the short code for a type,
 * message, action or login kind. Two helpers turn a report reason into its numeric code and a
 * province/city id pair into a display address built from DISTRICT_DATA.
 */
package com.raltevia.weixue.utils;

import android.text.SpannableString;

import com.raltevia.weixue.entity.District;

/**
 * 服务器地址、第三方平台参数和各类类型码
 */
public class ShareTypeConstants {

    /** 服务器地址，WXApplication 启动时设置 */
    public static String hostUrl;

    /** 分享页所在的网站 */
    public static final String HOST = "app.example";
    public static final String SHARE_HOST = HOST + "/msa/view_share.php?s=";

    // 第三方平台参数，WXApplication 启动时从资源读入
    public static String sinaAppKey;
    public static String sinaAppSecret;
    public static String sinaRedirectUrl;
    public static String qqAppId;
    public static String qqAppKey;
    public static String qqScope;
    public static String wechatAppId;
    public static String wechatAppSecret;

    public static final String DOUBAN_AUTHORIZE_URL = "https://www.douban.com/service/auth2/auth";
    /** 授权页 js 提示中含此词即为授权成功 */
    public static final String AUTH_SUCCESS_KEYWORD = "auth_success";

    /**
     * 分享/动态类型：0 文字，1 书摘，2 语音，3 视频，4 学书，5 链接，6 文档，7-9 其他，10 直播课
     */
    public static final String[] TYPES = {"T", "D", "Y", "V", "B", "L", "F", "A", "N", "G", "I"};
    /**
     * These aliases are the same array object as TYPES, not copies, so changing an element through
     * one changes it for all.
     */
    public static final String[] SHARE_TYPES = TYPES;
    public static final String[] POST_TYPES = TYPES;
    public static final String[] C_SHARE_TYPES = TYPES;

    /**
     * 私信类型：0 文字，1 图片，2 语音，3 视频；企业消息另用 4 活动，5/6 分享，7 圈子活动
     */
    public static final String[] MSG_TYPES = {"T", "P", "Y", "V", "A", "S", "R", "E"};

    /** 0 添加（点赞/收藏），1 取消 */
    public static final String[] ACTIONS = {"add", "cancel"};

    /** 0 手机，1 邮箱，2 新浪微博，3 豆瓣，4 QQ，5 微信 */
    public static final String[] LOGIN_TYPES = {"M", "E", "S", "D", "Q", "W"};
    /** 0 手机注册，1 邮箱注册 */
    public static final String[] REG_TYPES = {"M", "E"};
    /** 圈子关联：0 书，1 课程 */
    public static final String[] REFER_TYPES = {"B", "L"};

    public static final String[] REPORT_REASONS = {"色情低俗", "广告骚扰", "政治敏感", "违法信息"};

    /** 省市数据：省份 id|省名|城市 id:城市名,... ，省份之间以 ; 分隔 */
    public static final String DISTRICT_DATA =
            "1|北京|101:北京;"
            + "2|天津|201:天津;"
            + "3|上海|301:上海;"
            + "4|重庆|401:重庆;"
            + "5|河北|501:石家庄,502:唐山,503:保定,504:邯郸;"
            + "6|山西|601:太原,602:大同,603:运城;"
            + "7|内蒙古|701:呼和浩特,702:包头,703:鄂尔多斯;"
            + "8|辽宁|801:沈阳,802:大连,803:鞍山;"
            + "9|吉林|901:长春,902:吉林;"
            + "10|黑龙江|1001:哈尔滨,1002:大庆,1003:齐齐哈尔;"
            + "11|江苏|1101:南京,1102:苏州,1103:无锡,1104:常州,1105:南通;"
            + "12|浙江|1201:杭州,1202:宁波,1203:温州,1204:嘉兴,1205:绍兴;"
            + "13|安徽|1301:合肥,1302:芜湖,1303:蚌埠;"
            + "14|福建|1401:福州,1402:厦门,1403:泉州;"
            + "15|江西|1501:南昌,1502:九江,1503:赣州;"
            + "16|山东|1601:济南,1602:青岛,1603:烟台,1604:潍坊;"
            + "17|河南|1701:郑州,1702:洛阳,1703:开封;"
            + "18|湖北|1801:武汉,1802:宜昌,1803:襄阳;"
            + "19|湖南|1901:长沙,1902:株洲,1903:湘潭;"
            + "20|广东|2001:广州,2002:深圳,2003:珠海,2004:佛山,2005:东莞;"
            + "21|广西|2101:南宁,2102:桂林,2103:柳州;"
            + "22|海南|2201:海口,2202:三亚;"
            + "23|四川|2301:成都,2302:绵阳,2303:宜宾;"
            + "24|贵州|2401:贵阳,2402:遵义;"
            + "25|云南|2501:昆明,2502:大理,2503:丽江;"
            + "26|西藏|2601:拉萨;"
            + "27|陕西|2701:西安,2702:宝鸡,2703:咸阳;"
            + "28|甘肃|2801:兰州,2802:天水;"
            + "29|青海|2901:西宁;"
            + "30|宁夏|3001:银川;"
            + "31|新疆|3101:乌鲁木齐,3102:克拉玛依;"
            + "32|香港|3201:香港;"
            + "33|澳门|3301:澳门;"
            + "34|台湾|3401:台北,3402:高雄";

    /** 举报原因对应的代码（从1起），未知原因为空串 */
    public static String getReasonCode(String reason) {
        // Linear search. The code is the 1-based position: "广告骚扰" gives "2". Null or unknown
        // reasons give "".
        for (int i = 0; i < REPORT_REASONS.length; i++) {
            if (REPORT_REASONS[i].equals(reason)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /** 省市 id 对应的“省 市”，直辖市只显示一次 */
    public static String getAddress(String provinceId, String cityId) {
        // DISTRICT_DATA is parsed again on every call.
        District.Province province = new District(DISTRICT_DATA).findProvince(provinceId);
        if (province == null) {
            return "";
        }
        District.City city = province.findCity(cityId);
        // Municipalities repeat the name as their only city, so province 1 with city 101 shows
        // just "北京". A city id that isn't found also falls back to the province name.
        if (city == null || city.getCity_name().equals(province.getProvince_name())) {
            return province.getProvince_name();
        }
        // For ids 11 and 1102 the data lists 江苏 and 苏州, giving "江苏 苏州".
        return province.getProvince_name() + " " + city.getCity_name();
    }

    public static SpannableString highlight(String text, String keyword) {
        // Both highlight methods delegate to StringUtils.highlight.
        return StringUtils.highlight(text, keyword);
    }

    public static SpannableString highlightKeyword(String text, String keyword) {
        return StringUtils.highlight(text, keyword);
    }
}
