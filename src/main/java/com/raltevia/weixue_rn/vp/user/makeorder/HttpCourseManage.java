/*
 * Groups the interior and exterior course-management counts, each an HttpTicket. The getters
 * return a new empty HttpTicket when a side is missing.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import java.io.Serializable;

public class HttpCourseManage implements Serializable{

    /**
     * interior : {"released":"44","pathed":"6","closed":"23","not_added":"23","all":"96"}
     * exterior : {"online":"391","offline":"5","not_added":"28","all":"424"}
     */



    HttpTicket interior;
    /**
     * Without an access modifier these fields are package-private, so code in the same package can
     * read them directly and get null.
     */
    HttpTicket exterior;

    public HttpTicket getInterior() {
        // A missing side gives a fresh HttpTicket on each call. It is not stored, so changes made
        // to it are lost.
        if(interior == null){
            return new HttpTicket();
        }
        return interior;
    }

    public void setInterior(HttpTicket interior) {
        this.interior = interior;
    }

    public HttpTicket getExterior() {
        if(exterior == null){
            return new HttpTicket();
        }
        return exterior;
    }

    public void setExterior(HttpTicket exterior) {
        this.exterior = exterior;
    }
}
