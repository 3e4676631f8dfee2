/*
 * Describes one transfer product: prices, fees, months, profit fields, counts and links, all held
 * as strings.
 */
package com.online.store.mystore.model;

public class TurnProductModel {

    public String id;

    /**
     * type and state are string codes and must be compared as text.
     */
    public String type;//产品类型0牛1猪2羊
    public String state;//产品状态 0创建1上架2已超时
    public String singlePrice;//单价(元/公斤)

    public String farmersId;
    public String farmersName;//养殖场提供商
    public String updateTime;
    public String raisePrice;//饲养费(单头牛/月）

    public String createTime;
    public String turnNum;//转牛头数
    public String orderNo;//转牛订单号
    public String name;//转牛名

    public String invalidTime;
    public String turnProductDetails;//转牛详情
    public String turnUserId;//转牛id
    /**
     * weighPrice alone starts at "0" rather than null, so parsing it yields 0 when nothing
     * overwrites it; every other field starts null.
     */
    public String weighPrice = "0";//称重费用

    public String auditId;//到期收益
    public String turnMoney;//转让金额
    public String varieties;
    public String varietiesName;
    public String firstPicture;
    public String cycleStart;//周期起

    public String weighPriceTotal;//称重总费用
    public String currentRate;
    public String fixedProfit;
    public String cycle;
    public String isHot;
    public String surNum;//当前牛只数量
    public String maxProfit;//浮动最大年回报
    public String minProfit;//浮动最小年回报
    public String monitorUrl;
    public String profitType;
    public String alreadyRaisePrice;//已饲养费
    public String pendRaisePrice;
    public String pendRaiseMonth;//待饲养月数
    public String minMoney;//最低投资金额
    public String count;
    public String expectProfit;
    public String insuranceUrl;
    public String alreadyRaiseMonth;//已饲养月份
    public String cycleEnd;
    public String agreeUrl;

}
