package com.online.store.mystore.model;

/**
 * Every field is a String, including prices, rates and the type and state codes. Any sum or
 * comparison needs a null check and parsing first.
 */
public class ProductModel {

	public String id;
	public String name;
	public String firstPicture;
	public String count;//牛的头数
	public String surNum;//发售数量
	public String weighPrice;//头公斤
	public String cycle;//周期（月）
	public String type;//0牛1猪
	public String singlePrice;//单价(元/公斤)
	public String raisePrice;//饲养费(单头牛/月）
	public String expectProfit;//预估回报（%）
	public String profitType;//收益类型0固定1浮动
	public String fixedProfit;//固定年投资回报率
	public String minProfit;//浮动最小年回报
	public String maxProfit;//浮动最大年回报
	public String productDetails;//详情
	public String monitorUrl;//实时监控
	public String varieties;//品种
	public String farmersId;
	public String farmersName;//提供商
	public String isHot;//是否热销，0是不热销，1是热销
	public String state;//产品状态 0未上架  1上架
	public String createTime;
	public String updateTime;
	public String effectiveTime;
	public String minMoney;//最低投资金额
	public String publishTime;//发布时间，在normal中作为新牛上市时间
	public String cycleStart;//周期起
	public String cycleEnd;//周期止
	public String currentRate;


}
