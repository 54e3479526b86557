package com.velvevia.lvmobility.utils;

public enum BuildFlavor {
   INTEGRATION("integration"), PREPROD("preprod"), PROD("prod");

   private final String flavor;
   BuildFlavor(String flavor) {
      this.flavor = flavor;
   }

   public final String getFlavor() {
      return flavor;
   }

   public static final Companion Companion = new Companion();

   public static final class Companion {

      /**
       * Matches the exact, case-sensitive flavor string; returns null when nothing matches,
       * including for null input.
       */
      public final BuildFlavor getFlavor(String flavor) {
         for (BuildFlavor buildFlavor : BuildFlavor.values()) {
            if (buildFlavor.getFlavor().equals(flavor)) {
               return buildFlavor;
            }
         }
         return null;
      }

      private Companion() {
      }
   }
}
