/*
 * Carries a client's migration eligibility and offered benefits as a Parcelable, so it can be
 * passed between Android components.
 */
package com.velvevia.ccm.clientmigration

import android.os.Parcelable
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientMigrationStatus(
    val eligibility: ClientMigrationEligibility = ClientMigrationEligibility.UNKNOWN,
    val benefits: GetOneAppMigrationInfoResponse.BenefitsOffered.Values =
        GetOneAppMigrationInfoResponse.BenefitsOffered.Values.UNKNOWN
) : Parcelable
