/*
 * Groups area data for picker-style selection. Each options list nests one level deeper than the
 * one before it, and cityItemList mirrors options3Items using AreaModel objects instead of
 * strings. It does not extend BaseBean.
 */
package com.online.store.mystore.model;

import java.util.List;

public class AreaSPData
{
    public List<AreaBean.AreaModel> provinceList;
    public List<List<AreaBean.AreaModel>> areaItemList;
    public List<String> options1Items;//一级列表集合
    public List<List<String>> options2Items;//二级列表集合
    public List<List<List<String>>> options3Items;//三级列表集合

    public List<List<List<AreaBean.AreaModel>>> cityItemList;
}
