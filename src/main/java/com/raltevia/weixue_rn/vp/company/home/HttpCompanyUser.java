/*
 * Gives HttpContacts its own type for company-list responses, without adding any fields.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public class HttpCompanyUser extends HttpContacts {
}
