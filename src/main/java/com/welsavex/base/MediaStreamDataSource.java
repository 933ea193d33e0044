/*
 * Serves MediaDataSource reads from a ByteStream and keeps position, so a read that continues
 * where the last one ended skips seeking. getSize reports -1, an unknown length, and close
 * releases nothing.
 */
package com.welsavex.base;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaStreamDataSource extends MediaDataSource {
   public long position;
   public final ByteStream stream;

   public MediaStreamDataSource(ByteStream stream) {
      this.stream = stream;
   }

   @Override
   public final void close() {
   }

   @Override
   public final long getSize() {
      return -1L;
   }

   @Override
   public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
      if (size == 0) {
         return 0;
      }
      if (offset < 0L) {
         return -1;
      }
      long current = this.position;
      ByteStream stream = this.stream;
      try {
         if (current != offset) {
            // A jump to or past the bytes available from the known position counts as end of data;
            // e.g. position 100 with 50 available rejects offset 150 without seeking.
            if (current >= 0L && offset >= current + stream.input.available()) {
               return -1;
            }
            stream.seek(offset);
            this.position = offset;
         }
         // Requests are capped at available(); e.g. asking for 4096 with 1000 available reads
         // 1000.
         int read = stream.read(buffer, bufferOffset, size > stream.input.available() ? stream.input.available() : size);
         if (read >= 0) {
            this.position += (long) read;
            return read;
         }
      } catch (IOException e) {
         // a failed read is reported as end of data below
      }
      // -1 marks the position as unknown, so the next read seeks without the end-of-data test.
      this.position = -1L;
      return -1;
   }
}
