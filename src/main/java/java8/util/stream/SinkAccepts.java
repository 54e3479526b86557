package java8.util.stream;

/**
 * Static helpers for sinks: unboxing forwarders for the primitive sinks and the
 * failure raised when the wrong accept method is called.
 */
public final class SinkAccepts {
    /**
     * Thrown when a sink receives a value through an accept overload of a type it does not handle.
     */
    public static <T> void throwWrongAccept() {
        throw new IllegalStateException("called wrong accept method");
    }

    /**
     * Unboxing forwarder: a null value throws NullPointerException before the sink is reached.
     */
    public static final class DoubleSinkAccepter {
        public static void acceptDouble(Sink.OfDouble sink, Double value) {
            sink.accept(value.doubleValue());
        }
    }

    public static final class LongSinkAccepter {
        public static void acceptLong(Sink.OfLong sink, Long value) {
            sink.accept(value.longValue());
        }
    }

    public static final class IntSinkAccepter {
        public static void acceptInt(Sink.OfInt sink, Integer value) {
            sink.accept(value.intValue());
        }
    }
}
