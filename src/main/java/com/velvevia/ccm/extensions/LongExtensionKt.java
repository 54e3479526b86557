package com.velvevia.ccm.extensions;

import com.velvevia.lvmobilitycommons.utils.DateTimeConverterKt;

import java.time.LocalDateTime;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Converts seconds to LocalDateTime
 *
 * @return - LocalDateTime equivalent
 */
public final class LongExtensionKt {
   /**
    * Seconds are scaled to milliseconds first, so 90 becomes 90000. Out-of-range inputs saturate
    * at the Long limits.
    */
   @NotNull
   public static final LocalDateTime convertSecondsToLocalDateTime(long $this$convertSecondsToLocalDateTime) {
      return DateTimeConverterKt.convertToLocalDateTime(TimeUnit.SECONDS.toMillis($this$convertSecondsToLocalDateTime));
   }
}
