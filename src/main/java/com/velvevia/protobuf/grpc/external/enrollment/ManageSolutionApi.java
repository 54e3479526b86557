/*
 * Builds and holds a single protobuf file descriptor, in the same way as the enrollment API class.
 * Serialized descriptor data is parsed in a static initializer against exactly one dependency
 * descriptor, and the result is returned by getDescriptor. The extension registration methods add
 * nothing.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

public final class ManageSolutionApi {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Without this cast the call would resolve to this same overload and recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return manageSolutionFileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
      manageSolutionFileDescriptor;
  static {
    // A single concatenated constant that stores one byte per char. Replace it whole rather than
    // editing fragments, because lengths encoded inside it would no longer match.
    String[] descriptorData = {
      "\nClivongo/protobuf/grpc/external/enrollme" +
      "nt/manage_solution_api.proto\022-com.livong" +
      "o.protobuf.grpc.external.enrollment\032Pvelvevia" +
      "/protobuf/grpc/external/enrollment/man" +
      "age_solution/manage_solution.proto2\206\005\n\016M" +
      "anageSolution\022\337\001\n\030InitializeChangeSoluti" +
      "on\022_.com.velvevia.protobuf.grpc.external." +
      "enrollment.manage_solution.InitializeChan" +
      "geSolutionRequest\032`.com.velvevia.protobuf" +
      ".grpc.external.enrollment.manage_solution" +
      ".InitializeChangeSolutionResponse\"\000\022\301\001\n\016M" +
      "anageSolution\022U.com.velvevia.protobuf.grp" +
      "c.external.enrollment.manage_solution.Man" +
      "ageSolutionRequest\032V.com.velvevia.protobu" +
      "f.grpc.external.enrollment.manage_solutio" +
      "n.ManageSolutionResponse\"\000\022\315\001\n\022GetUpsell" +
      "Questions\022Y.com.velvevia.protobuf.grpc.ex" +
      "ternal.enrollment.manage_solution.GetUpse" +
      "llQuestionsRequest\032Z.com.velvevia.protobu" +
      "f.grpc.external.enrollment.manage_solutio" +
      "n.GetUpsellQuestionsResponse\"\000b\006proto3"
    };
    // The dependency's getDescriptor runs while the array is built, so that class is initialized
    // before parsing. Any exception here makes this class fail to initialize.
    manageSolutionFileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.velvevia.protobuf.grpc.external.enrollment.manage_solution.ManageSolution.getDescriptor(),
        });
    // Runs after the descriptor is assigned and its result is ignored, so it leaves this class's
    // descriptor unchanged.
    com.velvevia.protobuf.grpc.external.enrollment.manage_solution.ManageSolution.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
