/*
 * Contract for an error kind: a required code, title and message, plus attributes that may be
 * absent.
 */
package uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes;

import java.util.Map;

import lombok.NonNull;

public interface Type {
    @NonNull Integer getCode();

    @NonNull String getTitle();

    @NonNull String getMessage();

    Map<String, Object> getAttributes();
}
