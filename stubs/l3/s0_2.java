package l3;

import java.util.Random;

/** Stand-in for ExoPlayer's DefaultShuffleOrder, whose array and random source are private. */
public final class s0_2 {

    /** The shuffled playlist indices. */
    public final int[] b;
    public final Random a;

    public s0_2(int[] shuffled, Random random) {
        b = shuffled;
        a = random;
    }

    /** A copy with count new indices inserted at the front of the playlist, each at a random place. */
    public s0_2 a(int count) {
        int[] shuffled = new int[b.length + count];
        for (int index = 0; index < b.length; index++) {
            shuffled[index] = b[index] + count;
        }
        for (int value = 0; value < count; value++) {
            int length = b.length + value;
            int position = a.nextInt(length + 1);
            System.arraycopy(shuffled, position, shuffled, position + 1, length - position);
            shuffled[position] = value;
        }
        return new s0_2(shuffled, new Random(a.nextLong()));
    }
}
