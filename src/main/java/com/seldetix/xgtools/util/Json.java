/*
 * Thin wrappers over fastjson parsing and serialization; most log failures and return null or an
 * empty list.
 */
package com.seldetix.xgtools.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * @des json序列化工具
 */

public class Json {

    /**
     * Unlike the Class overload, parse errors here are not caught and reach the caller.
     */
    public static <T> T str2Obj(final String string, TypeReference<T> type) {
        return JSON.parseObject(string, type, Feature.AutoCloseSource);
    }

    public static <T> T str2Obj(final String string, Class<T> clazz) {
        try {
            return JSON.parseObject(string, clazz);
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        }
    }

    public static <T> List<T> str2List(final String string, Class<T> clazz) {
        try {
            return JSON.parseArray(string, clazz);
        } catch (Exception e) {
            LogUtils.error(e);
            // A parse failure gives an empty list rather than null.
            return new ArrayList<T>(0);
        }
    }

    public static String obj2Str(Object object) {
        try {
            // Null list fields are written as [] and null string fields as "".
            return JSON.toJSONString(object, SerializerFeature.WriteNullListAsEmpty,
                    SerializerFeature.WriteNullStringAsEmpty
            );
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        }
    }


}
