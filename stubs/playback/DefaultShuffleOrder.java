package playback;

import java.util.Random;

/** Stand-in for ExoPlayer's DefaultShuffleOrder, whose array and random source are private. */
public final class DefaultShuffleOrder {

    /** The shuffled playlist indices. */
    public final int[] shuffled;
    public final Random random;

    public DefaultShuffleOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }

    /** A copy with count new indices inserted at the front of the playlist, each at a random place. */
    public DefaultShuffleOrder cloneAndInsert(int count) {
        // Takes only a count, whereas the library's cloneAndInsert also takes the insertion index.
        int[] newShuffled = new int[shuffled.length + count];
        for (int index = 0; index < shuffled.length; index++) {
            newShuffled[index] = shuffled[index] + count;
        }
        for (int value = 0; value < count; value++) {
            int length = shuffled.length + value;
            int position = random.nextInt(length + 1);
            System.arraycopy(newShuffled, position, newShuffled, position + 1, length - position);
            newShuffled[position] = value;
        }
        return new DefaultShuffleOrder(newShuffled, new Random(random.nextLong()));
    }
}
