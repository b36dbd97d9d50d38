package uz.thejaver.springbootstarterexceptionsupporter.exception;

import java.time.Instant;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;

import uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes.Type;

/**
 * Thrown by an app's code; code, title, message and attributes come from the type, and time is when
 * it was created.
 */
@Getter
public class CommonException extends RuntimeException {

    private final Integer code;

    private final String title;

    private final Instant time = Instant.now();

    private final Map<String, Object> attributes;

    public CommonException(@NonNull Type type) {
        super(type.getMessage());
        this.code = type.getCode();
        this.title = type.getTitle();
        this.attributes = type.getAttributes();
    }
}
