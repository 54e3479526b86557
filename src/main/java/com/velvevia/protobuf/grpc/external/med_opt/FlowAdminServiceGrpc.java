/*
 * Declares the gRPC bindings for a service with three unary calls, for both the client side and
 * the server side. Each call's method descriptor, and the service descriptor built from all three,
 * is created on first use and cached in a volatile static field guarded by double-checked locking
 * on the class. Clients get an async, blocking or future stub over a Channel, and each stub method
 * passes the matching descriptor to ClientCalls. Servers subclass FlowAdminServiceImplBase;
 * bindService then routes each incoming request through a MethodHandlers instance, picking the
 * overridden method by an integer id.
 */
package com.velvevia.protobuf.grpc.external.med_opt;

public final class FlowAdminServiceGrpc {

  /**
   * Each descriptor and annotation joins this name to a method name with a slash, e.g.
   * "…FlowAdminService/GetFlowStatus". Client and server must build the same string for a call to
   * reach its handler.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.med_opt.FlowAdminService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.GetFlowStatusRequest,
      FlowAdmin.GetFlowStatusResponse> getGetFlowStatusMethod;

  /**
   * Builds the GetFlowStatus descriptor on the first call and returns the cached one after that.
   * The annotation's fullMethodName must stay equal to the name built in the body.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetFlowStatus",
      requestType = FlowAdmin.GetFlowStatusRequest.class,
      responseType = FlowAdmin.GetFlowStatusResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.GetFlowStatusRequest,
      FlowAdmin.GetFlowStatusResponse> getGetFlowStatusMethod() {
    // The local copy means the common path reads the volatile field only once, and the method
    // returns the value it checked.
    io.grpc.MethodDescriptor<FlowAdmin.GetFlowStatusRequest, FlowAdmin.GetFlowStatusResponse> getGetFlowStatusMethod;
    // Unlocked fast path: once the field is set, no thread takes the class lock again.
    if ((getGetFlowStatusMethod = FlowAdminServiceGrpc.getGetFlowStatusMethod) == null) {
      synchronized (FlowAdminServiceGrpc.class) {
        // The second check inside the lock covers a thread that built and stored the descriptor
        // between this thread's first check and its entry into the lock. Without it, two racing
        // threads could publish two different descriptors.
        if ((getGetFlowStatusMethod = FlowAdminServiceGrpc.getGetFlowStatusMethod) == null) {
          // The descriptor is fully built before the volatile write, so a thread that sees a
          // non-null field also sees a complete object. The marshallers use the messages' default
          // instances to serialize and parse them. The schema supplier looks up the protobuf
          // method only when asked.
          FlowAdminServiceGrpc.getGetFlowStatusMethod = getGetFlowStatusMethod = 
              io.grpc.MethodDescriptor.<FlowAdmin.GetFlowStatusRequest, FlowAdmin.GetFlowStatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetFlowStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.GetFlowStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.GetFlowStatusResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FlowAdminServiceMethodDescriptorSupplier("GetFlowStatus"))
              .build();
        }
      }
    }
    // Returning the local avoids another volatile read and cannot return null, because it was set
    // on every path.
    return getGetFlowStatusMethod;
  }

  /**
   * Stays null until getCreateGardafenSdkInfoMethod first runs, and is written only while holding
   * the class lock.
   */
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.CreateGardafenSdkInfoRequest,
      FlowAdmin.CreateGardafenSdkInfoResponse> getCreateGardafenSdkInfoMethod;

  /**
   * Follows the same lazy, lock-guarded pattern as the GetFlowStatus getter. Only the message
   * types and the method name "CreateGardafenSdkInfo" differ.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateGardafenSdkInfo",
      requestType = FlowAdmin.CreateGardafenSdkInfoRequest.class,
      responseType = FlowAdmin.CreateGardafenSdkInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.CreateGardafenSdkInfoRequest,
      FlowAdmin.CreateGardafenSdkInfoResponse> getCreateGardafenSdkInfoMethod() {
    io.grpc.MethodDescriptor<FlowAdmin.CreateGardafenSdkInfoRequest, FlowAdmin.CreateGardafenSdkInfoResponse> getCreateGardafenSdkInfoMethod;
    if ((getCreateGardafenSdkInfoMethod = FlowAdminServiceGrpc.getCreateGardafenSdkInfoMethod) == null) {
      synchronized (FlowAdminServiceGrpc.class) {
        // The re-check under the lock stops a second thread from building and publishing a
        // duplicate descriptor.
        if ((getCreateGardafenSdkInfoMethod = FlowAdminServiceGrpc.getCreateGardafenSdkInfoMethod) == null) {
          FlowAdminServiceGrpc.getCreateGardafenSdkInfoMethod = getCreateGardafenSdkInfoMethod = 
              io.grpc.MethodDescriptor.<FlowAdmin.CreateGardafenSdkInfoRequest, FlowAdmin.CreateGardafenSdkInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateGardafenSdkInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.CreateGardafenSdkInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.CreateGardafenSdkInfoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FlowAdminServiceMethodDescriptorSupplier("CreateGardafenSdkInfo"))
              .build();
        }
      }
    }
    return getCreateGardafenSdkInfoMethod;
  }

  /**
   * Cached descriptor for InitializeGardafenUser, null until its getter below first runs.
   */
  public static volatile io.grpc.MethodDescriptor<FlowAdmin.InitializeGardafenUserRequest,
      FlowAdmin.InitializeGardafenUserResponse> getInitializeGardafenUserMethod;

  /**
   * Uses the same double-checked pattern. The name "InitializeGardafenUser" must match the method
   * name declared in the protobuf service for the schema lookup to succeed.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InitializeGardafenUser",
      requestType = FlowAdmin.InitializeGardafenUserRequest.class,
      responseType = FlowAdmin.InitializeGardafenUserResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<FlowAdmin.InitializeGardafenUserRequest,
      FlowAdmin.InitializeGardafenUserResponse> getInitializeGardafenUserMethod() {
    io.grpc.MethodDescriptor<FlowAdmin.InitializeGardafenUserRequest, FlowAdmin.InitializeGardafenUserResponse> getInitializeGardafenUserMethod;
    if ((getInitializeGardafenUserMethod = FlowAdminServiceGrpc.getInitializeGardafenUserMethod) == null) {
      synchronized (FlowAdminServiceGrpc.class) {
        // Rechecks after taking the lock, since another thread may have published the descriptor
        // in the meantime.
        if ((getInitializeGardafenUserMethod = FlowAdminServiceGrpc.getInitializeGardafenUserMethod) == null) {
          FlowAdminServiceGrpc.getInitializeGardafenUserMethod = getInitializeGardafenUserMethod = 
              io.grpc.MethodDescriptor.<FlowAdmin.InitializeGardafenUserRequest, FlowAdmin.InitializeGardafenUserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InitializeGardafenUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.InitializeGardafenUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  FlowAdmin.InitializeGardafenUserResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FlowAdminServiceMethodDescriptorSupplier("InitializeGardafenUser"))
              .build();
        }
      }
    }
    return getInitializeGardafenUserMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FlowAdminServiceStub newStub(io.grpc.Channel channel) {
    // Each call gives a new stub bound to the channel with default CallOptions. Options such as
    // deadlines are added by deriving a new stub, which goes through build.
    return new FlowAdminServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FlowAdminServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The returned stub makes each call wait on the calling thread until the single response or an
    // error arrives.
    return new FlowAdminServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FlowAdminServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The returned stub gives a Guava ListenableFuture per call instead of blocking or taking an
    // observer.
    return new FlowAdminServiceFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the calls they support. bindService is
   * final, so every method is always registered with the ids in MethodHandlers.
   */
  public static abstract class FlowAdminServiceImplBase implements io.grpc.BindableService {

    public void getFlowStatus(FlowAdmin.GetFlowStatusRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.GetFlowStatusResponse> responseObserver) {
      // Without an override, the call finishes with gRPC status UNIMPLEMENTED sent through
      // responseObserver.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFlowStatusMethod(), responseObserver);
    }

    public void createGardafenSdkInfo(FlowAdmin.CreateGardafenSdkInfoRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.CreateGardafenSdkInfoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateGardafenSdkInfoMethod(), responseObserver);
    }

    public void initializeGardafenUser(FlowAdmin.InitializeGardafenUserRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.InitializeGardafenUserResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInitializeGardafenUserMethod(), responseObserver);
    }

    /**
     * Registers each descriptor with a handler holding this instance and its id. asyncUnaryCall
     * reads one request and then calls MethodHandlers.invoke(request, observer). Each descriptor
     * must be paired with the id whose switch case casts to the same message types.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetFlowStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                FlowAdmin.GetFlowStatusRequest,
                FlowAdmin.GetFlowStatusResponse>(
                  this, METHODID_GET_FLOW_STATUS)))
          .addMethod(
            getCreateGardafenSdkInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                FlowAdmin.CreateGardafenSdkInfoRequest,
                FlowAdmin.CreateGardafenSdkInfoResponse>(
                  this, METHODID_CREATE_GARDAFEN_SDK_INFO)))
          .addMethod(
            getInitializeGardafenUserMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                FlowAdmin.InitializeGardafenUserRequest,
                FlowAdmin.InitializeGardafenUserResponse>(
                  this, METHODID_INITIALIZE_GARDAFEN_USER)))
          .build();
    }
  }

  /**
   * Async stub: each method returns at once, and the response or error is delivered later through
   * the given StreamObserver.
   */
  public static final class FlowAdminServiceStub extends io.grpc.stub.AbstractStub<FlowAdminServiceStub> {
    public FlowAdminServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public FlowAdminServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a copy with changed CallOptions, so the copy keeps
     * this concrete stub type.
     */
    @java.lang.Override
    public FlowAdminServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FlowAdminServiceStub(channel, callOptions);
    }

    public void getFlowStatus(FlowAdmin.GetFlowStatusRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.GetFlowStatusResponse> responseObserver) {
      // A new ClientCall is created for every invocation, carrying this stub's current
      // CallOptions. ClientCalls then sends the single request and completes the call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFlowStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void createGardafenSdkInfo(FlowAdmin.CreateGardafenSdkInfoRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.CreateGardafenSdkInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateGardafenSdkInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void initializeGardafenUser(FlowAdmin.InitializeGardafenUserRequest request,
        io.grpc.stub.StreamObserver<FlowAdmin.InitializeGardafenUserResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInitializeGardafenUserMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits for the single response and returns it. A failed call
   * surfaces as a StatusRuntimeException.
   */
  public static final class FlowAdminServiceBlockingStub extends io.grpc.stub.AbstractStub<FlowAdminServiceBlockingStub> {
    public FlowAdminServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public FlowAdminServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FlowAdminServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FlowAdminServiceBlockingStub(channel, callOptions);
    }

    public FlowAdmin.GetFlowStatusResponse getFlowStatus(FlowAdmin.GetFlowStatusRequest request) {
      // The channel, descriptor and options are passed separately here, and ClientCalls creates
      // the call itself.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFlowStatusMethod(), getCallOptions(), request);
    }

    public FlowAdmin.CreateGardafenSdkInfoResponse createGardafenSdkInfo(FlowAdmin.CreateGardafenSdkInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateGardafenSdkInfoMethod(), getCallOptions(), request);
    }

    public FlowAdmin.InitializeGardafenUserResponse initializeGardafenUser(FlowAdmin.InitializeGardafenUserRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInitializeGardafenUserMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method starts the call and returns a ListenableFuture that completes with
   * the response or fails with the call's error.
   */
  public static final class FlowAdminServiceFutureStub extends io.grpc.stub.AbstractStub<FlowAdminServiceFutureStub> {
    public FlowAdminServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public FlowAdminServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FlowAdminServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FlowAdminServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.GetFlowStatusResponse> getFlowStatus(
        FlowAdmin.GetFlowStatusRequest request) {
      // The call starts when futureUnaryCall is invoked, not when the future is first read.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFlowStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.CreateGardafenSdkInfoResponse> createGardafenSdkInfo(
        FlowAdmin.CreateGardafenSdkInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateGardafenSdkInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlowAdmin.InitializeGardafenUserResponse> initializeGardafenUser(
        FlowAdmin.InitializeGardafenUserRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInitializeGardafenUserMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the case in MethodHandlers.invoke. A new RPC needs a distinct id, a matching
   * case and a matching addMethod entry; an id without a case reaches the AssertionError.
   */
  public static final int METHODID_GET_FLOW_STATUS = 0;
  public static final int METHODID_CREATE_GARDAFEN_SDK_INFO = 1;
  public static final int METHODID_INITIALIZE_GARDAFEN_USER = 2;

  /**
   * Implements all four server handler interfaces so that one class can be handed to any
   * ServerCalls adapter. Here only the unary path has cases.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that requests are dispatched to. It is the ImplBase whose bindService
     * created this handler.
     */
    public final FlowAdminServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(FlowAdminServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Dispatches a unary request by id. For example, a handler built with
     * METHODID_CREATE_GARDAFEN_SDK_INFO (1) casts its arguments to the CreateGardafenSdkInfo types
     * and calls createGardafenSdkInfo. The unchecked casts match because bindService pairs that id
     * with the descriptor of the same types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_FLOW_STATUS:
          serviceImpl.getFlowStatus((FlowAdmin.GetFlowStatusRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.GetFlowStatusResponse>) responseObserver);
          break;
        case METHODID_CREATE_GARDAFEN_SDK_INFO:
          serviceImpl.createGardafenSdkInfo((FlowAdmin.CreateGardafenSdkInfoRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.CreateGardafenSdkInfoResponse>) responseObserver);
          break;
        case METHODID_INITIALIZE_GARDAFEN_USER:
          serviceImpl.initializeGardafenUser((FlowAdmin.InitializeGardafenUserRequest) request,
              (io.grpc.stub.StreamObserver<FlowAdmin.InitializeGardafenUserResponse>) responseObserver);
          break;
        // Reached only if a handler was built with an id that has no case.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point, used only by client-streaming or bidi adapters. No such adapter is
     * bound here, and with no cases every id goes to the default branch.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC reflection access to the protobuf schema. The file descriptor comes from FlowAdmin,
   * and the service is found by its simple name. findServiceByName returns null when no service
   * has that name.
   */
  public static abstract class FlowAdminServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return FlowAdmin.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("FlowAdminService");
    }
  }

  /**
   * Supplies schema for the whole service; getServiceDescriptor attaches it to the cached
   * ServiceDescriptor.
   */
  public static final class FlowAdminServiceFileDescriptorSupplier
      extends FlowAdminServiceBaseDescriptorSupplier {
  }

  /**
   * Per-method schema supplier; each method descriptor gets one holding its own method name.
   */
  public static final class FlowAdminServiceMethodDescriptorSupplier
      extends FlowAdminServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public FlowAdminServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up by its exact simple name on each call. A name that matches no method
      // in the service gives null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, set at most once under the class lock.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor from the three method descriptors on first use. The method
   * getters take the same class lock while it is held here; Java monitors are reentrant, so this
   * nesting cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FlowAdminServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor.Builder checks that every added method belongs to SERVICE_NAME, so a
          // mismatched full method name fails here at build time.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FlowAdminServiceFileDescriptorSupplier())
              .addMethod(getGetFlowStatusMethod())
              .addMethod(getCreateGardafenSdkInfoMethod())
              .addMethod(getInitializeGardafenUserMethod())
              .build();
        }
      }
    }
    return result;
  }
}
