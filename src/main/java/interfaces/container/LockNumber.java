/*
 * Wraps a mutable int that starts at 1 by default and orders by value.
 */
package interfaces.container;

/**
 * Die Nummer eines Schlosses unter einem Generalschluessel; die erste ist 1.
 */
public class LockNumber implements Comparable {

    private int number;

    public LockNumber() {
        this(1);
    }

    public LockNumber(int number) {
        this.number = number;
    }

    /**
     * Changes this instance in place, so every holder of it sees the new number.
     */
    public void inc() {
        number++;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for anything that is not a LockNumber.
        return Integer.compare(number, ((LockNumber) o).number);
    }

    @Override
    public String toString() {
        return String.valueOf(number);
    }
}
