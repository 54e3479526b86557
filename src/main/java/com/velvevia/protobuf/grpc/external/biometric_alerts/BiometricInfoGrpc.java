/*
 * Defines client and server bindings for a service named BiometricInfo with one unary call,
 * GetBiometricFeedback, which takes a GetBiometricFeedbackRequest and returns a BiometricFeedback
 * message. The method descriptor and the service descriptor are each built once on demand under a
 * class-wide lock and cached in volatile static fields, so stubs and the server binding share
 * them. Clients call through async, blocking or future stubs over a Channel. On the server,
 * BiometricInfoImplBase.bindService sends every request through MethodHandlers with id 0 to the
 * getBiometricFeedback override.
 */
package com.velvevia.protobuf.grpc.external.biometric_alerts;

public final class BiometricInfoGrpc {

  /**
   * Joined with '/' and the method name, this gives the call path ending in
   * BiometricInfo/GetBiometricFeedback, which the RpcMethod annotation and the method descriptor
   * both use.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfo";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback> getGetBiometricFeedbackMethod;

  /**
   * Builds the GetBiometricFeedback descriptor on first use and returns the cached instance
   * afterwards. Its marshallers use the request and response default instances as prototypes for
   * parsing and writing, and its schema supplier names the method so reflection can find its proto
   * definition.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBiometricFeedback",
      requestType = com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback> getGetBiometricFeedbackMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback> getGetBiometricFeedbackMethod;
    // Takes a single volatile read into a local, so the common path needs no lock, and the
    // returned value is the one that was checked.
    if ((getGetBiometricFeedbackMethod = BiometricInfoGrpc.getGetBiometricFeedbackMethod) == null) {
      synchronized (BiometricInfoGrpc.class) {
        // Rechecks under the lock because another thread may have stored the descriptor while this
        // one was waiting; skipping this check could replace an instance that is already in use.
        if ((getGetBiometricFeedbackMethod = BiometricInfoGrpc.getGetBiometricFeedbackMethod) == null) {
          // Since the field is volatile, storing the finished descriptor here makes its fully
          // built state visible to any thread that later reads a non-null value.
          BiometricInfoGrpc.getGetBiometricFeedbackMethod = getGetBiometricFeedbackMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfo", "GetBiometricFeedback"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback.getDefaultInstance()))
              .setSchemaDescriptor(new BiometricInfoMethodDescriptorSupplier("GetBiometricFeedback"))
              .build();
        }
      }
    }
    return getGetBiometricFeedbackMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static BiometricInfoStub newStub(io.grpc.Channel channel) {
    return new BiometricInfoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static BiometricInfoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new BiometricInfoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BiometricInfoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new BiometricInfoFutureStub(channel);
  }

  public static abstract class BiometricInfoImplBase implements io.grpc.BindableService {

    /**
     * If a subclass does not override this method, every call is answered with an UNIMPLEMENTED
     * status and the request is dropped.
     */
    public void getBiometricFeedback(com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBiometricFeedbackMethod(), responseObserver);
    }

    /**
     * Registers the single call with a unary handler carrying id 0, which MethodHandlers.invoke
     * maps to getBiometricFeedback. Because the method is final, the routing cannot be changed by
     * subclasses.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetBiometricFeedbackMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest,
                com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback>(
                  this, METHODID_GET_BIOMETRIC_FEEDBACK)))
          .build();
    }
  }

  /**
   * Each call on this async stub returns immediately; the response or error status arrives later
   * on the given StreamObserver.
   */
  public static final class BiometricInfoStub extends io.grpc.stub.AbstractStub<BiometricInfoStub> {
    public BiometricInfoStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BiometricInfoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub uses build to create a copy with different call options, such as a deadline or
     * credentials, while the stub it was derived from keeps its old options.
     */
    @java.lang.Override
    public BiometricInfoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new BiometricInfoStub(channel, callOptions);
    }

    public void getBiometricFeedback(com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback> responseObserver) {
      // Each invocation opens a new ClientCall with this stub's current call options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBiometricFeedbackMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call on this blocking stub holds the calling thread until the reply arrives, and throws a
   * StatusRuntimeException if the call fails.
   */
  public static final class BiometricInfoBlockingStub extends io.grpc.stub.AbstractStub<BiometricInfoBlockingStub> {
    public BiometricInfoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BiometricInfoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BiometricInfoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new BiometricInfoBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback getBiometricFeedback(com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBiometricFeedbackMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call on this future stub returns a ListenableFuture that completes with the
   * BiometricFeedback or fails with the call's status; cancelling the future cancels the RPC.
   */
  public static final class BiometricInfoFutureStub extends io.grpc.stub.AbstractStub<BiometricInfoFutureStub> {
    public BiometricInfoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BiometricInfoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BiometricInfoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new BiometricInfoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback> getBiometricFeedback(
        com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBiometricFeedbackMethod(), getCallOptions()), request);
    }
  }

  /**
   * This is the only method id. Adding a call would need a distinct id and a matching case in
   * MethodHandlers.invoke, or requests for it would end in AssertionError.
   */
  public static final int METHODID_GET_BIOMETRIC_FEEDBACK = 0;

  /**
   * Each bound call gets its own handler holding the service instance and the call's id. All four
   * handler interfaces are implemented, but only the unary path has a working case.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final BiometricInfoImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(BiometricInfoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts hold because bindService pairs id 0 only with the GetBiometricFeedback
      // descriptor, whose request and response types match them.
      switch (methodId) {
        case METHODID_GET_BIOMETRIC_FEEDBACK:
          serviceImpl.getBiometricFeedback((com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.GetBiometricFeedbackRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.BiometricFeedback>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No call in this service streams, so this entry point has no working case and every id
      // throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies proto descriptors for reflection: the file descriptor comes from the outer message
   * class, and the service is found in it by the name "BiometricInfo", which must match the proto.
   */
  public static abstract class BiometricInfoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("BiometricInfo");
    }
  }

  public static final class BiometricInfoFileDescriptorSupplier
      extends BiometricInfoBaseDescriptorSupplier {
  }

  /**
   * The stored methodName is looked up in the service descriptor on every getMethodDescriptor
   * call, so it must name a method in the proto, here "GetBiometricFeedback".
   */
  public static final class BiometricInfoMethodDescriptorSupplier
      extends BiometricInfoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public BiometricInfoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, with the same double-checked locking. Calling
   * getGetBiometricFeedbackMethod inside the lock works because that getter locks the same class
   * and Java monitors are reentrant. The builder rejects methods whose full name does not belong
   * to SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (BiometricInfoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new BiometricInfoFileDescriptorSupplier())
              .addMethod(getGetBiometricFeedbackMethod())
              .build();
        }
      }
    }
    return result;
  }
}
