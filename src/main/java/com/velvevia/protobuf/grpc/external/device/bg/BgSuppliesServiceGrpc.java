/*
 * Client stubs and server bindings for a gRPC service with two unary calls: an eligibility query
 * and an order creation. Each call's MethodDescriptor is built lazily and cached in a volatile
 * static field. The async, blocking and future stubs, the server base class and the service
 * descriptor all share these cached descriptors. On the server side, bindService pairs each
 * descriptor with a MethodHandlers instance whose integer id routes requests back to the
 * implementation's overridable methods. The descriptor supplier classes link the service and its
 * methods to the protobuf file descriptor for reflection.
 */
package com.velvevia.protobuf.grpc.external.device.bg;

public final class BgSuppliesServiceGrpc {

  /**
   * Used in the RpcMethod annotations and the ServiceDescriptor, while the descriptor builders
   * repeat the same literal, so both must stay identical for the full method names to agree.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.device.bg.BgSuppliesService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<BgSupplies.GetBgSuppliesEligibilityRequest,
      BgSupplies.BgSuppliesEligibility> getGetBgSuppliesEligibilityMethod;

  /**
   * Double-checked locking returns the one shared descriptor, built on the first call under the
   * class monitor, so every stub and the server binding use the same instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBgSuppliesEligibility",
      requestType = BgSupplies.GetBgSuppliesEligibilityRequest.class,
      responseType = BgSupplies.BgSuppliesEligibility.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BgSupplies.GetBgSuppliesEligibilityRequest,
      BgSupplies.BgSuppliesEligibility> getGetBgSuppliesEligibilityMethod() {
    // Local copy so the volatile field is read only once on the fast path, when the descriptor
    // already exists.
    io.grpc.MethodDescriptor<BgSupplies.GetBgSuppliesEligibilityRequest, BgSupplies.BgSuppliesEligibility> getGetBgSuppliesEligibilityMethod;
    if ((getGetBgSuppliesEligibilityMethod = BgSuppliesServiceGrpc.getGetBgSuppliesEligibilityMethod) == null) {
      synchronized (BgSuppliesServiceGrpc.class) {
        // Checked again inside the lock because another thread may have built and stored the
        // descriptor between the first check and acquiring the monitor.
        if ((getGetBgSuppliesEligibilityMethod = BgSuppliesServiceGrpc.getGetBgSuppliesEligibilityMethod) == null) {
          // The volatile field is written only after build() finishes, so a thread that sees a
          // non-null value sees a fully built descriptor.
          BgSuppliesServiceGrpc.getGetBgSuppliesEligibilityMethod = getGetBgSuppliesEligibilityMethod =
              io.grpc.MethodDescriptor.<BgSupplies.GetBgSuppliesEligibilityRequest, BgSupplies.BgSuppliesEligibility>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.device.bg.BgSuppliesService", "GetBgSuppliesEligibility"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  BgSupplies.GetBgSuppliesEligibilityRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  BgSupplies.BgSuppliesEligibility.getDefaultInstance()))
              .setSchemaDescriptor(new BgSuppliesServiceMethodDescriptorSupplier("GetBgSuppliesEligibility"))
              .build();
        }
      }
    }
    return getGetBgSuppliesEligibilityMethod;
  }

  /**
   * Cache for the order-creation descriptor, filled by the getter below in the same way as the
   * eligibility one.
   */
  public static volatile io.grpc.MethodDescriptor<BgSupplies.CreateBgSuppliesOrderRequest,
      BgSupplies.BgSuppliesOrder> getCreateBgSuppliesOrderMethod;

  /**
   * Same double-checked construction as the eligibility getter, under the same class monitor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateBgSuppliesOrder",
      requestType = BgSupplies.CreateBgSuppliesOrderRequest.class,
      responseType = BgSupplies.BgSuppliesOrder.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BgSupplies.CreateBgSuppliesOrderRequest,
      BgSupplies.BgSuppliesOrder> getCreateBgSuppliesOrderMethod() {
    io.grpc.MethodDescriptor<BgSupplies.CreateBgSuppliesOrderRequest, BgSupplies.BgSuppliesOrder> getCreateBgSuppliesOrderMethod;
    if ((getCreateBgSuppliesOrderMethod = BgSuppliesServiceGrpc.getCreateBgSuppliesOrderMethod) == null) {
      synchronized (BgSuppliesServiceGrpc.class) {
        if ((getCreateBgSuppliesOrderMethod = BgSuppliesServiceGrpc.getCreateBgSuppliesOrderMethod) == null) {
          BgSuppliesServiceGrpc.getCreateBgSuppliesOrderMethod = getCreateBgSuppliesOrderMethod =
              io.grpc.MethodDescriptor.<BgSupplies.CreateBgSuppliesOrderRequest, BgSupplies.BgSuppliesOrder>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.device.bg.BgSuppliesService", "CreateBgSuppliesOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  BgSupplies.CreateBgSuppliesOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  BgSupplies.BgSuppliesOrder.getDefaultInstance()))
              .setSchemaDescriptor(new BgSuppliesServiceMethodDescriptorSupplier("CreateBgSuppliesOrder"))
              .build();
        }
      }
    }
    return getCreateBgSuppliesOrderMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static BgSuppliesServiceStub newStub(io.grpc.Channel channel) {
    // Each call on the new stub uses this channel and default CallOptions until a with* method
    // derives a copy.
    return new BgSuppliesServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static BgSuppliesServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new BgSuppliesServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BgSuppliesServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new BgSuppliesServiceFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the call methods. Any method left
   * unoverridden answers its callers with an UNIMPLEMENTED status and no response.
   */
  public static abstract class BgSuppliesServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * get bg supplies eligibility
     * </pre>
     */
    public void getBgSuppliesEligibility(BgSupplies.GetBgSuppliesEligibilityRequest request,
                                         io.grpc.stub.StreamObserver<BgSupplies.BgSuppliesEligibility> responseObserver) {
      // Completes the call with an UNIMPLEMENTED status. The request argument is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBgSuppliesEligibilityMethod(), responseObserver);
    }

    /**
     * <pre>
     * create order for bg supplies
     * </pre>
     */
    public void createBgSuppliesOrder(BgSupplies.CreateBgSuppliesOrderRequest request,
                                      io.grpc.stub.StreamObserver<BgSupplies.BgSuppliesOrder> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateBgSuppliesOrderMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing. Each method is bound to a MethodHandlers
     * whose id must match a case in MethodHandlers.invoke, or the request ends in an
     * AssertionError.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetBgSuppliesEligibilityMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                BgSupplies.GetBgSuppliesEligibilityRequest,
                BgSupplies.BgSuppliesEligibility>(
                  this, METHODID_GET_BG_SUPPLIES_ELIGIBILITY)))
          .addMethod(
            getCreateBgSuppliesOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                BgSupplies.CreateBgSuppliesOrderRequest,
                BgSupplies.BgSuppliesOrder>(
                  this, METHODID_CREATE_BG_SUPPLIES_ORDER)))
          .build();
    }
  }

  /**
   * Non-blocking client. Results arrive on the caller's StreamObserver rather than as return
   * values.
   */
  public static final class BgSuppliesServiceStub extends io.grpc.stub.AbstractStub<BgSuppliesServiceStub> {
    public BgSuppliesServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BgSuppliesServiceStub(io.grpc.Channel channel,
                                 io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with* methods, for example withDeadline, to make a new stub
     * carrying the changed CallOptions. The original stub is left unchanged.
     */
    @java.lang.Override
    public BgSuppliesServiceStub build(io.grpc.Channel channel,
                                       io.grpc.CallOptions callOptions) {
      return new BgSuppliesServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * get bg supplies eligibility
     * </pre>
     */
    public void getBgSuppliesEligibility(BgSupplies.GetBgSuppliesEligibilityRequest request,
                                         io.grpc.stub.StreamObserver<BgSupplies.BgSuppliesEligibility> responseObserver) {
      // Returns at once. The observer later gets onNext with the response followed by onCompleted,
      // or onError if the call fails.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBgSuppliesEligibilityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * create order for bg supplies
     * </pre>
     */
    public void createBgSuppliesOrder(BgSupplies.CreateBgSuppliesOrderRequest request,
                                      io.grpc.stub.StreamObserver<BgSupplies.BgSuppliesOrder> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateBgSuppliesOrderMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Client whose calls block the calling thread until the response or an error arrives.
   */
  public static final class BgSuppliesServiceBlockingStub extends io.grpc.stub.AbstractStub<BgSuppliesServiceBlockingStub> {
    public BgSuppliesServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BgSuppliesServiceBlockingStub(io.grpc.Channel channel,
                                         io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BgSuppliesServiceBlockingStub build(io.grpc.Channel channel,
                                               io.grpc.CallOptions callOptions) {
      return new BgSuppliesServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * get bg supplies eligibility
     * </pre>
     */
    public BgSupplies.BgSuppliesEligibility getBgSuppliesEligibility(BgSupplies.GetBgSuppliesEligibilityRequest request) {
      // Blocks until the server replies. A failed call is thrown as a StatusRuntimeException
      // rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBgSuppliesEligibilityMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * create order for bg supplies
     * </pre>
     */
    public BgSupplies.BgSuppliesOrder createBgSuppliesOrder(BgSupplies.CreateBgSuppliesOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateBgSuppliesOrderMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client whose calls return a Guava ListenableFuture.
   */
  public static final class BgSuppliesServiceFutureStub extends io.grpc.stub.AbstractStub<BgSuppliesServiceFutureStub> {
    public BgSuppliesServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public BgSuppliesServiceFutureStub(io.grpc.Channel channel,
                                       io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public BgSuppliesServiceFutureStub build(io.grpc.Channel channel,
                                             io.grpc.CallOptions callOptions) {
      return new BgSuppliesServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * get bg supplies eligibility
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<BgSupplies.BgSuppliesEligibility> getBgSuppliesEligibility(
        BgSupplies.GetBgSuppliesEligibilityRequest request) {
      // The future completes with the response, or fails with the call's status exception if the
      // call fails.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBgSuppliesEligibilityMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * create order for bg supplies
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<BgSupplies.BgSuppliesOrder> createBgSuppliesOrder(
        BgSupplies.CreateBgSuppliesOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateBgSuppliesOrderMethod(), getCallOptions()), request);
    }
  }

  /**
   * Route keys for MethodHandlers. Each value must be unique and match a case in its unary switch.
   */
  public static final int METHODID_GET_BG_SUPPLIES_ELIGIBILITY = 0;
  public static final int METHODID_CREATE_BG_SUPPLIES_ORDER = 1;

  /**
   * Implements all four server-call interfaces so one class can back any call kind. Only the unary
   * invoke has cases, because both methods are unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final BgSuppliesServiceImplBase serviceImpl;
    public final int methodId;

    /**
     * Holds the implementation and which of its methods to call. bindService creates one per bound
     * method.
     */
    public MethodHandlers(BgSuppliesServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold, because bindService pairs each id with the descriptor of
      // matching request and response types.
      switch (methodId) {
        case METHODID_GET_BG_SUPPLIES_ELIGIBILITY:
          serviceImpl.getBgSuppliesEligibility((BgSupplies.GetBgSuppliesEligibilityRequest) request,
              (io.grpc.stub.StreamObserver<BgSupplies.BgSuppliesEligibility>) responseObserver);
          break;
        case METHODID_CREATE_BG_SUPPLIES_ORDER:
          serviceImpl.createBgSuppliesOrder((BgSupplies.CreateBgSuppliesOrderRequest) request,
              (io.grpc.stub.StreamObserver<BgSupplies.BgSuppliesOrder>) responseObserver);
          break;
        default:
          // Reached only for an id with no case, which bindService never supplies.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The streaming entry point has no cases because neither method streams, so any call here
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared base for the suppliers. It points reflection at the protobuf file descriptor and at the
   * service declared in it.
   */
  public static abstract class BgSuppliesServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    public BgSuppliesServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return BgSupplies.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name inside the file. The name must match the service
      // declared in the proto.
      return getFileDescriptor().findServiceByName("BgSuppliesService");
    }
  }

  /**
   * Attached to the ServiceDescriptor as its schema, giving the service-level view without a
   * specific method.
   */
  public static final class BgSuppliesServiceFileDescriptorSupplier
      extends BgSuppliesServiceBaseDescriptorSupplier {
    public BgSuppliesServiceFileDescriptorSupplier() {}
  }

  /**
   * One instance per method, attached by each descriptor getter with the method's proto name.
   */
  public static final class BgSuppliesServiceMethodDescriptorSupplier
      extends BgSuppliesServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public BgSuppliesServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves through the service descriptor on each call. Nothing is cached here.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, filled on first use by getServiceDescriptor.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built once with the same double-checked locking. The nested descriptor getters lock the same
   * class monitor, which Java lets the holding thread re-enter, so building them here cannot
   * deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (BgSuppliesServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists both method descriptors. bindService uses this descriptor, so each method bound
          // there must also be added here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new BgSuppliesServiceFileDescriptorSupplier())
              .addMethod(getGetBgSuppliesEligibilityMethod())
              .addMethod(getCreateBgSuppliesOrderMethod())
              .build();
        }
      }
    }
    return result;
  }
}
