/* Stand-in for the Aliyun real-person verification SDK's OCR data of a document (see IdentityPlatform). */
package com.aliyun.identity.platform.api;

public class IdentityOcrInfo {
    public String CertName;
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
