/*
 * Hands encrypted input buffers to a MediaCodec through a handler thread. queueSecureInput()
 * copies a CryptoInfo into a pooled QueuedInputParams, reusing its arrays where they are large
 * enough, and posts it as message 1. shutdown() drops pending messages, posts message 2 and blocks
 * until the condition is opened again. An exception left in pendingException is rethrown by the
 * next queueSecureInput().
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaCryptoQueue {
  /**
   * Shared by all instances; holds QueuedInputParams objects for reuse.
   */
  public static final ArrayDeque cryptoInfoPool = new ArrayDeque<>();
  public static final Object poolLock = new Object();
  /**
   * getAndSet(null) in queueSecureInput means a stored exception is thrown once.
   */
  public final AtomicReference pendingException;
  public final MediaCodec codec;
  public final HandlerThread handlerThread;
  public final ConditionVariable condition;
  /**
   * Must be set before queueSecureInput is called, and before shutdown when started is true.
   */
  public BufferEnqueuerHandler handler;
  public boolean started;

  public MediaCryptoQueue(MediaCodec codec, HandlerThread handlerThread) {
    this.codec = codec;
    this.handlerThread = handlerThread;
    this.condition = new ConditionVariable();
    pendingException = new AtomicReference<>();
  }

  /**
   * Pooled QueuedInputParams instances are reused. A new one is allocated only when the pool is empty. The lock
   * is the pool itself, not poolLock.
   */
  public static QueuedInputParams obtainCryptoInfo() {
    synchronized (cryptoInfoPool) {
      if (cryptoInfoPool.isEmpty()) {
        return new QueuedInputParams();
      }
      return (QueuedInputParams) cryptoInfoPool.removeFirst();
    }
  }

  /**
   * Copies fixedSize into newSize when it fits and returns newSize: 4 values into a 6 slot array
   * fill slots 0 to 3 and leave the last two as they were. A shorter or null target yields a fresh
   * copy of length 4; a null source returns the target as is.
   */
  public static int[] copyInts(int[] fixedSize, int[] newSize) {
    if (fixedSize == null) {
      return newSize;
    }
    if (newSize == null || newSize.length < fixedSize.length) {
      return Arrays.copyOf(fixedSize, fixedSize.length);
    }
    System.arraycopy(fixedSize, 0, newSize, 0, fixedSize.length);
    return newSize;
  }

  /**
   * Same rules as copyInts, for byte arrays.
   */
  public static byte[] copyBytes(byte[] fixedSize, byte[] newSize) {
    if (fixedSize == null) {
      return newSize;
    }
    if (newSize == null || newSize.length < fixedSize.length) {
      return Arrays.copyOf(fixedSize, fixedSize.length);
    }
    System.arraycopy(fixedSize, 0, newSize, 0, fixedSize.length);
    return newSize;
  }

  public final void queueSecureInput(int index, CryptoInfo info, long presentationTimeUs) {
      RuntimeException ex = (RuntimeException) pendingException.getAndSet(null);
      if (ex != null) {
        throw ex;
      }
      QueuedInputParams params = obtainCryptoInfo();
      params.index = index;
      params.offset = 0;
      params.presentationTimeUs = presentationTimeUs;
      params.flags = 0;
      MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
      cryptoInfo.numSubSamples = info.numSubSamples;
      // Pooled arrays are reused, so copied values may be followed by leftover entries from an
      // earlier use.
      cryptoInfo.numBytesOfClearData = copyInts(info.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
      cryptoInfo.numBytesOfEncryptedData = copyInts(info.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
      // If both the source and the pooled key are null the copy is null and requireNonNull throws;
      // the iv follows the same rule.
      cryptoInfo.key = Objects.requireNonNull(copyBytes(info.key, cryptoInfo.key));
      cryptoInfo.iv = Objects.requireNonNull(copyBytes(info.iv, cryptoInfo.iv));
      cryptoInfo.mode = info.mode;
      // Encryption patterns exist only from API 24, so older devices queue no pattern.
      if (Util.SDK_INT >= 24) {
          cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptedBlocks, info.clearBlocks));
      }
      handler.obtainMessage(1, params).sendToTarget();
  }

  public final void shutdown() {
      if (started) {
        try {
          Handler handler = this.handler;
          Objects.requireNonNull(handler);
          handler.removeCallbacksAndMessages(null);
          this.condition.close();
          Handler handler2 = this.handler;
          Objects.requireNonNull(handler2);
          handler2.obtainMessage(2).sendToTarget();
          // wait until the handler thread has opened the condition again
          ConditionVariable condition = this.condition;
          synchronized (condition) {
            while (!condition.isOpen) {
              condition.wait();
            }
          }
        } catch (InterruptedException e) {
          // The interrupt flag is restored before the failure is rethrown as
          // IllegalStateException.
          Thread.currentThread().interrupt();
          throw new IllegalStateException(e);
        }
      }
    }
}
