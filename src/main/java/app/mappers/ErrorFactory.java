package app.mappers;

import errors.ErrorAction;

public final class ErrorFactory {
    /**
     * value is checked under paramName; cause and code reach ErrorAction unchanged.
     */
    public static ErrorAction create(Throwable value, String paramName, Throwable cause, int code) {
        b5.c_2.f(value, paramName);
        return new ErrorAction(cause, code);
    }
}
