package com.raltevia.weixue_rn.vp.company;

import static org.junit.Assert.assertEquals;


import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;

import org.junit.Test;

/** Jobs 60-65: the company home and what its dashboard opens. */
public class CompanyHomeTest extends CompanyAppTest {

    @Test
    public void dashboardShowsCompanyAndCounts() {
        CompanyHomeActivity home = enterCompany(0);
        waitFor(() -> "12人".equals(text(home, R.id.user_count)));
        assertEquals("学习公司", text(home, R.id.fragment_company_home_page_organization_name));
        assertEquals("3组", text(home, R.id.group_count));
        assertEquals("学习报告（2份）", text(home, R.id.learning_report));
        waitFor(() -> "您的试用还剩5天到期".equals(text(home, R.id.hint_name)));
    }

    @Test
    public void switchingCompanyReloadsHome() {
        backend.put("/v1/user/info/organizations", "[{\"organization_id\":\"7\",\"organization_name\":\"学习公司\",\"current\":\"Y\"},"
                + "{\"organization_id\":\"8\",\"organization_name\":\"第二公司\",\"current\":\"N\"}]");
        CompanyHomeActivity home = enterCompany(0);
        click(home, R.id.fragment_company_home_page_company_title);
        tap(home, "第二公司");
        assertEquals("Y", backend.last("/v1/user/info/organizations").params.get("is_admin"));
        assertEquals("8", Config.getCompany().getOrganization_id());
        waitFor(() -> "第二公司".equals(text(home, R.id.fragment_company_home_page_organization_name)));
    }

}
