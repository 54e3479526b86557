package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.ToDoubleFunction;

public final class DoubleArrayAccumulator implements BiConsumer {
    public final ToDoubleFunction mapper;

    public DoubleArrayAccumulator(ToDoubleFunction mapper) {
        this.mapper = mapper;
    }

    public static BiConsumer lambdaFactory$(ToDoubleFunction mapper) {
        return new DoubleArrayAccumulator(mapper);
    }

    @Override
    public void accept(Object container, Object newElement) {
        // The container must really be a double array; any other type throws ClassCastException.
        Collectors.j(mapper, (double[]) container, newElement);
    }
}
