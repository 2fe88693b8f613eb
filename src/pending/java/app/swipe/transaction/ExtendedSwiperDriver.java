/*
 * Extends the reader driver contract with parameter setting and start and stop of decoding.
 */
package app.swipe.transaction;

public abstract class ExtendedSwiperDriver extends SwiperDriver {
	public abstract void setParameter(int k, Object v);
	public abstract void startDecoding();
	public abstract void stop();
}
