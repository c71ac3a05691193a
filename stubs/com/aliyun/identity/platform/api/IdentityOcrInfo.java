// Stands in for the Aliyun real-person verification SDK (com.aliyun.identity.platform): a plain stand-in.
package com.aliyun.identity.platform.api;

/** What was read from an ID or bank card. */
public class IdentityOcrInfo {
    public String CertNo;
    public String Sex;
    public String Nationality;
    public String BirthDate;
    public String Address;
    public String Authority;
    public String StartDate;
    public String EndDate;
    public String NowDate;
    public String BankCardNo;
}
