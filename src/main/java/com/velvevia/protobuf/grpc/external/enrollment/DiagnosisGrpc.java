/*
 * Defines the gRPC bindings for a diagnosis service with two unary calls. One takes an empty
 * request and returns a response type from an admin package. The other takes a GetDiagnosesRequest
 * and returns UserDiagnoses. Method descriptors are built lazily, once each, and cached in
 * volatile static fields that the async, blocking and future stubs, the server base class and the
 * service descriptor all share. On the server, bindService wraps each descriptor in a
 * MethodHandlers whose integer id sends the request back to the matching overridable method. Proto
 * schema lookups resolve by name from the DiagnosisApi file descriptor when they are requested.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class DiagnosisGrpc {

  /**
   * The full service name used as the routing prefix of both calls, for example
   * "com.velvevia.protobuf.grpc.external.enrollment.Diagnosis/GetUserDiagnoses". Client and server
   * must share the same value.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.enrollment.Diagnosis";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse> getGetDiagnosesAndProgramsMethod;

  /**
   * Returns the GetDiagnosesAndPrograms descriptor. The request is Empty, while the response type
   * comes from the admin DiagnosisAndProgram messages, not from DiagnosisApi.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetDiagnosesAndPrograms",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse> getGetDiagnosesAndProgramsMethod() {
    // This local holds the single volatile read that both the null check and the return use, so a
    // non-null descriptor is never re-read after it has been checked.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse> getGetDiagnosesAndProgramsMethod;
    if ((getGetDiagnosesAndProgramsMethod = DiagnosisGrpc.getGetDiagnosesAndProgramsMethod) == null) {
      synchronized (DiagnosisGrpc.class) {
        // The check is repeated under the lock because a competing thread may have finished
        // building the descriptor while this one waited. Skipping it would let two different
        // instances be created.
        if ((getGetDiagnosesAndProgramsMethod = DiagnosisGrpc.getGetDiagnosesAndProgramsMethod) == null) {
          // The descriptor is assigned to the volatile field only after build() returns, so other
          // threads never see it half-built. The default instances act as parsing prototypes for
          // the marshallers.
          DiagnosisGrpc.getGetDiagnosesAndProgramsMethod = getGetDiagnosesAndProgramsMethod = 
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Diagnosis", "GetDiagnosesAndPrograms"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new DiagnosisMethodDescriptorSupplier("GetDiagnosesAndPrograms"))
                  .build();
          }
        }
     }
     return getGetDiagnosesAndProgramsMethod;
  }

  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest,
      com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses> getGetUserDiagnosesMethod;

  /**
   * Returns the GetUserDiagnoses descriptor. Unlike the other call, it carries a real request
   * message, so its request marshaller parses GetDiagnosesRequest rather than Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUserDiagnoses",
      requestType = com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest,
      com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses> getGetUserDiagnosesMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest, com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses> getGetUserDiagnosesMethod;
    if ((getGetUserDiagnosesMethod = DiagnosisGrpc.getGetUserDiagnosesMethod) == null) {
      synchronized (DiagnosisGrpc.class) {
        if ((getGetUserDiagnosesMethod = DiagnosisGrpc.getGetUserDiagnosesMethod) == null) {
          // Uses the same build-once publication as above. The schema supplier stores only the
          // name "GetUserDiagnoses" and resolves it later.
          DiagnosisGrpc.getGetUserDiagnosesMethod = getGetUserDiagnosesMethod = 
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest, com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.enrollment.Diagnosis", "GetUserDiagnoses"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses.getDefaultInstance()))
                  .setSchemaDescriptor(new DiagnosisMethodDescriptorSupplier("GetUserDiagnoses"))
                  .build();
          }
        }
     }
     return getGetUserDiagnosesMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static DiagnosisStub newStub(io.grpc.Channel channel) {
    // The stub is bound to the given channel with default call options. Per-call settings come
    // from the AbstractStub with-methods, which create new stubs through build.
    return new DiagnosisStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static DiagnosisBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new DiagnosisBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static DiagnosisFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new DiagnosisFutureStub(channel);
  }

  /**
   * Base class for server implementations. Each call that is not overridden answers the client
   * with an UNIMPLEMENTED status.
   */
  public static abstract class DiagnosisImplBase implements io.grpc.BindableService {

    public void getDiagnosesAndPrograms(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse> responseObserver) {
      // The descriptor is passed so the UNIMPLEMENTED status can name the full method that was
      // requested.
      asyncUnimplementedUnaryCall(getGetDiagnosesAndProgramsMethod(), responseObserver);
    }

    public void getUserDiagnoses(com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses> responseObserver) {
      asyncUnimplementedUnaryCall(getGetUserDiagnosesMethod(), responseObserver);
    }

    /**
     * Registers both methods against the lazily built service descriptor. Each handler id must
     * have a case in MethodHandlers.invoke, or requests to that method end in an AssertionError.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetDiagnosesAndProgramsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse>(
                  this, METHODID_GET_DIAGNOSES_AND_PROGRAMS)))
          .addMethod(
            getGetUserDiagnosesMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest,
                com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses>(
                  this, METHODID_GET_USER_DIAGNOSES)))
          .build();
    }
  }

  /**
   * Async client stub: each method returns immediately, and the result or error is delivered to
   * the given StreamObserver.
   */
  public static final class DiagnosisStub extends io.grpc.stub.AbstractStub<DiagnosisStub> {
    public DiagnosisStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DiagnosisStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DiagnosisStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this whenever options such as a deadline change, so the copy keeps the
      // async call style.
      return new DiagnosisStub(channel, callOptions);
    }

    public void getDiagnosesAndPrograms(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse> responseObserver) {
      // A fresh ClientCall is opened with the stub's current options for every call, so options
      // changed on a derived stub affect only that stub.
      asyncUnaryCall(
          getChannel().newCall(getGetDiagnosesAndProgramsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUserDiagnoses(com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetUserDiagnosesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits on the calling thread for the single response.
   */
  public static final class DiagnosisBlockingStub extends io.grpc.stub.AbstractStub<DiagnosisBlockingStub> {
    public DiagnosisBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DiagnosisBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DiagnosisBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DiagnosisBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse getDiagnosesAndPrograms(com.google.protobuf.Empty request) {
      return blockingUnaryCall(
          getChannel(), getGetDiagnosesAndProgramsMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses getUserDiagnoses(com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest request) {
      // Failures arrive as a StatusRuntimeException that carries the call status, not as a return
      // value.
      return blockingUnaryCall(
          getChannel(), getGetUserDiagnosesMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub: each method returns a ListenableFuture that resolves with the
   * response or fails with the call status.
   */
  public static final class DiagnosisFutureStub extends io.grpc.stub.AbstractStub<DiagnosisFutureStub> {
    public DiagnosisFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DiagnosisFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DiagnosisFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DiagnosisFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse> getDiagnosesAndPrograms(
        com.google.protobuf.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(getGetDiagnosesAndProgramsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses> getUserDiagnoses(
        com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetUserDiagnosesMethod(), getCallOptions()), request);
    }
  }

  /**
   * These are local dispatch keys, not proto field numbers. The values 0 and 1 only need to be
   * distinct and to match the switch cases below.
   */
  public static final int METHODID_GET_DIAGNOSES_AND_PROGRAMS = 0;
  public static final int METHODID_GET_USER_DIAGNOSES = 1;

  /**
   * This class adapts the server implementation to gRPC's call interfaces. Storing a method id
   * lets one class serve both calls despite their different request types.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final DiagnosisImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(DiagnosisImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a handler created with METHODID_GET_USER_DIAGNOSES (1) casts the request to
      // GetDiagnosesRequest and calls getUserDiagnoses. The casts hold because bindService pairs
      // each id with the descriptor of matching types.
      switch (methodId) {
        case METHODID_GET_DIAGNOSES_AND_PROGRAMS:
          serviceImpl.getDiagnosesAndPrograms((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram.GetDiagnosesAndProgramsResponse>) responseObserver);
          break;
        case METHODID_GET_USER_DIAGNOSES:
          serviceImpl.getUserDiagnoses((com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.GetDiagnosesRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.UserDiagnoses>) responseObserver);
          break;
        default:
          // Reached only for an id with no case here.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This overload has no case labels, so every call throws. It would be used only for
      // streaming methods, and bindService registers only unary handlers.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC reflection the DiagnosisApi file descriptor and the service named "Diagnosis"
   * inside it. That lookup is by name, so the string must match the proto service.
   */
  public static abstract class DiagnosisBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    public DiagnosisBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.enrollment.DiagnosisApi.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Diagnosis");
    }
  }

  public static final class DiagnosisFileDescriptorSupplier
      extends DiagnosisBaseDescriptorSupplier {
    public DiagnosisFileDescriptorSupplier() {}
  }

  /**
   * Stores one method name. getMethodDescriptor looks it up in the service on each call instead of
   * caching the result.
   */
  public static final class DiagnosisMethodDescriptorSupplier
      extends DiagnosisBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public DiagnosisMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor. It is volatile so that a value published under the lock is seen
   * fully built by threads that read it without locking.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, with the same double-checked locking as the method
   * getters. The method getters it calls take the same class monitor again, which reentrancy
   * allows without deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DiagnosisGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Both method descriptors and the file-level schema supplier are attached here, so
          // reflection and bindService see the same two methods.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DiagnosisFileDescriptorSupplier())
              .addMethod(getGetDiagnosesAndProgramsMethod())
              .addMethod(getGetUserDiagnosesMethod())
              .build();
        }
      }
    }
    return result;
  }
}
