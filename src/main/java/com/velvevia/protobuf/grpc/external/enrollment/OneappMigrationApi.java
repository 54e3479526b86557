/*
 * Holds the protobuf file descriptor for the OneAppMigration service schema. Static initializers
 * build it once, from serialized descriptor data and from the descriptor of the migration-info
 * message file it imports. The gRPC descriptor suppliers read it through getDescriptor.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

public final class OneappMigrationApi {
  /**
   * The schema declares no extensions, so there is nothing to register; the ExtensionRegistry
   * overload just casts its argument and delegates here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static {
    // Forces the imported file's descriptor to be built first; static initializers run in textual
    // order, so this happens before the descriptor below is assembled.
    com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.getDescriptor();
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor, kept as joined string pieces. Message types it refers to are resolved
    // against the dependency array passed alongside it below.
    java.lang.String[] descriptorData = {
      "\nDlivongo/protobuf/grpc/external/enrollment" +
      "/oneapp_migration_api.proto\022.com.velvevia." +
      "protobuf.grpc.external.enrollment\032Olivon" +
      "go/protobuf/grpc/external/enrollment/onea" +
      "pp_migration/migration_info.proto2\357\001\n\017On" +
      "eAppMigration\022\333\001\n\026GetOneAppMigrationInfo" +
      "\022^.com.velvevia.protobuf.grpc.external.en" +
      "rollment.oneapp_migration.GetOneAppMigrat" +
      "ionInfoRequest\032_.com.velvevia.protobuf.gr" +
      "pc.external.enrollment.oneapp_migration.G" +
      "etOneAppMigrationInfoResponse\"\000b\006proto3"
    };
    // Parses the data and links it to the imported file. A dependency whose descriptor is missing
    // from the array leaves its referenced types unresolvable, and the class fails to initialize.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.getDescriptor(),
        });
  }
}
