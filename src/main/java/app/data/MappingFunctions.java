/*
 * Supplies small reusable RxJava operators as singletons that share one class and differ only by
 * kind. The apply branches turn booleans, errors and reducers into stream values, and test keeps
 * only non-empty lists. Each constant is created once with its kind, so a chain can pass the
 * constant wherever an RxJava Function or Predicate is expected.
 */
package app.data;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import app.mappers.ErrorFactory;
import app.reducers.SetFlagTrueAtIndex12Reducer;
import app.viewmodel.StateReducer;

/**
 * Shared mapping functions and a non-empty list filter, selected by {@code kind}.
 */
public final class MappingFunctions implements Function, Predicate {
    public static final MappingFunctions nonEmptyFilter = new MappingFunctions(0);
    public static final MappingFunctions negateBoolean = new MappingFunctions(1);
    public static final MappingFunctions errorToFalse = new MappingFunctions(2);
    public static final MappingFunctions reducerPassThrough = new MappingFunctions(3);
    public static final MappingFunctions errorToEmptyList = new MappingFunctions(4);
    public static final MappingFunctions statePassThrough = new MappingFunctions(5);
    public static final MappingFunctions errorCode10Mapper = new MappingFunctions(6);
    public static final MappingFunctions errorCode11Mapper = new MappingFunctions(7);
    public static final MappingFunctions errorCode20Mapper = new MappingFunctions(8);
    
    /**
     * Fixed at construction; apply switches on it, while test ignores it.
     */
    public final int kind;
    
    public MappingFunctions(int i) {
        this.kind = i;
    }
    
    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 1: {
                final Boolean value = (Boolean) t;
                Intrinsics.checkNotNullParameter(value, "it");
                // Inverts the value: TRUE maps to false and FALSE maps to true; a null fails the
                // check just above.
                boolean bool = !Intrinsics.areEqual(value, Boolean.TRUE);
                return bool;
            }
            case 2:
                // Any error becomes FALSE, which turns a failed boolean source into a normal
                // value; the throwable itself is dropped.
                Intrinsics.checkNotNullParameter((Throwable) t, "it");
                return Boolean.FALSE;
            // Cases 3 and 5 return their input unchanged after the null check; the cast only
            // narrows the element to the reducer or state type.
            case 3: {
                final SetFlagTrueAtIndex12Reducer reducer = (SetFlagTrueAtIndex12Reducer) t;
                Intrinsics.checkNotNullParameter(reducer, "it");
                return reducer;
            }
            case 4:
                Intrinsics.checkNotNullParameter((Throwable) t, "it");
                return EmptyList.INSTANCE;
            case 5: {
                final StateReducer state = (StateReducer) t;
                Intrinsics.checkNotNullParameter(state, "it");
                return state;
            }
            // Cases 6, 7 and the default hand the throwable to ErrorFactory with codes 10, 11 and
            // 20; the default branch serves errorCode20Mapper.
            case 6: {
                final Throwable error = (Throwable) t;
                return ErrorFactory.create(error, "it", error, 10);
            }
            case 7: {
                final Throwable error = (Throwable) t;
                return ErrorFactory.create(error, "it", error, 11);
            }
            default: {
                final Throwable error = (Throwable) t;
                return ErrorFactory.create(error, "it", error, 20);
            }
        }
    }
    
    @Override
    public boolean test(Object t) {
        // The cast requires a List. An empty list yields false, so a filter drops it: [] is
        // dropped and [a] passes.
        final Collection collection = (List) t;
        Intrinsics.checkNotNullParameter(collection, "it");
        return !collection.isEmpty();
    }
}
