package com.velvevia.protobuf.grpc.external.enrollment.definition;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.WrappersProto;
import com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;

public final class Eligibility {

  /**
   * Registers all of the extensions for this metadata in the {@code ExtensionRegistry}
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Registers all of the extensions defined in this metadata in the {@code ExtensionRegistry}
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_fieldAccessorTable;

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;

  public static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable;

  public static Descriptors.Descriptor getEligibilityCheckResultDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getEligibilityCheckResultFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getRealTimeEligibilityDataDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getRealTimeEligibilityDataFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getEligibilityDataDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getEligibilityDataFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getLiveEligibilityFlagDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getLiveEligibilityFlagFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getSingleEligibilityDataDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getSingleEligibilityDataFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getEligibilityTransactionIdDescriptor() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getEligibilityTransactionIdFieldAccessorTable() {
    return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized eligibility.proto file descriptor
    String[] descriptorData = {
      "\nFlivongo/protobuf/grpc/external/enrollment/definition/eligibility.proto\u00128com.livongo.protobuf.grpc.external.enrollment.definition\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a3livongo/protobuf/common/types/protocolVersion.proto\u001aAlivongo/protobuf/common/eligibility/realTimeEligibilityFlag.proto\u001a+velvevia/protobuf/common/user/program.proto\"\u00ec\u0001\n\u0016EligibilityCheckResult\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012T\n\u0011eligible_programs\u0018\u0002 \u0003(\u000e29.com.velvevia.protobuf.common.user.program.Program.Values\u0012.\n\breg_code\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.StringValue\"\u00e9\u0002\n\u0017RealTimeEligibilityData\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012r\n\u0018eligibility_check_result\u0018\u0003 \u0001(\u000b2P.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityCheckResult\u0012v\n\u001aeligibility_transaction_id\u0018\u0004 \u0001(\u000b2R.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityTransactionIdJ\u0004\b\u0002\u0010\u0003R\u000etransaction_id\"\u00fe\u0007\n\u000fEligibilityData\u0012L\n\u0010protocol_version\u0018\u0001 \u0001(\u000b22.com.livongo.protobuf.common.types.ProtocolVersion\u0012|\n\u0015live_eligibility_flag\u0018\u0002 \u0001(\u000b2].com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityData.LiveEligibilityFlag\u0012|\n!legacy_real_time_eligibility_data\u0018\u0003 \u0001(\u000b2Q.com.livongo.protobuf.grpc.external.enrollment.definition.RealTimeEligibilityData\u0012\u0080\u0001\n\u0017single_eligibility_data\u0018\u0004 \u0001(\u000b2_.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityData.SingleEligibilityData\u001a\u00ac\u0001\n\u0013LiveEligibilityFlag\u0012\u0013\n\tunchecked\u0018\u0001 \u0001(\bH\0\u0012\\\n\tsupported\u0018\u0002 \u0001(\u000e2G.com.livongo.protobuf.common.eligibility.RealTimeEligibilityFlag.ValuesH\0\u0012\u0015\n\u000bunsupported\u0018\u0003 \u0001(\bH\0B\u000b\n\tflag_info\u001a\u00ee\u0002\n\u0015SingleEligibilityData\u0012j\n\u000etransaction_id\u0018\u0001 \u0001(\u000b2R.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityTransactionId\u0012r\n\u0018eligibility_check_result\u0018\u0002 \u0001(\u000b2P.com.livongo.protobuf.grpc.external.enrollment.definition.EligibilityCheckResult\u0012u\n\u001areal_time_eligibility_data\u0018\u0003 \u0001(\u000b2Q.com.livongo.protobuf.grpc.external.enrollment.definition.RealTimeEligibilityData\"W\n\u0018EligibilityTransactionId\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012/\n\u000bexpires_utc\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestampb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      descriptorData,
      new Descriptors.FileDescriptor[]{
        com.google.protobuf.TimestampProto.getDescriptor(),
        com.google.protobuf.WrappersProto.getDescriptor(),
        com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.getDescriptor(),
        com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass
          .getDescriptor(),
        com.velvevia.protobuf.common.user.program.ProgramOuterClass.getDescriptor()});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityCheckResult_descriptor,
        new String[]{
          "ProtocolVersion", "EligiblePrograms", "RegCode",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_RealTimeEligibilityData_descriptor,
        new String[]{
          "ProtocolVersion",
          "EligibilityCheckResult",
          "EligibilityTransactionId",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor,
        new String[]{
          "ProtocolVersion",
          "LiveEligibilityFlag",
          "LegacyRealTimeEligibilityData",
          "SingleEligibilityData",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor =
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor
        .getNestedTypes().get(0);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_LiveEligibilityFlag_descriptor,
        new String[]{
          "Unchecked", "Supported", "Unsupported", "FlagInfo",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor =
      internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_descriptor
        .getNestedTypes().get(1);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityData_SingleEligibilityData_descriptor,
        new String[]{
          "TransactionId",
          "EligibilityCheckResult",
          "RealTimeEligibilityData",});
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_EligibilityTransactionId_descriptor,
        new String[]{
          "Id", "ExpiresUtc",});
    com.google.protobuf.TimestampProto.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.getDescriptor();
    com.velvevia.protobuf.common.eligibility.RealTimeEligibilityFlagOuterClass
      .getDescriptor();
    com.velvevia.protobuf.common.user.program.ProgramOuterClass.getDescriptor();
  }
}
