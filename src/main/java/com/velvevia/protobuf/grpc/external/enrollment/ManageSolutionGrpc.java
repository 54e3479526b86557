/*
 * Defines the client and server bindings of a gRPC service with three unary methods,
 * InitializeChangeSolution, ManageSolution and GetUpsellQuestions, whose request and response
 * types are protobuf messages nested in ManageSolution. Each method descriptor is built lazily on
 * first request by a double-checked getter and cached in a static volatile field, and the service
 * descriptor gathers all three. Clients choose an async callback, blocking or ListenableFuture
 * stub, and each sends calls through its channel with its call options. On the server, bindService
 * pairs each descriptor with a MethodHandlers instance whose integer id routes the call back to
 * the matching ImplBase method.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

import com.velvevia.protobuf.grpc.external.enrollment.manage_solution.ManageSolution;

/**
 * Holds only static members and nested types, so callers reach everything through the class name.
 */
public final class ManageSolutionGrpc {

  /**
   * Peers route calls by this name, so it must match the proto package and service name exactly.
   * Each full method name is this name, a slash and the method, e.g.
   * "com.velvevia.protobuf.grpc.external.enrollment.ManageSolution/GetUpsellQuestions".
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.enrollment.ManageSolution";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<ManageSolution.InitializeChangeSolutionRequest,
      ManageSolution.InitializeChangeSolutionResponse> getInitializeChangeSolutionMethod;

  /**
   * Returns the single shared descriptor for InitializeChangeSolution and creates it on the first
   * call. The annotation repeats the full name, message types and call kind, so they can be read
   * without calling the method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InitializeChangeSolution",
      requestType = ManageSolution.InitializeChangeSolutionRequest.class,
      responseType = ManageSolution.InitializeChangeSolutionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ManageSolution.InitializeChangeSolutionRequest,
      ManageSolution.InitializeChangeSolutionResponse> getInitializeChangeSolutionMethod() {
    io.grpc.MethodDescriptor<ManageSolution.InitializeChangeSolutionRequest, ManageSolution.InitializeChangeSolutionResponse> getInitializeChangeSolutionMethod;
    // Reads the volatile field once into a local, so once the descriptor exists each call costs
    // one volatile read and takes no lock.
    if ((getInitializeChangeSolutionMethod = ManageSolutionGrpc.getInitializeChangeSolutionMethod) == null) {
      synchronized (ManageSolutionGrpc.class) {
        // Checked again under the class lock because another thread may have built and published
        // the descriptor between the first check and taking the lock. Without this second check,
        // two different descriptor objects could be handed out.
        if ((getInitializeChangeSolutionMethod = ManageSolutionGrpc.getInitializeChangeSolutionMethod) == null) {
          // Writes both the field and the local in one expression. The field is set only after
          // build() returns, so any thread that sees it non-null through the volatile sees a
          // complete descriptor. Both marshallers parse bytes with the default instance's parser,
          // so the wire data is read as exactly these message types.
          ManageSolutionGrpc.getInitializeChangeSolutionMethod = getInitializeChangeSolutionMethod =
              io.grpc.MethodDescriptor.<ManageSolution.InitializeChangeSolutionRequest, ManageSolution.InitializeChangeSolutionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InitializeChangeSolution"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ManageSolution.InitializeChangeSolutionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ManageSolution.InitializeChangeSolutionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ManageSolutionMethodDescriptorSupplier("InitializeChangeSolution"))
              .build();
        }
      }
    }
    // Returns the local rather than the field, which avoids a second volatile read.
    return getInitializeChangeSolutionMethod;
  }

  /**
   * Null until getManageSolutionMethod first runs; volatile so that once it is set, every thread
   * sees the built descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<ManageSolution.ManageSolutionRequest,
      ManageSolution.ManageSolutionResponse> getManageSolutionMethod;

  /**
   * Same lazy, double-checked pattern as the InitializeChangeSolution getter. The string
   * "ManageSolution" passed to both generateFullMethodName and the schema supplier must equal the
   * proto method name, because the supplier looks the method up by that exact string.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ManageSolution",
      requestType = ManageSolution.ManageSolutionRequest.class,
      responseType = ManageSolution.ManageSolutionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ManageSolution.ManageSolutionRequest,
      ManageSolution.ManageSolutionResponse> getManageSolutionMethod() {
    io.grpc.MethodDescriptor<ManageSolution.ManageSolutionRequest, ManageSolution.ManageSolutionResponse> getManageSolutionMethod;
    if ((getManageSolutionMethod = ManageSolutionGrpc.getManageSolutionMethod) == null) {
      synchronized (ManageSolutionGrpc.class) {
        if ((getManageSolutionMethod = ManageSolutionGrpc.getManageSolutionMethod) == null) {
          ManageSolutionGrpc.getManageSolutionMethod = getManageSolutionMethod =
              io.grpc.MethodDescriptor.<ManageSolution.ManageSolutionRequest, ManageSolution.ManageSolutionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ManageSolution"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ManageSolution.ManageSolutionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ManageSolution.ManageSolutionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ManageSolutionMethodDescriptorSupplier("ManageSolution"))
              .build();
        }
      }
    }
    return getManageSolutionMethod;
  }

  /**
   * Null until getGetUpsellQuestionsMethod first runs; volatile for the same publication reason as
   * the other descriptor fields.
   */
  public static volatile io.grpc.MethodDescriptor<ManageSolution.GetUpsellQuestionsRequest,
      ManageSolution.GetUpsellQuestionsResponse> getGetUpsellQuestionsMethod;

  /**
   * Third lazily built descriptor, following the same steps. Its full name is SERVICE_NAME, a
   * slash, then GetUpsellQuestions.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUpsellQuestions",
      requestType = ManageSolution.GetUpsellQuestionsRequest.class,
      responseType = ManageSolution.GetUpsellQuestionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ManageSolution.GetUpsellQuestionsRequest,
      ManageSolution.GetUpsellQuestionsResponse> getGetUpsellQuestionsMethod() {
    io.grpc.MethodDescriptor<ManageSolution.GetUpsellQuestionsRequest, ManageSolution.GetUpsellQuestionsResponse> getGetUpsellQuestionsMethod;
    if ((getGetUpsellQuestionsMethod = ManageSolutionGrpc.getGetUpsellQuestionsMethod) == null) {
      synchronized (ManageSolutionGrpc.class) {
        if ((getGetUpsellQuestionsMethod = ManageSolutionGrpc.getGetUpsellQuestionsMethod) == null) {
          ManageSolutionGrpc.getGetUpsellQuestionsMethod = getGetUpsellQuestionsMethod =
              io.grpc.MethodDescriptor.<ManageSolution.GetUpsellQuestionsRequest, ManageSolution.GetUpsellQuestionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetUpsellQuestions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ManageSolution.GetUpsellQuestionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ManageSolution.GetUpsellQuestionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ManageSolutionMethodDescriptorSupplier("GetUpsellQuestions"))
              .build();
        }
      }
    }
    return getGetUpsellQuestionsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ManageSolutionStub newStub(io.grpc.Channel channel) {
    // The new stub starts with default call options. Deadlines and similar settings come from
    // AbstractStub's with-methods, which return new stubs through build.
    return new ManageSolutionStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ManageSolutionBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ManageSolutionBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ManageSolutionFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ManageSolutionFutureStub(channel);
  }

  /**
   * Server base class that is bound to a server through bindService. Subclasses override whichever
   * of the three methods they serve.
   */
  public static abstract class ManageSolutionImplBase implements io.grpc.BindableService {

    public void initializeChangeSolution(ManageSolution.InitializeChangeSolutionRequest request,
                                         io.grpc.stub.StreamObserver<ManageSolution.InitializeChangeSolutionResponse> responseObserver) {
      // Unless overridden, answers the call with an UNIMPLEMENTED status and never reads the
      // request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInitializeChangeSolutionMethod(), responseObserver);
    }

    public void manageSolution(ManageSolution.ManageSolutionRequest request,
                               io.grpc.stub.StreamObserver<ManageSolution.ManageSolutionResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getManageSolutionMethod(), responseObserver);
    }

    public void getUpsellQuestions(ManageSolution.GetUpsellQuestionsRequest request,
                                   io.grpc.stub.StreamObserver<ManageSolution.GetUpsellQuestionsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUpsellQuestionsMethod(), responseObserver);
    }

    /**
     * Final, so every subclass registers the same three methods. Each descriptor is paired with a
     * handler whose id selects the matching branch in MethodHandlers.invoke. Using
     * getServiceDescriptor() gives the definition the same service name and method set that
     * clients use.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getInitializeChangeSolutionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ManageSolution.InitializeChangeSolutionRequest,
                ManageSolution.InitializeChangeSolutionResponse>(
                  this, METHODID_INITIALIZE_CHANGE_SOLUTION)))
          .addMethod(
            getManageSolutionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ManageSolution.ManageSolutionRequest,
                ManageSolution.ManageSolutionResponse>(
                  this, METHODID_MANAGE_SOLUTION)))
          .addMethod(
            getGetUpsellQuestionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ManageSolution.GetUpsellQuestionsRequest,
                ManageSolution.GetUpsellQuestionsResponse>(
                  this, METHODID_GET_UPSELL_QUESTIONS)))
          .build();
    }
  }

  /**
   * Async client stub: each call returns at once, and the single response or error is delivered
   * later to the given observer.
   */
  public static final class ManageSolutionStub extends io.grpc.stub.AbstractStub<ManageSolutionStub> {
    public ManageSolutionStub(io.grpc.Channel channel) {
      super(channel);
    }

    public ManageSolutionStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make a copy with changed call options. The original stub keeps
     * its own options, so stubs can be shared across threads and adjusted per use.
     */
    @java.lang.Override
    public ManageSolutionStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ManageSolutionStub(channel, callOptions);
    }

    public void initializeChangeSolution(ManageSolution.InitializeChangeSolutionRequest request,
        io.grpc.stub.StreamObserver<ManageSolution.InitializeChangeSolutionResponse> responseObserver) {
      // A new ClientCall is created for every invocation. The stub's current call options, such as
      // a deadline, apply only to that call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInitializeChangeSolutionMethod(), getCallOptions()), request, responseObserver);
    }

    public void manageSolution(ManageSolution.ManageSolutionRequest request,
        io.grpc.stub.StreamObserver<ManageSolution.ManageSolutionResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getManageSolutionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUpsellQuestions(ManageSolution.GetUpsellQuestionsRequest request,
        io.grpc.stub.StreamObserver<ManageSolution.GetUpsellQuestionsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUpsellQuestionsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method holds the calling thread until the single response arrives.
   * A failed call is thrown as a StatusRuntimeException instead of being returned.
   */
  public static final class ManageSolutionBlockingStub extends io.grpc.stub.AbstractStub<ManageSolutionBlockingStub> {
    public ManageSolutionBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public ManageSolutionBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public ManageSolutionBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a fresh blocking stub with the given options; the receiver is not changed.
      return new ManageSolutionBlockingStub(channel, callOptions);
    }

    public ManageSolution.InitializeChangeSolutionResponse initializeChangeSolution(ManageSolution.InitializeChangeSolutionRequest request) {
      // blockingUnaryCall creates the call from the channel itself, so this stub never calls
      // newCall directly.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInitializeChangeSolutionMethod(), getCallOptions(), request);
    }

    public ManageSolution.ManageSolutionResponse manageSolution(ManageSolution.ManageSolutionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getManageSolutionMethod(), getCallOptions(), request);
    }

    public ManageSolution.GetUpsellQuestionsResponse getUpsellQuestions(ManageSolution.GetUpsellQuestionsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUpsellQuestionsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method returns a ListenableFuture that completes with the response or
   * fails with the call's status. Cancelling the future cancels the RPC.
   */
  public static final class ManageSolutionFutureStub extends io.grpc.stub.AbstractStub<ManageSolutionFutureStub> {
    public ManageSolutionFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public ManageSolutionFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public ManageSolutionFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a fresh future stub carrying the given options, as the other two stub build
      // methods do.
      return new ManageSolutionFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ManageSolution.InitializeChangeSolutionResponse> initializeChangeSolution(
        ManageSolution.InitializeChangeSolutionRequest request) {
      // The future is returned before any response arrives, so callers attach listeners or call
      // get() to wait.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInitializeChangeSolutionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ManageSolution.ManageSolutionResponse> manageSolution(
        ManageSolution.ManageSolutionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getManageSolutionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ManageSolution.GetUpsellQuestionsResponse> getUpsellQuestions(
        ManageSolution.GetUpsellQuestionsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUpsellQuestionsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used by bindService and MethodHandlers.invoke. They must stay distinct, and each
   * must be paired with its own method's descriptor; for example, id 1 routes to manageSolution.
   */
  public static final int METHODID_INITIALIZE_CHANGE_SOLUTION = 0;
  public static final int METHODID_MANAGE_SOLUTION = 1;
  public static final int METHODID_GET_UPSELL_QUESTIONS = 2;

  /**
   * Implements all four ServerCalls handler interfaces, so one class can serve any call kind. Only
   * the unary invoke has cases, because every method here is unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server implementation that receives dispatched calls. One handler per method shares the
     * same serviceImpl.
     */
    public final ManageSolutionImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(ManageSolutionImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked. They hold because bindService pairs each id with the descriptor
      // whose marshallers produce exactly these request and response types. Pairing an id with the
      // wrong descriptor would fail with a ClassCastException when the call arrives.
      switch (methodId) {
        case METHODID_INITIALIZE_CHANGE_SOLUTION:
          serviceImpl.initializeChangeSolution((ManageSolution.InitializeChangeSolutionRequest) request,
              (io.grpc.stub.StreamObserver<ManageSolution.InitializeChangeSolutionResponse>) responseObserver);
          break;
        case METHODID_MANAGE_SOLUTION:
          serviceImpl.manageSolution((ManageSolution.ManageSolutionRequest) request,
              (io.grpc.stub.StreamObserver<ManageSolution.ManageSolutionResponse>) responseObserver);
          break;
        case METHODID_GET_UPSELL_QUESTIONS:
          serviceImpl.getUpsellQuestions((ManageSolution.GetUpsellQuestionsRequest) request,
              (io.grpc.stub.StreamObserver<ManageSolution.GetUpsellQuestionsResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 2, which bindService never passes.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Has no cases because no method here streams, so any call that reaches it throws an
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC the protobuf schema behind this service, for example for reflection. The file
   * descriptor comes from ManageSolutionApi, and the service is found in it by its simple name.
   */
  public static abstract class ManageSolutionBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ManageSolutionApi.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if the file has no service named ManageSolution. The name
      // must therefore match the proto service, or method lookups through this supplier get
      // nothing to search.
      return getFileDescriptor().findServiceByName("ManageSolution");
    }
  }

  /**
   * Attached to the whole-service descriptor. It adds nothing to the base class, so only the file
   * and service schema are exposed at that level.
   */
  public static final class ManageSolutionFileDescriptorSupplier
      extends ManageSolutionBaseDescriptorSupplier {
  }

  /**
   * One instance per method descriptor, holding the method name that is used to look up that
   * method's schema on demand.
   */
  public static final class ManageSolutionMethodDescriptorSupplier
      extends ManageSolutionBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public ManageSolutionMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup runs on every call rather than being cached. It returns null if methodName is
      // not a method of the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Null until getServiceDescriptor first runs, and after that the single shared descriptor of the
   * service.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Lazily builds the service descriptor with the same double-checked locking as the method
   * getters. Building it calls all three method getters, which also creates any method descriptor
   * not yet built. Those getters lock the same class monitor, and Java monitors are reentrant, so
   * calling them inside this lock cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ManageSolutionGrpc.class) {
        // Re-read under the lock, because another thread may have finished building the descriptor
        // while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Registers exactly the three method descriptors. A descriptor for any other method
          // added here would need a matching handler in bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ManageSolutionFileDescriptorSupplier())
              .addMethod(getInitializeChangeSolutionMethod())
              .addMethod(getManageSolutionMethod())
              .addMethod(getGetUpsellQuestionsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
