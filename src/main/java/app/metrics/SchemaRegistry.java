/*
 * Loads the full schema by reflection when that class can be found and built with its no-argument
 * constructor; any failure leaves fullSchema null. liteSchema is always a w1_2 instance.
 */
package app.metrics;

public final class SchemaRegistry {
    public static final InstanceSchema fullSchema;

    public static final InstanceSchema liteSchema;

    static {
        Class cls;
        InstanceSchema schema = null;
        try {
            cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
        } catch (Exception unused) {
            cls = null;
        }
        if (cls != null) {
            try {
                schema = (InstanceSchema) cls.getDeclaredConstructor().newInstance();
            } catch (Exception unused2) {
            }
        }
        fullSchema = schema;
        liteSchema = new com.google.android.gms.internal.measurement.w1_2();
    }
}
