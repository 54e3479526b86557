/*
 * Holds the protobuf file descriptor for the Sso service schema. Static initializers build it
 * once, from serialized descriptor data and from the RouteExternalUsers file descriptor it
 * imports. getDescriptor returns the stored value, and the dependency is initialized first.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

public final class SsoApi {
  /**
   * The schema declares no extensions, so registration does nothing; the full-registry overload
   * casts its argument and delegates here.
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
    // Builds the imported file's descriptor before the block below runs, because static
    // initializers run in textual order.
    com.velvevia.protobuf.grpc.external.enrollment.sso.RouteExternalUsers.getDescriptor();
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor in joined string pieces. Its message references are resolved against
    // the dependency descriptors passed in below, not looked up anywhere else.
    java.lang.String[] descriptorData = {
      "\n7livongo/protobuf/grpc/external/enrollm" +
      "ent/sso_api.proto\022.com.velvevia.protobuf." +
      "grpc.external.enrollment\032Hlivongo/protob" +
      "uf/grpc/external/enrollment/sso/route_ext" +
      "ernal_users.proto2\361\002\n\003Sso\022\262\001\n\021RouteExter" +
      "nalUser\022L.com.velvevia.protobuf.grpc.exte" +
      "rnal.enrollment.sso.RouteExternalUserReq" +
      "uest\032M.com.velvevia.protobuf.grpc.externa" +
      "l.enrollment.sso.RouteExternalUserRespons" +
      "e\"\000\022\264\001\n\024RegisterExternalUser\022K.com.livon" +
      "go.protobuf.grpc.external.enrollment.sso" +
      ".RouteExternalUserRequest\032M.com.velvevia." +
      "protobuf.grpc.external.enrollment.sso.Ro" +
      "uteExternalUserResponse\"\000b\006proto3"
    };
    // Parses the data and links it to RouteExternalUsers. A failure to parse or to resolve a type
    // here surfaces as an error while the class initializes.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.velvevia.protobuf.grpc.external.enrollment.sso.RouteExternalUsers.getDescriptor(),
        });
  }
}
