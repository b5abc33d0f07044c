/*
 * Holds one history row as read from the login table: the raw inputs, the formatted added and
 * final weights, the date text and the language label.
 */
package com.soldatia.goldmelting;

public class model_list
{
    public String ID;
    public String WEIGHT;
    public String TOUCH;
    public String OUTPUTTOUCH;
    public String FINE_GOLD;
    public String TOTALWEIGHT;
    public String DATE_S;
    public String FINE_G;

    public model_list(String id, String wei, String touch, String op, String fg, String tw, String dt,String fine) {

        this.ID=id;
        this.WEIGHT=wei;
        this.TOUCH=touch;
        this.OUTPUTTOUCH=op;
        this.FINE_GOLD=fg;
        this.TOTALWEIGHT=tw;
        this.DATE_S=dt;
        this.FINE_G=fine;
    }
}
