/*
 * Registers three boolean session flags, all defaulting to true, and keeps only the first.
 * isOverridden returns that flag's value, while isEnabled always returns true whatever the flags
 * hold.
 */
package app.metrics;

public final class SessionFlags implements BooleanFlags {
    public static final Flag<Boolean> CHECK_ON_RESET_FLAG;

    static {
        FlagFactory c = new FlagFactory(PrepareChatParamsUseCase.forPackage("com.google.android.gms.measurement"));
        CHECK_ON_RESET_FLAG = c.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        c.createBoolean("measurement.client.sessions.check_on_startup", true);
        c.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isOverridden() {
        return CHECK_ON_RESET_FLAG.get().booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
