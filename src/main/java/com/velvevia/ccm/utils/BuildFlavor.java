package com.velvevia.ccm.utils;

public enum BuildFlavor {
   INTEGRATION("integration"), PREPROD("preprod"), PROD("prod");

   private final String flavor;
   BuildFlavor(String flavor) {
      this.flavor = flavor;
   }

   public final String getFlavor() {
      return flavor;
   }

   /**
    * Matches the exact, case-sensitive flavor string, or a product flavor such as "velveviaProd"
    * whose name ends with the environment (ignoring case); returns null when nothing matches,
    * including for null input.
    */
   public static BuildFlavor getFlavor(String flavor) {
      if (flavor == null) {
         return null;
      }
      for (BuildFlavor buildFlavor : BuildFlavor.values()) {
         if (buildFlavor.getFlavor().equals(flavor)) {
            return buildFlavor;
         }
      }
      String lower = flavor.toLowerCase(java.util.Locale.ROOT);
      for (BuildFlavor buildFlavor : BuildFlavor.values()) {
         if (lower.endsWith(buildFlavor.getFlavor())) {
            return buildFlavor;
         }
      }
      return null;
   }
}
