/*
 * Key built from two classes, with equality and hash based on both, so it can be used in
 * hash-based maps. The fields are public and mutable, and a key that changes after insertion no
 * longer hashes to its slot. Both fields must be non-null before equals or hashCode is called, or
 * a NullPointerException follows.
 */
package app.streams;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;

    public MultiClassKey(Class<?> first, Class<?> second) {
        this.first = first;
        this.second = second;
    }

    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey other = (MultiClassKey) o;

        // The order matters: (A, B) and (B, A) are different keys.
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{"
                + "first=" + first
                + ", second=" + second
                + '}';
    }
}
