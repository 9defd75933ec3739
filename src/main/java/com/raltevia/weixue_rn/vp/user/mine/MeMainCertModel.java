/*
 * Holds six string fields, described in the comment below as certificate counts, each behind a
 * plain getter and setter with no parsing or checking.
 */
package com.raltevia.weixue_rn.vp.user.mine;

public class MeMainCertModel {

    /**
     * cert_count : 111 证书总数
     * open_cert_count : 0 已公开证书数
     * in_cert_count : 111 在平台证书数
     * out_cert_count : 0 在机构证书数
     * online_org_cert_count : 0 机构线上数量
     * platform_give_cert_count : 111 平台颁发证书数量
     */
    private String cert_count;
    /**
     * Being strings, the counts need parsing before arithmetic, and nothing here ties them
     * together: in the sample, in_cert_count 111 plus out_cert_count 0 equals cert_count 111, but
     * no code enforces that.
     */
    private String open_cert_count;
    private String in_cert_count;
    private String out_cert_count;
    private String online_org_cert_count;
    private String platform_give_cert_count;

    /**
     * Each getter returns null for a field never set.
     */
    public String getCert_count() {
        return cert_count;
    }

    public void setCert_count(String cert_count) {
        this.cert_count = cert_count;
    }

    public String getOpen_cert_count() {
        return open_cert_count;
    }

    public void setOpen_cert_count(String open_cert_count) {
        this.open_cert_count = open_cert_count;
    }

    public String getIn_cert_count() {
        return in_cert_count;
    }

    public void setIn_cert_count(String in_cert_count) {
        this.in_cert_count = in_cert_count;
    }

    public String getOut_cert_count() {
        return out_cert_count;
    }

    public void setOut_cert_count(String out_cert_count) {
        this.out_cert_count = out_cert_count;
    }

    public String getOnline_org_cert_count() {
        return online_org_cert_count;
    }

    public void setOnline_org_cert_count(String online_org_cert_count) {
        this.online_org_cert_count = online_org_cert_count;
    }

    public String getPlatform_give_cert_count() {
        return platform_give_cert_count;
    }

    public void setPlatform_give_cert_count(String platform_give_cert_count) {
        this.platform_give_cert_count = platform_give_cert_count;
    }
}
