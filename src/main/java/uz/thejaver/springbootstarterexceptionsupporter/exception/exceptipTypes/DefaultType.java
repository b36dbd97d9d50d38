/*
 * Fixed catalogue of error kinds, each pairing a status code with a title and a user-facing
 * message. Handlers read the title and message from it, for example BAD_REQUEST and
 * INTERNAL_SERVER_ERROR when building response bodies. Lombok generates the four-argument
 * constructor in field order and the getters that satisfy Type.
 */
package uz.thejaver.springbootstarterexceptionsupporter.exception.exceptipTypes;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum DefaultType implements Type {
    NOT_FOUND(404, "Not Found",
            "The requested resource was not found.",
            null),

    BAD_REQUEST(400, "Bad Request",
            "The request was malformed or invalid.",
            null),

    UNAUTHORIZED(401, "Unauthorized",
            "You are not authorized to access this resource.",
            null),

    FORBIDDEN(403,
            "Forbidden",
            "You are not authorized to perform the requested action.",
            null),

    CONFLICT(409,
            "Conflict",
            "The requested action is not allowed.",
            null),

    GONE(410,
            "Gone",
            "The requested resource is no longer available.",
            null),

    INTERNAL_SERVER_ERROR(500,
            "Internal Server Error",
            "An unexpected error occurred on the server.",
            null),

    NOT_IMPLEMENTED(501,
            "Not Implemented",
            "The requested action is not supported.",
            null),

    SERVICE_UNAVAILABLE(503,
            "Service Unavailable",
            "The server is temporarily unavailable.",
            null),

    /**
     * Code 600 is outside the standard HTTP status set, while the other constants reuse standard
     * status numbers.
     */
    NOT_RESOLVED(600,
            "Not resolved issue",
            "The error that occurred is not resolved",
            null);

    private final Integer code;

    private final String title;

    private final String message;

    /**
     * Every constant passes null here, so getAttributes returns null for all defaults and callers
     * must handle a missing map.
     */
    private final Map<String, Object> attributes;
}
