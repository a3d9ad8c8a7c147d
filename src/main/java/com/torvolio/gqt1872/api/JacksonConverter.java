/*
 * Converts Retrofit request and response bodies to and from JSON with one ObjectMapper per
 * converter. Reading is lenient, and writing leaves out null fields. Failures become
 * ConversionException when reading and RuntimeException when writing.
 */
package com.torvolio.gqt1872.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit 的 Jackson 转换器，设置同 RetrofitErrorHelp
 */
public class JacksonConverter implements Converter {

    private final ObjectMapper objectMapper = new ObjectMapper();

    public JacksonConverter() {
        // Unknown JSON properties are skipped instead of failing the whole response.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // A lone value where a list is declared is read as a one-element list.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream in = body.in();
            try {
                // The declared return type, generics included, becomes a Jackson type, so lists of
                // models parse; the finally block closes the stream whether parsing succeeds or
                // fails.
                return objectMapper.readValue(in, objectMapper.getTypeFactory().constructType(type));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            return new TypedByteArray("application/json; charset=UTF-8", objectMapper.writeValueAsBytes(object));
        } catch (IOException e) {
            // toBody cannot throw a checked exception, so write failures surface unchecked.
            throw new RuntimeException(e);
        }
    }
}
