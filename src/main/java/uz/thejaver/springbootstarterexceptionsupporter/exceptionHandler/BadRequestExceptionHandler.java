package uz.thejaver.springbootstarterexceptionsupporter.exceptionHandler;

import java.time.Instant;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uz.thejaver.springbootstarterexceptionsupporter.dto.CommonExceptionDto;
import uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes.DefaultType;

@RestControllerAdvice
public class BadRequestExceptionHandler {

    /**
     * Maps failed validation of a request argument to a 400 carrying DefaultType.BAD_REQUEST's
     * title and message.
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResponseEntity<CommonExceptionDto> handleMethodArgumentNotValidException(@NonNull MethodArgumentNotValidException e) {
        // Errors on the same field merge into one entry, for example "must not be blank, size must
        // be between 1 and 50". Errors on no field go under "", and an error with no default
        // message shows its code.
        return ResponseEntity
                .status(HttpStatus.BAD_REQUEST)
                .body(
                        new CommonExceptionDto()
                                .setTitle(DefaultType.BAD_REQUEST.getTitle())
                                .setMessage(DefaultType.BAD_REQUEST.getMessage())
                                .setTime(Instant.now())
                                // field name -> validation message
                                .setAttributes(
                                        e.getAllErrors().stream()
                                                .collect(Collectors.toMap(o -> o instanceof FieldError fieldError ? fieldError.getField() : "",
                                                        o -> Objects.requireNonNullElse(o.getDefaultMessage(), o.getCode()),
                                                        (first, second) -> first + ", " + second)
                                        )
                                )
                );
    }
}
