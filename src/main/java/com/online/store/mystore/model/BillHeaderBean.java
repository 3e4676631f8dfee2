/*
 * Holds two string totals, userPayData and userProfitData, under data, plus the inherited status
 * fields.
 */
package com.online.store.mystore.model;

public class BillHeaderBean extends BaseBean
{
    public class BillHeaderModel
    {
        public String userPayData;
        public String userProfitData;
    }
    public BillHeaderModel data;
}
