/*
 * A two-argument function that also receives a position index; wrap adapts a plain BiFunction by
 * ignoring the index.
 */
package unnamed;

import java.util.Objects;
import java.util.function.BiFunction;

public interface IndexedBiFunction<T, U, R> {
    R apply(int index, T t, U u);

    class IndexedBiFunctions {
        private IndexedBiFunctions() {
        }
        public static <T, U, R> IndexedBiFunction<T, U, R> wrap(BiFunction<? super T, ? super U, ? extends R> function) {
            // A null function is rejected when wrap is called rather than on the first apply.
            Objects.requireNonNull(function);
            return new IndexedBiFunction<T, U, R>() {
                public R apply(int index, T t, U u) {
                    return function.apply(t, u);
                }
            };
        }
    }
}
