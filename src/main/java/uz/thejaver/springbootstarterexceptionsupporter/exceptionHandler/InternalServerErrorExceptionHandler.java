/*
 * Maps Spring's HttpServerErrorException.InternalServerError, raised by its HTTP clients when a
 * remote call answers 500, to a local 500 response with the standard title.
 */
package uz.thejaver.springbootstarterexceptionsupporter.exceptionHandler;

import java.time.Instant;

import lombok.NonNull;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.client.HttpServerErrorException;

import uz.thejaver.springbootstarterexceptionsupporter.dto.CommonExceptionDto;
import uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes.DefaultType;

@ControllerAdvice
public class InternalServerErrorExceptionHandler {

    @ExceptionHandler(HttpServerErrorException.InternalServerError.class)
    public ResponseEntity<CommonExceptionDto> handleInternalServerError(@NonNull HttpServerErrorException.InternalServerError e) {
        // No attributes are set. The message is the exception's own text instead of the generic
        // default message.
        return ResponseEntity
                .status(HttpStatus.INTERNAL_SERVER_ERROR)
                .body(
                        new CommonExceptionDto()
                                .setTitle(DefaultType.INTERNAL_SERVER_ERROR.getTitle())
                                .setMessage(e.getMessage())
                                .setTime(Instant.now())
                );
    }
}
