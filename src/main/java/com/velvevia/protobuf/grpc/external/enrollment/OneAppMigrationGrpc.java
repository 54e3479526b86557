/*
 * Defines the client and server plumbing for one unary gRPC call, GetOneAppMigrationInfo, on the
 * OneAppMigration service. The method descriptor and the service descriptor are each built lazily
 * and cached in volatile static fields. All three client stub styles and the server base class
 * fetch the descriptor through getGetOneAppMigrationInfoMethod, so client and server share one
 * instance. On the server, bindService registers a MethodHandlers object that routes each incoming
 * call by integer method id to the implementation's getOneAppMigrationInfo. Descriptor suppliers
 * link these runtime descriptors back to the protobuf file descriptor held by OneappMigrationApi,
 * for reflection.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

public final class OneAppMigrationGrpc {

  /**
   * Prefix of every full method name, both in the RpcMethod annotation and in the descriptor
   * builder, so it has to match the package and service name in the protobuf schema or calls will
   * not route.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.enrollment.OneAppMigration";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest,
      com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse> getGetOneAppMigrationInfoMethod;

  /**
   * Returns the cached descriptor, building it on first use with double-checked locking. The
   * volatile field is read once into a local without a lock, and only when it is null does the
   * thread take the class lock and read it again. The second read is needed because another thread
   * may have stored a descriptor while this one waited, so concurrent first callers still produce
   * a single descriptor and later calls never lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetOneAppMigrationInfo",
      requestType = com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest,
      com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse> getGetOneAppMigrationInfoMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest, com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse> getGetOneAppMigrationInfoMethod;
    if ((getGetOneAppMigrationInfoMethod = OneAppMigrationGrpc.getGetOneAppMigrationInfoMethod) == null) {
      synchronized (OneAppMigrationGrpc.class) {
        if ((getGetOneAppMigrationInfoMethod = OneAppMigrationGrpc.getGetOneAppMigrationInfoMethod) == null) {
          // Stores into both the static field and the local, so the return below needs no second
          // volatile read. The marshallers are built from the message default instances, and the
          // schema supplier lets reflection find this method's protobuf descriptor by name.
          OneAppMigrationGrpc.getGetOneAppMigrationInfoMethod = getGetOneAppMigrationInfoMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest, com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOneAppMigrationInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OneAppMigrationMethodDescriptorSupplier("GetOneAppMigrationInfo"))
              .build();
        }
      }
    }
    return getGetOneAppMigrationInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OneAppMigrationStub newStub(io.grpc.Channel channel) {
    return new OneAppMigrationStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static OneAppMigrationBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new OneAppMigrationBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OneAppMigrationFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Only unary calls are offered in this style, which covers this service's one method.
    return new OneAppMigrationFutureStub(channel);
  }

  /**
   * Base class for server implementations, which override getOneAppMigrationInfo. The default body
   * answers with gRPC's UNIMPLEMENTED status instead of throwing.
   */
  public static abstract class OneAppMigrationImplBase implements io.grpc.BindableService {

    public void getOneAppMigrationInfo(com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOneAppMigrationInfoMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the binding. It pairs the shared method descriptor with a
     * MethodHandlers holding this instance and METHODID_GET_ONE_APP_MIGRATION_INFO, wraps that in
     * asyncUnaryCall, and registers it under the cached service descriptor.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetOneAppMigrationInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest,
                com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse>(
                  this, METHODID_GET_ONE_APP_MIGRATION_INFO)))
          .build();
    }
  }

  /**
   * Asynchronous client stub. AbstractStub's with-methods, for example a deadline, call build to
   * return a new stub carrying the changed CallOptions rather than altering this one.
   */
  public static final class OneAppMigrationStub extends io.grpc.stub.AbstractStub<OneAppMigrationStub> {
    public OneAppMigrationStub(io.grpc.Channel channel) {
      super(channel);
    }

    public OneAppMigrationStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public OneAppMigrationStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OneAppMigrationStub(channel, callOptions);
    }

    public void getOneAppMigrationInfo(com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse> responseObserver) {
      // Starts the call and returns at once; the single response, or the error status, is
      // delivered later to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOneAppMigrationInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class OneAppMigrationBlockingStub extends io.grpc.stub.AbstractStub<OneAppMigrationBlockingStub> {
    public OneAppMigrationBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public OneAppMigrationBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public OneAppMigrationBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OneAppMigrationBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse getOneAppMigrationInfo(com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest request) {
      // Blocks the calling thread until the response arrives; a failed call is thrown as a
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOneAppMigrationInfoMethod(), getCallOptions(), request);
    }
  }

  public static final class OneAppMigrationFutureStub extends io.grpc.stub.AbstractStub<OneAppMigrationFutureStub> {
    public OneAppMigrationFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public OneAppMigrationFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public OneAppMigrationFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OneAppMigrationFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse> getOneAppMigrationInfo(
        com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest request) {
      // The returned future completes with the response, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOneAppMigrationInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * The id that MethodHandlers switches on. It is the only id defined here, so any other value
   * reaching invoke ends in an AssertionError.
   */
  public static final int METHODID_GET_ONE_APP_MIGRATION_INFO = 0;

  /**
   * One adapter class implements all four ServerCalls handler shapes, so a single type can serve
   * any kind of method. Only the unary invoke has a real case, because the service's one method is
   * unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final OneAppMigrationImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(OneAppMigrationImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_ONE_APP_MIGRATION_INFO:
          // The unchecked casts hold because bindService pairs this id only with the descriptor
          // whose request and response types are these two messages.
          serviceImpl.getOneAppMigrationInfo((com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass.GetOneAppMigrationInfoResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Has no cases because the service declares no streaming method, so any call reaching it
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared lookups for both supplier subclasses. getServiceDescriptor finds the OneAppMigration
   * service in the file descriptor from OneappMigrationApi, and first use loads that class and
   * runs its static initializers.
   */
  public static abstract class OneAppMigrationBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    OneAppMigrationBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.enrollment.OneappMigrationApi.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("OneAppMigration");
    }
  }

  public static final class OneAppMigrationFileDescriptorSupplier
      extends OneAppMigrationBaseDescriptorSupplier {
    OneAppMigrationFileDescriptorSupplier() {}
  }

  public static final class OneAppMigrationMethodDescriptorSupplier
      extends OneAppMigrationBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The name looked up in the service descriptor; findMethodByName yields null when the service
     * has no method of that name.
     */
    public final String methodName;

    public OneAppMigrationMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached gRPC service descriptor. It stays null until the first call to getServiceDescriptor.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method descriptor getter. It calls
   * getGetOneAppMigrationInfoMethod while holding the class lock, and that method may lock the
   * same monitor again; this is allowed because Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (OneAppMigrationGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new OneAppMigrationFileDescriptorSupplier())
              .addMethod(getGetOneAppMigrationInfoMethod())
              .build();
        }
      }
    }
    return result;
  }
}
