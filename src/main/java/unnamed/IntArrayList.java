/*
 * Growable list of primitive ints that is also usable as a List of boxed Integers. Elements sit in
 * array at indices below size, and slots past size are spare capacity. Every write calls
 * ensureMutable first, so the frozen EMPTY instance rejects changes. add, addAll, remove and
 * removeRange bump modCount. Single-element appends and inserts grow a full array to size*3/2+1,
 * and bulk appends grow it to the exact length needed.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractMutableList implements MutableIntList, IndexedList, RandomAccess {
    /**
     * Shared empty instance. It is frozen in the static block, so any write through it fails in
     * ensureMutable.
     */
    public static final IntArrayList EMPTY;
    /**
     * Backing store. Only indices below size hold elements.
     */
    public int[] array;
    public int size;

    static {
        IntArrayList intArrayList = new IntArrayList(new int[0], 0);
        intArrayList.mutable = false;
        EMPTY = intArrayList;
    }

    @Override
    public void add(int i, Object obj) {
        int intValue = (Integer) obj;
        ensureMutable();
        // Insertion accepts i == size, which appends. ensureIndexInRange would reject that index,
        // so it is not used here.
        if (i < 0) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(i));
        }
        int i2 = this.size;
        if (i > i2) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(i));
        }
        int[] iArr = this.array;
        if (i2 < iArr.length) {
            // When there is room, the tail shifts one slot right in place to open index i. For i
            // == size the copy length is zero.
            System.arraycopy(iArr, i, iArr, i + 1, i2 - i);
        } else {
            // When full, capacity grows to size*3/2+1, so 10 becomes 16. The two copies leave the
            // gap at i open, so the elements move only once.
            int[] iArr2 = new int[i2 * 3 / 2 + 1];
            System.arraycopy(iArr, 0, iArr2, 0, i);
            System.arraycopy(this.array, i, iArr2, i + 1, this.size - i);
            this.array = iArr2;
        }
        this.array[i] = intValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Charsets.DEFAULT;
        Objects.requireNonNull(collection);
        // Only another IntArrayList takes the bulk array-copy path. Other collections are added
        // element by element through the parent class.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Stops size + other size from overflowing int before the sum is used as a length.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        int[] iArr = this.array;
        // Grows to exactly the combined length, with no spare room left.
        if (i3 > iArr.length) {
            this.array = Arrays.copyOf(iArr, i3);
        }
        System.arraycopy(intArrayList.array, 0, this.array, this.size, intArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    /**
     * Appends without boxing and uses the same growth rule as add(int, Object).
     */
    public final void addInt(int i) {
        ensureMutable();
        int i2 = this.size;
        int[] iArr = this.array;
        if (i2 == iArr.length) {
            int[] iArr2 = new int[i2 * 3 / 2 + 1];
            System.arraycopy(iArr, 0, iArr2, 0, i2);
            this.array = iArr2;
        }
        int[] iArr3 = this.array;
        int i3 = this.size;
        this.size = i3 + 1;
        iArr3[i3] = i;
    }

    /**
     * Builds a message such as "Index:5, Size:3" for a bad index on a three-element list.
     */
    public final String makeOutOfBoundsExceptionMessage(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(this.size);
        return sb.toString();
    }

    /**
     * Default capacity is 10 and size is 0.
     */
    public IntArrayList() {
        this(new int[10], 0);
    }

    @Override
    public boolean add(Object obj) {
        // The cast unboxes, so a null element throws NullPointerException.
        addInt((Integer) obj);
        return true;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A list of another type falls back to the parent's equality. Against another IntArrayList
        // only the first size entries are compared, so spare capacity never affects the result.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    public final int getInt(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public MutableIntList mutableCopyWithCapacity(int i) {
        int i2 = this.size;
        if (i >= i2) {
            return new IntArrayList(Arrays.copyOf(this.array, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Object get(int i) {
        ensureIndexInRange(i);
        return Integer.valueOf(this.array[i]);
    }

    /**
     * Uses the same 31-based formula as List.hashCode over boxed Integers, so equal boxed lists
     * hash alike. For example, [1, 2] gives (31+1)*31+2 = 994.
     */
    @Override
    public int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        // Arguments that are not Integers, including null, are never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = (Integer) obj;
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.array[i2] == intValue) {
                return i2;
            }
        }
        return -1;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(i));
        }
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        int[] iArr = this.array;
        int i2 = iArr[i];
        int i3 = this.size;
        // The shift is skipped when removing the last element. The vacated slot keeps its old
        // value but lies past size.
        if (i < i3 - 1) {
            System.arraycopy(iArr, i + 1, iArr, i, (i3 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(i2);
    }

    @Override
    public void removeRange(int i, int i2) {
        ensureMutable();
        // Removes indices i up to but not including i2 by sliding the tail down. For example, size
        // 5 with range [1,3) copies indices 3 and 4 to 1 and 2, which leaves size 3.
        if (i2 >= i) {
            int[] iArr = this.array;
            System.arraycopy(iArr, i2, iArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public Object set(int i, Object obj) {
        int intValue = (Integer) obj;
        ensureMutable();
        ensureIndexInRange(i);
        int[] iArr = this.array;
        int i2 = iArr[i];
        iArr[i] = intValue;
        return Integer.valueOf(i2);
    }

    @Override
    public int size() {
        return this.size;
    }

    /**
     * Stores the given array itself as the backing store. i is the number of valid leading
     * elements.
     */
    public IntArrayList(int[] iArr, int i) {
        this.array = iArr;
        this.size = i;
    }
}
