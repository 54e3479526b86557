/*
 * Defines the client and server wiring for a partner service with three unary calls over gRPC.
 * Each call has a MethodDescriptor that is built on first use and then cached; it fixes the call's
 * full name, its unary type and its protobuf marshallers. The three client stubs pass these
 * descriptors to a Channel. On the server, bindService pairs the same descriptors with
 * MethodHandlers, which route each request to PartnerServiceImplBase by a numeric method ID.
 * getServiceDescriptor groups all three under SERVICE_NAME, and the descriptor suppliers let tools
 * look up the proto schema through Partner.getDescriptor(). The cached descriptors are shared
 * static state, and the class lock guards their creation.
 */
package com.velvevia.protobuf.grpc.external.partner;

public final class PartnerServiceGrpc {

  /**
   * Must equal the proto's package plus service name. Every full method name below is built from
   * it, for example
   * "com.velvevia.protobuf.grpc.external.partner.PartnerService/GetPartnerUserCredential".
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.partner.PartnerService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<Partner.GetPartnerUserCredentialRequest,
      Partner.GetPartnerUserCredentialResponse> getGetPartnerUserCredentialMethod;

  /**
   * Returns the single descriptor for GetPartnerUserCredential and builds it on the first call.
   * The marshallers are made from the message default instances, which lets ProtoUtils parse
   * incoming bytes into exactly those types. The schema supplier looks up the proto method by the
   * same name only when asked.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetPartnerUserCredential",
      requestType = Partner.GetPartnerUserCredentialRequest.class,
      responseType = Partner.GetPartnerUserCredentialResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Partner.GetPartnerUserCredentialRequest,
      Partner.GetPartnerUserCredentialResponse> getGetPartnerUserCredentialMethod() {
    // Copying the volatile field into this local means the fast path does one volatile read and
    // returns the value it read, even if another thread publishes in the meantime.
    io.grpc.MethodDescriptor<Partner.GetPartnerUserCredentialRequest, Partner.GetPartnerUserCredentialResponse> getGetPartnerUserCredentialMethod;
    if ((getGetPartnerUserCredentialMethod = PartnerServiceGrpc.getGetPartnerUserCredentialMethod) == null) {
      // The second check under the class lock stops two threads that both saw null from building
      // two different descriptors. The thread that loses the race finds the winner's object and
      // returns it.
      synchronized (PartnerServiceGrpc.class) {
        if ((getGetPartnerUserCredentialMethod = PartnerServiceGrpc.getGetPartnerUserCredentialMethod) == null) {
          // The static field is assigned only after build() completes, and it is volatile, so
          // other threads never see a partly built descriptor.
          PartnerServiceGrpc.getGetPartnerUserCredentialMethod = getGetPartnerUserCredentialMethod =
              io.grpc.MethodDescriptor.<Partner.GetPartnerUserCredentialRequest, Partner.GetPartnerUserCredentialResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPartnerUserCredential"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Partner.GetPartnerUserCredentialRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Partner.GetPartnerUserCredentialResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PartnerServiceMethodDescriptorSupplier("GetPartnerUserCredential"))
              .build();
        }
      }
    }
    return getGetPartnerUserCredentialMethod;
  }

  /**
   * Cache for the DeletePartnerUserCredential descriptor. It stays null until the getter below
   * first runs and then keeps the same object. Reading this public field directly before then
   * yields null.
   */
  public static volatile io.grpc.MethodDescriptor<Partner.DeletePartnerUserCredentialRequest,
      Partner.DeletePartnerUserCredentialResponse> getDeletePartnerUserCredentialMethod;

  /**
   * Uses the same check, lock and recheck pattern as the getter above, with the full name
   * "com.velvevia.protobuf.grpc.external.partner.PartnerService/DeletePartnerUserCredential".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeletePartnerUserCredential",
      requestType = Partner.DeletePartnerUserCredentialRequest.class,
      responseType = Partner.DeletePartnerUserCredentialResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Partner.DeletePartnerUserCredentialRequest,
      Partner.DeletePartnerUserCredentialResponse> getDeletePartnerUserCredentialMethod() {
    io.grpc.MethodDescriptor<Partner.DeletePartnerUserCredentialRequest, Partner.DeletePartnerUserCredentialResponse> getDeletePartnerUserCredentialMethod;
    if ((getDeletePartnerUserCredentialMethod = PartnerServiceGrpc.getDeletePartnerUserCredentialMethod) == null) {
      synchronized (PartnerServiceGrpc.class) {
        if ((getDeletePartnerUserCredentialMethod = PartnerServiceGrpc.getDeletePartnerUserCredentialMethod) == null) {
          PartnerServiceGrpc.getDeletePartnerUserCredentialMethod = getDeletePartnerUserCredentialMethod =
              io.grpc.MethodDescriptor.<Partner.DeletePartnerUserCredentialRequest, Partner.DeletePartnerUserCredentialResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeletePartnerUserCredential"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Partner.DeletePartnerUserCredentialRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Partner.DeletePartnerUserCredentialResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PartnerServiceMethodDescriptorSupplier("DeletePartnerUserCredential"))
              .build();
        }
      }
    }
    return getDeletePartnerUserCredentialMethod;
  }

  /**
   * Cache for the TestOnlyDeletePartnerUserCredential descriptor. Like the other two caches, it is
   * null until its getter first runs.
   */
  public static volatile io.grpc.MethodDescriptor<Partner.TestOnlyDeletePartnerUserCredentialRequest,
      Partner.TestOnlyDeletePartnerUserCredentialResponse> getTestOnlyDeletePartnerUserCredentialMethod;

  /**
   * Builds the third descriptor in the same way. The string passed here must match the proto
   * method name exactly, because the schema supplier looks it up by that name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TestOnlyDeletePartnerUserCredential",
      requestType = Partner.TestOnlyDeletePartnerUserCredentialRequest.class,
      responseType = Partner.TestOnlyDeletePartnerUserCredentialResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Partner.TestOnlyDeletePartnerUserCredentialRequest,
      Partner.TestOnlyDeletePartnerUserCredentialResponse> getTestOnlyDeletePartnerUserCredentialMethod() {
    io.grpc.MethodDescriptor<Partner.TestOnlyDeletePartnerUserCredentialRequest, Partner.TestOnlyDeletePartnerUserCredentialResponse> getTestOnlyDeletePartnerUserCredentialMethod;
    if ((getTestOnlyDeletePartnerUserCredentialMethod = PartnerServiceGrpc.getTestOnlyDeletePartnerUserCredentialMethod) == null) {
      synchronized (PartnerServiceGrpc.class) {
        if ((getTestOnlyDeletePartnerUserCredentialMethod = PartnerServiceGrpc.getTestOnlyDeletePartnerUserCredentialMethod) == null) {
          PartnerServiceGrpc.getTestOnlyDeletePartnerUserCredentialMethod = getTestOnlyDeletePartnerUserCredentialMethod =
              io.grpc.MethodDescriptor.<Partner.TestOnlyDeletePartnerUserCredentialRequest, Partner.TestOnlyDeletePartnerUserCredentialResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TestOnlyDeletePartnerUserCredential"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Partner.TestOnlyDeletePartnerUserCredentialRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Partner.TestOnlyDeletePartnerUserCredentialResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PartnerServiceMethodDescriptorSupplier("TestOnlyDeletePartnerUserCredential"))
              .build();
        }
      }
    }
    return getTestOnlyDeletePartnerUserCredentialMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PartnerServiceStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions. AbstractStub's with-methods, such as a deadline,
    // return new stubs through build, and the channel stays shared between them.
    return new PartnerServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static PartnerServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new PartnerServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PartnerServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new PartnerServiceFutureStub(channel);
  }

  /**
   * Server-side base class: a subclass overrides the three handlers. A handler that is not
   * overridden answers every call with an UNIMPLEMENTED status. bindService is final, so a
   * subclass can change the handler bodies but not the method table.
   */
  public static abstract class PartnerServiceImplBase implements io.grpc.BindableService {

    public void deletePartnerUserCredential(Partner.DeletePartnerUserCredentialRequest request,
        io.grpc.stub.StreamObserver<Partner.DeletePartnerUserCredentialResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeletePartnerUserCredentialMethod(), responseObserver);
    }

    public void getPartnerUserCredential(Partner.GetPartnerUserCredentialRequest request,
        io.grpc.stub.StreamObserver<Partner.GetPartnerUserCredentialResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPartnerUserCredentialMethod(), responseObserver);
    }

    public void testOnlyDeletePartnerUserCredential(Partner.TestOnlyDeletePartnerUserCredentialRequest request,
        io.grpc.stub.StreamObserver<Partner.TestOnlyDeletePartnerUserCredentialResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTestOnlyDeletePartnerUserCredentialMethod(), responseObserver);
    }

    /**
     * Registers each method with the same descriptor instance that clients use and with a
     * MethodHandlers that carries this service and an ID. The ID, not the order of the addMethod
     * calls, decides which handler invoke calls. Adding a proto method therefore takes a
     * descriptor getter, a handler, a new METHODID, a switch case and an addMethod entry here and
     * in getServiceDescriptor.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetPartnerUserCredentialMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Partner.GetPartnerUserCredentialRequest,
                Partner.GetPartnerUserCredentialResponse>(
                  this, METHODID_GET_PARTNER_USER_CREDENTIAL)))
          .addMethod(
            getDeletePartnerUserCredentialMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Partner.DeletePartnerUserCredentialRequest,
                Partner.DeletePartnerUserCredentialResponse>(
                  this, METHODID_DELETE_PARTNER_USER_CREDENTIAL)))
          .addMethod(
            getTestOnlyDeletePartnerUserCredentialMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Partner.TestOnlyDeletePartnerUserCredentialRequest,
                Partner.TestOnlyDeletePartnerUserCredentialResponse>(
                  this, METHODID_TEST_ONLY_DELETE_PARTNER_USER_CREDENTIAL)))
          .build();
    }
  }

  /**
   * Asynchronous client: each method starts the call and returns at once. It later delivers the
   * single response and completion, or an error, to the given StreamObserver.
   */
  public static final class PartnerServiceStub extends io.grpc.stub.AbstractStub<PartnerServiceStub> {
    public PartnerServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public PartnerServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with-method changes the options, so each configured
     * variant is a new stub over the same channel.
     */
    @java.lang.Override
    public PartnerServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PartnerServiceStub(channel, callOptions);
    }

    public void deletePartnerUserCredential(Partner.DeletePartnerUserCredentialRequest request,
        io.grpc.stub.StreamObserver<Partner.DeletePartnerUserCredentialResponse> responseObserver) {
      // Each invocation creates a fresh ClientCall with this stub's current call options, so
      // options set on the stub apply to every call made through it.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeletePartnerUserCredentialMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPartnerUserCredential(Partner.GetPartnerUserCredentialRequest request,
        io.grpc.stub.StreamObserver<Partner.GetPartnerUserCredentialResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPartnerUserCredentialMethod(), getCallOptions()), request, responseObserver);
    }

    public void testOnlyDeletePartnerUserCredential(Partner.TestOnlyDeletePartnerUserCredentialRequest request,
        io.grpc.stub.StreamObserver<Partner.TestOnlyDeletePartnerUserCredentialResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTestOnlyDeletePartnerUserCredentialMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each method waits on the calling thread for the response. It throws
   * StatusRuntimeException if the call ends with a status other than OK.
   */
  public static final class PartnerServiceBlockingStub extends io.grpc.stub.AbstractStub<PartnerServiceBlockingStub> {
    public PartnerServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public PartnerServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public PartnerServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PartnerServiceBlockingStub(channel, callOptions);
    }

    public Partner.DeletePartnerUserCredentialResponse deletePartnerUserCredential(Partner.DeletePartnerUserCredentialRequest request) {
      // blockingUnaryCall opens the call itself from the channel, the descriptor and the options,
      // so nothing is left open after it returns or throws.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeletePartnerUserCredentialMethod(), getCallOptions(), request);
    }

    public Partner.GetPartnerUserCredentialResponse getPartnerUserCredential(Partner.GetPartnerUserCredentialRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPartnerUserCredentialMethod(), getCallOptions(), request);
    }

    public Partner.TestOnlyDeletePartnerUserCredentialResponse testOnlyDeletePartnerUserCredential(Partner.TestOnlyDeletePartnerUserCredentialRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTestOnlyDeletePartnerUserCredentialMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client: each method returns a ListenableFuture. The future completes with the response,
   * or fails with an exception that carries the call's status. Cancelling the future cancels the
   * call.
   */
  public static final class PartnerServiceFutureStub extends io.grpc.stub.AbstractStub<PartnerServiceFutureStub> {
    public PartnerServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public PartnerServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public PartnerServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PartnerServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Partner.DeletePartnerUserCredentialResponse> deletePartnerUserCredential(
        Partner.DeletePartnerUserCredentialRequest request) {
      // The request is sent as soon as this returns. The future is the only handle on the call's
      // result.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeletePartnerUserCredentialMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Partner.GetPartnerUserCredentialResponse> getPartnerUserCredential(
        Partner.GetPartnerUserCredentialRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPartnerUserCredentialMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Partner.TestOnlyDeletePartnerUserCredentialResponse> testOnlyDeletePartnerUserCredential(
        Partner.TestOnlyDeletePartnerUserCredentialRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTestOnlyDeletePartnerUserCredentialMethod(), getCallOptions()), request);
    }
  }

  /**
   * IDs that MethodHandlers.invoke switches on. They only need to be distinct and to match the
   * switch cases; for example, 1 routes to deletePartnerUserCredential.
   */
  public static final int METHODID_GET_PARTNER_USER_CREDENTIAL = 0;
  public static final int METHODID_DELETE_PARTNER_USER_CREDENTIAL = 1;
  public static final int METHODID_TEST_ONLY_DELETE_PARTNER_USER_CREDENTIAL = 2;

  /**
   * Adapter that gRPC's ServerCalls invoke for each incoming call. It implements all four call
   * shapes, but bindService wraps it only with asyncUnaryCall, so the path in use is the unary
   * invoke.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overridden handlers receive the calls. The same instance is
     * shared by all three handlers that bindService creates.
     */
    public final PartnerServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(PartnerServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked. They hold because bindService builds each handler with the type
      // parameters of the descriptor for the same ID. For example, ID 0 is bound with the
      // GetPartnerUserCredential request and response types, and case 0 casts to exactly those.
      switch (methodId) {
        case METHODID_GET_PARTNER_USER_CREDENTIAL:
          serviceImpl.getPartnerUserCredential((Partner.GetPartnerUserCredentialRequest) request,
              (io.grpc.stub.StreamObserver<Partner.GetPartnerUserCredentialResponse>) responseObserver);
          break;
        case METHODID_DELETE_PARTNER_USER_CREDENTIAL:
          serviceImpl.deletePartnerUserCredential((Partner.DeletePartnerUserCredentialRequest) request,
              (io.grpc.stub.StreamObserver<Partner.DeletePartnerUserCredentialResponse>) responseObserver);
          break;
        case METHODID_TEST_ONLY_DELETE_PARTNER_USER_CREDENTIAL:
          serviceImpl.testOnlyDeletePartnerUserCredential((Partner.TestOnlyDeletePartnerUserCredentialRequest) request,
              (io.grpc.stub.StreamObserver<Partner.TestOnlyDeletePartnerUserCredentialResponse>) responseObserver);
          break;
        default:
          // Reached only with an ID other than 0, 1 or 2, for example a handler built by hand with
          // methodId 3.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming method has an ID, so every call to this overload throws AssertionError.
      // bindService registers no handler that is routed here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives tools the proto FileDescriptor and the service descriptor. Its constructor is
   * package-private, so only code in this package can extend it.
   */
  public static abstract class PartnerServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    PartnerServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Partner.getDescriptor() supplies the file descriptor for the proto that defines these
      // messages and the service.
      return Partner.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup uses the simple service name, which must match the last segment of
      // SERVICE_NAME. findServiceByName returns null if the file holds no service by that name.
      return getFileDescriptor().findServiceByName("PartnerService");
    }
  }

  /**
   * Schema supplier for the whole service. Only getServiceDescriptor creates it and attaches it to
   * the ServiceDescriptor.
   */
  public static final class PartnerServiceFileDescriptorSupplier
      extends PartnerServiceBaseDescriptorSupplier {
    PartnerServiceFileDescriptorSupplier() {}
  }

  /**
   * Schema supplier attached to each MethodDescriptor. It stores only the method name and resolves
   * the proto method on each request for it.
   */
  public static final class PartnerServiceMethodDescriptorSupplier
      extends PartnerServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public PartnerServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Returns null if methodName does not appear in the service, for example when the proto
      // method is renamed but the string passed here is not.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for getServiceDescriptor. It uses the same volatile publication as the method descriptor
   * fields and is null until the first call.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor under the class lock after a second check, so all callers share one
   * ServiceDescriptor. The three getters it calls may take the same lock again, which Java allows
   * because monitors are reentrant. The builder rejects a method whose full name has a different
   * service prefix and rejects a method added twice, so each descriptor must be built with
   * SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PartnerServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new PartnerServiceFileDescriptorSupplier())
              .addMethod(getGetPartnerUserCredentialMethod())
              .addMethod(getDeletePartnerUserCredentialMethod())
              .addMethod(getTestOnlyDeletePartnerUserCredentialMethod())
              .build();
        }
      }
    }
    return result;
  }
}
