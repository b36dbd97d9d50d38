package uz.thejaver.springbootstarterexceptionsupporter.exceptionHandler;

import java.time.Instant;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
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
    public ResponseEntity<CommonExceptionDto> handleCommonException(@NonNull MethodArgumentNotValidException e) {
        // Errors on the same field merge into one entry, for example "must not be blank, size must
        // be between 1 and 50". Each error needs a DefaultMessageSourceResolvable as its first
        // argument and a non-null default message, or collecting fails.
        return ResponseEntity
                .status(HttpStatus.BAD_REQUEST)
                .body(
                        new CommonExceptionDto()
                                .setTitle(DefaultType.BAD_REQUEST.getTitle())
                                .setMessage(DefaultType.BAD_REQUEST.getMessage())
                                .setTime(Instant.now())
                                // field name (first error argument) -> validation message
                                .setAttributes(
                                        e.getAllErrors().stream()
                                                .collect(Collectors.toMap(o -> ((DefaultMessageSourceResolvable) o.getArguments()[0]).getDefaultMessage(),
                                                        DefaultMessageSourceResolvable::getDefaultMessage,
                                                        (first, second) -> first + ", " + second)
                                        )
                                )
                );
    }
}
