/*
 * Holds a Context and an optional supplier of hermetic file overrides as final fields, and gives
 * AbstractFlagsContext value-based equals, hashCode and toString.
 */
package app.metrics;

import android.content.Context;

import strings.StringBuilders;

public final class FlagsContext extends AbstractFlagsContext {
    public final Context context;
    public final ValueSupplier<SelectChatMessagesUseCase<FileOverrides>> hermeticFileOverrides;

    public FlagsContext(Context context, ValueSupplier<SelectChatMessagesUseCase<FileOverrides>> hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final ValueSupplier<SelectChatMessagesUseCase<FileOverrides>> getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractFlagsContext) {
            AbstractFlagsContext other = (AbstractFlagsContext) obj;
            // Matches any AbstractFlagsContext through its getters, not just this class; context
            // must be non-null here, while the overrides supplier may be null on both sides.
            if (this.context.equals(other.getContext())) {
                ValueSupplier<SelectChatMessagesUseCase<FileOverrides>> overrides = this.hermeticFileOverrides;
                if (overrides == null) {
                    if (other.getHermeticFileOverrides() == null) {
                        return true;
                    }
                } else if (overrides.equals(other.getHermeticFileOverrides())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ValueSupplier<SelectChatMessagesUseCase<FileOverrides>> overrides = this.hermeticFileOverrides;
        // Mixes the same two fields that equals compares; e.g. a null supplier contributes 0,
        // leaving (contextHash ^ 1000003) * 1000003, where the multiplication may wrap on int
        // overflow.
        return ((this.context.hashCode() ^ 1000003) * 1000003) ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        String contextText = String.valueOf(this.context);
        String overridesText = String.valueOf(this.hermeticFileOverrides);
        // 46 is the length of the fixed text: 21 for the prefix, 24 for the middle label and 1 for
        // the closing brace, so the capacity passed covers the whole result.
        int capacity = contextText.length() + 46;
        return StringBuilders.appendAll(overridesText.length() + capacity, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText).append("}").toString();
    }
}
