/*
 * Plain serializable holder of the public string fields for a share request: recipient id lists,
 * scope, title, content, URL, referenced item and photo. It has no logic of its own.
 */
package com.raltevia.weixue.entity;

import java.io.Serializable;

public class ServiceShareRequestParam implements Serializable{
    public String                club_ids;
    public String                friend_ids;
    public String                ent_ids;
    public String                tag_ids;
    public String                scope;
    public String                title;
    public String                content;
    public String                url;
    public String                refer_id;
    public String                refer_type;
    public String                photo;
}
