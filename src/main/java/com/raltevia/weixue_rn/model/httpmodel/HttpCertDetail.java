/*
 * A Serializable record of one certificate: its id, type, time, number, the student's name and the
 * organization's name, all held as strings with paired getters and setters. Nothing is validated
 * or formatted here, so the time text keeps whatever form it was set in, and any unset field stays
 * null.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpCertDetail implements Serializable {
	private String			cert_id;
	private String			cert_type;
	private String			cert_time;
	private String			cert_no;
	private String			cert_student_name;
	private String			cert_org_name;

	public String getCert_id()
	{
		return cert_id;
	}

	public void setCert_id(String cert_id)
	{
		this.cert_id = cert_id;
	}

	public String getCert_type()
	{
		return cert_type;
	}

	public void setCert_type(String cert_type)
	{
		this.cert_type = cert_type;
	}

	public String getCert_time()
	{
		return cert_time;
	}

	public void setCert_time(String cert_time)
	{
		this.cert_time = cert_time;
	}

	public String getCert_no()
	{
		return cert_no;
	}

	public void setCert_no(String cert_no)
	{
		this.cert_no = cert_no;
	}

	public String getCert_student_name()
	{
		return cert_student_name;
	}

	public void setCert_student_name(String cert_student_name)
	{
		this.cert_student_name = cert_student_name;
	}

	public String getCert_org_name()
	{
		return cert_org_name;
	}

	public void setCert_org_name(String cert_org_name)
	{
		this.cert_org_name = cert_org_name;
	}
}
