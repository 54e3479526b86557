// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.data.Field from
// play-services-fitness, which no registry serves): a named, typed field of a data type.
package com.google.android.gms.fitness.data;

public final class Field {

    public static final int FORMAT_INT32 = 1;

    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);

    private final String name;
    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Field)) return false;
        Field other = (Field) o;
        return name.equals(other.name) && format == other.format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + (format == FORMAT_INT32 ? "(i)" : "(?)");
    }
}
