/*
 * Helpers for city and province pickers plus a few string checks. createIndex or
 * createProvinceIndex builds the sorted list of distinct initials. groupCountries or
 * groupProvinces then turns that index and the item list into one flat list where each initial is
 * followed by the names filed under it. The date parser repeats DateUtil.convertStringDate.
 */
package com.torvolio.gqt1872.utils;

import android.annotation.SuppressLint;

import com.torvolio.gqt1872.model.City;
import com.torvolio.gqt1872.model.Province;
import com.torvolio.gqt1872.model.ResponseError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
	public static ResponseError responseError;


	
	/**
	 * 把Mon May 16 15:01:24 CST 2016 这种格式的字符串转化为日期，解析失败时返回当前时间
	 * @param sdate
	 * @return
	 */
	public static Date convertStringDate(String sdate){
		SimpleDateFormat inSdf=new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
		// Starts as the current time so a failed parse returns now.
		Date dateS=new Date();
		try {
			dateS=inSdf.parse(sdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateS;
	}
	
	@SuppressLint("DefaultLocale")
	public static List<String> groupCountries(List<City> cities, List<String> index) {
        
        List<String> array_sort = new ArrayList<String>();
        List<City> removed = new ArrayList<City>();
        
        for (int i = 0; i < index.size(); i++) {
                removed.clear();
                // The index key itself is added as a header row before its matching names.
                array_sort.add(index.get(i));
                for (int j = 0; j < cities.size(); j++){
                        // Spell is uppercased and tested by prefix, so index ["B", "S"] with
                        // spells "beijing" and "shanghai" gives ["B", first name, "S", second
                        // name]. A city matching no key is left out, and one matching two keys
                        // appears twice.
                        if (cities.get(j).getSpell().toUpperCase().startsWith(index.get(i).toString())) {
                                array_sort.add(cities.get(j).getName());
                                removed.add(cities.get(j));
                        }
                }
        }
        
        return array_sort;
	}


     /**
     * 对省份进行分组.
     */
    @SuppressLint("DefaultLocale")
	public static List<String> groupProvinces(List<Province> provinces, List<String> index) {
            
            List<String> array_sort = new ArrayList<String>();
            List<Province> removed = new ArrayList<Province>();
            
            for (int i = 0; i < index.size(); i++) {
                    removed.clear();
                    array_sort.add(index.get(i));
                    for (int j = 0; j < provinces.size(); j++){
                            // Applies the same prefix rule as groupCountries to province spells.
                            if (provinces.get(j).getSpell().toUpperCase().startsWith(index.get(i).toString())) {
                            	array_sort.add(provinces.get(j).getName());
                                    removed.add(provinces.get(j));
                            }
                    }
            }
            return array_sort;

      
	}

    /**
     * 生成城市的排序索引.
     */
    @SuppressLint("DefaultLocale")
    public static List<String> createIndex(List<City> rest) {
        List<String> index = new ArrayList<String>();
        for (int i = 0; i < rest.size(); i++) {
            index.add(rest.get(i).getPyIndex().toUpperCase());
        }
        // The HashSet drops repeated initials and the sort restores alphabetical order, so B, S, B
        // gives B, S.
        Set<String> set = new HashSet<String>(index);
        index.clear();
        index = new ArrayList<String>(set);
        Collections.sort(index);
        return index;
    }
    /**
     * 生成省份的排序索引.
     */
    @SuppressLint("DefaultLocale")
    public static List<String> createProvinceIndex(List<Province> rest) {
        List<String> index = new ArrayList<String>();
        for (int i = 0; i < rest.size(); i++) {
            index.add(rest.get(i).getPyIndex().toUpperCase());
        }
        Set<String> set = new HashSet<String>(index);
        index.clear();
        index = new ArrayList<String>(set);
        Collections.sort(index);
        return index;
    }
    public static String clearNull(String str){
    	// Only the literal text "null" becomes empty; a null reference throws
    	// NullPointerException.
    	return str.equals("null")?"":str;
    }


    
	public static boolean isPass(String body,String valString) {  
			Pattern pager = Pattern.compile(valString);
			Matcher matcher = pager.matcher(body);
			// matches() requires the whole body to fit the pattern, not just part of it; an
			// invalid pattern throws PatternSyntaxException.
			return  (matcher.matches());
		
    }  

}
