/*
 * Process-wide singleton that holds the selected city and province, the hot and normal City and
 * Province lists, and the grouped and index string lists that go with them. Callers fill this
 * state through the setters and read it back through the getters; no method here loads it from the
 * database or preferences. The constants give endpoint paths and a default city: name 长沙, id 749
 * and its coordinates.
 */
package com.torvolio.gqt1872.services;

import android.content.Context;

import com.torvolio.gqt1872.model.City;
import com.torvolio.gqt1872.model.Province;
import com.torvolio.gqt1872.utils.DatabaseHelper;
import com.torvolio.gqt1872.utils.SharedPreferencesEditor;

import java.util.List;

public class CityServiceImpl {

  public static final  String SERVICE_FIND_CRS_CITIES = "/crs/course/findCrsCities.ws";
  public static final  String SERVICE_FIND_HOT_CITIES = "/order/hotCity/search.ws";

          public static final String REGION_CHINA_ID = "4";
          public static final Long DEFAULT_CITY_UID = 749L;
          public static final Double DEFAULT_LAT = 28.2282;
          public static final Double DEFAULT_LNG = 112.9388;
          public static final String DEFAULT_CITY_NAME = "长沙";
          public static final String PREFS_CITY = "city_id";

          /**
           * volatile so that once one thread assigns the instance, every other thread sees it
           * fully constructed.
           */
          private static volatile CityServiceImpl service;

          private final String TAG = "RegionService";

          private DatabaseHelper databaseHelper;

    private SharedPreferencesEditor editor;

    private City currentCity;

    private Province currentProvince;
    /**
     * The plural fields hotRegions and normalRegions hold City items, while hotRegion and
     * normalRegion hold Province items.
     */
    private List<City> hotRegions;

    private List<City> normalRegions;

    private List<Province> hotRegion;

    private List<Province> normalRegion;

    // 包含了索引的列表
    List<String> grouped;

    List<String> provincegrouped;
    
    // 包含的索引
    List<String> index;
    List<String> provinceIndex;

    // 包含了索引的列表
    List<String> hotGrouped;

        /**
         * All state lives on the single instance, so a value set here is seen across the app until
         * it is replaced.
         */
        public Province getCurrentProvince() {
        return currentProvince;
    }
        public void setCurrentProvince(Province currentProvince) {
        this.currentProvince = currentProvince;
    }
        public List<Province> getHotRegion() {
        return hotRegion;
    }
        public void setHotRegion(List<Province> hotRegion) {
        this.hotRegion = hotRegion;
    }
        public List<Province> getNormalRegion() {
        return normalRegion;
    }
        public void setNormalRegion(List<Province> normalRegion) {
        this.normalRegion = normalRegion;
    }
        public List<String> getProvinceIndex() {
        return provinceIndex;
    }
        public void setProvinceIndex(List<String> provinceIndex) {
        this.provinceIndex = provinceIndex;
    }
        public List<String> getProvincegrouped() {
        return provincegrouped;
    }
        public void setProvincegrouped(List<String> provincegrouped) {
        this.provincegrouped = provincegrouped;
    }

        /**
         * Private so getInstance is the only way to get an instance; the Context argument is not
         * kept.
         */
        private CityServiceImpl(Context context) {
                    databaseHelper = DatabaseHelper.getHelper();
        editor= new SharedPreferencesEditor();
        }

   

    // 获取所有的热门城市
    public List<City> retriveHotRegions() {

      // Returns the same list as getHotRegions, which is null until setHotRegions is called.
      return hotRegions;
    }

    public void retriveRegions() {

    }

    /**
     * The first call creates the instance and every later call returns that same object, ignoring
     * whatever Context it is given.
     */
    public static synchronized CityServiceImpl getInstance(Context context) {

        if (service == null) {

            synchronized (CityServiceImpl.class) {

                if (service == null) {

                    service = new CityServiceImpl(context);

                }

            }

        }

        return service;

    }

    // 获取列表中保留的索引
    public List<String> getGrouped() {
        // Getters hand back the stored list itself and setters store the caller's reference, so
        // changes made through either are shared by every user of the singleton.
        return grouped;
    }

    public City getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(City currentCity) {
        this.currentCity = currentCity;
    }

    public List<City> getHotRegions() {
        return hotRegions;
    }

    public void setHotRegions(List<City> hotRegions) {
        this.hotRegions = hotRegions;
    }

    // 设置列表中的索引
    public void setGrouped(List<String> grouped) {
        this.grouped = grouped;
    }

    // 获取列表索引
    public List<String> getIndex() {
        return index;
    }

    // 设置列表中的索引
    public void setIndex(List<String> index) {
        this.index = index;
    }

    // 获取热门城市的索引分组
    public List<String> getHotGrouped() {
        return hotGrouped;
    }

    public void setHotGrouped(List<String> hotGrouped) {
        this.hotGrouped = hotGrouped;
    }

    public List<City> getNormalRegions() {
        return normalRegions;
    }

    public void setNormalRegions(List<City> normalRegions) {
        this.normalRegions = normalRegions;
    }

}
