/*
 * Holds the four fields of an error answer; Lombok makes each setter return the object, so a
 * handler can fill it in one chain.
 */
package uz.thejaver.springbootstarterexceptionsupporter.dto;

import java.time.Instant;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The JSON body every handler answers with.
 */
@Getter
@Setter
@Accessors(chain = true)
public class CommonExceptionDto {

    private String title;

    private String message;

    private Instant time;

    private Map<String, Object> attributes;
}
