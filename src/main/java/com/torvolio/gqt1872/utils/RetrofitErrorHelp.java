/*
 * Turns a Retrofit error into a short Chinese message for the user, checking the underlying cause
 * first and falling back to the HTTP status. If a response body is present, it is read and printed
 * to standard output only and does not affect the message. A shared Jackson ObjectMapper is
 * configured once when the class loads.
 */
package com.torvolio.gqt1872.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvolio.gqt1872.app.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit.RetrofitError;
import retrofit.converter.ConversionException;

public class RetrofitErrorHelp {


    private static ObjectMapper objectMapper = new ObjectMapper();

    static {
        // Unknown JSON fields are ignored, a single value is accepted where an array is expected,
        // and null fields are left out when writing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /***
     * 访问接口的异常信息
     *
     * @param retrofitError
     * @return
     */
    public static String getRetrofitErrorMessage(RetrofitError retrofitError) {
        String message = "";
        if (retrofitError.getResponse() != null && retrofitError.getResponse().getBody() != null) {
            try {
                InputStream in = retrofitError.getResponse().getBody().in();
                String s = inputStream2String(in);
                System.out.println(s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Throwable cause = retrofitError.getCause();

        if (cause != null) {
            // ConnectException is a subclass of SocketException, so it must be tested before the
            // SocketException branch to get its own message.
            if (cause instanceof ConnectException) {
                message = "无法连接到服务器，请重试！";
            } else if (cause instanceof SocketTimeoutException) {
                message = "请求超时，请重试！";
            } else if (cause instanceof ConversionException) {
                message = "数据解析异常！";
            } else if (cause instanceof RuntimeException) {
                message = "程序运行异常！";
            } else if (cause instanceof SocketException) {
                message = "无法连接到服务器！";
            } else if (!NetworkUtils.checkNetworkAvailable(MyApplication.getInstance())) {
                message = "亲，您的网络不给力~";
            } else {
                message = "请求异常！";
            }
        } else {
            if (retrofitError.getResponse() != null) {
                // Statuses below 500 that are not listed, such as 403, leave the message empty.
                switch (retrofitError.getResponse().getStatus()) {
                    case 400:
                        message = "请求错误！";
                        break;
                    case 401:
                        message = "请求验证失败！";
                        break;
                    case 404:
                        message = "请求URL错误！";
                        break;
                }
                if (retrofitError.getResponse().getStatus() >= 500) {
                    message = "服务器异常！";
                }


            } else {
                message = "未知异常！";
            }
        }
        return message;
    }

    public static String inputStream2String(InputStream is) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i = -1;
        // Reads one byte at a time until end of stream and decodes with the platform default
        // charset; the stream is not closed here.
        while ((i = is.read()) != -1) {
            baos.write(i);
        }
        return baos.toString();

    }
}
