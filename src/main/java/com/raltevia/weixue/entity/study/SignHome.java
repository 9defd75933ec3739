/*
 * Holds today's sign-in state: the caller's place in today's and tomorrow's sign-in order and
 * whether they have signed today. It passes these three values through an Android Parcel, and the
 * write and read sides must keep the same order.
 */
package com.raltevia.weixue.entity.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;

public class SignHome extends DbEntity implements Parcelable {
    /**
     * sign_num:                今天是第几个签到的人
     * tomorrow_num             明天是第几个签到的人
     * is_sign:                 今天是否签到 true 签到
     */
    private String sign_num;
    /**
     * Both position values are stored as strings, so no arithmetic or range check is applied to
     * them here.
     */
    private String tomorrow_num;
    private boolean is_sign;

    public String getSign_num() {
        return sign_num;
    }

    public void setSign_num(String sign_num) {
        this.sign_num = sign_num;
    }

    public String getTomorrow_num() {
        return tomorrow_num;
    }

    public void setTomorrow_num(String tomorrow_num) {
        this.tomorrow_num = tomorrow_num;
    }

    public boolean getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign_num);
        dest.writeString(this.tomorrow_num);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.is_sign ? (byte) 1 : (byte) 0);
    }

    public SignHome() {
    }

    /**
     * Reads back in write order: sign_num, then tomorrow_num, then the flag byte, where any
     * nonzero byte means true.
     */
    protected SignHome(Parcel in) {
        this.sign_num = in.readString();
        this.tomorrow_num = in.readString();
        this.is_sign = in.readByte() != 0;
    }

    public static final Creator<SignHome> CREATOR = new Creator<SignHome>() {
        @Override
        public SignHome createFromParcel(Parcel source) {
            return new SignHome(source);
        }

        @Override
        public SignHome[] newArray(int size) {
            return new SignHome[size];
        }
    };
}
