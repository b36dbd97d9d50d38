/*
 * Turns a thrown CommonException, including its subclasses, into an HTTP response whose status and
 * body fields are copied from the exception.
 */
package uz.thejaver.springbootstarterexceptionsupporter.exceptionHandler;

import lombok.NonNull;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uz.thejaver.springbootstarterexceptionsupporter.dto.CommonExceptionDto;
import uz.thejaver.springbootstarterexceptionsupporter.exception.CommonException;

@RestControllerAdvice
public class CommonExceptionHandler {

    @ExceptionHandler(CommonException.class)
    public ResponseEntity<CommonExceptionDto> handleCommonException(@NonNull CommonException e) {
        // The status is the exception's own code, so custom codes pass straight through. The time
        // is the one stored on the exception, not the moment of handling.
        return ResponseEntity
                .status(e.getCode())
                .body(
                        new CommonExceptionDto()
                                .setTitle(e.getTitle())
                                .setMessage(e.getMessage())
                                .setTime(e.getTime())
                                .setAttributes(e.getAttributes())
                );
    }
}
