/*
 * Holds the customer's profile, read through its getters. Only birthday, full name, nick name and
 * sex have setters, so those four are the only fields this class lets callers change after it is
 * filled. Address, logo, phone and points stay read-only here.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The customer's profile: picture, names, sex, birthday, phone, address and points.
 */
public class MyInfoBean implements Serializable {
    private String address;
    private String birthDay;
    private String fullName;
    /**
     * Points are an int, so a missing value reads as 0 rather than null, unlike the String fields.
     */
    private int integralNum;
    private String logo;
    private String nickName;
    private String phone;
    private String sex;

    public String getAddress() {
        return address;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
