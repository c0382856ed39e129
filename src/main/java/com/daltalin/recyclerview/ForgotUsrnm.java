/*
 * Holds one serial-number and username pair as strings, set through either constructor or the
 * setters and read by ForgotUsrnmAdapter to fill one row.
 */
package com.daltalin.recyclerview;

public class ForgotUsrnm {
    private String sno,usrnm;
    public ForgotUsrnm(){}
    public ForgotUsrnm(String sno, String usrnm){
        this.sno=sno;
        this.usrnm=usrnm;
    }
    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUsrnm() {
        return usrnm;
    }

    public void setUsrnm(String usrnm) {
        this.usrnm = usrnm;
    }
}
