/*
 * Builds a nested map from province name to city name to the list of county names, out of three
 * parallel lists. The result is cached in one static map that is filled on the first call only,
 * and each call returns a copy of that map.
 */
package com.online.store.mystore.my;

import com.online.store.mystore.model.AreaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AreaMapBuilder {

    /**
     * This map is shared by every caller for the life of the class. Once it is filled, later calls
     * never change it.
     */
    private final static Map<String, Map<String, List<String>>> areaMap = new LinkedHashMap<>();

    private static void fillAreaMap(final List<AreaBean.AreaModel> provinceList, final List<List<AreaBean.AreaModel>> cityList, final List<List<List<AreaBean.AreaModel>>> countyList) {
        // The map is filled only while it is empty, so the lists passed on later calls are
        // ignored.
        if (areaMap.isEmpty()) {

            // The loops are driven by the sizes in countyList. For example, the names in
            // countyList.get(0).get(1) are stored under cityList.get(0).get(1), inside
            // provinceList.get(0). provinceList and cityList must be at least as long at each
            // level, or get throws.
            for (int i = 0; i < countyList.size(); i++) {
                final Map<String, List<String>> cityMap = new HashMap<>();
                for (int j = 0; j < countyList.get(i).size(); j++) {
                    final List<String> areaList = new ArrayList<>();
                    for (int k = 0; k < countyList.get(i).get(j).size(); k++) {
                        areaList.add(countyList.get(i).get(j).get(k).areaName);
                    }
                    // If two cities in one province share a name, the later list replaces the
                    // earlier one.
                    cityMap.put(cityList.get(i).get(j).areaName, areaList);
                }

                areaMap.put(provinceList.get(i).areaName, cityMap);
            }
        }
    }

    public static Map<String, Map<String, List<String>>> buildAreaMap(final List<AreaBean.AreaModel> provinceList, final List<List<AreaBean.AreaModel>> cityList, final List<List<List<AreaBean.AreaModel>>> countyList) {
        fillAreaMap(provinceList, cityList, countyList);
        // Only the outer map is copied, so the inner city maps are the same objects as the ones in
        // the cache.
        return new HashMap<>(areaMap);
    }

}
