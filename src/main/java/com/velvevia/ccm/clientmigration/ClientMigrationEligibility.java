/*
 * Lists the client-migration eligibility states, including an UNKNOWN value.
 */
package com.velvevia.ccm.clientmigration;

public enum ClientMigrationEligibility {
  INELIGIBLE,
  ELIGIBLE,
  POST_MIGRATION,
  UNKNOWN,
}
