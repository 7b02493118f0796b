/*
 * A Kotlin Random whose calls all go to the calling thread's ThreadLocalRandom, so threads never
 * share generator state.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
	@Override
	public int nextInt(int from, int until) {
		return ThreadLocalRandom.current().nextInt(from, until);
	}

	@Override
	public Random getJavaRandom() {
		// The returned Random belongs to the thread that called this.
		java.util.concurrent.ThreadLocalRandom t = java.util.concurrent.ThreadLocalRandom.current();
		return t;
	}
}
