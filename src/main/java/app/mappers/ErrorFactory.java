package app.mappers;

import app.reducers2.SetErrorReducer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFactory {
    /**
     * value is checked under paramName; cause and code reach SetErrorReducer unchanged.
     */
    public static SetErrorReducer create(Throwable value, String paramName, Throwable cause, int code) {
        Intrinsics.checkNotNullParameter(value, paramName);
        return new SetErrorReducer(cause, code);
    }
}
